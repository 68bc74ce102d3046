package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Key;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lookup.StringDecoder;

public class SecureCommandHandler extends PaymentHandler4 {

    private final CryptoProvider cryptoProvider;
    private static final String emptyString = "";

    public SecureCommandHandler(ServiceLocator2 locator) {
        super(locator);
        this.cryptoProvider = locator.getNotifier();
    }

    private static BytesValue buildSecureParams(SecureChannel3 secureChannel) {
        String emptyString = SecureCommandHandler.emptyString;
        ChannelSession session = secureChannel.getChannelSession();

        PacketContext pktContext = new PacketContext(new byte[] { secureChannel.getFlagsByte() });
        Flags packetType = session.getPacketType();
        CommunicationModeFile commMode = (CommunicationModeFile) session.getCommunicationMode();
        WrappedBlob wrappedBlob = new WrappedBlob(secureChannel.serialize());

        KeyPurpose keyPurpose = KeyPurpose.PLAIN;
        KeyKind keyKind = null;
        StatusByte statusByte = null;
        if (session.isFlagged()) {
            keyPurpose = KeyPurpose.SECURED;
            keyKind = packetType.isExtended() ? KeyKind.ALTERNATE : KeyKind.STANDARD;
            statusByte = new StatusByte(new byte[] { secureChannel.getStatus() });
        }

        HeaderPacket headerPacket = new HeaderPacket(keyPurpose, keyKind, statusByte, null);
        return new PacketFactory().selectFile(pktContext, packetType, commMode, wrappedBlob, headerPacket);
    }

    private void prepareKeyState(SecureChannel3 secureChannel, Element2 apduObject) {
        String emptyString = SecureCommandHandler.emptyString;
        ChannelSession session = secureChannel.getChannelSession();
        FieldValue emvState;
        if (session.getFieldValue() == FieldValue.ABSENT || (session.getFieldValue() == null && apduObject.getType() == FieldValue.ABSENT)) {
            emvState = FieldValue.ABSENT;
            String emptyString2 = SecureCommandHandler.emptyString;
        } else if (session.getFieldValue() == FieldValue.PRESENT || (session.getFieldValue() == null && apduObject.getType() == FieldValue.PRESENT)) {
            emvState = FieldValue.PRESENT;
            String emptyString3 = SecureCommandHandler.emptyString;
        } else if (session.getAttributeKind() != null || apduObject.getType() == FieldValue.UNSET) {
            emvState = FieldValue.PRESENT;
        } else {
            emvState = FieldValue.PRESENT;
        }
        session.setFieldValue(emvState);
        BerTag emvTagNumber = session.getTagNumber();
        emvTagNumber.setTagNumber(emvState);
        session.store(emvTagNumber);
        CommunicationModeFile boolFile = (CommunicationModeFile) session.getCommunicationMode();
        boolFile.setMode(emvState);
        session.store(boolFile);
        String emptyString2 = SecureCommandHandler.emptyString;
    }

    private static byte[] selectKeyData(Flags packetType, SecureChannel3 secureChannel) {
        if (packetType.usesKeyBytes()) {
            return secureChannel.getKeyBytes();
        }
        if (packetType.usesSessionData()) {
            return secureChannel.getSessionData();
        }
        throw new UnsupportedOperationException(MessageText.decodeShort("", '\u00d3', '\u0003') + packetType);
    }

    private void validateRequest(SecureChannel3 secureChannel, Element2 apduObject) {
        String emptyString = SecureCommandHandler.emptyString;
        if (!secureChannel.getChannelSession().isStateActive()) {
            String emptyString2 = SecureCommandHandler.emptyString;
            throw new PayloadException(MessageText.decodeShort("", '\u00b4', '\u0003'), KeyedTextTable.keyAmber);
        }

        if (apduObject.getCla() != -128) {
            throw new PayloadException(MessageText.decode("", '\u0010', '\u00a9', '\u0002'), KeyedTextTable.keyYankee);
        }

        if ((apduObject.getP1() & 0xFFFFFFD0) != apduObject.getP1()) {
            throw new PayloadException(MessageText.decodeShort("", '\u001f', '\u0002'), KeyedTextTable.keyHaze);
        }

        if (apduObject.getP2() != 0) {
            throw new PayloadException(MessageText.decodeShort("", '[', '\u0002'), KeyedTextTable.keyHaze);
        }

        if (secureChannel.hasPendingAction()) {
            throw new PayloadException(MessageText.decode("", '\u00b6', '\f', '\u0001'), KeyedTextTable.keyZulu);
        }

        if (apduObject.isConstructed()) {
            throw new PayloadException(MessageText.decodeShort("", '\u0090', '\u0002'), KeyedTextTable.keyAmber);
        }
        String emptyString3 = SecureCommandHandler.emptyString;
    }

