package app.codec;

public abstract class ReadOnlyFile extends SecureRecord2 {

	public ReadOnlyFile(BytePair2 newId, byte[] secret, KeyBundle2 spec) {
		super(newId, secret, spec);
	}

	@Override
	public boolean isKeyValid(Encodable key) {
		return false;
	}

	@Override
	public byte[] encryptData(Encodable key) {
		throw new UnsupportedOperationException(TextScrambler.deobfuscate("", '\u00e4', '\u0004'));
	}

	public byte[] getContent() {
		return this.getPayload();
	}

	public void setContent(byte[] fileContent) {
		this.setPayload((byte[]) fileContent.clone());
	}

	public boolean hasContent() {
		return (this.getContent() != null);
	}
}
