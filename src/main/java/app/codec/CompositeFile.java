package app.codec;

import java.util.List;

public class CompositeFile extends BitBlock {

	public static String pathName = "";
	public static String label = "";
	public static final byte[] cmdCode = new byte[] { (byte) 0x77 };
	public static final Aid selectSpec = Aid.NAME;
	public static final KeyTableB recordSpec = KeyTableB.MODE;
	public static final KeyTableC readSpec = KeyTableC.TYPE;
	public static final KeyTableD writeSpec = KeyTableD.ACCESS;
	public static final KeyTableE lengthSpec = KeyTableE.COMPOSITE;
	public static final KeyTableF extraSpec = KeyTableF.ACCESS;
	public static final KeyTableG statusSpec = KeyTableG.TEMPLATE;
	public static final CardProfile template;

	static {
		TemplateBuilder builder;
		
		pathName = TextScrambler.deobfuscateKeyed(pathName, '\u00af', '\u0099', '\u0001');
		label = TextScrambler.deobfuscate(label, '(', '\u0001');
		builder = new TemplateBuilder();
		builder.addPrefix(TextScrambler.deobfuscate("", '\u0001', '\0'));
		builder.addSuffix(TextScrambler.deobfuscate("", '\u00a4', '\u0003'));
		builder.addAppId(selectSpec);
		builder.addMode(recordSpec);
		builder.addType(readSpec);
		builder.addTemplate(statusSpec);
		builder.addHeader(cmdCode);
		builder.addAccess(writeSpec);
		builder.addKind(lengthSpec);
		builder.addChecksum(extraSpec);
		template = builder.build();
	}

	@Override
	public String toString() {
		return Asn1Dumper.toText(this.bytes);
	}

	public CompositeFile(List<BitBlock> lst) {
			this(lst.toArray(new BitBlock[lst.size()]));
	}
	
	public CompositeFile(byte[] bytes) {
		super(bytes, template);
	}

	public CompositeFile(BitBlock... blocks) {
		this(concatStreams(blocks));
	}

	/** Sets bit 1 (0 = least significant) of the first byte. */
	public void setFlagBit1() {
		setBitInByte(0, 1, true);
	}
}
