package app.codec;

public class CommandException extends RuntimeException {
}
