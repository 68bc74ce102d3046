package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.util.Arrays;

public class ApduCommandHandler2 extends PaymentHandler4 {
   private KeyService keyService;
   private static final String EMPTY = "";

   public ApduCommandHandler2(ServiceLocator2 locator) {
      super(locator);
      this.keyService = locator.getPersonalizer();
   }

   private byte[] encryptBlock(CardSession2 session, byte[] input) {
      return this.keyService.exportSession(session, input);
   }

   private ApduMessage buildCardResponse(CardSession2 session) {
      String emptyVal = EMPTY;
      FileId fid = new FileId(new byte[]{-128});
      session.getAppData().setFlags(fid);
      ResponseTemplate cache = createKeyParams(session);
      EventPayload payload = cache.getTextBlock();
      byte[] body = payload.getBytes();
      ApduMessage response = new ApduMessage(body, KeyedTextTable.keyJade);
      String emptyVal2 = EMPTY;
      return response;
   }

   private boolean processCounter(CardSession2 session) {
      String emptyVal = EMPTY;
      RecordBody record = session.getAppData();
      DataKeyConfig cfg = session.getTerminal().getKeyConfig();
      boolean handled = false;
      if (cfg.isAllZero() && !session.getTerminal().getServices().isEmpty()) {
         String emptyVal2 = EMPTY;
         record.setStateFlag(StateFlag.STATE_A);
         handled = true;
      }

      if (!handled && record.getSequence() != null) {
         String emptyVal3 = EMPTY;
         byte[] expected = session.getTerminal().getCardNonce().getBytes2();
         boolean gotReset = Arrays.equals(record.getNonce(), expected) ? false : true;
         if (!gotReset) {
            String emptyVal4 = EMPTY;
            long max = Long.parseLong(Hex.encodeHex(cfg.getBytes2()), 16);
            long cur = Long.parseLong(Hex.encodeHex(record.getSequence()), 16);
            // the stored sequence forces a reset once it reaches the limit, or passes it while
            // flag A is clear
            gotReset = !record.isFlagA() && cur > max || cur == max;
         }

         if (gotReset) {
            String emptyVal5 = EMPTY;
            record.setStateFlag(StateFlag.STATE_B);
            FlagsFrame flags = record.createFlags();
            flags.setFlag3(true);
            record.setFlags(flags);
            handled = true;
         }
      }

      String emptyVal6 = EMPTY;
      Object[] logArgs = {handled};
      return handled;
   }

   private void storeSessionKey(CardSession2 session, BinaryBlock header) {
      String emptyVal = EMPTY;
      SecureRecord2 rec = session.getCard().getApplicationData().getTagByBytes((byte)1, (byte)1);
      Encodable keyTag = (new DefaultFactory()).parseFrame(BlockKey.blockMaterial);
      BlockKey kd;
      if (rec != null && rec.isKeyValid(keyTag)) {
         byte[] encrypted = rec.encryptData(keyTag);
         kd = new BlockKey(encrypted);
      } else {
         kd = new BlockKey(new byte[0]);
      }

      kd.onChanged();
      String emptyVal2 = EMPTY;
      Object[] logArgs = {kd.toText()};
      byte[] bundle = header.getPayload();
      String emptyVal3 = EMPTY;
      String hexBody = Hex.encodeHex(bundle);
      Object[] logArgs2 = {hexBody, bundle.length};
      EntryMap entries = kd.decode(bundle);
      String emptyVal5 = EMPTY;
      String mapDesc = entries.toString();
      Object[] logArgs3 = {mapDesc};
      session.getTerminal().loadKey(entries);
   }

   private boolean checkKeyUsage(CardSession2 session) {
      String emptyVal = EMPTY;
      TlvContainer services = session.getCard().getApplicationData();
      ExtendedProfile apduRec = services.getTag(ExtendedProfile.DEFAULT_APDU, ExtendedProfile.class);
      TaggedRecord keyFile = services.getTag(TaggedRecord.DEFAULT_KEY, TaggedRecord.class);
      SignedDataHeader sig = apduRec.getTypeElement();
      SecureFile sf = session.getTerminal().getSecureFile();
      boolean selfIssued = sf == null || !sf.matches(sig);
      byte[] usage = keyFile.getOptionalC().getBytes2();
      // bit 4 forbids the unmatched case, bit 2 forbids the matched case
      if (selfIssued && (byte)(usage[0] & 4) == 4 || !selfIssued && (byte)(usage[0] & 2) == 2) {
         String emptyVal2 = EMPTY;
         return false;
      }

      String emptyVal3 = EMPTY;
      return true;
   }

