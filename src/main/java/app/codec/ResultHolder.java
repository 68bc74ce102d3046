/*
 * Mutable holder of a value and a message that can be chained through next.
 */
package app.codec;

public final class ResultHolder {
	public Object value;
	public String message;
	public ResultHolder next;
}
