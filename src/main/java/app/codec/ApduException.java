package app.codec;

public class ApduException extends ElementException {
	public ApduException(String message) {
		super(message);
	}
	public ApduException(String message, byte[] statusWord) {
		super(message + ' ' + Hex.encodeHex(statusWord));
	}
	public ApduException(String message, Throwable cause) {
		super(message, cause);
	}
}
