package app.codec;

/** Server command of kind {@link KeyKind#DISABLE_CARD}. */
public class TertiaryKeyType extends SecretBuffer2 {
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public KeyKind getKeyType() {
        return KeyKind.DISABLE_CARD;
    }
}
