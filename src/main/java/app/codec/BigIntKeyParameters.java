/*
 * Stores a modulus and an exponent, together with the public/private flag passed to
 * AsymmetricKeyParameters. Only the modulus has a getter.
 */
package app.codec;

import java.math.BigInteger;

public class BigIntKeyParameters extends AsymmetricKeyParameters {

	private BigInteger modulus;
	private BigInteger exponent;

	public BigIntKeyParameters(boolean isPublic, BigInteger modulus,
			BigInteger exponent) {
		super(isPublic);
		this.modulus = modulus;
		this.exponent = exponent;
	}

	public BigInteger getModulus() {
		return this.modulus;
	}
}
