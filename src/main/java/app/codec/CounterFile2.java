package app.codec;

public class CounterFile2
extends BitBlock {
    
    public static final int FORMAT_VERSION = 1;
    
    public static String keyName = "";
    public static String keyValue = "";
    
    public static final byte[] fileId = new byte[] {
            (byte) 0x9f,
            0x44
    };
    
    public static final Aid keyAlgorithm = Aid.DEFAULT_1;
    
    public static final KeyTableB transactionType = KeyTableB.DEFAULT_1;
    
    public static final KeyTableD accessRule = KeyTableD.DEFAULT_3;
    
    public static final CardProfile fileAid;
    
    static {
        keyName = StringDecoder.decode(keyName, '\n', '\u0005');
        keyValue = StringDecoder.decodeWithMode(keyValue, '9', '\u00c0', '\0');
        TemplateBuilder fileBuilder = new TemplateBuilder();
        fileBuilder.addName(StringDecoder.decode("", 'V', '\u0005'));
        fileBuilder.addValue(StringDecoder.decodeWithMode("", '\u00a3', 'O', '\u0001'));
        fileBuilder.addAid(keyAlgorithm);
        fileBuilder.addCount(FORMAT_VERSION);
        fileBuilder.addTransactionType(transactionType);
        fileBuilder.addFileId(fileId);
        fileBuilder.addAccessRule(accessRule);
        fileAid = fileBuilder.build();
    }
    
    public CounterFile2(
            byte[] encodedCounterFile) {
        super(encodedCounterFile, fileAid);
    }
}
