package app.codec;

/**
 * A remote-management command from the server: its kind and the secret (card or key id) it names.
 */
public abstract class SecretBuffer2 extends AbstractResponse {
    private String secret;

    public KeyKind getKeyType() {
        return KeyKind.NONE;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public void wipe() {
        secret = null;
    }
}
