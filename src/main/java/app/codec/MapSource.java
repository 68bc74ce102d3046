package app.codec;

/**
 * Builds the card record of a stored card profile: the kind its label names, its application
 * data made from the records of its profile bytes, and its stored id, data and state.
 */
public class MapSource {
    private final ServiceLocator2 locator;

    public MapSource(ServiceLocator2 locator) {
        this.locator = locator;
    }

    /** The card of {@code stored}; throws IllegalArgumentException for a kind without a card record. */
    public CardRecord<TlvContainer> toCardRecord(KeyRecord6 stored) {
        ProtocolType type = ProtocolType.fromLabel(stored.getLabel());
        CardRecord card;
        ProviderFactory factory;
        if (type == ProtocolType.CARD_STATE) {
            card = new CardState();
            factory = new RecordWrapperFactory(this);
        } else if (type == ProtocolType.STANDARD || type == ProtocolType.CARD_KEY) {
            card = new CardKey();
            factory = new RecordWrapperFactory(this);
        } else if (type == ProtocolType.PIN_AUTH) {
            card = new PinAuthProfile();
            factory = new RequestParamsFactory(this);
        } else {
            throw new IllegalArgumentException("no card record for kind " + stored.getLabel());
        }
        card.setApplicationData(factory.create(new EntryBlob(stored.getBytes(), new ProfileRecords(type)).getEntries()));
        card.setDatabaseId(stored.getId());
        card.setData(stored.getRecordBytes());
        card.setState(stored.getSequenceNumber());
        card.setDatabase(locator);
        return card;
    }

    /** The records a card profile is made of, by id. */
    static class ProfileRecords implements KeyFactory2 {
        private final ProtocolType type;

        ProfileRecords(ProtocolType type) {
            this.type = type;
        }

        @Override
        public ProtocolType getParams() {
            return type;
        }

        @Override
        public SecureRecord2 createEngine(BytePair2 id, byte[] value) {
            if (id.equals(RecordFile.defaultId)) {
                return new RecordFile(id, value);
            } else if (id.equals(Provider.TAG)) {
                return new Provider(id, value);
            } else if (id.equals(TokenEnvelope2.DEFAULT_KEY)) {
                return new TokenEnvelope2(id, value);
            } else if (id.equals(KeyRecord3.DEFAULT_ID)) {
                return new KeyRecord3(id, value);
            } else if (id.equals(RecordFactory2.defaultVersion)) {
                return new RecordFactory2(id, value);
            } else if (id.equals(ArchiveReader.DEFAULT_LIMIT)) {
                return new ArchiveReader(id, value);
            } else if (id.equals(TlvRecord3.DEFAULT_HEADER) || id.equals(TlvRecord3.DEFAULT_TLV)) {
                return new TlvRecord3(id, value);
            } else if (id.equals(TlvRecord.DEFAULT_HEADER)) {
                return new TlvRecord(id, value);
            } else if (id.equals(CardLimits.TAG)) {
                return new CardLimits(id, value);
            }
            throw new IllegalArgumentException("unknown record " + id + " in a card profile");
        }
    }
}