    private static byte[] computeCryptogram(final Flags packetType, final SecureChannel3 secureChannel) {
        try {
            String emptyString = SecureCommandHandler.emptyString;
            (new Object[1])[0] = packetType;
            RecordBlock recordBlock = secureChannel.getRecordBlock();
            verifyChecksums(recordBlock, packetType, new byte[][]{SenaryPart.TAG, SecureBlob.HEADER_BYTES, NonaryPart.TAG, TertiaryPart.TAG, QuaternaryPart.TAG, ProtectedConfig.TAG, ResponseInfo.header, CipherConfig2.tag});
            final ChannelSession session = secureChannel.getChannelSession();
            String emptyString1 = SecureCommandHandler.emptyString;
            verifyChecksums(session, packetType, new byte[][]{FlagSet.TAG, KeyReference.TAG, CommunicationModeFile.TAG});
            final ByteArrayOutputStream sanitizedInput = new ByteArrayOutputStream();
            String emptyString2 = SecureCommandHandler.emptyString;
            (new Object[1])[0] = session;
            session.store(buildSecureParams(secureChannel));
            sanitizedInput.write(BitBlock.joinAsBytes(recordBlock.getSenaryPart(), recordBlock.getQuinaryPart(), recordBlock.getNonaryPart(), recordBlock.getTertiaryPart(), recordBlock.getQuaternaryPart(), recordBlock.getSenaryExtraPart(), recordBlock.getOctonaryPart(), recordBlock.getSecondaryPart(), session.createAlt(), session.getKeyRef(), session.createSpec()));
            packetType.writeTo(sanitizedInput);
            try {
                return (byte[]) ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", 'p', '\u00f8', '\u0002'), new Class[0]).invoke(sanitizedInput, new Object[0]);
            } catch (InvocationTargetException e2) {
                // failures of the reflected call are handled as if it was called directly
                throw e2.getCause();
            }
        } catch (IOException e) {
            throw new RuntimeException((Throwable) e);
        } catch (Throwable th) {
            throw invokeCause(th);
        }
    }

    private boolean checkPending(SecureChannel3 secureChannel) {
        String emptyString = SecureCommandHandler.emptyString;
        String emptyString2 = SecureCommandHandler.emptyString;
        return true;
    }

    private static SealedPayload signData(SecureChannel3 secureChannel, Element2 apduObject, CryptoProvider cryptoProvider) {
        try {
            String emptyString = SecureCommandHandler.emptyString;
            new StringBuilder(MessageText.decodeShort("", 'q', '\u0005')).append(secureChannel.getChannelSession().getPacketType());
            Flags packetType = secureChannel.getChannelSession().getPacketType();
            byte[] innerData = selectCryptogramBytes(packetType, secureChannel);
            byte[] keyData = selectKeyData(packetType, secureChannel);
            String emptyString2 = SecureCommandHandler.emptyString;
            new StringBuilder(MessageText.decode("", '\u0089', '\u0004', '\u0001')).append(decryptToText(keyData));
            byte[] macBytes;
            if (packetType == Flags.EXTENDED || packetType == Flags.BASIC) {
                macBytes = (byte[]) CryptoProvider.class.getMethod(StringDecoder.decode("", '\u00fb', '<', '\u0002'), new Class[]{byte[].class, byte[].class}).invoke(cryptoProvider, new Object[]{innerData, keyData});
            } else if (packetType == Flags.CHAINED) {
                macBytes = (byte[]) CryptoProvider.class.getMethod(StringDecoder.decodeShort("", 'Z', '\u0001'), new Class[]{byte[].class, byte[].class}).invoke(cryptoProvider, new Object[]{innerData, keyData});
            } else if (packetType.isExtended()) {
                throw new UnsupportedOperationException(MessageText.decode("", '\u0087', '\u00ad', '\u0003') + packetType);
            } else {
                macBytes = (byte[]) CryptoProvider.class.getMethod(StringDecoder.decodeShort("", '\u0099', '\u0005'), new Class[]{byte[].class, byte[].class}).invoke(cryptoProvider, new Object[]{innerData, keyData});
            }
            String emptyString3 = SecureCommandHandler.emptyString;
            (new Object[1])[0] = Hex.encodeHex(macBytes);
            return new SealedPayload(macBytes);
        } catch (InvocationTargetException e) {
            throw invokeCause(e.getCause());
        } catch (Throwable th) {
            throw invokeCause(th);
        }
    }

