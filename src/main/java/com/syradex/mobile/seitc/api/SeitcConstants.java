/*
 * Shared constants; RAND_EMBEDDED is bytes of a base-36 BigInteger.
 */
package com.syradex.mobile.seitc.api;

import java.math.BigInteger;

public interface SeitcConstants {
	
	byte[] RAND_EMBEDDED = (new BigInteger("", Character.MAX_RADIX)).toByteArray();
	String VERSION = "";
	

}
