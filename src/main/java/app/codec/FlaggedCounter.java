package app.codec;

/** Server command of kind {@link KeyKind#MOBILE_CHECK}. */
public class FlaggedCounter extends SecretBuffer2 {
    private Integer counter;

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    @Override
    public KeyKind getKeyType() {
        return KeyKind.MOBILE_CHECK;
    }
}
