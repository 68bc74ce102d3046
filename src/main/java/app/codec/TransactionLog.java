/*
 * Log entry holding a timestamp, balance, token and signature bytes, status, response, date,
 * counter and message, all set through plain setters. It acts as Identifiable through getId and as
 * Wipeable through wipe, which resets every field except the timestamp.
 */
package app.codec;

import java.util.Date;

public class TransactionLog extends Entity implements Identifiable, Reportable, Wipeable {

    private long timestamp;
    private long balance;
    private byte[] token;
    private byte[] signature;
    private SequenceNumber status;
    private KeyTableC response;
    private Date date;
    private Integer counter;
    private String message;

    @Override
    public SequenceNumber getStatus() {
        return status;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public void setStatus(SequenceNumber status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte[] getToken() {
        return token;
    }

    public void setResponse(KeyTableC response) {
        this.response = response;
    }

    public Date getDate() {
        return date;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The id is the balance field, so setBalance is the only way to change it.
     */
    @Override
    public long getId() {
        return balance;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    public KeyTableC getResponse() {
        return response;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public Integer getCounter() {
        return counter;
    }

    @Override
    public void wipe() {
        balance = 0L;
        token = Wipes.wipeBytes(token);
        signature = Wipes.wipeBytes(signature);
        // Status goes through Wipes.wipeOne like the byte arrays go through wipeBytes, but
        // response, date and message are only set to null.
        status = Wipes.wipeOne(status);
        response = null;
        date = null;
        message = null;
        // Autoboxes to Integer 0 rather than null, so getCounter returns 0 after a wipe.
        counter = 0;
    }

}
