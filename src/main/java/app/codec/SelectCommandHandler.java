package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * SELECT (INS A4) by application name: answers with the file control information of the card's
 * application when the command names its AID.
 */
public class SelectCommandHandler extends PaymentHandler4 {

    private static final byte SELECT_BY_NAME = 0x04;

    public SelectCommandHandler(ServiceLocator2 context) {
        super(context);
    }

    @Override
    public ProtocolType getSession() {
        return ProtocolType.DEFAULT;
    }

    @Override
    public Byte getStatusCode() {
        return (byte) 0xA4;
    }

    @Override
    public CommandApdu convertRequest(CommandApdu command) {
        return new BinaryBlock(command.getBytes());
    }

    @Override
    public ApduBuffer2 process(TransactionHandler session, CommandApdu command) throws PaymentException {
        return select(primaryAid(session), (BinaryBlock) command);
    }

    private static byte[] primaryAid(TransactionHandler session) {
        TlvContainer data = session.getCard().getApplicationData();
        return data.getTag(AidSelector.DEFAULT_ID, AidSelector.class).getPrimaryAid().getBytes2();
    }

    /**
     * @param cardAid AID of the card's application
     * @param command the SELECT command
     * @return FCI template (6F: 84 AID, A5 proprietary template) and 90 00
     * @throws PayloadException with the status word when the command is not a SELECT of that AID
     */
    public ApduBuffer2 select(byte[] cardAid, BinaryBlock command) {
        if (command.getCla() != 0) {
            throw new PayloadException(KeyedTextTable.keyYankee);
        }
        if (command.getP1() != SELECT_BY_NAME || (command.getP2() & 0xFF) > 0x02) {
            throw new PayloadException(KeyedTextTable.keyHaze);
        }
        byte[] aid = command.getPayload();
        if (aid.length < 5 || aid.length > 16) {
            throw new PayloadException(KeyedTextTable.keyOpal);
        }
        if (!Arrays.equals(aid, cardAid)) {
            throw new PayloadException(KeyedTextTable.FILE_NOT_FOUND);
        }
        byte[] body = Checks.concat(tlv(0x84, aid), tlv(0xA5, new byte[0]));
        return new ApduBuffer2(tlv(0x6F, body), KeyedTextTable.keyJade);
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }
}
