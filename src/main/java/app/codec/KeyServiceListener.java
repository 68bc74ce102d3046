package app.codec;

import com.syradex.mobile.seitc.api.exceptions.KeyNotFoundException;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The {@link KeyService} behind the proxy of {@link ServiceLocator#getPersonalizer()}: AES-256
 * and HMAC-SHA256 under keys derived from the device key ({@link DeviceInfo#buildDeviceId}).
 * Encrypted values are the random 16-byte IV followed by the AES/CBC/PKCS5 cipher text.
 */
public class KeyServiceListener implements KeyService {
    private static final int IV_LENGTH = 16;
    private final SecureRandom random = new SecureRandom();
    private byte[] deviceKey;

    public KeyServiceListener(ServiceLocator locator) {
    }

    private synchronized byte[] deviceKey() {
        if (deviceKey == null) {
            deviceKey = DeviceInfo.buildDeviceId(ServiceConfig.getInstance().getContext(), Tags.DEVICE_KEY_TAG);
        }
        return deviceKey;
    }

    private static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] keyFor(KeyName keyName) {
        return sha256(deviceKey(), keyName.name().getBytes());
    }

    private byte[] aes(int mode, byte[] key, byte[] iv, byte[] data, int offset, int length) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data, offset, length);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private byte[] encrypt(byte[] key, byte[] data, int offset) {
        byte[] iv = newBytes(IV_LENGTH);
        return Checks.concat(iv, aes(Cipher.ENCRYPT_MODE, key, iv, data, offset, data.length - offset));
    }

    private byte[] decipher(byte[] key, byte[] data) {
        if (data.length < 2 * IV_LENGTH) {
            throw new IllegalArgumentException();
        }
        return aes(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, IV_LENGTH), data, IV_LENGTH, data.length - IV_LENGTH);
    }

    private byte[] hmac(byte[] key, byte[] data, int offset) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update(data, offset, data.length - offset);
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] decryptBlock(byte[] block) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyFor(KeyName.STORAGE), "AES"));
            return cipher.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void checkKeys() throws KeyNotFoundException {
        if (ServiceConfig.getInstance().getContext() == null) {
            throw new KeyNotFoundException();
        }
    }

    @Override
    public byte[] unwrap(byte[] data) {
        return decryptData(data);
    }

    @Override
    public byte[] signWith(byte[] data, KeyName keyName) {
        return signAt(data, keyName, 0);
    }

    @Override
    public byte[] newBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    @Override
    public void verifyData(byte[] data, byte[] signature) throws CryptoException {
        checkMac(data, signature, KeyName.SIGNATURE);
    }

    /** ISO/IEC 9797-1 padding method 2: 0x80, then zeros up to a multiple of 8 bytes. */
    @Override
    public byte[] padData(byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    @Override
    public synchronized void reset() {
        deviceKey = Wipes.wipeBytes(deviceKey);
    }

    @Override
    public void personalize(ProtocolType type, Map<BytePair2, SecureRecord2> recordsMap) throws EngineException {
        if (recordsMap == null) {
            throw new EngineException();
        }
    }

    /** The application cryptogram of a session: the first 8 bytes of the MAC over its application data. */
    @Override
    public SealedPayload sealRequest(PaymentSession request) {
        return new SealedPayload(Arrays.copyOf(computeMac(request.serializeAppData()), 8));
    }

    /** The first 8 bytes of the MAC over the session's application data, as a session key (56). */
    @Override
    public SessionKey getSessionKey(PaymentSession session) {
        return new SessionKey(sealRequest(session).getValue());
    }

    /** Two-byte check value of data under the key of a PIN session (the PIN commands read it as a number). */
    @Override
    public byte[] exportSession(CardSession2 sess, byte[] receiveBuffer) {
        return Arrays.copyOf(hmac(sessionKey(sess), receiveBuffer, 0), 2);
    }

    private byte[] sessionKey(CardSession2 sess) {
        return sess.getSessionKey() != null ? sha256(sess.getSessionKey()) : keyFor(KeyName.MAC);
    }

    @Override
    public byte[] signAt(byte[] data, KeyName keyName, int offset) {
        return hmac(keyFor(keyName), data, offset);
    }

    @Override
    public DefaultCardConfig buildConfig(BitBlock fciBuffer, AlgorithmType keyAlg, CardRecord<?> keyTemplate, BitBlock... modifiers) {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] encryptAt(byte[] data, KeyName keyName, int offset) {
        return encrypt(keyFor(keyName), data, offset);
    }

    @Override
    public byte[] protectData(byte[] plainOutput) {
        return encryptAt(plainOutput, KeyName.SIGNATURE, 0);
    }

    @Override
    public byte[] hashData(byte[] message) {
        return sha256(message);
    }

    @Override
    public Digest newDigest(KeyName keyName) {
        return new Sha512Digest();
    }

    @Override
    public byte[] encryptData(byte[] data) {
        return encryptAt(data, KeyName.STORAGE, 0);
    }

    @Override
    public byte[] deriveKey(KeyName keyName, Tags tags) {
        return sha256(keyFor(keyName), tags.name().getBytes());
    }

    @Override
    public Digest findDigest(KeyName keyName) {
        return newDigest(keyName);
    }

    @Override
    public byte[] xorBlocks(byte[] buf, byte[] other) {
        if (buf.length != other.length) {
            throw new IllegalArgumentException();
        }
        byte[] out = new byte[buf.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (buf[i] ^ other[i]);
        }
        return out;
    }

    @Override
    public void checkMac(byte[] data, byte[] mac, KeyName keyName) throws CryptoException {
        if (mac == null || !MessageDigest.isEqual(signWith(data, keyName), mac)) {
            throw new CryptoException();
        }
    }

    @Override
    public byte[] computeMac(byte[] data) {
        return signWith(data, KeyName.MAC);
    }

    /** Encrypts data for the server under the keys of a session (see {@link #encryptWith}). */
    @Override
    public byte[] exportRequest(PaymentSession info, byte[] payload) {
        return encryptWith(payload, info.getSessionData());
    }

    /** AES/CBC under the given key (SHA-256 of it), with a random IV in front. */
    @Override
    public byte[] encryptWith(byte[] data, byte[] key) {
        return encrypt(sha256(key), data, 0);
    }

    @Override
    public byte[] combine(byte[] first, byte[] second) {
        return Checks.concat(first, second);
    }

    @Override
    public SealedKey loadKey() {
        return new SealedKey(keyFor(KeyName.STORAGE));
    }

    @Override
    public byte[] decryptData(byte[] data) {
        return decipher(keyFor(KeyName.STORAGE), data);
    }

    /** Reverses {@link #encryptWith}: AES/CBC under the SHA-256 of the given key. */
    @Override
    public byte[] decrypt(byte[] data, byte[] key) {
        return decipher(sha256(key), data);
    }

    @Override
    public byte[] randomBytes() {
        return newBytes(IV_LENGTH);
    }

    /** MAC of data and a nonce under the key of a PIN session. */
    @Override
    public byte[] sealPayload(CardSession2 sess, byte[] receiveBuffer, byte[] rndBytes) {
        return hmac(sessionKey(sess), rndBytes == null ? receiveBuffer : Checks.concat(receiveBuffer, rndBytes), 0);
    }
}
