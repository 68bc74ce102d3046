package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public class ApduProcessor extends PaymentHandler4 {

	private final String tag = ApduProcessor.class.getSimpleName();

	public ApduProcessor(ServiceLocator2 context) {
		super(context);
	}

	private void verifyResponse(SecureChannel3 channel, KeyedPayload command) {
		String logTag = this.tag;
		final byte CLA_VALUE = (byte) 0x80;
		final byte P1_P2 = 0;
		final byte LC = 3;
		final byte TYPE = (byte) 0x83;
		if (command.getCla() != CLA_VALUE) {
			String failTag = this.tag;
			(new Object[1])[0] = command.getCla();
			throw new CommandRejectedException(Transliterator.translateInterned("", '\u00a0', '1', '\0'),
					KeyedTextTable.keyYankee);
		}
		TlvContainer tlv = channel.getCard().getApplicationData();
		ChannelSession session = channel.getChannelSession();
		TypedRecord tag = tlv.getTag(TypedRecord.KEY, TypedRecord.class);
		if (!(command.getP1() == P1_P2 && command.getP2() == P1_P2)) {
			String failTag = this.tag;
			throw new CommandRejectedException(Transliterator.translateInterned("", '\u009e', ',', '\u0002'),
					KeyedTextTable.keyHaze);
		}
		if (!(command.getLc() == LC)) {
			String failTag = this.tag;
			throw new CommandRejectedException(Transliterator.translate("", '\u00ad', '\u0003'),
					KeyedTextTable.keyOpal);
		}
		byte[] data = command.getData();
		if (!(data != null && data[0] == TYPE)) {
			throw new CommandRejectedException(Transliterator.translate("", 'Q', '\u0001'),
					KeyedTextTable.keyNard);
		}
		byte[] ridBytes = session.getSubject().getBytes2();
		if (ridBytes != null && ridBytes.length == 2 && ridBytes[0] == (byte) 0xFF && ridBytes[1] == (byte) 0xFF) {
			throw new CommandRejectedException(Transliterator.translate("", 'f', '\u0004'),
					KeyedTextTable.keyAmber);
		}
		byte[] apduBytes = command.getKeyBytes();
		CardFileInfo cardFileInfo = new CardFileInfo(apduBytes);
		channel.getResponseBuffer().append(cardFileInfo);
		ResponseKind responseKind = cardFileInfo.getRecordLimit();
		SelectAppletCommand activateCardCmd = tag.hasTag(SelectAppletCommand.DEFAULT_TAG)
				? tag.readSmallCode()
				: null;
		if (!responseKind.isFinal() && activateCardCmd == null) {
			throw new CommandRejectedException(Transliterator.translate("", '\u0010', '\u0003'),
					KeyedTextTable.keyAmber);
		}
		String doneTag = this.tag;
	}

	private TerminalConfig buildTemplate(boolean showHeader, boolean active) {
		TerminalConfig template = new TerminalConfig(new byte[3]);
		BodyOption body = BodyOption.BODY_OFF;
		if (showHeader) {
			body = BodyOption.BODY_ON;
		}
		template.setBody(body);
		HeaderOption header = HeaderOption.HEADER_OFF;
		if (active) {
			template.setTrailer(TrailerOption.TRAILER_ON);
			header = HeaderOption.HEADER_ON;
		} else {
			template.setTrailer(TrailerOption.TRAILER_OFF);
		}
		template.setHeader(header);
		return template;
	}

	private ApduBuffer2 buildResponse(SecureChannel3 channel, KeyedPayload command) {
		String logTag = this.tag;
		TlvContainer tlv = channel.getCard().getApplicationData();
		ChannelSession session = channel.getChannelSession();
		TypedRecord tag = tlv.getTag(TypedRecord.KEY, TypedRecord.class);
		CardFileInfo cardInfo = channel.getResponseBuffer().take();
		ResponseKind responseKind = cardInfo.getRecordLimit();
		SimpleRecord zeroCode = tag.hasTag(SimpleRecord.emptyBytes)
				? tag.readOptionalByte()
				: null;
		SelectAppletCommand activateCommand = tag.hasTag(SelectAppletCommand.DEFAULT_TAG)
				? tag.readSmallCode()
				: null;
		FlagSet flags;
		KeyBlock2 keyBlock;
		if (responseKind.isFinal() && zeroCode != null) {
			String branchTag = this.tag;
			session.setKind(AttributeKind.KIND_A);
			session.setPacket(Flags.of(getSession(), zeroCode.getBytes2()[0]));
			ArchiveReader wrapper = tlv.getTag(ArchiveReader.DEFAULT_LIMIT, ArchiveReader.class);
			flags = wrapper.buildHeader();
			keyBlock = wrapper.buildFooter();
		} else if (activateCommand != null) {
			String branchTag = this.tag;
			session.setKind(AttributeKind.KIND_B);
			session.setPacket(Flags.of(getSession(), activateCommand.getBytes2()[0]));
			TlvRecord3 wrapper = tlv.getTag(TlvRecord3.DEFAULT_HEADER, TlvRecord3.class);
			flags = wrapper.buildHeader();
			keyBlock = wrapper.buildFooter();
			if (responseKind == ResponseKind.KIND_A || responseKind == ResponseKind.KIND_B) {
				flags.setFlagZero(false);
				flags.setFlagSix(false);
			}
		} else {
			throw new UnsupportedOperationException(Transliterator.translate("", '\n', '\u0005'));
		}
		session.add(flags);
		session.add(new KeyReference(new byte[]{(byte) '\0'}));
		CommunicationModeFile cardData = new CommunicationModeFile(CommunicationModeFile.defaultData);
		if (session.isReady() && session.isOpen()) {
			cardData.setFlag(true);
		}
		session.add(cardData);
		String detailTag = this.tag;
		new StringBuilder(Transliterator.translate("", '\u00e7', '\u0003'))
				.append(Hex.encodeHex(cardInfo.getBytes2()))
				.append(Transliterator.translateInterned("", '\u0015', '"', '\u0003'))
				.append(Hex.toHexPair(session.getFlags().getByte(0)))
				.append(Transliterator.translateInterned("", '\u00e3', '\u00b4', '\u0001'))
				.append(Hex.encodeHex(session.getSubject().getBytes2()))
				.append(Transliterator.translate("", 'i', '\u0002'))
				.append(Hex.encodeHex(session.getCounter().getBytes2()));
		ApduBuffer2 response;
		if (session.isReady() && responseKind.hasBody()) {
			boolean showHeader = responseKind.hasHeader();
			boolean active = session.isOpen();
			TerminalConfig template = buildTemplate(showHeader, active);
			String templateTag = this.tag;
			new StringBuilder(Transliterator.translate("", '\u0004', '\u0001'))
					.append(Hex.encodeHex(template.getBytes2()));
			CompositeFile compositeFile = new CompositeFile(flags, keyBlock, template);
			response = new ApduBuffer2(compositeFile.getWrapped().getData(), KeyedTextTable.keyJade);
		} else {
			BlockWrapper body = new BlockWrapper(BitBlock.joinAsBytes(flags, keyBlock));
			response = new ApduBuffer2(body.getWrapped().getData(), KeyedTextTable.keyJade);
		}
		session.setFinished(true);
		String doneTag = this.tag;
		return response;
	}

	private void storeRecord(SecureChannel3 channel, KeyedPayload command) {
		String logTag = this.tag;
		TlvContainer tlv = channel.getCard().getApplicationData();
		TlvRecord wrapper = tlv.getTag(TlvRecord.DEFAULT_HEADER, TlvRecord.class);
		SegmentBuffer item = wrapper.createRecord();
		byte[] data = command.getKeyBytes();
		EntryMap recordMap;
		int byteCount = item.totalLength();
		if (!((byteCount <= 0 || data != null) && byteCount == data.length)) {
			throw new CommandRejectedException(Transliterator.translate("", '\u008d', '\u0004'),
					KeyedTextTable.keyAmber);
		}
		try {
			String detailTag = this.tag;
			new StringBuilder(Transliterator.translate("", 'Z', '\u0003')).append(item.toText());
			String dataTag = this.tag;
			new StringBuilder(Transliterator.translateInterned("", '7', '\u00b8', '\u0001'))
					.append(Hex.encodeHex(data));
			recordMap = item.decode(data);
		} catch (CodecException2 e) {
			String failTag = this.tag;
			throw new CommandRejectedException(Transliterator.translate("", '$', '\u0003'),
					KeyedTextTable.keyAmber);
		}
		String doneTag = this.tag;
		channel.getResponseBuffer().put(recordMap);
	}

	@Override
	public ProtocolType getSession() {
		return ProtocolType.DEFAULT_SESSION;
	}

	@Override
	public Byte getStatusCode() {
		return (byte) '¨';
	}

	public KeyedPayload toResponse(CommandApdu t) {
		return new KeyedPayload(t.getBytes());
	}

	@Override
	public ApduBuffer2 process(TransactionHandler channel, CommandApdu data)
			throws PaymentException {
		return processCommand((SecureChannel3) channel, (KeyedPayload) data);
	}

	@Override
	public CommandApdu convertRequest(CommandApdu t) {
		return toResponse(t);
	}

	public ApduBuffer2 processCommand(SecureChannel3 channel, KeyedPayload command)
			throws PaymentException {
		String logTag = this.tag;
		(new Object[1])[0] = getSession();
		channel.reset();
		storeRecord(channel, command);
		verifyResponse(channel, command);
		return buildResponse(channel, command);
	}

	@Override
	public String toString() {
		return getClass().getName();
	}

}
