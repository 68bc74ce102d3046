package app.codec;

/**
 * The activation answer: the keys the wallet is personalised with.
 */
public class SecretRecord implements Wipeable {
    private String name;
    private byte[] publicKey;
    private byte[] secret;
    private byte[] privateKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    public byte[] getSecret() {
        return secret;
    }

    public void setSecret(byte[] secret) {
        this.secret = secret;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(byte[] privateKey) {
        this.privateKey = privateKey;
    }

    @Override
    public void wipe() {
        publicKey = Wipes.wipeBytes(publicKey);
        secret = Wipes.wipeBytes(secret);
        privateKey = Wipes.wipeBytes(privateKey);
    }
}
