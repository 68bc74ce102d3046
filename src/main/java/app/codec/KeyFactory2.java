package app.codec;

public interface KeyFactory2 {

    ProtocolType getParams();

    SecureRecord2 createEngine(BytePair2 params, byte[] key);

}
