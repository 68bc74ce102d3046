package app.codec;

import java.util.List;

public class DirectoryFile
extends BitBlock {
    
    public static String keyName = "";
    public static String keyValue = "";
    
    
    public static final byte[] fileId = new byte[] {
            0x61
    };
    
    public static final Aid keyAlgorithm = Aid.DEFAULT_3;
    
    public static final KeyTableB transactionType = KeyTableB.DEFAULT_1;
    
    public static final KeyTableC stateKind = KeyTableC.DEFAULT_1;
    
    public static final KeyTableD accessRule = KeyTableD.DEFAULT_2;
    
    public static final KeyTableE lifeCycle = KeyTableE.DEFAULT_1;
    
    public static final KeyTableG securityLevel = KeyTableG.DEFAULT_1;
    
    public static final KeyTableF readPolicy = KeyTableF.DEFAULT_1;
    
    public static final CardProfile fileAid;
    
    static {
        keyName = StringDecoder.decodeWithMode(keyName, '\u0005', '\u00ad', '\u0003');
        keyValue = StringDecoder.decode(keyValue, '\u0082', '\0');
        TemplateBuilder fileBuilder = new TemplateBuilder();
        fileBuilder.addName(StringDecoder.decodeWithMode("", ' ', '\u00e8', '\0'));
        fileBuilder.addValue(StringDecoder.decode("", '\u00c1', '\u0003'));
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
    
    public DirectoryFile(
            List<BitBlock> fileSequence) {
        this(fileSequence.toArray(
                new BitBlock[fileSequence.size()]));
    }
    
    public DirectoryFile(
            byte[] encodedDirectoryFile) {
        super(encodedDirectoryFile, fileAid);
    }
    
    public DirectoryFile(
            BitBlock...fileSequence) {
        this(
                concatStreams(fileSequence));
    }
    
    public ShortCodec getCertificateFile() {
        Node2 certNode = CertificateLookup.findCertificate(
                ShortCodec.CERTIFICATE_ID,
                getBytes2(), false);
        if (certNode != null) {
            return new ShortCodec(certNode.getEncoded());
        }
        else
            return null;
    }
    
    public TemplateData getRecordFile() {
        Node2 recordNode = CertificateLookup.findCertificate(
                TemplateData.marker,
                getBytes2(),
                true);
        return new TemplateData(recordNode.getEncoded());
    }
    
    public SecretFile getSecretFile() {
        Node2 secretNode = CertificateLookup.findCertificate(
                SecretFile.fileId,
                getBytes2(),
                true);
        return new SecretFile(secretNode.getEncoded());
    }
    
    @Override
    public String toString() {
        return Asn1Dumper.toText(bytes);
    }
}
