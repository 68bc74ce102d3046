package app.codec;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import app.lookup.LookupStrings;

public class ValueBlock extends FixedBlock {

	private static final int HEAD_LENGTH = 8;
	private static final int TAIL_LENGTH = 8;

	private static final int HEAD_OFFSET = 0;
	private static final int TAIL_OFFSET = 8;
	public static final BytePair2 prefix = new BytePair2((byte) -1, (byte) -103);

	private static final KeyBundle2 layout = new KeyBundle2(
			ConstA.PREFIX,
			KeyTableC.NUMBER_VALUE,
			KeyTableD.FLAGS_VALUE,
			ConstD.SUFFIX);

	@Deprecated
	public ValueBlock(BytePair2 tag, byte[] value) {
		super(tag, value, layout);
	}

	public ValueBlock(byte[] head, long value) throws Throwable {
		super(prefix, encodeValue(head, value), layout);
	}

	private static byte[] encodeValue(byte[] head, long value) throws Throwable {

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		if (head == null) {
			throw new IllegalArgumentException(Transliterator.translateInterned("", '\u00df', '\u0001', '\u0002'));
		}
		if (head.length != HEAD_LENGTH) {
			throw new IllegalStateException(Transliterator.translate("", '\u0004', '\u0004'));
		}
		// Stream methods are looked up by name at runtime
		Method headMethod = ByteArrayOutputStream.class
				.getMethod(LookupStrings.resolve("", '~', '\u0001'), byte[].class, int.class, int.class);
		Object[] headArgs = {head, 0, HEAD_LENGTH};
		try {
			headMethod.invoke(buffer, headArgs);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		byte[] tail = ByteBuffer.allocate(TAIL_LENGTH)
				.putLong(value)
				.array();
		Method tailMethod = ByteArrayOutputStream.class
				.getMethod(LookupStrings.resolveMixed("", '\u001a', '\u0091', '\u0002'), byte[].class,
						int.class, int.class);
		Object[] tailArgs = {tail, 0, TAIL_LENGTH};
		try {
			tailMethod.invoke(buffer, tailArgs);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		Method resultMethod = ByteArrayOutputStream.class
				.getMethod(LookupStrings.resolve("", '\u000b', '\u0003'));
		Object[] resultArgs = new Object[0];
		Object result;
		try {
			result = resultMethod.invoke(buffer, resultArgs);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}

		return (byte[]) result;

	}

	public boolean isTailValid() {
		return hasRange(TAIL_OFFSET, TAIL_LENGTH);
	}

	public byte[] getHead() {
		return slice(HEAD_OFFSET, HEAD_LENGTH)
				.clone();
	}

	public boolean isHeadValid() {
		return hasRange(HEAD_OFFSET, HEAD_LENGTH);
	}

	public long getLongValue() {
		ByteBuffer buffer = ByteBuffer.wrap(slice(TAIL_OFFSET, TAIL_LENGTH));
		return buffer.asLongBuffer()
				.get();
	}

}
