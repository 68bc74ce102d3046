package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.lookup.StringDecoder;

public class CardRecord3 {
    private KeyTableC keyInfo;
    private long counter;
    private List<Node2> entries;
    private byte[] serialNumber;
    private static final int NUMBER_SIZE = 4;

    public CardRecord3() {
        this.serialNumber = new byte[NUMBER_SIZE];
    }

    public List<Node2> findEntries(SequenceNumber nameHash) {
        throw new UnsupportedOperationException();
    }

    public byte[] toBytes() throws Throwable {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] serial = new CipherConfig2(this.getSerialNumber()).toSignedForm().getValue();
        CardRecord3.writeBytes(out, serial);
        byte[] info = new StateFile(this.getKeyInfo()).toSignedForm().getValue();
        CardRecord3.writeBytes(out, info);
        byte[] counterBytes = new LongField(this.getCounter()).toSignedForm().getValue();
        CardRecord3.writeBytes(out, counterBytes);
        if (this.entries != null) {
            for (Node2 node : this.getEntries()) {
                CardRecord3.writeBytes(out, node.getValue());
            }
        }
        Method method = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", 'B', '\u00f4', '\0'));
        Object result;
        try {
            result = method.invoke(out, new Object[0]);
        } catch (InvocationTargetException e) {
            // Rethrow what the reflected call itself threw
            throw e.getCause();
        }
        return (byte[]) result;
    }

    private List<Node2> toList(Node2 node) {
        return Checks.toArrayList(node.iterator());
    }

    private static Node2 findEntryByTag(byte[] tag, List<Node2> entries) {
        for (Node2 candidate : entries) {
            if (!Arrays.equals(candidate.getTagBlock().getBytes(), tag)) continue;
            return candidate;
        }
        return null;
    }

    private boolean matchesChildValue(Node2 candidate, SequenceNumber value) {
        Iterator<Node2> it =
                candidate.iterateMatches(new DefaultFactory().parseFrame(SequenceNumber.tagBytes));
        if (it.hasNext()) {
            Node2 valueNode = it.next();
            SequenceNumber childValue = new SequenceNumber(valueNode.getEncoded());
            return childValue.equals(value);
        }
        return false;
    }

    public List<Node2> getEntries() {
        return this.entries;
    }

    public byte[] getSerialNumber() {
        return this.serialNumber;
    }

    public void setEntries(List<Node2> entries) {
        this.entries = entries;
    }

    public void setKeyInfo(KeyTableC keyInfo) {
        this.keyInfo = keyInfo;
    }

    public KeyTableC getKeyInfo() {
        return this.keyInfo;
    }

    public void setSerialNumber(byte[] serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setCounter(long counter) {
        this.counter = counter;
    }

    public long getCounter() {
        return this.counter;
    }

    public static CardRecord3 parse(ByteArrayInputStream in) {
        List<Node2> nodes = new Asn1Reader().readAll(in);
        CardRecord3 record = new CardRecord3();
        Node2 infoNode = CardRecord3.findEntryByTag(StateFile.fileId, nodes);
        if (infoNode == null) {
            throw new IllegalArgumentException(Transliterator.translate("", '1', '\u0000'));
        }
        StateFile info = new StateFile(infoNode.getEncoded());
        record.setKeyInfo(info.getStateKind());
        nodes.remove(infoNode);
        Node2 counterNode = CardRecord3.findEntryByTag(LongField.emptyBytes, nodes);
        if (counterNode == null) {
            throw new IllegalArgumentException(Transliterator.translate("", '\u00c6', '\u0002'));
        }
        LongField counter = new LongField(counterNode.getEncoded());
        record.setCounter(counter.getValue());
        nodes.remove(counterNode);
        Node2 serialNode = CardRecord3.findEntryByTag(CipherConfig2.tag, nodes);
        if (serialNode == null) {
            throw new IllegalArgumentException(Transliterator.translateInterned("", 'n', '¹', '\u0002'));
        }
        record.setSerialNumber(serialNode.getEncoded());
        nodes.remove(serialNode);
        record.setEntries(nodes);
        return record;
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) throws Throwable {
        int length = bytes.length;
        Method method = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '^', '\u0003', '\u0001'), byte[].class, Integer.TYPE, Integer.TYPE);
        Object[] args = new Object[]{bytes, 0, length};
        try {
            method.invoke((Object)out, args);
        } catch (InvocationTargetException e) {
            // Rethrow what the reflected call itself threw
            throw e.getCause();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardRecord3)) {
            return false;
        }
        CardRecord3 that = (CardRecord3)o;
        if (this.counter != that.counter) {
            return false;
        }
        if (this.keyInfo != that.keyInfo) {
            return false;
        }
        return Arrays.equals(this.serialNumber, that.serialNumber);
    }

    @Override
    public int hashCode() {
        int result = (int)(this.counter ^ this.counter >>> 32);
        result = 31 * result + Arrays.hashCode(this.serialNumber);
        result = 31 * result + this.keyInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(Transliterator.translateInterned("", '×', 'À', '\u0002'));
        sb.append(this.counter);
        sb.append(Transliterator.translate("", '¥', '\u0003'));
        sb.append(Hex.encodeHex(this.serialNumber));
        sb.append(Transliterator.translate("", '©', '\u0004'));
        sb.append((Object)this.keyInfo);
        sb.append('}');
        return sb.toString();
    }
}
