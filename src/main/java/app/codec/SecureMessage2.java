package app.codec;

/**
 * Terminal data of a payment session, as the terminal's commands supply it; for the PIN
 * commands, also the terminal's PIN settings, counter limit and country.
 */
public class SecureMessage2 extends RecordBlock {

    public SecureMessage2() {
    }

    public SecureMessage2(byte[] bytes) {
        super(bytes);
    }

    /** The highest counter the terminal accepts, zero if none is sent. */
    public DataKeyConfig getKeyConfig() {
        return new DataKeyConfig(hasTag(DataKeyConfig.TAG) ? getValue(DataKeyConfig.TAG) : new byte[2]);
    }

    /** The tags of the data objects the terminal sent. */
    public java.util.Set<Encodable> getServices() {
        return FactoryHolder.getFactory().parseCommand(toByteArray()).keySet();
    }

    /** The unpredictable number (9F37). */
    public CipherConfig2 getCardNonce() {
        return getSecondaryPart();
    }

    /** The terminal country code (9F1A), or null. */
    public SecureFile getSecureFile() {
        return hasTag(SecureFile.header) ? new SecureFile(getValue(SecureFile.header)) : null;
    }

    /** The terminal's PIN settings, all clear if none are sent. */
    public PinSettings getSettings() {
        return new PinSettings(hasTag(PinSettings.TAG) ? getValue(PinSettings.TAG) : new byte[1]);
    }

    /** The PIN settings, read for the validity of the session key sent. */
    public PinSettings getKeyState() {
        return getSettings();
    }
}
