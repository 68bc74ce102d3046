/*
 * Callback with one method for a response block and one for an error.
 */
package app.codec;

public interface ResponseListener {
	void onResponse(DataBlock2 response);
	void onError(Throwable error);
}
