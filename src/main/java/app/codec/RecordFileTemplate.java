package app.codec;

public class RecordFileTemplate
extends BitBlock {
    
    public static final int MAX_RECORDS = 2;
    
    public static String keyName = "";
    public static String keyValue = "";
    
    
    public static final byte[] fileId = new byte[] {
            (byte) 0x9f,
            0x08
    };
    
    public static final Aid keyAlgorithm = Aid.DEFAULT_1;
    
    public static final KeyTableB transactionType = KeyTableB.DEFAULT_1;
    
    public static final KeyTableD accessRule = KeyTableD.DEFAULT_3;
    
    public static final CardProfile fileAid;
    
    static {
        keyName = StringDecoder.decode(keyName, '\u0091', '\u0003');
        keyValue = StringDecoder.decodeWithMode(keyValue, 'P', '\u0001', '\u0001');
        TemplateBuilder fileBuilder = new TemplateBuilder();
        fileBuilder.addName(StringDecoder.decodeWithMode("", '\u00dd', '\u00d5', '\0'));
        fileBuilder.addValue(StringDecoder.decode("", '\u00e5', '\u0001'));
        fileBuilder.addAid(keyAlgorithm);
        fileBuilder.addCount(MAX_RECORDS);
        fileBuilder.addTransactionType(transactionType);
        fileBuilder.addFileId(fileId);
        fileBuilder.addAccessRule(accessRule);
        fileAid = fileBuilder.build();
    }
    
    public RecordFileTemplate(
            byte[] encodedRecordFile) {
        super(encodedRecordFile, fileAid);
    }
}
