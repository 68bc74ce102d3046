/*
 * Wraps a two-byte header element and a variable-length payload element in one byte block, built
 * either from received bytes or from element objects. Both constructors record each present
 * element as an identifier in selectedIds. The getters check that set through hasElement before
 * slicing, and return null for an absent element. The header sits at offsets 0–1 and the payload
 * runs from offset 2 to the end.
 */
package app.codec;

import java.util.HashSet;
import java.util.Set;

public class BasicProfile extends FixedBlock implements Envelope {
    private static final int HEADER_OFFSET = 0;
    private static final int HEADER_LENGTH = 2;
    private static final int PAYLOAD_OFFSET = 2;
    public static final BytePair2 BASIC_PAIR = new BytePair2((byte) -80, (byte) 5);
    private static final KeyBundle2 PROFILE_TEMPLATE = new KeyBundle2(ConstA.TEMPLATE_DEFAULT, KeyTableC.TEMPLATE_DEFAULT, KeyTableD.BASIC_PROFILE, ConstD.BASIC_PROFILE);
    private Set<Encodable> selectedIds = new HashSet<>();

    public BasicProfile(BytePair2 pair, byte[] bytes) {
        super(pair, bytes, PROFILE_TEMPLATE);
        CardProtocol protocol = new DefaultFactory();
        if (hasRange(0, 2)) {
            this.selectedIds.add(protocol.parseFrame(AckFrame.SIGNATURE_BYTES));
        }
        // The payload counts as present once at least one byte follows the two header bytes.
        if (bytes.length >= 3) {
            this.selectedIds.add(protocol.parseFrame(SealedEnvelopeV4.saltBytes));
        }
    }

    public BasicProfile(AckFrame ack, SealedEnvelopeV4 sealed) {
        super(BASIC_PAIR, buildPayload(ack, sealed), PROFILE_TEMPLATE);
        if (ack != null) {
            this.selectedIds.add(ack.toEncodedForm());
        }
        if (sealed != null) {
            this.selectedIds.add(sealed.toEncodedForm());
        }
    }

    private static byte[] buildPayload(AckFrame ack, SealedEnvelopeV4 sealed) {
        // Sized to the sealed bytes plus two header bytes, so a 5-byte sealed element gives a
        // 7-byte array, with the header at 0–1 and the sealed bytes at 2–6. Without ack the first
        // two bytes stay zero, and ack's bytes must hold at least two entries or the copy throws.
        byte[] payload = new byte[(sealed != null ? sealed.getBytes2().length : 0) + 2];
        if (ack != null) {
            System.arraycopy(ack.getBytes2(), 0, payload, 0, 2);
        }
        if (sealed != null) {
            System.arraycopy(sealed.getBytes2(), 0, payload, 2, sealed.getBytes2().length);
        }
        return payload;
    }

    public SealedEnvelopeV4 getPayloadElement() {
        if (!hasElement(new DefaultFactory().parseFrame(SealedEnvelopeV4.saltBytes))) {
            return null;
        }
        // For a 7-byte block this slices from offset 2 with length 5.
        return new SealedEnvelopeV4(slice(2, getBytes().length - 2), false);
    }

    @Override
    public SecureCommandBase getHeader5() {
        return getHeaderElement();
    }

    public AckFrame getHeaderElement() {
        if (!hasElement(new DefaultFactory().parseFrame(AckFrame.SIGNATURE_BYTES))) {
            return null;
        }
        return new AckFrame(slice(0, 2), false);
    }

    @Override
    public EnvelopeBody getBody() {
        return getPayloadElement();
    }

    @Override
    public boolean hasElement(Encodable elementId) {
        return this.selectedIds.contains(elementId);
    }
}
