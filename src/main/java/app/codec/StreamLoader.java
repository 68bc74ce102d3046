package app.codec;

import java.io.InputStream;

/**
 * Importer for data packages read from a stream.
 */
public class StreamLoader extends ListDecoder {
  
  private static final String emptyText;

  static {
    emptyText = "";
  }

  /**
   * Creates a data importer.
   * 
   * @param serviceLocator Service locator for fixed service instances
   */
  public StreamLoader(ServiceLocator2 serviceLocator) {
    super(serviceLocator);
  }
  
  /**
   * Loads a package from the specified stream. It is accepted only when the
   * sender's sequence number is lower than the package's owner sequence number.
   * 
   * @param senderPublicKey Public key associated with the sender
   * @param source Input stream to parse
   * @return Parsed data, or null if the package is not newer
   */
  public PlainRecord loadChecked(KeyRecord6 senderPublicKey, InputStream source) throws IllegalAccessException, NoSuchMethodException {
    String traceStart = emptyText;
    Object[] startArgs = new Object[] {senderPublicKey};

    SecureRecord3 packet = null;
    try {
      packet = SecureRecord3.read(source);

      PlainRecord payload = new PlainRecord();
      payload.setOwner(new SequenceNumber(packet.getHeader()));
      
      SequenceNumber decipherability = senderPublicKey.getSequenceNumber();
      SequenceNumber owner = payload.getOwner();
      if (decipherability.compareValue(owner) < 0) {
        String traceFrame = emptyText;
        Object[] objects = new Object[] {owner, senderPublicKey};
        storage.setKey(senderPublicKey, payload.getOwner());
        payload.setExpiry(storage.storeEntry(senderPublicKey, payload.getOwner(), packet.serialize(), null)
            .getEndDate().getTime());
      }
      else {
        String traceFrame = emptyText;
        Object[] objects = new Object[] {owner, senderPublicKey};
        payload = null;
      }
      return payload;
      
    }
    finally {
      if (packet != null) {
        packet.wipe();
      }
    }
  }

  @Override
  public TimedRecord readItem(KeyRecord6 senderPublicKey, InputStream source) throws IllegalAccessException, NoSuchMethodException {
    return loadChecked(senderPublicKey, source);
  }

}
