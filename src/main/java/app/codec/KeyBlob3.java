package app.codec;

/** The server command a remote-management session serves. */
public class KeyBlob3 {
}