   private byte[] protectWithKey(CardSession2 session, byte[] data) {
      byte[] skey = session.getSessionKey();
      byte[] enc = this.keyService.sealPayload(session, data, skey);
      byte[] resp = new byte[]{enc[0], enc[1]};
      return resp;
   }

   private boolean tryPinReset(CardSession2 session) {
      String emptyVal = EMPTY;
      RecordBody record = session.getAppData();
      boolean handled = false;
      if (!checkKeyUsage(session)) {
         String emptyVal2 = EMPTY;
         record.setStateFlag(StateFlag.STATE_C);
         handled = true;
      }

      if (!handled) {
         String emptyVal3 = EMPTY;
         Object[] lockedArgs = {record.isLocked()};
         if (!record.isLocked()) {
            String emptyVal4 = EMPTY;
            Object[] resetArgs = {session.getTerminal().getSettings().isPinBlocked()};
            boolean doReset = session.getTerminal().getSettings().isPinBlocked();
            if (!doReset) {
               String emptyVal5 = EMPTY;
               Object[] flagArgs = {record.isFlagB()};
               doReset = record.isFlagB();
            }

            if (doReset) {
               String emptyVal6 = EMPTY;
               record.setStateFlag(StateFlag.STATE_D);
               FlagsFrame flags = record.createFlags();
               flags.setFlag0(true);
               record.setFlags(flags);
               handled = true;
            }
         }
      }

      if (!handled) {
         String emptyVal7 = EMPTY;
         record.setStateFlag(StateFlag.STATE_C);
         handled = !record.isEnabled();
      }

      String emptyVal8 = EMPTY;
      Object[] outcomeArgs = {handled};
      return handled;
   }

   private void onReset(CardSession2 session) {
   }

   private ResponseTemplate createKeyParams(CardSession2 session) {
      RecordBody record = session.getAppData();
      TlvContainer services = session.getCard().getApplicationData();
      TaggedRecord keyFile = services.getTag(TaggedRecord.DEFAULT_KEY, TaggedRecord.class);
      byte[] nonce = protectWithKey(session, keyFile.getOptionalB().getBytes2());
      byte[] seed = encryptBlock(session, keyFile.getOptionalB().getBytes2());
      int base = Integer.parseInt(Hex.encodeHex(nonce), 16);
      int salt = Integer.parseInt(Hex.encodeHex(seed), 16);
      int counter = Integer.parseInt(Hex.encodeHex(session.getAppData().getTagValue(SequenceNumber.tagBytes)), 16);
      // each value keeps its last three decimal digits, led by one digit of the counter
      String fmt1 = Transliterator.translate("", '\u0012', '\u0004');
      int part1 = base % 1000 + counter % 100 / 10 * 1000;
      String segment1 = String.format(fmt1, new Object[]{part1});
      String fmt2 = Transliterator.translate("", 'Ù', '\u0000');
      int part2 = salt % 1000 + counter % 10 * 1000;
      String segment2 = String.format(fmt2, new Object[]{part2});
      SequenceNumber seq = new SequenceNumber(Hex.decodeHexString(segment1));
      ResponseFrame resp = new ResponseFrame(Hex.decodeHexString(segment2));
      HeaderFrame header = new HeaderFrame(Hex.decodeHexString(segment2));
      ResponseTemplate result;
      if (session.getTerminal().getSettings().isFlagEnabled()) {
         FlagsFrame flags = record.createFlags();
         result = new ResponseTemplate(header, resp, seq, flags);
      } else {
         result = new ResponseTemplate(header, resp, seq);
      }

      session.setState(SessionStatus.STATE_READY);
      return result;
   }

