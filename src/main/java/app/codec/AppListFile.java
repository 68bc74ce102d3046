package app.codec;

import java.util.HashSet;
import java.util.Set;

public class AppListFile extends FixedBlock {
    private static final int FIRST_AID_LENGTH = 1;
    private static final int SECOND_AID_OFFSET = 4;
    private static final int FOURTH_AID_OFFSET = 6;
    private static final int TOTAL_LENGTH = 12;
    private static final int FOURTH_AID_LENGTH = 6;
    private static final int SECOND_AID_LENGTH = 1;
    private static final int FIRST_AID_OFFSET = 3;
    private static final int THIRD_AID_OFFSET = 5;
    private static final int THIRD_AID_LENGTH = 1;
    public static final BytePair2 DEFAULT_AID = new BytePair2((byte) -112, (byte) 17);
    private static final BlockSpec FILE_TEMPLATE = new BlockSpec(ConstA.FIELD_2, KeyTableC.FIELD_1, KeyTableD.FIELD_2, ConstD.FIELD_1);
    private Set<Encodable> aidSet = new HashSet();

    public AppListFile(BytePair2 aid, byte[] bytes) {
        super(aid, bytes, FILE_TEMPLATE);
        CardProtocol provider = new DefaultFactory();
        if (hasRange(3, 1)) {
            this.aidSet.add(provider.parseFrame(AidBlock.PREFIX));
        }
        if (hasRange(4, 1)) {
            this.aidSet.add(provider.parseFrame(SingleByteTemplate.prefix));
        }
        if (hasRange(5, 1)) {
            this.aidSet.add(provider.parseFrame(SeedBlock.seedBytes));
        }
        if (hasRange(6, 6)) {
            this.aidSet.add(provider.parseFrame(SaltRecord.salt));
        }
    }

    public AppListFile(AidBlock result, SingleByteTemplate result2, SeedBlock result3, SaltRecord result4) {
        super(DEFAULT_AID, buildAidBytes(result, result2, result3, result4), FILE_TEMPLATE);
        if (result != null) {
            this.aidSet.add(result.toEncodedForm());
        }
        if (result2 != null) {
            this.aidSet.add(result2.toEncodedForm());
        }
        if (result3 != null) {
            this.aidSet.add(result3.toEncodedForm());
        }
        if (result4 != null) {
            this.aidSet.add(result4.toEncodedForm());
        }
    }

    private static byte[] buildAidBytes(AidBlock result, SingleByteTemplate result2, SeedBlock result3, SaltRecord result4) {
        byte[] aidBytes = new byte[12];
        if (result != null) {
            System.arraycopy(result.toSignedForm().toByteArray(), 0, aidBytes, 3, 1);
        }
        if (result2 != null) {
            System.arraycopy(result2.getBytes2(), 0, aidBytes, 4, 1);
        }
        if (result3 != null) {
            System.arraycopy(result3.getBytes2(), 0, aidBytes, 5, 1);
        }
        if (result4 != null) {
            System.arraycopy(result4.getBytes2(), 0, aidBytes, 6, 6);
        }
        return aidBytes;
    }

    public AidBlock getFirstAid() {
        if (!isKeyValid(new DefaultFactory().parseFrame(AidBlock.PREFIX))) {
            return null;
        }
        return new AidBlock(slice(3, 1));
    }

    public SingleByteTemplate getSecondAid() {
        if (!isKeyValid(new DefaultFactory().parseFrame(SingleByteTemplate.prefix))) {
            return null;
        }
        return new SingleByteTemplate(slice(4, 1));
    }

    @Override
    public boolean isKeyValid(Encodable encodable) {
        return this.aidSet.contains(encodable);
    }
}
