package app.codec;

/** Server command of kind {@link KeyKind#KEY}. */
public class DataEntry extends SecretBuffer2 {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public KeyKind getKeyType() {
        return KeyKind.KEY;
    }
}
