package app.codec;

/** Packet header whose status and trailer parts the subclass reads. */
public abstract class BaseMessage extends BytesValue {
    public static final Aid TAG_FIRST = SUITE;
    public static final KeyTableB TAG_SECOND = POLICY;
    public static final KeyTableC TAG_THIRD = FLAGS;
    public static final KeyTableD TAG_FOURTH = KIND;
    public static final KeyTableE TAG_FIFTH = MODE;
    public static final KeyTableF TAG_SIXTH = SCHEME;

    public BaseMessage(byte[] bytes, CardProfile template) {
        super(bytes, template);
    }

    public BaseMessage(byte[] bytes, boolean validate, CardProfile template) {
        super(bytes, validate, template);
    }

    public abstract BlockCodec getTrailer();

    public abstract SecureConstants getStatus();
}
