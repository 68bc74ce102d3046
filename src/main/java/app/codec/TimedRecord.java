package app.codec;

import java.util.Date;

public abstract class TimedRecord {
    private long expiry;
    private Date created;
    private SequenceNumber owner;

    public void setOwner(SequenceNumber p1) {
        owner = p1;
    }

    public void setCreated(Date p1) {
        created = p1;
    }

    public long getExpiry() {
        return expiry;
    }

    public Date getCreated() {
        return created;
    }

    public void setExpiry(long p1) {
        expiry = p1;
    }
    public SequenceNumber getOwner() {
        return owner;
    }

    @Override
    public String toString() {
        return new StringBuilder(Transliterator.translateInterned("",
                '\u00d0', '\u0083', '\u0001'))
                        .append(expiry)
                        .append(Transliterator.translateInterned("",
                        '\u0091', '9', '\u0001'))
                        .append(owner)
                        .append('}')
                        .toString();
    }
}
