package app.codec;

import com.syradex.mobile.seitc.api.interceptor.HeaderSink;
import com.syradex.mobile.seitc.api.interceptor.Response2;

import app.lookup.StringDecoder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class ResponseFuture implements ResponseListener2 {
	private final CountDownLatch done = new CountDownLatch(1);
	private Throwable error;
	private int code = -1;
	private byte[] result;

	public void await() throws InterruptedException {
		done.await();
	}

	@Override
	public void onSuccess(Response2 response) {
		try {
			try {
				Method statusMethod = Response2.class.getMethod(StringDecoder.decodeLong("", '\u00b4', '\u00f1', '\u0001'));
				Object status;
				try {
					status = statusMethod.invoke(response, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				this.code = (Integer) status;
				this.error = null;
				Method bodyMethod = Response2.class.getMethod(StringDecoder.decode("", '\u0013', '\u0005'));
				Object body;
				try {
					body = bodyMethod.invoke(response, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				this.result = (byte[]) body;
				String prefix = Constants.prefix;
				Method headersMethod = Response2.class.getMethod(StringDecoder.decode("", 'P', '\u0001'));
				Object headerValues;
				try {
					headerValues = headersMethod.invoke(response, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				Map headers = (Map) headerValues;
				Object[] logArgs = {this.code, headers, this.result};
			} finally {
				done.countDown();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void onFailure(HeaderSink call, IOException e) {
		try {
			String prefix = Constants.prefix;
			String message = TextDecoder.decodeLong("", '\u008d', '*', '\u0001') + e.getMessage();
			this.result = null;
			this.error = e;
		} finally {
			done.countDown();
		}
	}

	public static Throwable getError(ResponseFuture future) {
		return future.error;
	}

	public static int getCode(ResponseFuture future) {
		return future.code;
	}

	public static byte[] getResult(ResponseFuture future) {
		return future.result;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
