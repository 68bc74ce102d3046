package app.codec;

/**
 * Builds the issuer application data of a cryptogram in the layout its cryptogram version asks for.
 */
public interface CommandHandler {

    BytesValue selectFile(BlockCodec owner, Flags statusCode, CommunicationModeFile mode,
                          WrappedBlob recipientPublicKey, HeaderPacket senderKeyEnvelope);

    BytesValue updateFile(Flags statusCode, byte[] source, boolean allowVariableLength);
}
