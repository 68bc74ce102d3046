package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.util.Arrays;

public class PinVerifyHandler extends AbstractCardCommandHandler {

    private final String TAG = PinVerifyHandler.class.getSimpleName();

    public PinVerifyHandler(ServiceLocator2 serviceLocator) {

        super(serviceLocator);
    }

    private Frame findPinRecord(CardSession2 session) {

        TlvContainer registry = session.getCard().getApplicationData();
        KeyBlock pinFile = registry.getTag(KeyBlock.defaultId, KeyBlock.class);

        if (pinFile != null) {
            Frame verifier = pinFile.createVerifier();
            if ((verifier != null) && (verifier.getBytes2() != null)) {
                return verifier;
            }
        }

        return null;
    }

    private void failAccess(CardSession2 session) {
        session.getAppData().setProtocolVersion(ProtocolVersion.INACTIVE);

        String message =
                Transliterator.translateInterned("", 'o', '\u00c1', '\u0002');

        throw new PayloadException(message, KeyedTextTable.keyFern);
    }

    private SignedRecord findAltPinRecord(CardSession2 session) {

        TlvContainer registry = session.getCard().getApplicationData();
        DedicatedFile df = registry.getTag(DedicatedFile.DF_ID, DedicatedFile.class);

        if (df != null) {
            SignedRecord pinFile = df.getDataFile();
            if ((pinFile != null) && (pinFile.getBytes2() != null)) {
                return pinFile;
            }
        }

        return null;
    }

    public ApduMessage processSelect(CardSession2 session, BinaryBlock command) {
        getSession();

        RecordBody param = session.getAppData();
        TlvContainer registry = session.getCard().getApplicationData();

        if (command.getP1() != 0x04 || command.getP2() != 0x00) {
            return new ApduMessage(new byte[0], KeyedTextTable.keyHaze);
        }

        byte[] pin = command.getData();

        if (startsWithLookupKey(pin)) {
            param.setProtocolVersion(ProtocolVersion.INACTIVE);

            ExtensionKeyDescriptor pinable =
                    registry.getTag(ExtensionKeyDescriptor.DEFAULT_HEADER,
                    ExtensionKeyDescriptor.class);

            KeyDescriptorView pinTagView = new KeyDescriptorView(pinable);

            return new ApduMessage(pinTagView.getBytes2(), KeyedTextTable.keyJade);
        }

        Frame verifier = findPinRecord(session);
        if ((pin != null) && (verifier != null) && Arrays.equals(pin, verifier.getBytes2())) {
            param.setUsingAlternatePin(false);
        } else if (registry.getTag(FeatureSet.DEFAULT_VERSION, FeatureSet.class) != null) {
            SignedRecord pinFile = findAltPinRecord(session);
            if ((pin != null) && (pinFile != null) && Arrays.equals(pin, pinFile.getBytes2())) {
                param.setUsingAlternatePin(true);
            } else {
                failAccess(session);
            }
        } else {
            failAccess(session);
        }

        param.setProtocolVersion(ProtocolVersion.ACTIVE);

        byte[] article = (param.isUsingAlternatePin())
                ? registry.getTag(ProfileMessage.DEFAULT_VERSION, ProfileMessage.class).getPayload()
                : registry.getTag(KeyBlock.defaultId, KeyBlock.class).getPayload();

        return new ApduMessage(article, KeyedTextTable.keyJade);
    }

    @Override
    public ProtocolType getSession() {
        return ProtocolType.PIN_VERIFY;
    }

    @Override
    public ApduBuffer2 processCommand(TransactionHandler session, CommandApdu command)
            throws PaymentException {
        return processSelect((CardSession2) session, (BinaryBlock) command);
    }

    @Override
    public ApduMessage handleCommand(TransactionHandler session,
                                                BinaryBlock command) {
        return processSelect((CardSession2) session, command);
    }
}
