package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.util.Arrays;
import java.util.Iterator;

public class HandlerOne extends PaymentHandler4 {

    private String logTag = HandlerOne.class.getSimpleName();

    private boolean forceRetry = false;
    private boolean responseSent = false;
    private BitFlags flags = new BitFlags();
    private int retryCount = 0;
    private int lastStatus = 0;
    private KeyService cardSession;

    public HandlerOne(ServiceLocator2 serviceLocator2) {
        super(serviceLocator2);
        cardSession = serviceLocator2.getPersonalizer();
    }

    // Parses the hex digits of the value as a decimal number.
    private int toInt(byte[] data) {
        if (data != null) {
            return Integer.parseInt(Hex.encodeHex(data));
        }
        return 0;
    }

    private void applyAppData(CvmTransaction txn) {
        ParamTemplate paramTemplate = txn.dataHolder().getDecoder().findTag(ParamTemplate.DEFAULT_PARAMS, ParamTemplate.class);
        ItemStateHelper.applyMode(txn, !paramTemplate.containsTag(BodyData.BODY_TAG) ? null
                : new BodyData(paramTemplate.getTagValue(BodyData.BODY_TAG)));
    }

    private boolean isReady(CvmTransaction txn) {
        CipherKey2 cipherKey = txn.cardState().getCipherKey();
        boolean isFlagA = cipherKey.isFlagA();
        boolean isFlagPin = txn.dataHolder().getDecoder().findTag(ListTemplate.DEFAULT_VERSION_TAG, ListTemplate.class)
                .createList().isFlagPin();
        boolean result = isFlagA && isFlagPin;
        return result;
    }

    private void clearPinState(CvmTransaction txn) {
    }

    private ApduBuffer2 buildSelectResponse(CvmTransaction txn) {
        txn.setAuthMode(AuthMode.AUTH_PIN);
        setPinVerified(true);
        sendStatusByte(txn, (byte) 0x80);
        checkLengthLimit(txn);
        loadTrackRecord(txn);
        clearPinState(txn);
        applyFlags(txn);
        loadSession(txn);
        CompositeFile compositeFile = buildPersonalizationFile(txn);
        applyAppData(txn);
        return new ApduBuffer2(compositeFile.getRoot().getValue(), KeyedTextTable.keyJade);
    }

    private void appendCodec(CvmTransaction txn, PacketCodec codec) {
        txn.elements().add(codec);
    }

    // Records the status byte and marks the frame header; only 0x80, 0x00 and 0x40 are accepted.
    private void sendStatusByte(CvmTransaction txn, byte status) {
        StatusByte statusByte = new StatusByte(status);
        txn.elements().add(statusByte);
        FlagHeader2 header = flagHeader2Of(txn);
        if (status == -128) {
            header.applyModeB();
        } else if (status == 0) {
            header.applyDeclineMode();
        } else {
            if (status != 64) {
                throw new PayloadException(new StringBuilder(StringDecoder.translate("",
                        '6', '\u0003')).append(status).toString(), KeyedTextTable.keyMoss);
            }
            header.applyApproveMode();
        }
        updateFrameHeader(txn, header);
    }

