package app.codec;

/** Server command of kind {@link KeyKind#WIPE_SUK}. */
public class ZeroKeyTypeA extends SecretBuffer2 {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public KeyKind getKeyType() {
        return KeyKind.WIPE_SUK;
    }
}
