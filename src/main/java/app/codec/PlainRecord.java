package app.codec;

/** A record read from a stream, known by its owner sequence number and expiry. */
public class PlainRecord extends TimedRecord {
}
