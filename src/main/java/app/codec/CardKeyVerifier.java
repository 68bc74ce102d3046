package app.codec;

public class CardKeyVerifier extends AbstractCardCommandHandler<CvmCardSession> {
    private final String TAG = CardKeyVerifier.class.getSimpleName();

    public CardKeyVerifier(ServiceLocator2 c) {
        super(c);
    }

    @Override
    public boolean allowsFallback() {
        return true;
    }

    @Override
    public ProtocolType getProtocolType() {
        return ProtocolType.CARD_VERIFICATION;
    }

    @Override
    public SecureRecord2 getProfile(CvmCardSession h) {
        AccountMessage p = h.getCard().getApplicationData()
                .getTag(AccountMessage.TAG, AccountMessage.class);
        if (p == null) {
            throw new PayloadException(TextCodec.unmaskWithSeed("", '\u001f', 's', '\u0002'),
                    KeyedTextTable.RECORD_NOT_FOUND);
        }
        return p;
    }

    @Override
    public boolean allowsRetry() {
        return true;
    }

    @Override
    public boolean matchesKey(CvmCardSession h, byte[] bytes) {
        byte[] key = getKeyInfo(h).getBytes2();
        if (bytes == null || key == null || bytes.length != key.length) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != key[i]) {
                return false;
            }
        }

        // The value must be the expected prefix, optionally followed by one extra byte.
        if (bytes.length != EMPTY_BYTES.length && bytes.length != EMPTY_BYTES.length + 1) {
            return false;
        }

        for (int i = 0; i < EMPTY_BYTES.length; i++) {
            if (bytes[i] != EMPTY_BYTES[i]) {
                return false;
            }
        }
        return true;
    }

    private static final byte[] EMPTY_BYTES = new byte[]{};
}
