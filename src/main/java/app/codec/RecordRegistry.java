package app.codec;

/** Dictionary of element descriptions read from XML by {@link Asn1Reader#parseXml}. */
public interface RecordRegistry extends MessageArchive {
}
