package app.codec;

public class SealedWrapper implements KeyHolder {
    private static final long serialVersionUID = 1L;
    private Encodable wrapped;

    public SealedWrapper(Encodable encodable) {
        this.wrapped = encodable;
    }

    @Override
    public Encodable getEncodable() {
        return wrapped;
    }
}
