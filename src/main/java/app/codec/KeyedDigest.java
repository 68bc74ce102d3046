package app.codec;

public interface KeyedDigest extends Digest {
}
