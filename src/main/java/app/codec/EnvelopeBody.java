package app.codec;

/** Body element of an {@link Envelope}. */
public interface EnvelopeBody {
}
