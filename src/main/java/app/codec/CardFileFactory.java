package app.codec;

import java.util.Arrays;

public class CardFileFactory extends FileBase {
    public CardFileFactory() {
    }

    public CardFileFactory(byte[] bArr) {
        super(bArr);
    }

    public FlagHeader2 selectMainFile() {
        FlagHeader2 bitField = new FlagHeader2(encryptData(FactoryHolder.getFactory().lookupEntry(FlagHeader2.MAGIC_BYTES)));
        return bitField;
    }

    @Override
    public BitBlock getFile() {
        return selectMainFile();
    }

    @Override
    public FileBase copy() {
        byte[] keyBytes = getKeyBytes();
        if (keyBytes == null) {
            return new CardFileFactory();
        }
        return new CardFileFactory(Arrays.copyOf(keyBytes, keyBytes.length));
    }

    @Override
    public BitBlock createAlt() {
        throw new UnsupportedOperationException(Transliterator.translate("", '\u00de', '\u0002'));
    }

    @Override
    public BitBlock createSpec() {
        return createSecondaryFile();
    }

    public PacketFrame createSecondaryFile() {
        return new PacketFrame(encryptData(FactoryHolder.getFactory().lookupEntry(PacketFrame.ENCODED_TAG)));
    }

    public PacketCodec createElementaryFile() {
        return new PacketCodec(encryptData(FactoryHolder.getFactory().lookupEntry(PacketCodec.trailer)));
    }

    @Override
    public BitBlock createAux() {
        throw new UnsupportedOperationException(Transliterator.translate("", '\u00f4', '\u0005'));
    }
}
