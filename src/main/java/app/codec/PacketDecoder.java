package app.codec;

/**
 * The signer factory the locator hands out: the nine part factories it is made of.
 */
public class PacketDecoder {
    private final RecordFactory3 recordFactory3;
    private final StatusProcessor statusProcessor;
    private final MessageFactory messageFactory;
    private final KeyBlobVariant keyBlobVariant;
    private final ObjectFactory objectFactory;
    private final RecordFactory recordFactory;
    private final VersionedRecord versionedRecord;
    private final ObjectSource objectSource;
    private final CommandFactory commandFactory;

    public PacketDecoder(RecordFactory3 recordFactory3, StatusProcessor statusProcessor, MessageFactory messageFactory,
            KeyBlobVariant keyBlobVariant, ObjectFactory objectFactory, RecordFactory recordFactory,
            VersionedRecord versionedRecord, ObjectSource objectSource, CommandFactory commandFactory) {
        this.recordFactory3 = recordFactory3;
        this.statusProcessor = statusProcessor;
        this.messageFactory = messageFactory;
        this.keyBlobVariant = keyBlobVariant;
        this.objectFactory = objectFactory;
        this.recordFactory = recordFactory;
        this.versionedRecord = versionedRecord;
        this.objectSource = objectSource;
        this.commandFactory = commandFactory;
    }
}
