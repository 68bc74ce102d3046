/*
 * Builds commands and records from two strings each, and encodes them back to strings.
 */
package app.codec;

public interface CodecFactory {
    Resolvable createCommand(String arg1, String arg2);

    String encodeCommand(Resolvable command);

    String encodeRecord(Describable arg1);

    Describable createRecord(String arg1, String arg2);
}
