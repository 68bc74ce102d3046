/*
 * Stores a Payload and reports its key type as PAYLOAD. Wipe only clears the reference to the
 * payload.
 */
package app.codec;

/** Wipeable holder of a payload. */
public class SecureRecord5 extends SecretBuffer2 {
	private Payload payload;

	public void setPayload(Payload payload) {
		this.payload = payload;
	}

	@Override public KeyKind getKeyType() {
		return KeyKind.PAYLOAD;
	}

	public Payload getPayload() {
		return payload;
	}

	@Override
	public void wipe() {
		payload = null;
	}
}
