package app.codec;

/** Holds the shared TLV codec. */
public final class FactoryHolder {
    private static final DefaultFactory FACTORY = new DefaultFactory();

    private FactoryHolder() {
    }

    public static DefaultFactory getFactory() {
        return FACTORY;
    }
}
