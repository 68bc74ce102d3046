package app.codec;

import java.util.Date;

/** One transaction of a card as handed to the app. */
public class SecureRecord4 implements Wipeable {
    private byte[] id;
    private Integer date;
    private String type;
    private byte[] data;
    private KeyTableC signature;
    private Date amount;
    private byte[] counter;

    public byte[] getId() {
        return id;
    }

    public void setId(byte[] id) {
        this.id = id;
    }

    public Integer getDate() {
        return date;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public KeyTableC getSignature() {
        return signature;
    }

    public void setSignature(KeyTableC signature) {
        this.signature = signature;
    }

    public Date getAmount() {
        return amount;
    }

    public void setAmount(Date amount) {
        this.amount = amount;
    }

    public byte[] getCounter() {
        return counter;
    }

    public void setCounter(byte[] counter) {
        this.counter = counter;
    }

    /** The IV of a record is its id. */
    public byte[] getIv() {
        return id;
    }

    /** Overwrites the id, data and counter bytes. */
    @Override
    public void wipe() {
        id = Wipes.wipeBytes(id);
        data = Wipes.wipeBytes(data);
        counter = Wipes.wipeBytes(counter);
    }
}
