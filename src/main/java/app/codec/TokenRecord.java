/*
 * Holds a counter with key data and a nonce, and copies both arrays on entry and on every read, so
 * changes to a caller's array never reach the stored one.
 */
package app.codec;

import java.io.Serializable;

public class TokenRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    private long counter;
    private byte[] keyData;
    private byte[] nonce;

    /**
     * A null array makes clone throw NullPointerException.
     */
    public TokenRecord(long counter, byte[] keyData, byte[] nonce) {
        this.counter = counter;
        this.keyData = (byte[]) keyData.clone();
        this.nonce = (byte[]) nonce.clone();
    }

    public byte[] getKeyData() {
        return (byte[]) this.keyData.clone();
    }

    public long getCounter() {
        return this.counter;
    }

    public byte[] getNonce() {
        return (byte[]) this.nonce.clone();
    }
}
