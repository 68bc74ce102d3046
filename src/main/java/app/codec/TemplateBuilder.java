package app.codec;

import java.io.ByteArrayOutputStream;

/**
 * Collects the names, tag, maximum length and attributes of a data element template and
 * builds its {@link CardProfile}; also gathers appended bytes ({@link #toByteArray()}).
 * Setters of the same slot under different names overwrite each other.
 */
public class TemplateBuilder {
    private final ByteArrayOutputStream content = new ByteArrayOutputStream();
    private String name;
    private String label;
    private byte[] tag;
    private int length = -1;
    private Aid suite;
    private KeyTableB tableB;
    private KeyTableC tableC;
    private KeyTableD tableD;
    private KeyTableE tableE;
    private KeyTableF tableF;
    private KeyTableG tableG;
    private AccessRule accessRule;
    private ApplicationId2 statusParams;

    /** Builds the template; a length of n allows values of 0 to n bytes, no length allows any. */
    public CardProfile build() {
        int maximum = length < 0 ? Integer.MIN_VALUE : length;
        int minimum = length < 0 ? Integer.MAX_VALUE : 0;
        return new CardProfile(name, label, tag, -1, maximum, minimum, suite, tableB, Level.DEFAULT,
                tableD, tableE, tableG, tableC, tableF);
    }

    /** Returns the bytes appended so far. */
    public byte[] toByteArray() {
        return content.toByteArray();
    }

    public TemplateBuilder addAccess(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder addAccessRule(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder addAccessTable(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder addAid(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder addAppId(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder addChecksum(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder addContent(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder addCount(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder addEighthField(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder addFifthField(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder addFileAccessTable(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder addFileId(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder addFileIdTable(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder addFileLengthTable(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder addFileLinkTable(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder addFileTagTable(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder addFirstField(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder addFlagTag(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder addFourthField(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder addHeader(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder addHeaderTag(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder addIndexTag(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder addKeyTable(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder addKind(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder addLabelA(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder addLabelB(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder addLength(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder addLengthTag(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder addLifeCycle(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder addMaxRetry(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder addMode(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder addName(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder addNameField(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder addPrefix(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder addReadPolicy(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder addRecordTag(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder addSecondField(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder addSecurityLevel(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder addSeventhField(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder addSixthField(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder addStateKind(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder addStatusTag(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder addSuffix(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder addTagField(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder addTemplate(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder addThirdField(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder addTrailerTag(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder addTransactionType(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder addType(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder addValue(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder addValueA(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder addValueB(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder addValueC(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder addValueD(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder addValueE(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder addValueF(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder addValueG(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    /** Appends {@code value} to the bytes returned by {@link #toByteArray()}. */
    public TemplateBuilder appendArray(byte[] value) {
        content.write(value, 0, value.length);
        return this;
    }

    public TemplateBuilder appendInterned(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder appendLength(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder appendPartFive(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder appendPartFour(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder appendPartOne(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder appendPartSeven(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder appendPartSix(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder appendPartThree(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder appendPartTwo(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder appendString(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder setAccessCondition(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setAccessRule(AccessRule value) {
        this.accessRule = value;
        return this;
    }

    public TemplateBuilder setAid(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder setAliasTable(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setAuthMode(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setBlockSize(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder setBytes(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder setCipherMode(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setCipherParams(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder setCipherSpec(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setConfigRecord(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder setCount(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder setDataTemplate(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setDefaultData(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder setDescription(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder setDisplayName(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder setFileAddress(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setFileReference(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder setFixedBytes(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder setFlags(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setFormatVersion(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder setHashSpec(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setHeader(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder setHeaderParams(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setId(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setInfo(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setInitialVector(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder setKeyAlgorithm(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setKeyBytes(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder setKeyParams(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setKeySpec(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder setKeyTableB(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setKeyTableC(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setKeyTableD(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setKeyTableE(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder setKeyTableF(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder setKeyTableG(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder setKeyType(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setKeyWords(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder setLabel(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder setLength(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder setLimitParams(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder setMacAlgorithm(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setMacSpec(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setMagicBytes(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder setMode(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder setName(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder setParam(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setPrefix(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder setPrefixBytes(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder setPrimaryText(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder setProfileId(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setRecordTag(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder setRef(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setRounds(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder setSecondaryText(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder setSentinel(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder setSessionKeys(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setSize(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setStatusParams(ApplicationId2 value) {
        this.statusParams = value;
        return this;
    }

    public TemplateBuilder setSuffix(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder setTableB(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setTableC(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setTableD(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setTableE(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder setTableF(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder setTableG(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder setTag(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder setTag(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder setTagCountRule(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setTagDescriptor(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder setTagLengthRule(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder setTagTable(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setTagTypeRule(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder setTagValueRule(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder setTail(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder setType(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder setValueType(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setVersion(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder withAlt(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder withClass(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder withDescription(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder withFlags(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder withKey(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder withLength(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder withMarker(byte[] value) {
        this.tag = value.clone();
        return this;
    }

    public TemplateBuilder withName(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder withNumber(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder withPad(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder withPrefix(String value) {
        this.name = value;
        return this;
    }

    public TemplateBuilder withStandard(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder withSuffix(String value) {
        this.label = value;
        return this;
    }

    public TemplateBuilder withSymbols(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder withType(Aid value) {
        this.suite = value;
        return this;
    }

    public TemplateBuilder withUrlSafe(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder withValue(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder withVersion(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder withWide(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder setKeyB(KeyTableB value) {
        this.tableB = value;
        return this;
    }

    public TemplateBuilder setKeyC(KeyTableC value) {
        this.tableC = value;
        return this;
    }

    public TemplateBuilder setKeyD(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setKeyE(KeyTableE value) {
        this.tableE = value;
        return this;
    }

    public TemplateBuilder setKeyF(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder setKeyG(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder setMarker(byte[] value) {
        this.tag = value.clone();
        return this;
    }
    public TemplateBuilder setMacSpec(KeyTableD value) {
        this.tableD = value;
        return this;
    }

    public TemplateBuilder setSize(int value) {
        this.length = value;
        return this;
    }

    public TemplateBuilder addValueF(KeyTableF value) {
        this.tableF = value;
        return this;
    }

    public TemplateBuilder addValueG(KeyTableG value) {
        this.tableG = value;
        return this;
    }

    public TemplateBuilder setHeader(byte[] value) {
        this.tag = value.clone();
        return this;
    }
}
