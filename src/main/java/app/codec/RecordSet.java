package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.lookup.StringDecoder;

public class RecordSet extends BitBlock {

	public static String TEXT = "";
	public static String LABEL = "";
	public static final byte[] EMPTY_BYTES = {};
	public static final Aid SCHEME_A = Aid.RECORD_LIST;

	public static final KeyTableB SCHEME_B = KeyTableB.COMMON;
	public static final KeyTableC SCHEME_C = KeyTableC.COMMON;
	public static final KeyTableD SCHEME_D = KeyTableD.RECORD_LIST;
	public static final KeyTableF SCHEME_E = KeyTableF.RECORD_LIST;
	public static final CardProfile CONFIG;

	static {
		TEXT = Transliterator.translate(TEXT, '\u008b', '\0');
		LABEL = Transliterator.translate(LABEL, '\u00dc', '\0');
	}

	static {
		final TemplateBuilder builder = new TemplateBuilder();
		builder.setName(Transliterator.translate("", '\u00d3', '\u0001'));
		builder.setDescription(Transliterator.translate("", '\u00a3', '\u0001'));
		builder.setAid(SCHEME_A);
		builder.setKeyTableB(SCHEME_B);
		builder.setKeyTableC(SCHEME_C);
		builder.setKeyBytes(EMPTY_BYTES);
		builder.setKeyTableD(SCHEME_D);
		builder.setKeyTableF(SCHEME_E);
		CONFIG = builder.build();
	}

	public RecordSet(final List<DeviceStatus> records) throws Throwable {
		super(serialize(records), CONFIG);
	}

	public RecordSet(final byte[] records) {
		super(records, CONFIG);
	}

	private static byte[] serialize(final List<DeviceStatus> records) throws Throwable {
		try {
			final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			for (DeviceStatus record : records) {
				buffer.write(record.getBytes2());
			}
			// the stream's contents are read through a method looked up by name
			final Method method = ByteArrayOutputStream.class
					.getMethod(StringDecoder.decodeKeyed("", '\u0090', '\u00ef', '\u0002'));
			try {
				return (byte[]) method.invoke(buffer);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public List<DeviceStatus> getRecords() {
		try {
			final List<DeviceStatus> records = new ArrayList<DeviceStatus>();
			if ((getBytes2().length % 3) != 0) {
				throw new IllegalStateException(Transliterator.translate("", 'ü', '\u0003'));
			}
			final ByteArrayInputStream buffer = new ByteArrayInputStream(getBytes2());
			while (true) {
				// the remaining byte count is read through a method looked up by name
				final Method method = ByteArrayInputStream.class
						.getMethod(StringDecoder.decode("", '\u00da', '\u0002'));
				final Object remaining;
				try {
					remaining = method.invoke(buffer);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				if ((Integer) remaining <= 0) {
					return records;
				}
				final byte[] entry = new byte[3];
				final int length = buffer.read(entry);
				if (length != entry.length) {
					throw new IllegalStateException(Transliterator.translateInterned("", 'D', '\u00b3', '\0'));
				}
				records.add(new DeviceStatus(entry));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public boolean contains(final DeviceStatus event) {
		for (DeviceStatus record : getRecords()) {
			if (record.equals(event)) {
				return true;
			}
		}
		return false;
	}

	public RecordSet add(final DeviceStatus event) throws Throwable {
		if (contains(event)) {
			return this;
		}
		final List<DeviceStatus> records = getRecords();
		records.add(event);
		return new RecordSet(records);
	}

	public RecordSet remove(final DeviceStatus event) throws Throwable {
		if (!contains(event)) {
			return this;
		}
		final List<DeviceStatus> records = getRecords();
		records.remove(event);
		return new RecordSet(records);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