    private void loadKeyMaterial(SecureChannel3 secureChannel) {
        String emptyString = SecureCommandHandler.emptyString;
        TlvContainer attrs = secureChannel.getCard().getApplicationData();
        ChannelSession session = secureChannel.getChannelSession();
        FlagSet attrData;
        if (session.getAttributeKind() == AttributeKind.FIRST_KIND) {
            attrData = attrs.getTag(ArchiveReader.DEFAULT_LIMIT, ArchiveReader.class).buildHeader();
            session.store(attrData);
        } else if (session.getAttributeKind() == AttributeKind.SECOND_KIND) {
            attrData = attrs.getTag(TlvRecord3.DEFAULT_TLV, TlvRecord3.class).readFlags();
            session.store(attrData);
        }
        String emptyString2 = SecureCommandHandler.emptyString;
    }

    private static byte[] computeKeyCheckValue(final Flags packetType, final SecureChannel3 secureChannel) {
        try {
            String emptyString = SecureCommandHandler.emptyString;
            (new Object[1])[0] = packetType;
            RecordBlock recordBlock = secureChannel.getRecordBlock();
            verifyChecksums(recordBlock, packetType, new byte[][]{CipherConfig2.tag});
            final ChannelSession session = secureChannel.getChannelSession();
            String emptyString1 = SecureCommandHandler.emptyString;
            verifyChecksums(session, packetType, new byte[][]{KeyReference.TAG, CommunicationModeFile.TAG});
            final ByteArrayOutputStream sanitizedInput = new ByteArrayOutputStream();
            String emptyString2 = SecureCommandHandler.emptyString;
            (new Object[1])[0] = session;
            sanitizedInput.write(BitBlock.joinAsBytes(recordBlock.getSecondaryPart(), session.getKeyRef(), session.getCommunicationMode()));
            packetType.writeTo(sanitizedInput);
            try {
                return (byte[]) ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", 'F', 'G', '\u0002'), new Class[0]).invoke(sanitizedInput, new Object[0]);
            } catch (InvocationTargetException e2) {
                // failures of the reflected call are handled as if it was called directly
                throw e2.getCause();
            }
        } catch (IOException e) {
            throw new RuntimeException((Throwable) e);
        } catch (Throwable th) {
            throw invokeCause(th);
        }
    }

    private void processStatus(SecureChannel3 secureChannel) {
        String emptyString = SecureCommandHandler.emptyString;
        ChannelSession session = secureChannel.getChannelSession();
        boolean done = false;
        boolean isFlagged = false;
        while (!done) {
            if (session.getAttributeKind() == AttributeKind.SECOND_KIND) {
                String emptyString2 = SecureCommandHandler.emptyString;
                done = true;
            } else if (session.getAttributeKind() == AttributeKind.FIRST_KIND) {
                String emptyString3 = SecureCommandHandler.emptyString;
                boolean isPending = checkPending(secureChannel);
                if (isPending) {
                    if (secureChannel.getToken() == Token.NONE || session.isFlagged()) {
                        String emptyString4 = SecureCommandHandler.emptyString;
                        done = true;
                    } else {
                        String emptyString5 = SecureCommandHandler.emptyString;
                        isFlagged = true;
                    }
                }
                if (!isPending || isFlagged) {
                    done = true;
                } else {
                    continue;
                }
                if (isFlagged) {
                    throw new PayloadException(MessageText.decodeShort("", 'n', '\u0005'), KeyedTextTable.keyCedar);
                }
                String emptyString6 = SecureCommandHandler.emptyString;
                session.setFieldValue(FieldValue.ABSENT);
                done = true;
            } else {
                String emptyString7 = SecureCommandHandler.emptyString;
                throw new UnsupportedOperationException(MessageText.decode("", '\u00b5', '\u00a6', '\u0002'));
            }
        }
        String emptyString8 = SecureCommandHandler.emptyString;
    }

