package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A card's secure data package: 2-byte header (owner sequence number), flag, status and mark
 * bytes, 16-byte salt and IV, then the length-prefixed key, the policy (alias, serial,
 * description) and the cipher parameters (name and encoded bytes).
 */
public class SecureRecord3 implements Wipeable {
    private static final int BLOCK = 16;
    private byte[] header = new byte[2];
    private byte flag;
    private byte status;
    private Token mark;
    private byte[] salt = new byte[BLOCK];
    private byte[] iv = new byte[BLOCK];
    private byte[] key;
    private Policy policy;
    private CipherParams cipherParams;

    /** Alias, serial and description of the key's policy. */
    public static class Policy {
        private final String alias;
        private final String serial;
        private final String description;

        public Policy(String alias, String serial, String description) {
            this.alias = alias;
            this.serial = serial;
            this.description = description;
        }

        public String getAlias() {
            return alias;
        }

        public String getSerial() {
            return serial;
        }

        public String getDescription() {
            return description;
        }
    }

    /** The cipher the key is for: its name and its encoded parameters. */
    public static class CipherParams {
        private final String name;
        private final byte[] encoded;

        public CipherParams(String name, byte[] encoded) {
            this.name = name;
            this.encoded = encoded;
        }

        public String getName() {
            return name;
        }

        public void writeTo(OutputStream out) throws IOException {
            out.write(encoded);
        }
    }

    public static SecureRecord3 read(InputStream inputStream) {
        try {
            DataInputStream in = new DataInputStream(inputStream);
            SecureRecord3 record = new SecureRecord3();
            in.readFully(record.header);
            record.flag = in.readByte();
            record.status = in.readByte();
            record.mark = Token.values()[in.readUnsignedByte()];
            in.readFully(record.salt);
            in.readFully(record.iv);
            record.key = readBlock(in);
            record.policy = new Policy(in.readUTF(), in.readUTF(), in.readUTF());
            record.cipherParams = new CipherParams(in.readUTF(), readBlock(in));
            return record;
        } catch (IOException | ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] readBlock(DataInputStream in) throws IOException {
        byte[] block = new byte[in.readUnsignedShort()];
        in.readFully(block);
        return block;
    }

    public static SecureRecord3 fromBytes(byte[] data) {
        return read(new ByteArrayInputStream(data));
    }

    public byte[] serialize() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(header);
            out.writeByte(flag);
            out.writeByte(status);
            out.writeByte(mark.ordinal());
            out.write(salt);
            out.write(iv);
            out.writeShort(key.length);
            out.write(key);
            out.writeUTF(policy.getAlias());
            out.writeUTF(policy.getSerial());
            out.writeUTF(policy.getDescription());
            out.writeUTF(cipherParams.getName());
            ByteArrayOutputStream params = new ByteArrayOutputStream();
            cipherParams.writeTo(params);
            out.writeShort(params.size());
            params.writeTo(out);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] getHeader() {
        return header;
    }

    public byte getFlag() {
        return flag;
    }

    public byte getStatus() {
        return status;
    }

    public Token getMark() {
        return mark;
    }

    public byte[] getSalt() {
        return salt;
    }

    public void setSalt(byte[] salt) {
        if (this.salt != salt) {
            Wipes.wipeBytes(this.salt);
        }
        this.salt = salt;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getKey() {
        return key;
    }

    public Policy getPolicy() {
        return policy;
    }

    public CipherParams getCipherParams() {
        return cipherParams;
    }

    @Override
    public void wipe() {
        salt = Wipes.wipeBytes(salt);
        iv = Wipes.wipeBytes(iv);
        key = Wipes.wipeBytes(key);
    }
}
