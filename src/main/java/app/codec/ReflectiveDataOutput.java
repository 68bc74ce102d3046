package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import app.lookup.StringDecoder;

/**
 * A {@link ByteWriter} that writes into a byte buffer through a {@link DataOutputStream},
 * calling the stream's methods reflectively.
 */
public class ReflectiveDataOutput implements ByteWriter {

    public final ByteArrayOutputStream buffer;
    public final DataOutput output;

    public ReflectiveDataOutput(ByteArrayOutputStream buffer) {
        this.buffer = buffer;
        this.output = new DataOutputStream(buffer);
    }

    @Override
    public byte[] toByteArray() throws IllegalAccessException, NoSuchMethodException {
    	try {
    		return (byte[]) ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '\u00ac', '\u0003')).invoke(this.buffer);
    	} catch(InvocationTargetException ex) {
    		throw sneakyThrow(ex.getCause());
    	}
    }

	@Override
	public void write(int b) {
		try {
			DataOutput.class.getMethod(StringDecoder.decode("", '9', '\u0003'), new Class<?>[] {int.class}).invoke(output, new Object[] {b});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void write(byte[] b) {
		try {
			DataOutput.class.getMethod(StringDecoder.decode("", '\u00ab', '\0'), new Class<?>[] {byte[].class}).invoke(output, new Object[] {b});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void write(byte[] b, int off, int len) {
		try {
			DataOutput.class.getMethod(StringDecoder.decodeKeyed("", ' ', '\u00f0', '\0'), new Class<?>[] {byte[].class, int.class, int.class}).invoke(output, new Object[] {b, off, len});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeBoolean(boolean v) {
		try {
			DataOutput.class.getMethod(StringDecoder.decodeKeyed("", '\u00cb', '[', '\0'), new Class<?>[] {boolean.class}).invoke(output, new Object[] {v});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeByte(int v) {
		try {
			DataOutput.class.getMethod(StringDecoder.decode("", '\u001e', '\0'), new Class<?>[] {int.class}).invoke(output, new Object[] {v});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeBytes(String s) {
		try {
			DataOutput.class.getMethod(StringDecoder.decodeKeyed("", '\u00cf', '&', '\u0002'), new Class<?>[] {String.class}).invoke(output, new Object[] {s});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeChar(int v) {
		try {
			DataOutput.class.getMethod(StringDecoder.decodeKeyed("", '-', '\u00d6', '\u0002'), new Class<?>[] {int.class}).invoke(output, new Object[] {v});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeChars(String s) {
		try {
			DataOutput.class.getMethod(StringDecoder.decode("", 'o', '\u0005'), new Class<?>[] {String.class}).invoke(output, new Object[] {s});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeDouble(double v) {
		try {
			DataOutput.class.getMethod(StringDecoder.decode("", '\u00a4', '\u0004'), new Class<?>[] {double.class}).invoke(output, new Object[] {v});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeFloat(float v) {
		try {
			DataOutput.class.getMethod(StringDecoder.decode("", '-', '\0'), new Class<?>[] {float.class}).invoke(output, new Object[] {v});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeInt(int v) {
		try {
			DataOutput.class.getMethod(StringDecoder.decode("", '\u00d1', '\u0005'), new Class<?>[] {int.class}).invoke(output, new Object[] {v});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeLong(long v) {
		try {
			DataOutput.class.getMethod(StringDecoder.decode("", ']', '\0'), new Class<?>[] {long.class}).invoke(output, new Object[] {v});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeShort(int v) {
		try {
			DataOutput.class.getMethod(StringDecoder.decode("", '5', '\u0005'), new Class<?>[] {int.class}).invoke(output, new Object[] {v});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void writeUTF(String s) {
		try {
			DataOutput.class.getMethod(StringDecoder.decodeKeyed("", '\f', 'q', '\u0001'), new Class<?>[] {String.class}).invoke(output, new Object[] {s});
		} catch(InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if(cause instanceof IOException) {
				throw new AssertionError(cause);
			}
			throw sneakyThrow(cause);
		} catch(ReflectiveOperationException ex) {
			throw sneakyThrow(ex);
		}
	}

	/** Rethrows any throwable without declaring it; never returns normally. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
