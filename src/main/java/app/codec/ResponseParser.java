package app.codec;

/**
 * Reads the kind of a card profile from its first bytes: a length byte, then the kind's label.
 */
public class ResponseParser {
    private ProtocolType protocolType;

    public void parse(byte[] data) {
        protocolType = null;
        if (data == null || data.length == 0) {
            return;
        }
        int length = data[0] & 0xff;
        if (length == 0 || length > data.length - 1) {
            return;
        }
        protocolType = ProtocolType.fromLabel(new String(data, 1, length, java.nio.charset.Charset.forName("US-ASCII")));
    }

    public boolean isValid() {
        return protocolType != null;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }
}