    // Encrypts an all-zero block under the given key and renders the first three bytes;
    // a failure along the way is returned as text instead.
    private static String decryptToText(byte[] data) {
        try {
            byte[] iv = new byte[8];
            Exception failure;
            encrypt: {
                String algorithm;
                try {
                    algorithm = MessageText.decodeShort("", 'n', '\u0005');
                } catch (Exception e) {
                    failure = e;
                    break encrypt;
                }
                Method cipherFactory = Cipher.class.getMethod(StringDecoder.decodeShort("", ')', '\u0004'), String.class);
                Object created;
                try {
                    try {
                        created = cipherFactory.invoke(null, new Object[]{algorithm});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    failure = e;
                    break encrypt;
                }
                Cipher instance = (Cipher) created;
                SecretKeySpec keySpec;
                try {
                    keySpec = new SecretKeySpec(data, MessageText.decode("", '\u00fa', '>', '\u0001'));
                } catch (Exception e) {
                    failure = e;
                    break encrypt;
                }
                Method keySetter = Cipher.class.getMethod(StringDecoder.decodeShort("", '\u001a', '\0'), int.class, Key.class);
                try {
                    try {
                        keySetter.invoke(instance, new Object[]{1, keySpec});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    failure = e;
                    break encrypt;
                }
                Method blockOperation = Cipher.class.getMethod(StringDecoder.decode("", '\u00aa', '\u0004', '\0'), byte[].class);
                Object encrypted;
                try {
                    try {
                        encrypted = blockOperation.invoke(instance, new Object[]{iv});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    failure = e;
                    break encrypt;
                }
                byte[] encryptedBytes = (byte[]) encrypted;
                try {
                    return Hex.encodeHexRange(encryptedBytes, 0, 3, false);
                } catch (Exception e) {
                    failure = e;
                }
            }
            return MessageText.decode("", '1', '\u00bd', '\u0003') + failure.getMessage();
        } catch (Throwable th) {
            throw invokeCause(th);
        }
    }

    private static BitBlock buildResult(SealedPayload signed, SecureChannel3 secureChannel2, Element2 apduObject) {
        String emptyString = SecureCommandHandler.emptyString;
        ChannelSession session = secureChannel2.getChannelSession();
        BytesValue secureSign = buildSecureParams(secureChannel2);
        if (apduObject.isConstructed()) {
            List<BitBlock> items = new ArrayList<>();
            items.add(session.getTagNumber());
            items.add(session.getKeyRef());
            items.add(signed);
            items.add(secureSign);
            return new CompositeFile(items);
        }
        return new BlockWrapper(BitBlock.joinAsBytes(session.getTagNumber(), session.getKeyRef(), signed, secureSign));
    }

    private boolean isWithinPeriod(Date date, String fromDateHex, String fromTimeHex, String toDateHex, String toTimeHex) {
        try {
            Date validFrom = new SimpleDateFormat(MessageText.decode("", '\u001c', '\u0080', '\u0001')).parse(fromDateHex.concat(fromTimeHex));
            Date validTo = new SimpleDateFormat(MessageText.decodeShort("", '\u0005', '\u0001')).parse(toDateHex.concat(toTimeHex));
            if (validFrom.compareTo(date) <= 0 && validTo.compareTo(date) >= 0) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            throw new PayloadException(MessageText.decode("", ' ', '8', '\u0003') + fromDateHex + MessageText.decode("", '\u00e4', '\u00c9', '\u0002') + fromTimeHex + MessageText.decode("", '\u009d', 'Y', '\0') + toDateHex + MessageText.decodeShort("", '\u008a', '\u0001') + toTimeHex + MessageText.decodeShort("", 'W', '\u0001'), KeyedTextTable.keyCedar);
        }
    }

    private static byte[] selectCryptogramBytes(Flags packetType, SecureChannel3 secureChannel) {
        if (packetType.usesKeyBytes()) {
            return computeKeyCheckValue(packetType, secureChannel);
        }
        if (packetType.usesSessionData()) {
            return computeCryptogram(packetType, secureChannel);
        }
        throw new UnsupportedOperationException(MessageText.decode("", 'H', '1', '\u0001') + packetType);
    }

    private void applyPolicy(SecureChannel3 secureChannel2) {
        String emptyString = SecureCommandHandler.emptyString;
        TlvContainer attributeRecord = secureChannel2.getCard().getApplicationData();
        ChannelSession session = secureChannel2.getChannelSession();
        TypedRecord typedFile = attributeRecord.getTag(TypedRecord.KEY, TypedRecord.class);
        Signature hmac = secureChannel2.getRecordBlock().getSignatureBlock().getSignature();
        if (hmac == null || hmac.isMissing()) {
            session.setFieldValue(FieldValue.ABSENT);
        }
        if (session.isPending() && typedFile.readBlockThree().isInvalid() && !session.isFlagged()) {
            throw new PayloadException(MessageText.decodeShort("", '\u00d2', '\u0003'), KeyedTextTable.keyCedar);
        }
        processStatus(secureChannel2);
        String emptyString2 = SecureCommandHandler.emptyString;
    }

    private void storeResponse(SecureChannel3 secureChannel, Element2 apduObject) {
        String emptyString = SecureCommandHandler.emptyString;
        AttributeData keyFile = secureChannel.getCard().getApplicationData().getAttributeData(secureChannel.getChannelSession().getAttributeKind());
        String emptyString2 = SecureCommandHandler.emptyString;
        (new Object[1])[0] = keyFile.getValueText();
        byte[] raw = apduObject.toBytes();
        String emptyString3 = SecureCommandHandler.emptyString;
        Object[] rawArgs = {Hex.encodeHex(raw), Integer.valueOf(raw.length)};
        EntryMap entries = keyFile.parseValue(raw);
        String emptyString4 = SecureCommandHandler.emptyString;
        (new Object[1])[0] = entries.toString();
        secureChannel.getRecordBlock().setEntryMap(entries);
        String emptyString5 = SecureCommandHandler.emptyString;
    }

    @Override
    public ProtocolType getSession() {
        return ProtocolType.SECURE;
    }

    @Override
    public Byte getStatusCode() {
        return Byte.valueOf((byte) -82);
    }

    private static void verifyChecksums(SecureChannel2 file, Flags packetType, byte[]... signatures) {
        for (byte[] expected : signatures) {
            if (!file.verifySignature(expected)) {
                throw new PayloadException(MessageText.decodeShort("", '\u00c3', '\0') + Hex.encodeHex(expected) + MessageText.decode("", 'l', '\u008b', '\u0001') + packetType, KeyedTextTable.keyMoss);
            }
            String emptyString = SecureCommandHandler.emptyString;
            Object[] checkArgs = {expected, file.wrap(expected)};
        }
    }

    private Date resolveValidityDate(SecureChannel3 secureChannel) {
        String emptyString = SecureCommandHandler.emptyString;
        Date endDate = new Date();
        if (secureChannel.getChannelSession().getAttributeKind() == AttributeKind.FIRST_KIND) {
            ProtectedConfig expDate = secureChannel.getRecordBlock().getSenaryExtraPart();
            KeyConfig3 expTime = secureChannel.getRecordBlock().getPrimaryPart();
            String expDateString = Hex.encodeHex(expDate.getValue());
            String expTimeString = Hex.encodeHex(expTime.getValue());
            try {
                endDate = new SimpleDateFormat(MessageText.decodeShort("", '\u00eb', '\u0004')).parse(expDateString.concat(expTimeString));
            } catch (ParseException e) {
                throw new PayloadException(MessageText.decodeShort("", ',', '\u0004') + expDateString + MessageText.decode("", 'Q', '\u0010', '\u0001') + expTimeString + MessageText.decodeShort("", 'V', '\0'), KeyedTextTable.keyCedar);
            }
        }
        String emptyString2 = SecureCommandHandler.emptyString;
        new StringBuilder(MessageText.decodeShort("", '\u00dd', '\u0001')).append(endDate.toString());
        return endDate;
    }

    public LengthBuffer process(SecureChannel3 secureChannel, Element2 apduObject) {
        String emptyString = SecureCommandHandler.emptyString;
        Object[] requestArgs = {getSession(), apduObject.getType(), Boolean.valueOf(apduObject.isConstructed())};
        validateRequest(secureChannel, apduObject);
        loadKeyMaterial(secureChannel);
        storeResponse(secureChannel, apduObject);
        applyPolicy(secureChannel);
        prepareKeyState(secureChannel, apduObject);
        BitBlock finalData = buildResult(signData(secureChannel, apduObject, this.cryptoProvider), secureChannel, apduObject);
        final LengthBuffer lengthFile = new LengthBuffer(finalData.toSignedForm().getBodyBytes(), KeyedTextTable.keyJade);
        secureChannel.setState(SessionStatus.ACTIVE);
        String emptyString3 = SecureCommandHandler.emptyString;
        return lengthFile;
    }

    @Override // app.codec.BaseApduHandler
    public ApduBuffer2 process(TransactionHandler cardChannel, CommandApdu commandApdu) throws PaymentException {
        return process((SecureChannel3) cardChannel, (Element2) commandApdu);
    }

    @Override // app.codec.BaseApduHandler
    public CommandApdu convertRequest(CommandApdu commandApdu) {
        return toRequest(commandApdu);
    }

    public Element2 toRequest(CommandApdu commandApdu) {
        return new Element2(commandApdu.getBytes());
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException invokeCause(Throwable th) throws T {
        throw (T) th;
    }
}
