/*
 * Delivers either a byte array response or an exception to the caller.
 */
package com.syradex.mobile.seitc.api;

public interface ByteResultCallback {

	public void onSuccess(byte[] response);

	public void onFailure(Exception ex);
}
