package app.codec;

import app.lookup.LookupStrings;
import com.syradex.mobile.seitc.api.exceptions.ActivationException;
import com.syradex.mobile.seitc.api.exceptions.ActivationStatus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ActivationService implementation.
 */
public class ActivationManager implements ActivationService {

    public static final String TAG = "";

    private final ServiceLocator2 context;

    /**
     * Creates a new instance
     *
     * @param context The services
     */
    public ActivationManager(ServiceLocator2 context) {
        this.context = context;
    }

    /**
     * Passes the password and the record's keys and name to the card session
     *
     * @param password         The password
     * @param secretRecord The key record
     */
    private void sendRecord(String password, SecretRecord secretRecord) {
        try {
            app.codec.CardSession CardSessionIM = context.getFileSystem();
            app.codec.SecretRecord KeyRecordIM = secretRecord;
            byte[] publicKey = KeyRecordIM.getPublicKey();
            byte[] secret = KeyRecordIM.getSecret();
            byte[] privateKey = KeyRecordIM.getPrivateKey();
            String name = KeyRecordIM.getName();
            // The target method is looked up by its encoded name
            Method sessionMethod = app.codec.CardSession.class
                    .getMethod(LookupStrings.resolveLong("", '6', '\u00f7', '\u0002'),
                            String.class, byte[].class, byte[].class, byte[].class, String.class);
            try {
                sessionMethod.invoke(CardSessionIM, password, publicKey, secret, privateKey, name);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public byte[] requestActivationData(String password, String name, String publicKeyName) throws ActivationException {
        try {
            LockState.acquire();
            try {

                // Activation is refused once it has already been done.
                if (isActivated()) {
                    throw new ActivationException(ActivationStatus.ALREADY_ACTIVATED, null);
                }
                // Unused: tag and arguments are prepared but not passed on.
                String tag = ActivationManager.TAG;
                Object[] logArgs = {password};

                app.codec.SecureChannel SecureChannelIM = context.getKeyStore();
                Method profileGetter = app.codec.SecureChannel.class
                        .getMethod(LookupStrings.resolve("", '|', '\u0004'));
                Object profile;
                try {
                    profile = profileGetter.invoke(SecureChannelIM);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ProfileRecord3 UserRecordIM = (ProfileRecord3) profile;
                KeyRecord4 KeyRecordIM = new KeyRecord4();

                KeyRecordIM.setAlias(name);

                CryptoProvider CryptoUtilityIM = context.getNotifier();
                byte[] passwordBytes = TextBytes.toBytes(password);
                Method cryptoMethod = CryptoProvider.class
                        .getMethod(LookupStrings.resolveLong("", 'R', '\u00f8', '\u0001'), byte[].class);
                Object cryptoOutput;
                try {
                    cryptoOutput = cryptoMethod.invoke(CryptoUtilityIM, (Object) passwordBytes);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                byte[] cryptoResult = (byte[]) cryptoOutput;
                KeyRecordIM.setData(cryptoResult);
                KeyRecordIM.setLabel(publicKeyName);
                KeyRecordIM.setOwner(UserRecordIM);

                Method stateGetter = app.codec.SecureChannel.class
                        .getMethod(LookupStrings.resolveLong("", '0', '\u001f', '\0'));
                Object state;
                try {
                    state = stateGetter.invoke(SecureChannelIM);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                RecordBean RecordStateIM = (RecordBean) state;
                KeyRecordIM.setState(RecordStateIM);

                SessionGateway VersionInfoIM = context.getVersionInfo();
                SecretRecord secretRecord = VersionInfoIM.activate(KeyRecordIM);

                try {
                    sendRecord(password, secretRecord);
                    byte[] privateKey = secretRecord.getPrivateKey();
                    //returns a copy of the record's <tt>privateKey</tt> field
                    byte[] clone = privateKey.clone();
                    return clone;
                } finally {
                    secretRecord.wipe();
                }

            } finally {
                LockState.release();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void reset() {
        try {
            DataAccess CardReaderIM = context.getCardReader();
            Method readerMethod = DataAccess.class
                    .getMethod(LookupStrings.resolve("", '\u00f7', '\u0001'));
            try {
                readerMethod.invoke(CardReaderIM);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            KeyService PersonalizerIM = context.getPersonalizer();
            PersonalizerIM.reset();

            app.codec.CardSession CardSessionIM3 = context.getFileSystem();
            Method sessionMethod = app.codec.CardSession.class
                    .getMethod(LookupStrings.resolve("", ')', '\u0005'));
            try {
                sessionMethod.invoke(CardSessionIM3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isActivated() {
        try {
            LockState.acquire();
            try {
                app.codec.CardSession CardSessionIM = context.getFileSystem();
                Method statusMethod = app.codec.CardSession.class
                        .getMethod(LookupStrings.resolveLong("", '@', '\u009e', '\u0003'));
                Object status;
                try {
                    status = statusMethod.invoke(CardSessionIM);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                boolean active = (Boolean) status;
                return active;
            } finally {
                LockState.release();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
