package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmOption;

import java.util.List;

/**
 * The card of a copied session: keeps its kind and identifiers and reads the rest from the session it was copied from.
 */
public class CardReference extends CardRecord {

    private final TransactionHandler origin;
    private final ProtocolType accessRule;

    public CardReference(TransactionHandler origin, ProtocolType accessRule, long databaseId, Long cardId) {
        this.origin = origin;
        this.accessRule = accessRule;
        setDatabaseId(databaseId);
        setCardId(cardId);
    }

    @Override
    public boolean isValid() {
        return origin.getCard() != null && origin.getCard().isValid();
    }

    @Override
    public List<? extends CvmOption> getFiles() throws IllegalAccessException, NoSuchMethodException {
        return origin.getCard().getFiles();
    }

    @Override
    public ProtocolType getAccessRule() {
        return accessRule;
    }
}
