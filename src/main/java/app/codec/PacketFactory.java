/*
 * Maps a flag value to one of four record types. selectFile builds a new record for an owner, and
 * updateFile rebuilds one from raw bytes. Both test the stream, block, tag and text sets in the
 * same order, so a flag gets the same record class from either path. The channel mode fixed at
 * construction reaches only CommandHeader and ApduRequest, and only through selectFile.
 */
package app.codec;

import java.util.EnumSet;

public class PacketFactory implements CommandHandler {
  private final ChannelMode defaultContext;
  
  private static final EnumSet streamTypes = EnumSet.of(
      Flags.STREAM_1,
      Flags.STREAM_2,
      Flags.STREAM_3,
      Flags.STREAM_4,
      Flags.STREAM_5
  );
  
  private static final EnumSet blockTypes = EnumSet.of(
      Flags.BLOCK_1,
      Flags.BLOCK_2,
      Flags.BLOCK_3,
      Flags.BLOCK_4,
      Flags.BLOCK_5
  );
  
  private static final EnumSet tagTypes = 
      EnumSet.of(
          Flags.TAG_1,
          Flags.TAG_2
      );
  
  private static final EnumSet textTypes = EnumSet.of(Flags.TEXT);
  
  /**
   * Uses ChannelMode.DEFAULT as the channel mode for every record this instance builds.
   */
  public PacketFactory() {
    this.defaultContext = ChannelMode.DEFAULT;
  }
  
  public PacketFactory(ChannelMode defaultContext) {
    this.defaultContext = defaultContext;
  }
  
  /**
   * Returns null for a flag in none of the four sets; a null flag also gives null, because
   * EnumSet.contains(null) is false. The recipient key goes only to CommandHeader and ApduRequest,
   * and the envelope only to CommandHeader and KeyBlockRecord.
   */
  @Override
  public BytesValue selectFile(
      final BlockCodec owner, 
      final Flags statusCode,
      final CommunicationModeFile mode,
      final WrappedBlob recipientPublicKey, 
      final HeaderPacket senderKeyEnvelope
     ) {
    if (streamTypes.contains(statusCode)) {
      return new CommandHeader(owner, statusCode, mode, defaultContext, recipientPublicKey, senderKeyEnvelope);
    }
    else if (blockTypes.contains(statusCode)) {
      return new HeaderRecord(owner, statusCode, mode);
    }
    else if (tagTypes.contains(statusCode)) {
      return new KeyBlockRecord(owner, statusCode, mode, senderKeyEnvelope);
    }
    else if (textTypes.contains(statusCode)) {
      return new ApduRequest(owner, statusCode, mode, defaultContext, recipientPublicKey);
    }
    return null;
  }

  /**
   * Returns null for an unlisted flag, as selectFile does; allowVariableLength is passed unchanged
   * to the chosen constructor.
   */
  @Override
  public BytesValue updateFile(
      final Flags statusCode,
      final byte[] source, final boolean allowVariableLength) {
    if (streamTypes.contains(statusCode)) {
      return new CommandHeader(source, allowVariableLength);
    }
    else if (blockTypes.contains(statusCode)) {
      return new HeaderRecord(source, allowVariableLength);
    }
    else if (tagTypes.contains(statusCode)) {
      return new KeyBlockRecord(source, allowVariableLength);
    }
    else if (textTypes.contains(statusCode)) {
      return new ApduRequest(source, allowVariableLength);
    }
    return null;
  }

}
