package app.codec;

/**
 * Secure-channel mode of a card, identified by the mode value of its key data object.
 */
public enum ChannelMode {
    DEFAULT((byte) 0x00);

    private final byte id;

    ChannelMode(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }
}
