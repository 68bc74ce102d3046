package app.codec;

/** Fixed-layout record made of a header element and a body element. */
public interface Envelope {

    byte[] getBytes();

    boolean hasRange(int offset, int length);

    byte[] slice(int offset, int length);

    SecureCommandBase getHeader5();

    EnvelopeBody getBody();

    boolean hasElement(Encodable tag);
}
