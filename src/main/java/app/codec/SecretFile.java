package app.codec;

public class SecretFile
extends BitBlock {
    
    public static String keyName = "";
    public static String keyValue = "";
    
    
    public static final byte[] fileId = new byte[] {
            0x4f
    };
    
    public static final Aid keyAlgorithm = Aid.DEFAULT_1;
    
    public static final KeyTableB transactionType = KeyTableB.DEFAULT_1;
    
    public static final KeyTableC stateKind = KeyTableC.DEFAULT_1;
    
    public static final KeyTableD accessRule = KeyTableD.DEFAULT_1;
    
    public static final KeyTableE lifeCycle = KeyTableE.DEFAULT_1;
    
    public static final KeyTableG securityLevel = KeyTableG.DEFAULT_1;
    
    public static final KeyTableF readPolicy = KeyTableF.DEFAULT_1;
    
    public static final CardProfile fileAid;
    
    static {
        keyName = StringDecoder.decode(keyName, '\u00ab', '\u0001');
        keyValue = StringDecoder.decode(keyValue, '\u00d1', '\u0005');
        TemplateBuilder fileBuilder = new TemplateBuilder();
        fileBuilder.addName(StringDecoder.decodeWithMode("", 'i', '\u0002', '\u0003'));
        fileBuilder.addValue(StringDecoder.decode("", '\u00d5', '\u0004'));
        fileBuilder.addAid(keyAlgorithm);
        fileBuilder.addTransactionType(transactionType);
        fileBuilder.addStateKind(stateKind);
        fileBuilder.addSecurityLevel(securityLevel);
        fileBuilder.addFileId(fileId);
        fileBuilder.addAccessRule(accessRule);
        fileBuilder.addLifeCycle(lifeCycle);
        fileBuilder.addReadPolicy(readPolicy);
        fileAid = fileBuilder.build();
    }
    
    public SecretFile(
            byte[] encodedSecretFile) {
        super(encodedSecretFile, fileAid);
    }
}
