package app.codec;

import com.syradex.mobile.seitc.api.exceptions.KeyNotFoundException;

import java.util.Map;

public interface KeyService {

    byte[] decryptBlock(byte[] initialMsb);

    void checkKeys() throws KeyNotFoundException;

    byte[] unwrap(byte[] data);

    byte[] signWith(byte[] data, KeyName keyName);

    byte[] newBytes(int authCode);

    void verifyData(byte[] data, byte[] signature) throws CryptoException;

    byte[] padData(byte[] data);

    void reset();

    void personalize(ProtocolType type, Map<BytePair2, SecureRecord2> recordsMap) throws EngineException;

    SealedPayload sealRequest(PaymentSession request);

    /** The session key of a GENERATE AC answer, computed over the session's application data. */
    SessionKey getSessionKey(PaymentSession session);

    byte[] exportSession(CardSession2 sess, byte[] receiveBuffer);

    byte[] signAt(byte[] data, KeyName keyName, int offset);

    DefaultCardConfig buildConfig(BitBlock fciBuffer, AlgorithmType keyAlg, CardRecord<?> keyTemplate, BitBlock... modifiers);

    byte[] encryptAt(byte[] data, KeyName keyName, int offset);

    byte[] protectData(byte[] plainOutput);

    byte[] hashData(byte[] message);

    Digest newDigest(KeyName keyName);

    byte[] encryptData(byte[] header);

    byte[] deriveKey(KeyName keyName, Tags tags);

    Digest findDigest(KeyName keyName);

    byte[] xorBlocks(byte[] buf, byte[] subByteBuffer);

    void checkMac(byte[] encData, byte[] macResponseSend, KeyName keyName) throws CryptoException;

    byte[] computeMac(byte[] newData);

    byte[] exportRequest(PaymentSession info, byte[] payload);

    byte[] encryptWith(byte[] pseudonymValueVal, byte[] nullData);

    byte[] combine(byte[] first, byte[] dataBytes);

    SealedKey loadKey();

    byte[] decryptData(byte[] data);

    byte[] decrypt(byte[] data, byte[] key);

    byte[] randomBytes();

    byte[] sealPayload(CardSession2 sess, byte[] receiveBuffer, byte[] rndBytes);
}
