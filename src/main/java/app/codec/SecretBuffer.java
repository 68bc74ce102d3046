/*
 * Keeps the caller's char array as a SECRET record; wipe replaces it with what Wipes.wipeChars
 * returns.
 */
package app.codec;

public class SecretBuffer extends AbstractRecord {

	// Fields
	private char[] secret;

	public void setSecret(char[] secret) {
		this.secret = secret;
	}

	public char[] getSecret() {
		return secret;
	}

	@Override
	public KeyKind getRecordType() {
		return KeyKind.SECRET;
	}

	@Override
	public void wipe() {
		this.secret = Wipes.wipeChars(this.secret);
	}
}
