/*
 * Places three fixed-width elements in an 18-byte block: a one-byte cert header at offset 1, a
 * five-byte element at 6–10 and a three-byte verifier at 15–17. The parsing constructor and the
 * element constructor both record present elements as identifiers in selectedIds. Each getter
 * checks that set through hasElement before slicing, and returns null when the element is absent.
 */
package app.codec;

import java.util.HashSet;
import java.util.Set;

public class ServiceProfile extends FixedBlock {
    private static final int SECOND_LENGTH = 5;
    private static final int CERT_LENGTH = 1;
    private static final int VERIFIER_OFFSET = 15;
    private static final int CERT_OFFSET = 1;
    private static final int TOTAL_LENGTH = 18;
    private static final int SECOND_OFFSET = 6;
    private static final int VERIFIER_LENGTH = 3;
    public static final BytePair2 SERVICE_PAIR = new BytePair2((byte) -92, (byte) 2);
    private static final KeyBundle2 SERVICE_TEMPLATE = new KeyBundle2(ConstA.TEMPLATE_DEFAULT, KeyTableC.TEMPLATE_DEFAULT, KeyTableD.FIXED_PROFILE, ConstD.FIXED_PROFILE);
    private Set<Encodable> selectedIds = new HashSet<>();

    /**
     * Each slot is registered only when hasRange accepts its own offset and length. The verifier
     * slot ends at index 17, the last byte of a full 18-byte block.
     */
    public ServiceProfile(BytePair2 pair, byte[] bytes) {
        super(pair, bytes, SERVICE_TEMPLATE);
        CardProtocol protocol = new DefaultFactory();
        if (hasRange(1, 1)) {
            this.selectedIds.add(protocol.parseFrame(CertHeader.PREFIX_BYTES));
        }
        if (hasRange(6, 5)) {
            this.selectedIds.add(protocol.parseFrame(SecondElement.TAG_BYTES));
        }
        if (hasRange(15, 3)) {
            this.selectedIds.add(protocol.parseFrame(AppletVerifier.magicBytes));
        }
    }

    /**
     * Null arguments are allowed; each leaves its slot zero and unregistered.
     */
    public ServiceProfile(CertHeader cert, SecondElement second, AppletVerifier verifier) {
        super(SERVICE_PAIR, buildPayload(cert, second, verifier), SERVICE_TEMPLATE);
        if (cert != null) {
            this.selectedIds.add(cert.toEncodedForm());
        }
        if (second != null) {
            this.selectedIds.add(second.toEncodedForm());
        }
        if (verifier != null) {
            this.selectedIds.add(verifier.toEncodedForm());
        }
    }

    /**
     * Bytes 0, 2–5 and 11–14 belong to no element and stay zero. Each element's getBytes2 needs at
     * least as many bytes as its slot (1, 5 and 3) or arraycopy throws, and longer arrays are cut
     * to the slot length.
     */
    private static byte[] buildPayload(CertHeader cert, SecondElement second, AppletVerifier verifier) {
        byte[] payload = new byte[TOTAL_LENGTH];
        if (cert != null) {
            System.arraycopy(cert.getBytes2(), 0, payload, CERT_OFFSET, CERT_LENGTH);
        }
        if (second != null) {
            System.arraycopy(second.getBytes2(), 0, payload, SECOND_OFFSET, SECOND_LENGTH);
        }
        if (verifier != null) {
            System.arraycopy(verifier.getBytes2(), 0, payload, VERIFIER_OFFSET, VERIFIER_LENGTH);
        }
        return payload;
    }

    public AppletVerifier getVerifier() {
        if (!hasElement(new DefaultFactory().parseFrame(AppletVerifier.magicBytes))) {
            return null;
        }
        return new AppletVerifier(slice(VERIFIER_OFFSET, VERIFIER_LENGTH));
    }

    public CertHeader getCert() {
        if (!hasElement(new DefaultFactory().parseFrame(CertHeader.PREFIX_BYTES))) {
            return null;
        }
        return new CertHeader(slice(1, 1));
    }

    public SecondElement getSecond() {
        if (!hasElement(new DefaultFactory().parseFrame(SecondElement.TAG_BYTES))) {
            return null;
        }
        return new SecondElement(slice(6, 5));
    }

    @Override
    public boolean hasElement(Encodable elementId) {
        return this.selectedIds.contains(elementId);
    }
}
