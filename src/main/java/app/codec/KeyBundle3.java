package app.codec;

public class KeyBundle3 implements ByteSerializable {
	private byte[] keyD;
	private byte[] keyB;
	private byte[] keyC;
	private byte[] keyA;

	public byte[] getKeyC() {
		return keyC;
	}

	public void setKeyC(byte[] keyC) {
		this.keyC = keyC;
	}

	public void setKeyA(byte[] keyA) {
		this.keyA = keyA;
	}

	@Override
	public byte[] toBytes() {
		return keyA;
	}

	public byte[] getKeyB() {
		return keyB;
	}

	public void setKeyB(byte[] keyB) {
		this.keyB = keyB;
	}

	public void setKeyD(byte[] keyD) {
		this.keyD = keyD;
	}

	public byte[] getKeyD() {
		return keyD;
	}

	@Override
	public String toString() {
		return Checks.forObject(this)
				.start()
				.addField(Transliterator.translate(
						"", 'l', '\u0002'),
						keyA == null ? null : Hex.encodeHex(keyA))
				.addField(Transliterator.translate("", '\u0002', '\0'),
						keyB == null ? null : Hex.encodeHex(keyB))
				.addField(Transliterator.translateInterned("",
						'\u0095', '\u000b', '\u0002'), keyD != null ? Hex.encodeHex(keyD) : null)
				.toString();
	}

}
