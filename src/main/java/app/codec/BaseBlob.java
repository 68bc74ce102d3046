package app.codec;

/** Primitive data element kept as an opaque value. */
public abstract class BaseBlob extends BitBlock {

    public BaseBlob(byte[] bytes, CardProfile template) {
        super(bytes, template);
    }

    public BaseBlob(byte[] bytes, boolean validate, CardProfile template) {
        super(bytes, validate, template);
    }
}
