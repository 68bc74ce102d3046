package app.codec;

import java.math.BigInteger;

public class StateFile
extends BitBlock {
    
    public static final int FORMAT_VERSION = 1;
    
    public static String keyName = "";
    public static String keyValue = "";
    
    
    public static final byte[] fileId = new byte[] { };
    
    public static final Aid keyAlgorithm = Aid.DEFAULT_2;
    
    public static final KeyTableB transactionType = KeyTableB.DEFAULT_1;
    
    public static final KeyTableC stateKind = KeyTableC.DEFAULT_1;
    
    public static final KeyTableD accessRule = KeyTableD.DEFAULT_2;
    
    public static final CardProfile fileAid;
    
    static {
        keyName = StringDecoder.decodeWithMode(keyName, '\u009b', '\u001b', '\0');
        keyValue = StringDecoder.decodeWithMode(keyValue, '\u00cf', '(', '\u0003');
        TemplateBuilder fileBuilder = new TemplateBuilder();
        fileBuilder.addName(StringDecoder.decode("", '\u008f', '\u0003'));
        fileBuilder.addValue(StringDecoder.decodeWithMode("", 'E', '\u00e2', '\u0003'));
        fileBuilder.addAid(keyAlgorithm);
        fileBuilder.addTransactionType(transactionType);
        fileBuilder.addStateKind(stateKind);
        fileBuilder.addFileId(fileId);
        fileBuilder.addCount(FORMAT_VERSION);
        fileBuilder.addAccessRule(accessRule);
        fileAid = fileBuilder.build();
    }
    
    public StateFile(
            KeyTableC stateFileKind) {
        super(new byte[] { (byte) stateFileKind.ordinal() }, fileAid);
    }
    
    public StateFile(
            byte[] encodedStateFile) {
        super(encodedStateFile, fileAid);
    }
    
    public KeyTableC getStateKind()
    {
        BigInteger bigInt = new BigInteger(1, getBytes2());
        return KeyTableC.values()[bigInt.intValue()];
    }
}