    private CompositeFile buildPersonalizationFile(CvmTransaction txn) {
        PacketFrame frame = packetFrameOf(txn);
        txn.elements().add(frame);
        FlagHeader2 header = new FlagHeader2(FlagHeader2.EMPTY_BYTES);
        header.applyModeB();
        updateFrameHeader(txn, header);
        BerTlvs tlvs = txn.dataHolder().getDecoder();
        StaticBuilder recordBuilder = txn.elements();
        ParamTemplate responseTemplate = tlvs.findTag(ParamTemplate.RESPONSE_PARAMS, ParamTemplate.class);
        FileSystemLayout fileSystemLayout = tlvs.findTag(FileSystemLayout.fileIdentifier, FileSystemLayout.class);
        TemplateBuilder templateBuilder = new TemplateBuilder();
        templateBuilder.appendArray(requireTlvBytes(responseTemplate, KeyParams.TAG,
                StringDecoder.translateInterned("", '\u00ee', 'N', '\u0002'), true));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, TrackData.markerBytes,
                StringDecoder.translateInterned("", '\u00bb', '\u00aa', '\0'), true));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, RecordCodec.separator,
                StringDecoder.translateInterned("", '\u0084', '\u00b4', '\0'), false));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, VersionFile.marker,
                StringDecoder.translate("", '2', '\u0002'), false));
        templateBuilder.appendArray(requireTlvBytes(recordBuilder, PacketFrame.ENCODED_TAG,
                StringDecoder.translate("", '\u0085', '\0'), true));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, DataFile2.header,
                StringDecoder.translate("", '\u001a', '\0'), false));
        templateBuilder.appendArray(requireTlvBytes(recordBuilder, SessionKey.keyMaterial,
                StringDecoder.translate("", 'e', '\u0004'), true));
        templateBuilder.appendArray(requireTlvBytes(recordBuilder, SequenceNumber.tagBytes,
                StringDecoder.translate("", '\u00e4', '\u0003'), true));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, PacketCodec.trailer,
                StringDecoder.translateInterned("", 'g', '\u0085', '\u0001'), true));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, KeyBlob2.prefixBytes,
                StringDecoder.translate("", '\u00d6', '\u0003'), false));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, BlockBytes.BLOCK_BYTES,
                StringDecoder.translate("", '\u00a5', '\u0004'), false));
        CompositeFile compositeFile = new CompositeFile(templateBuilder.toByteArray());
        compositeFile.setFlagBit1();
        return compositeFile;
    }

    private boolean hasPinFlag(CvmTransaction txn) {
        CipherKey2 cipherKey = txn.cardState().getCipherKey();
        boolean flagB = cipherKey.isFlagB();
        return flagB;
    }

    private void afterRecordStored(CvmTransaction txn) {
    }

    private boolean isSelectFlagSet(CvmTransaction txn) {
        CipherKey2 cipherKey = txn.cardState().getCipherKey();
        boolean cipherFlag = cipherKey.isFlagC();
        return cipherFlag;
    }

    private ApduBuffer2 buildOnlineResponse(CvmTransaction txn) {
        resetPending(txn);
        sendStatusByte(txn, (byte) 0x80);
        loadTrackRecord(txn);
        clearPinState(txn);
        loadSession(txn);
        CompositeFile aidBuilder = buildFinalResponse(txn);
        applyAppData(txn);
        return new ApduBuffer2(aidBuilder.getRoot().getValue(), KeyedTextTable.keyJade);
    }

    private ApduBuffer2 rejectCommand(CvmTransaction txn) {
        PayloadException exception = new PayloadException(StringDecoder.translate("",
                '\u000b', '\0'), KeyedTextTable.keyMoss);
        throw exception;
    }

    private byte[] emptyKeyBuffer() {
        byte[] buffer = new byte[6];
        return buffer;
    }

    private void loadSession(CvmTransaction txn) {
        StaticBuilder recordBuilder = txn.elements();
        SessionKey tagSource = cardSession.getSessionKey(txn);
        recordBuilder.add(tagSource);
    }

    private void setPinVerified(boolean verified) {
    }

    private void checkLengthLimit(CvmTransaction txn) {
        if (isLegacyMode()) {
            flags.setFlag4(true);
        }
    }

    private void checkCounterLimit(CvmTransaction txn) {
        BerTlvs tlvs = txn.dataHolder().getDecoder();
        byte[] counterBytes = tlvs.findTagBytes(new byte[]{(byte) 0x9F, 0x17});
        if (counterBytes != null) {
            if (counterBytes[0] == 0) {
                flags.setFlag4(true);
            }
        }
    }

    private byte statusCodeFor(int status) {
        return 0x00;
    }

    private byte[] requireTlvBytes(SecureChannel2 channel2, byte[] tagBytes, String tagName, boolean required) {
        boolean containsTag = channel2.containsTag(tagBytes);
        if (containsTag) {
            return channel2.unwrap(tagBytes);
        }
        if (required) {
            String message = StringDecoder.translate("", '\u00c2', '\u0005') + tagName;
            PayloadException cause = new PayloadException(message, KeyedTextTable.keyMoss);
            throw cause;
        }
        return new byte[0];
    }

    private void verifyFileIdentifier(CvmTransaction txn) {
        BerTlvs tlvs = txn.dataHolder().getDecoder();
        CardCapabilities caps = new CardCapabilities(tlvs.decodeRequired(CardCapabilities.fixedBytes));
        boolean hasOnlinePin = caps.hasByte2Bit3();
        if (hasOnlinePin && (packetFlags(txn).isFlagO() || flags.isFlag8()) && !isTestMode()) {
            boolean onlineRequested = txn.cardState().getCipherKey().isFlagD();
            if (onlineRequested) {
                flags.setFlag32(true);
                return;
            }
            flags.setFlag4(true);
        }
    }

    private void storeRecordData(CvmTransaction txn, KeyedPayload apdu) {
        BerTlvs tlvs = txn.dataHolder().getDecoder();
        Node2 builderNode = tlvs.findTag(MacTemplate.TAG, MacTemplate.class).getParser();
        byte[] apduBytes = apdu.getKeyBytes();
        EntryMap parsedApdu = builderNode.decode(apduBytes);
        txn.cardState().addMac(parsedApdu);
    }

    private void appendRecord(CvmTransaction txn, PacketFrame record) {
        StaticBuilder dataSink = txn.elements();
        dataSink.add(record);
    }

    private void initFileTable(CvmTransaction txn) {
        KeyTags keyTags = new KeyTags(Hex.decodeHexString(StringDecoder.translateInterned("", '\u00d2', '\u00d7',
                '\u0002')));
        MarkerTags marker = new MarkerTags(Hex.decodeHexString(StringDecoder.translateInterned("", 'o',
                '\u0001', '\u0001')));
        ChecksumTags checksum = new ChecksumTags(Hex.decodeHexString(StringDecoder.translateInterned("",
                '\'', '\u00e4', '\u0001')));
        NodeSet padding = new NodeSet(Hex.decodeHexString(StringDecoder.translateInterned("", '\u00a1', '\u000b',
                '\0')));
        FooterTags footer = new FooterTags(Hex.decodeHexString(StringDecoder.translate("", '\u00fa',
                '\u0001')));
        TrailerTags separator = new TrailerTags(new byte[0]);
        txn.cardState().add(keyTags);
        txn.cardState().add(marker);
        txn.cardState().add(checksum);
        txn.cardState().add(padding);
        txn.cardState().add(footer);
        txn.cardState().add(separator);
    }

    private void checkPinState(CvmTransaction txn) {
        CipherKey2 parsed = txn.cardState().getCipherKey();
        CardCapabilities capabilities = new CardCapabilities(txn.dataHolder().getDecoder()
                .decodeRequired(CardCapabilities.fixedBytes));
        if (parsed.isFlagE() || capabilities.hasByte0Bit5()) {
            if (flags.isFlag1()) {
                flags.setFlag4(true);
            }
            flags.setFlag16(false);
        }
    }

    private ApduBuffer2 processPinCommand(CvmTransaction txn) {
        sendStatusByte(txn, (byte) 0xc0);
        FlagHeader header = packetFlags(txn);
        header.setPriority(1);
        BerTlvs tlvs = txn.dataHolder().getDecoder();
        CardCapabilities capabilities = new CardCapabilities(tlvs.decodeRequired(CardCapabilities.fixedBytes));
        boolean hasFlagJ = capabilities.hasByte1Bit0();
        if (hasFlagJ) {
            header.setFlagJ(true);
        }
        setPinVerified(false);
        appendTransactionBlock(txn, header);
        PayloadException cause = new PayloadException(StringDecoder.translate("", 'y', '\u0002'), KeyedTextTable.keyZulu);
        throw cause;
    }

    private PacketCodec getCodec(CvmTransaction txn) {
        return txn.elements().createElementaryFile();
    }

    private void applyFlags(CvmTransaction txn) {
    }

    private void setSecureMode(boolean enabled) {
    }

    private void applyCapabilities(CvmTransaction txn) {
        boolean secureMode = flags.isFlag32();
        if (secureMode) {
            BerTlvs tlvs = txn.dataHolder().getDecoder();
            FileSystemLayout fileSystemLayout = tlvs.findTag(FileSystemLayout.fileIdentifier, FileSystemLayout.class);
            CardCapabilities caps = new CardCapabilities(tlvs.decodeRequired(CardCapabilities.fixedBytes));
            boolean hasOfflineIfd = caps.hasByte1Bit6();
            if (!hasOfflineIfd) {
                flags.setFlag8(true);
            }

            boolean hasOfflinePin = caps.hasByte1Bit7();
            if (hasOfflinePin && fileSystemLayout.containsTag(OfflineCounters.TAG)) {
                int amount = toInt(txn.cardState().getAmount().getRawValue());
                byte[] limitBytes = fileSystemLayout.getTagValue(Hex.decodeHexString(StringDecoder.translate("",
                        'w', '\u0001')));
                byte[] reserveBytes = emptyKeyBuffer();
                int limit = toInt(fileSystemLayout.getCounters().getThresholdBytes());
                if (amount > limit) {
                    FlagHeader2 header = flagHeader2Of(txn);
                    header.setLimitExceeded(true);
                    updateFrameHeader(txn, header);
                    flags.setFlag8(true);
                    return;
                }
                if (amount > toInt(limitBytes) - toInt(reserveBytes)) {
                    FlagHeader2 header = flagHeader2Of(txn);
                    header.setLimitExceeded(true);
                    updateFrameHeader(txn, header);
                    flags.setFlag16(true);
                }
            }
        }
    }

    private void checkAmountThreshold(CvmTransaction txn) {
        BerTlvs tlvs = txn.dataHolder().getDecoder();
        FileSystemLayout fileSystemLayout = tlvs.findTag(FileSystemLayout.fileIdentifier, FileSystemLayout.class);
        PacketCodec codec = getCodec(txn);
        CardCapabilities caps = new CardCapabilities(tlvs.decodeRequired(CardCapabilities.fixedBytes));
        int amount = toInt(txn.cardState().getAmount().getRawValue());
        boolean hasThreshold = fileSystemLayout.containsTag(Hex.decodeHexString(StringDecoder.translateInterned("",
                '\u00b9', '\u0010', '\u0002')));
        boolean exceeded = false;
        byte[] thresholdBytes;
        if (hasThreshold) {
            thresholdBytes = fileSystemLayout.getTagValue(Hex.decodeHexString(StringDecoder.translateInterned("",
                    '`', '\u0087', '\0')));
        } else {
            thresholdBytes = null;
        }
        int threshold = thresholdBytes != null ? Integer.parseInt(Hex.encodeHex(thresholdBytes)) : 0;
        CipherKey2 cipherKey = txn.cardState().getCipherKey();
        if (cipherKey.isFlagF()
                || thresholdBytes != null && flags.isFlag32() && amount > threshold) {
            exceeded = true;
        }
        if (exceeded) {
            if (cipherKey.isFlagG() && (caps.hasByte0Bit4() && flags.isFlag32()
                    || caps.hasByte0Bit6() && !flags.isFlag32())) {
                codec.setPrimaryFlag(true);
                flags.setFlag8(true);
                return;
            }
            if (cipherKey.isFlagD() && caps.hasByte2Bit3()) {
                flags.setFlag2(true);
                return;
            }
            if (cipherKey.isFlagH() && caps.hasByte2Bit5()) {
                codec.setSecondaryFlag(true);
                return;
            }
            flags.setFlag4(true);
        }
    }

    private void appendTransactionBlock(CvmTransaction txn, FlagHeader flags) {
        StaticBuilder builder = txn.elements();
        builder.add(flags);
    }

    private void resetPending(CvmTransaction txn) {
    }

    private ApduBuffer2 analyzeTransaction(CvmTransaction txn) {
        txn.setAuthMode(AuthMode.AUTH_NONE);
        loadDefaultState(txn);
        checkLengthLimit(txn);
        checkCounterLimit(txn);
        checkRecordFlags(txn);
        checkCounterCleared(txn);
        markRetryFlag(txn);
        checkStatusFlag2(txn);
        checkOfflineCounter(txn);
        checkAmountThreshold(txn);
        applyCapabilities(txn);
        checkOfflineLimits(txn);
        checkPinState(txn);
        verifyFileIdentifier(txn);
        if (flags.isDeclineSelected()) {
            return handleCommand(txn);
        }
        if (flags.isReferralSelected()) {
            return processPinCommand(txn);
        }
        if (!flags.isFlag1() && !flags.isOnlineSelected()) {
            return rejectCommand(txn);
        }
        return buildOnlineResponse(txn);
    }

    private void checkSessionState(CvmTransaction txn) {
        if (txn.isPending() && !txn.isLocked()) {
            return;
        }
        PayloadException cause = new PayloadException(KeyedTextTable.keyAmber);
        throw cause;
    }

    private boolean isLegacyMode() {
        return false;
    }

    private void checkStatusFlag2(CvmTransaction txn) {
        FlagHeader header = packetFlags(txn);
        if (header.isFlagL()) {
            statusCodeFor(0x80);
            flags.setFlag8(true);
        }
    }

    private ApduBuffer2 handleCommand(CvmTransaction txn) {
        FlagHeader header = packetFlags(txn);
        boolean hasFlagM = header.isFlagM();
        if (hasFlagM || header.isFlagN()) {
        }
        sendStatusByte(txn, (byte) 0x00);
        CardCapabilities capabilities = new CardCapabilities(txn.dataHolder().getDecoder()
                .decodeRequired(CardCapabilities.fixedBytes));
        boolean hasByte1Bit0 = capabilities.hasByte1Bit0();
        if (hasByte1Bit0) {
            header.setFlagJ(true);
        }
        header.setPriority(0x02);
        appendTransactionBlock(txn, header);
        setSecureMode(false);
        loadTrackRecord(txn);
        loadSession(txn);
        setPinVerified(true);
        clearPinState(txn);
        CompositeFile aidBuilder = buildFinalResponse(txn);
        applyAppData(txn);
        return new ApduBuffer2(aidBuilder.getRoot().getValue(), KeyedTextTable.keyJade);
    }

    private FlagHeader2 flagHeader2Of(CvmTransaction txn) {
        return packetFrameOf(txn).getHeader();
    }

    private CompositeFile buildFinalResponse(CvmTransaction card) {
        BerTlvs tlvs = card.dataHolder().getDecoder();
        StaticBuilder resultBuilder = card.elements();
        ParamTemplate paramTemplate = tlvs.findTag(ParamTemplate.DEFAULT_PARAMS, ParamTemplate.class);
        FileSystemLayout fileSystemLayout = tlvs.findTag(FileSystemLayout.fileIdentifier, FileSystemLayout.class);
        TemplateBuilder templateBuilder = new TemplateBuilder();
        templateBuilder.appendArray(requireTlvBytes(paramTemplate, KeyParams.TAG,
                StringDecoder.translate("", '\u00b4', '\u0002'), true));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, TrackData.markerBytes,
                StringDecoder.translateInterned("", 'f', 'j', '\u0003'), true));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, RecordCodec.separator,
                StringDecoder.translate("", '\u00ed', '\u0001'), false));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, VersionFile.marker,
                StringDecoder.translate("", '\u0080', '\u0003'), false));
        templateBuilder.appendArray(requireTlvBytes(resultBuilder, PacketFrame.ENCODED_TAG,
                StringDecoder.translateInterned("", '\u0094', 'W', '\u0002'), true));
        templateBuilder.appendArray(requireTlvBytes(resultBuilder, SessionKey.keyMaterial,
                StringDecoder.translate("", '\u00e7', '\u0002'), true));
        templateBuilder.appendArray(requireTlvBytes(resultBuilder, StatusByte.TAG,
                StringDecoder.translate("", '\u00c2', '\u0005'), true));
        templateBuilder.appendArray(requireTlvBytes(resultBuilder, SequenceNumber.tagBytes,
                StringDecoder.translateInterned("", 'c', 'g', '\0'), true));
        templateBuilder.appendArray(requireTlvBytes(resultBuilder, PacketCodec.trailer,
                StringDecoder.translateInterned("", '(', '\u00c0', '\0'), true));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, KeyBlob2.prefixBytes,
                StringDecoder.translate("", '\\', '\u0003'), false));
        templateBuilder.appendArray(requireTlvBytes(fileSystemLayout, BlockBytes.BLOCK_BYTES,
                StringDecoder.translate("", '\u00e0', '\u0001'), false));
        byte[] aidData = templateBuilder.toByteArray();
        CompositeFile aidBuilder = new CompositeFile(aidData);
        aidBuilder.setFlagBit1();
        return aidBuilder;
    }

    private void markRetryFlag(CvmTransaction txn) {
        CipherKey2 cipherKey = txn.cardState().getCipherKey();
        boolean flagC = cipherKey.isFlagC();
        if (flagC) {
            flags.setFlag8(true);
        }
    }

    private boolean isTestMode() {
        return false;
    }

    private void loadTrackRecord(CvmTransaction txn) {
        FileSystemLayout fileSystemLayout = txn.dataHolder().getDecoder()
                .findTag(FileSystemLayout.fileIdentifier, FileSystemLayout.class);
        if (fileSystemLayout.containsTag(TrackTemplate.TAG)
                && fileSystemLayout.getTrackOptions().isTrackEnabled()) {
            RecordQuery query = new DefaultRecordQuery();
            Iterator<Node2> iterator = query.from(txn.getRecordSource())
                    .select(query.withTag(TrackRecord.TAG));
            if (!iterator.hasNext()) {
                throw new RuntimeException(StringDecoder.translate("",
                        '\u00a3', '\u0004'));
            }
            Node2 entry = iterator.next();
            fileSystemLayout.add(new TrackRecord(entry.getData()));
        }
    }

    private void checkRecordFlags(CvmTransaction txn) {
        NodeSet nodeSet = txn.cardState().getNodeSet();
        byte firstByteStatus = nodeSet.getRawValue()[0];
        boolean validStatus = (firstByteStatus & 0xf0) != 0;
        if (validStatus && firstByteStatus != 0x11) {
            flags.setFlag4(true);
        }
    }

    private PacketFrame packetFrameOf(CvmTransaction txn) {
        PacketFrame frame;
        if (txn.elements().containsTag(PacketFrame.ENCODED_TAG)) {
            frame = txn.elements().createSecondaryFile();
        } else {
            KeyParamSource paramSource = txn.dataHolder().getDecoder()
                    .findTag(KeyParamSource.DEFAULT_PARAMS2, KeyParamSource.class);
            if (!paramSource.isEnabled()) {
                PayloadException cause = new PayloadException(StringDecoder.translate("",
                        '\u009c', '\u0001'), KeyedTextTable.keyMoss);
                throw cause;
            }
            frame = paramSource.createKeyParams();
            txn.elements().add(frame);
        }
        return frame;
    }

    private void checkOfflineCounter(CvmTransaction txn) {
        FileSystemLayout fileSystemLayout = txn.dataHolder().getDecoder()
                .findTag(FileSystemLayout.fileIdentifier, FileSystemLayout.class);
        if (fileSystemLayout.containsTag(OfflineCounters.TAG)) {
            OfflineCounters counters = fileSystemLayout.getCounters();
            if (counters.getCount() > counters.getLimit()) {
                flags.setFlag2(true);
            }
        }
    }

    private ApduBuffer2 processPaymentResponse(CvmTransaction txn) {
        txn.setAuthMode(AuthMode.AUTH_PIN);
        setPinVerified(true);
        BerTlvs tlvs = txn.dataHolder().getDecoder();
        tlvs.decodeRequired(new byte[]{(byte) 0x9F, 0x67});
        ParamTemplate responseTemplate = tlvs.findTag(ParamTemplate.RESPONSE_PARAMS, ParamTemplate.class);
        BodyData bodyData = responseTemplate.getBodyData();
        KeyParams keyParams = responseTemplate.getKeyParams();
        CompositeFile response = new CompositeFile(ResponseEncoder.encode(keyParams, bodyData));
        return new ApduBuffer2(response.getRoot().getValue(), KeyedTextTable.keyJade);
    }

    private void updateFrameHeader(CvmTransaction txn, FlagHeader2 header) {
        PacketFrame frame = packetFrameOf(txn);
        appendRecord(txn,
                new PacketFrame(frame.getFirstField(), frame.getSecondField(), header));
    }

    private void loadDefaultState(CvmTransaction txn) {
        BerTlvs tlvs = txn.dataHolder().getDecoder();
        FileSystemLayout fileSystemLayout = txn.dataHolder().getDecoder()
                .findTag(FileSystemLayout.fileIdentifier, FileSystemLayout.class);
        CapabilityBits capabilityBits = new CapabilityBits(new byte[4]);
        if (fileSystemLayout.containsTag(CapabilityBits.TAG)) {
            capabilityBits = fileSystemLayout.getCapabilityBits();
        }
        flags.setFlag4(false);
        flags.setFlag32(false);
        flags.setFlag8(false);
        flags.setFlag16(false);
        flags.setFlag2(false);
        byte[] referenceBytes = txn.cardState().getReferenceData().getRoot().toBytes();
        byte[] expectedBytes = tlvs.decodeRequired(Hex.decodeHexString(StringDecoder.translate("",
                '?', '\u0001')));
        flags.setDataMatched(Arrays.equals(referenceBytes, expectedBytes));
        PacketCodec codec = fileSystemLayout.getPacketCodec();
        codec.setPrimaryFlag(false);
        codec.setSecondaryFlag(false);
        codec.setTestMode(isTestMode());
        appendCodec(txn, codec);
        FlagHeader2 header = new FlagHeader2(FlagHeader2.EMPTY_BYTES);
        header.setTestMode(isTestMode());
        if (new CardCapabilities(txn.dataHolder().getDecoder()
                .decodeRequired(CardCapabilities.fixedBytes)).hasByte0Bit3()) {
            header.setRetryForced(forceRetry);
            header.setResponseSent(responseSent);
            header.setCounter(capabilityBits.isBitSet(3, 2) ? lastStatus
                    : retryCount);
            if (txn.cardState().getCipherKey().isFlagI()) {
                statusCodeFor(128);
            }
            statusCodeFor(64);
        }
        updateFrameHeader(txn, header);
        sendStatusByte(txn, (byte) 0);
    }

    private void checkOfflineLimits(CvmTransaction txn) {
        FileSystemLayout fileSystemLayout = txn.dataHolder().getDecoder()
                .findTag(FileSystemLayout.fileIdentifier, FileSystemLayout.class);
        if (!flags.isFlag32()
                && fileSystemLayout.containsTag(OfflineCounters.TAG)) {
            OfflineCounters counters = fileSystemLayout.getCounters();
            CardCapabilities caps = new CardCapabilities(txn.dataHolder().getDecoder()
                    .decodeRequired(CardCapabilities.fixedBytes));
            if (caps.hasByte1Bit6()) {
                flags.setFlag4(true);
            }
            if (!caps.hasByte1Bit6() && caps.hasByte1Bit5()) {
                FlagHeader header = packetFlags(txn);
                header.setFlagK(true);
                appendTransactionBlock(txn, header);
            }
            if (!caps.hasByte1Bit7()) {
                flags.setFlag8(true);
            }
            if (caps.hasByte1Bit7()) {
                int amount = toInt(txn.cardState().getAmount().getRawValue());
                byte[] limitBytes = fileSystemLayout.getTagValue(Hex.decodeHexString(StringDecoder.translate("",
                        '\u00cd', '\u0002')));
                byte[] reserveBytes = emptyKeyBuffer();
                int limit = toInt(counters.getThresholdBytes());
                if (amount > limit) {
                    FlagHeader2 header = flagHeader2Of(txn);
                    header.setLimitExceeded(true);
                    updateFrameHeader(txn, header);
                    flags.setFlag8(true);
                    return;
                }
                if (amount > toInt(limitBytes) - toInt(reserveBytes)) {
                    FlagHeader2 header = flagHeader2Of(txn);
                    header.setLimitExceeded(true);
                    updateFrameHeader(txn, header);
                    flags.setFlag16(true);
                }
            }
        }
    }

    private void checkCounterCleared(CvmTransaction txn) {
        if (!isAllZero(txn.cardState().getCounter().getRawValue())) {
            flags.setFlag8(true);
        }
    }

    private FlagHeader packetFlags(CvmTransaction txn) {
        byte[] data = txn.elements().getTagValue(FlagHeader.ENCODED_TAG);
        if (data != null) {
            return new FlagHeader(data);
        }
        return txn.dataHolder().getDecoder()
                .findTag(FileSystemLayout.fileIdentifier, FileSystemLayout.class).getFlagHeader();
    }

    @Override
    public ProtocolType getSession() {
        return ProtocolType.STANDARD;
    }

    @Override
    public Byte getStatusCode() {
        return (byte) 0xa8;
    }

    @Override
    public ApduBuffer2 process(TransactionHandler sessionContext, CommandApdu commandApdu) throws PaymentException {
        return handleProcess((CvmTransaction) sessionContext, (KeyedPayload) commandApdu);
    }

    public boolean isAllZero(byte[] data) {
        boolean result = true;
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] != 0) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public CommandApdu convertRequest(CommandApdu commandApdu) {
        return toResponseData(commandApdu);
    }

    public ApduBuffer2 handleProcess(CvmTransaction txn, KeyedPayload apdu) throws PaymentException {
        checkSessionState(txn);
        initFileTable(txn);
        storeRecordData(txn, apdu);
        afterRecordStored(txn);
        if (!txn.cardState().containsTag(CipherKey2.TAG)) {
            throw new PayloadException(StringDecoder.translate("", '\u00fb', '\u0004'), KeyedTextTable.keyLunar);
        }
        if (hasPinFlag(txn)) {
            txn.resetFlags();
            return analyzeTransaction(txn);
        }
        if (!isReady(txn)) {
            throw new PayloadException(KeyedTextTable.keyAmber);
        }
        txn.resetFlags();
        if (isSelectFlagSet(txn)) {
            return buildSelectResponse(txn);
        }
        return processPaymentResponse(txn);
    }

    public KeyedPayload toResponseData(CommandApdu apdu) {
        return new KeyedPayload(apdu.getBytes());
    }

    @Override
    public String toString() {
        return this.getClass().getName();
    }
}