   private void validateApduHeader(CardSession2 session, BinaryBlock header) {
      String emptyVal = EMPTY;
      RecordBody record = session.getAppData();
      if (!KeyTableC.MODE_DEFAULT.name().equals(record.getKeyType())) {
         String emptyVal2 = EMPTY;
         String typeLabel = record.getKeyType();
         Object[] keyArgs = {typeLabel, KeyTableC.MODE_DEFAULT};
         String message = Transliterator.translateInterned("", 'ó', '$', '\u0000') + typeLabel + Transliterator.translateInterned("", '\u0011', 'Û', '\u0002') + KeyTableC.MODE_DEFAULT + Transliterator.translate("", 'A', '\u0001');
         throw new PayloadException(message, KeyedTextTable.keyAmber);
      } else if (!this.hasRequiredFiles(session)) {
         String emptyVal3 = EMPTY;
         throw new PayloadException(Transliterator.translateInterned("", 'ã', 'Â', '\u0001'), KeyedTextTable.keyAmber);
      } else if (header.getP1() == -114 && header.getP2() == -128) {
         if (header.getLc() != 22) {
            String emptyVal4 = EMPTY;
            throw new PayloadException(Transliterator.translate("", '\u0090', '\u0002'), KeyedTextTable.keyOpal);
         } else {
            this.storeSessionKey(session, header);
            if (session.getTerminal().getKeyState().isInvalid()) {
               String emptyVal5 = EMPTY;
               throw new PayloadException(Transliterator.translate("", '½', '\u0001'), KeyedTextTable.keyAmber);
            } else {
               String flagsHex = record.isLocked() ? Transliterator.translate("yz||}~", 'm', '\u0003') : Transliterator.translateInterned("", 'ñ', '\u008f', '\u0001');
               byte[] flagsBytes = Hex.decodeHexString(flagsHex);
               FlagsFrame frame = new FlagsFrame(flagsBytes, false);
               record.setFlags(frame);
               String emptyVal6 = EMPTY;
            }
         }
      } else {
         String emptyVal7 = EMPTY;
         throw new PayloadException(Transliterator.translateInterned("", 'ø', '\u0005', '\u0003'), KeyedTextTable.keyHaze);
      }
   }

   private ApduMessage finishPinReset(CardSession2 session) {
      String emptyVal = EMPTY;
      RecordBody record = session.getAppData();
      record.setFlags(new FileId(new byte[]{0}));
      if (!session.getTerminal().getSettings().isFlagEnabled()) {
         this.onReset(session);
         String emptyVal2 = EMPTY;
         throw new PayloadException(Transliterator.translateInterned("", '\u0005', 'ú', '\u0002'), KeyedTextTable.keyLoam);
      } else {
         this.onReset(session);
         SequenceNumber seq = record.getSequenceNumber();
         FlagsFrame flags = record.createFlags();
         ResponseTemplate result = new ResponseTemplate(seq, flags);
         EventPayload payload = result.getTextBlock();
         byte[] respBytes = payload.getBytes();
         ApduMessage resp = new ApduMessage(respBytes, KeyedTextTable.keyJade);
         session.setState(SessionStatus.STATE_IDLE);
         String emptyVal3 = EMPTY;
         return resp;
      }
   }

   private boolean hasRequiredFiles(CardSession2 session) {
      TlvContainer services = session.getCard().getApplicationData();
      TaggedRecord keyFile = services.getTag(TaggedRecord.DEFAULT_KEY, TaggedRecord.class);
      boolean check1 = keyFile.getOptionalB() != null;
      boolean check2 = keyFile.getOptionalC() != null;
      return check1 && check2;
   }

   @Override
   public ProtocolType getSession() {
      return ProtocolType.DEFAULT_TYPE;
   }

   @Override
   public Byte getStatusCode() {
      return 42;
   }

   @Override
   public ApduBuffer2 process(TransactionHandler session, CommandApdu command) throws PaymentException {
      CardSession2 cs = (CardSession2)session;
      BinaryBlock bb = (BinaryBlock)command;
      return this.execute(cs, bb);
   }

   public ApduMessage execute(CardSession2 session, BinaryBlock block) {
      String emptyVal = EMPTY;
      Object[] sessionArgs = {this.getSession()};
      if (block.getCla() != -128) {
         String emptyVal3 = EMPTY;
         String classHex = Hex.toHexPair(block.getCla());
         Object[] classArgs = {classHex};
         return new ApduMessage(new byte[0], KeyedTextTable.keyYankee);
      } else {
         session.setSessionKeys(SessionKeyMode.MODE_STANDARD);
         this.validateApduHeader(session, block);
         boolean resetOk = this.processCounter(session);
         if (!resetOk) {
            resetOk = this.tryPinReset(session);
         }

         return !resetOk ? this.buildCardResponse(session) : this.finishPinReset(session);
      }
   }

   public BinaryBlock toCommand(CommandApdu apdu) {
      byte[] raw = apdu.getBytes();
      BinaryBlock cmd = new BinaryBlock(raw);
      return cmd;
   }

   @Override
   public CommandApdu convertRequest(CommandApdu request) {
      return this.toCommand(request);
   }
}
