/*
 * Command APDUs built around the fixed MARKER byte.
 */
package app.codec;

public class ScriptHeader extends CommandApdu {

    public static final byte MARKER = -54;

    public ScriptHeader() {
    }

    public ScriptHeader(byte arg1, byte arg2) {
        // Passes 128 and MARKER (-54) ahead of the caller's two bytes; this form adds 0 where the
        // other takes arg3.
        super(((byte)128), ((byte)-54), arg1, arg2, 0);
    }

    public ScriptHeader(byte arg1, byte arg2, byte arg3) {
        super(((byte)128), ((byte)-54), arg1, arg2, arg3);
    }

    public ScriptHeader(byte[] arg1) {
        super(arg1);
    }
}
