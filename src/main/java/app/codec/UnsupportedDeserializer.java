package app.codec;

/** {@link SecureMap} commands are not taken from the server. */
public class UnsupportedDeserializer implements ResponseConverter<SecureMap> {
    @Override
    public SecureMap deserialize(String json) {
        throw new UnsupportedOperationException();
    }
}
