/*
 * Payment-kind record holding a list of secure containers, an info bean, a header and a raw
 * payload. equals and hashCode use all four fields, comparing the payload by content. toString
 * prints the payload as hex, and wipe clears or drops every field.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentRecord2 extends AbstractRecord {

    /**
     * Starts empty, but setEntries can store null, and equals, hashCode and toString each guard
     * that case.
     */
    private List<SecureContainer> entries = new ArrayList<>();
    private RecordBean info;
    private ProfileRecord3 header;
    private byte[] payload;

    public void setEntries(List<SecureContainer> entries) {
        this.entries = entries;
    }

    public void setInfo(RecordBean info) {
        this.info = info;
    }

    public void setHeader(ProfileRecord3 header) {
        this.header = header;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public KeyKind getRecordType() {
        return KeyKind.PAYMENT;
    }

    public List<SecureContainer> getEntries() {
        return entries;
    }

    public RecordBean getInfo() {
        return info;
    }

    public ProfileRecord3 getHeader() {
        return header;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentRecord2)) {
            return false;
        }

        PaymentRecord2 that = (PaymentRecord2) o;

        if (entries != null ? !entries.equals(that.entries) : that.entries != null) {
            return false;
        }
        if (header != null ? !header.equals(that.header) : that.header != null) {
            return false;
        }
        // Arrays.equals compares the bytes one by one and counts two null payloads as equal, so
        // two records with identical copies of the bytes still match.
        if (!Arrays.equals(payload, that.payload)) {
            return false;
        }
        if (info != null ? !info.equals(that.info) : that.info != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal records hash alike. A null field adds 0
        // before the next multiply by 31, so a record with all four null hashes to 0.
        int result = payload != null ? Arrays.hashCode(payload) : 0;
        result = 31 * result + (info != null ? info.hashCode() : 0);
        result = 31 * result + (header != null ? header.hashCode() : 0);
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The payload is hex-encoded only when present, so Hex.encodeHex never receives null.
        return Checks.forObject(this).omitNullValues()
                .add(Transliterator.translate("", (char) 21, (char) 3), payload == null ? null : Hex.encodeHex(payload))
                .add(Transliterator.translate("", (char) 163, (char) 2), info)
                .add(Transliterator.translate("", (char) 113, (char) 2), header)
                .add(Transliterator.translate("", (char) 181, (char) 5), entries)
                .toString();
    }

    @Override
    public void wipe() {
        // Payload and entries take what the Wipes helpers return, but info and header are only
        // dereferenced and are not wiped themselves.
        payload = Wipes.wipeBytes(payload);
        entries = Wipes.wipeCollection(entries);
        info = null;
        header = null;
    }

}
