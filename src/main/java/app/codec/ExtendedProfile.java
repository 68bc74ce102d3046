/*
 * Lays out six fixed-width elements at fixed positions in a 141-byte block, built either from
 * received bytes or from element objects. Each constructor fills selectedIds with one identifier
 * per present element. Every getter rebuilds its identifier with DefaultFactory.parseFrame and
 * checks it through hasElement; only then does it slice the element's bytes, and otherwise it
 * returns null. Lookups use HashSet.contains, so an element passed to the second constructor is
 * found only if its toEncodedForm equals what parseFrame produces from the matching constant
 * bytes.
 */
package app.codec;

import java.util.HashSet;
import java.util.Set;

public class ExtendedProfile extends FixedBlock {
    private static final int FLAG_OFFSET = 139;
    private static final int TYPE_OFFSET = 107;
    private static final int TYPE_LENGTH = 2;
    private static final int VERSION_OFFSET = 132;
    private static final int FLAG_LENGTH = 1;
    private static final int TOTAL_LENGTH = 141;
    private static final int VERSION_LENGTH = 2;
    private static final int CHECK_OFFSET = 136;
    private static final int HEADER_OFFSET = 84;
    private static final int COUNTER_LENGTH = 16;
    private static final int COUNTER_OFFSET = 109;
    private static final int CHECK_LENGTH = 2;
    private static final int HEADER_LENGTH = 18;
    public static final BytePair2 DEFAULT_APDU = new BytePair2((byte) -96, (byte) 2);
    private static final KeyBundle2 PROFILE_TEMPLATE = new KeyBundle2(ConstA.TEMPLATE_DEFAULT, KeyTableC.TEMPLATE_DEFAULT, KeyTableD.FIXED_PROFILE, ConstD.FIXED_PROFILE);
    private Set<Encodable> selectedIds = new HashSet<>();

    /**
     * Each slot is registered only when hasRange accepts that slot's own offset and length, so
     * slots are judged one by one rather than by a single overall length check.
     */
    public ExtendedProfile(BytePair2 pair, byte[] bytes) {
        super(pair, bytes, PROFILE_TEMPLATE);
        CardProtocol protocol = new DefaultFactory();
        // The header slot starts at offset 84 and runs 18 bytes, ending at 101.
        if (hasRange(84, 18)) {
            this.selectedIds.add(protocol.parseFrame(HeaderElement.TAG_BYTES));
        }
        if (hasRange(TYPE_OFFSET, TYPE_LENGTH)) {
            this.selectedIds.add(protocol.parseFrame(SignedDataHeader.PREFIX_BYTES));
        }
        if (hasRange(COUNTER_OFFSET, 16)) {
            this.selectedIds.add(protocol.parseFrame(CipherConfig.salt));
        }
        if (hasRange(VERSION_OFFSET, VERSION_LENGTH)) {
            this.selectedIds.add(protocol.parseFrame(SessionBlock.markerBytes));
        }
        if (hasRange(CHECK_OFFSET, 2)) {
            this.selectedIds.add(protocol.parseFrame(AuthResponse.MAGIC_BYTES));
        }
        if (hasRange(FLAG_OFFSET, 1)) {
            this.selectedIds.add(protocol.parseFrame(RequestFrame.SIGNATURE_BYTES));
        }
    }

    /**
     * Any argument may be null; a null element leaves its slot zeroed in the payload and
     * unregistered, so its getter returns null.
     */
    public ExtendedProfile(HeaderElement header, SignedDataHeader type, CipherConfig counter, SessionBlock version, AuthResponse check, RequestFrame flag) {
        super(DEFAULT_APDU, buildPayload(header, type, counter, version, check, flag), PROFILE_TEMPLATE);
        if (header != null) {
            this.selectedIds.add(header.toEncodedForm());
        }
        if (type != null) {
            this.selectedIds.add(type.toEncodedForm());
        }
        if (counter != null) {
            this.selectedIds.add(counter.toEncodedForm());
        }
        if (version != null) {
            this.selectedIds.add(version.toEncodedForm());
        }
        if (check != null) {
            this.selectedIds.add(check.toEncodedForm());
        }
        if (flag != null) {
            this.selectedIds.add(flag.toEncodedForm());
        }
    }

    /**
     * Slots are header 84–101, type 107–108, counter 109–124, version 132–133, check 136–137 and
     * flag 139. Bytes outside them, such as 0–83 and 140, stay zero. Each element's getBytes2 must
     * hold at least its slot length or arraycopy throws IndexOutOfBoundsException, and bytes
     * beyond the slot length are not copied.
     */
    private static byte[] buildPayload(HeaderElement header, SignedDataHeader type, CipherConfig counter, SessionBlock version, AuthResponse check, RequestFrame flag) {
        byte[] payload = new byte[TOTAL_LENGTH];
        if (header != null) {
            System.arraycopy(header.getBytes2(), 0, payload, 84, 18);
        }
        if (type != null) {
            System.arraycopy(type.getBytes2(), 0, payload, TYPE_OFFSET, TYPE_LENGTH);
        }
        if (counter != null) {
            System.arraycopy(counter.getBytes2(), 0, payload, COUNTER_OFFSET, 16);
        }
        if (version != null) {
            System.arraycopy(version.getBytes2(), 0, payload, VERSION_OFFSET, VERSION_LENGTH);
        }
        if (check != null) {
            System.arraycopy(check.getBytes2(), 0, payload, CHECK_OFFSET, 2);
        }
        if (flag != null) {
            System.arraycopy(flag.getBytes2(), 0, payload, FLAG_OFFSET, 1);
        }
        return payload;
    }

    /**
     * All six getters follow the same steps: check membership first, then wrap the slot's slice in
     * a new element object on each call.
     */
    public SessionBlock getVersionElement() {
        if (!hasElement(new DefaultFactory().parseFrame(SessionBlock.markerBytes))) {
            return null;
        }
        return new SessionBlock(slice(VERSION_OFFSET, VERSION_LENGTH));
    }

    public RequestFrame getFlagElement() {
        if (!hasElement(new DefaultFactory().parseFrame(RequestFrame.SIGNATURE_BYTES))) {
            return null;
        }
        return new RequestFrame(slice(FLAG_OFFSET, 1));
    }

    public HeaderElement getHeaderElement() {
        if (!hasElement(new DefaultFactory().parseFrame(HeaderElement.TAG_BYTES))) {
            return null;
        }
        return new HeaderElement(slice(84, 18));
    }

    public CipherConfig getCounterElement() {
        if (!hasElement(new DefaultFactory().parseFrame(CipherConfig.salt))) {
            return null;
        }
        return new CipherConfig(slice(COUNTER_OFFSET, 16));
    }

    public SignedDataHeader getTypeElement() {
        if (!hasElement(new DefaultFactory().parseFrame(SignedDataHeader.PREFIX_BYTES))) {
            return null;
        }
        return new SignedDataHeader(slice(TYPE_OFFSET, TYPE_LENGTH));
    }

    public AuthResponse getCheckElement() {
        if (!hasElement(new DefaultFactory().parseFrame(AuthResponse.MAGIC_BYTES))) {
            return null;
        }
        return new AuthResponse(slice(CHECK_OFFSET, 2));
    }

    /**
     * Membership depends on the equals and hashCode of the Encodable identifiers, not on the
     * block's current bytes.
     */
    @Override
    public boolean hasElement(Encodable elementId) {
        return this.selectedIds.contains(elementId);
    }
}
