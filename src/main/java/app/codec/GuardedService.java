package app.codec;

/**
 * The card store as the remote-management commands see it; cards are named by the hex form of
 * their id.
 */
public interface GuardedService {
    /** @return the stored card profile, or null if none has that id */
    KeyRecord6 lookupRecord(String cardId) throws Exception;

    /** Removes the card profile and its payment keys. */
    void deleteRecord(KeyRecord6 record) throws Exception;

    /** @return the state of the card's payment keys */
    CipherState encodeKey(KeyRecord6 record) throws Exception;

    /** Wipes the payment keys of the card named. */
    void store(String cardId) throws Exception;

    /** Disables the card named. */
    void disableCard(String cardId);

    /** Enables the card named again. */
    void enableCard(String cardId);
}
