package app.codec;

public interface BlobProvider {
    byte[] toBytes();
}
