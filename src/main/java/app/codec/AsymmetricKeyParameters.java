package app.codec;

public abstract class AsymmetricKeyParameters implements KeyParams {
    private final boolean privateKey;

    public AsymmetricKeyParameters(boolean privateKey) {
        this.privateKey = privateKey;
    }

    public boolean isPrivate() {
        return privateKey;
    }
}
