package app.codec;

import com.syradex.mobile.seitc.api.interceptor.RequestInterceptor;
import com.syradex.mobile.seitc.api.interceptor.Response2;
import com.syradex.mobile.seitc.api.interceptor.ResponseInterceptor;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

import app.lookup.StringDecoder;

public class JsonHttpClient implements ResponseHandler {
	private ResponseInterceptor apiClient;
	private RequestInterceptor requestConfig;
	private Executor executor;
	private SSLSocketFactory socketFactory;
	private int timeoutMillis;
	private static final String EMPTY_STRING = "";

	public static String getEmptyString() {
		return EMPTY_STRING;
	}
	
	public void setExecutor(Executor executor) {
		this.executor = executor;
	}
	
	@Override
	public void handleResponse(final String url, JSONObject object, final ResponseListener2 listener) {
		String content = object.toString();
		String message = EMPTY_STRING;
		Object args [] = {url,content};
		byte [] contentBytes = TextBytes.toBytes(content);
		HttpRequest request = new HttpRequest(socketFactory, url, contentBytes, requestConfig, timeoutMillis);
		Runnable runnable = new RequestRunnable(this, request, listener);
		if( executor == null) {
			runnable.run();
		} else {
			executor.execute(runnable);
		}
		return;
	}
	public ResponseInterceptor getApiClient() {
		return apiClient;
	}
	
	public void setTimeoutMillis(int timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
	}
	
	public int getTimeoutMillis() {
		return timeoutMillis;
	}
	public Executor getExecutor() {
		return executor;
	}

	public void setApiClient(ResponseInterceptor apiClient) {
		this.apiClient = apiClient;
	}

	public void dispatchCommand(HttpResponse response) throws IOException {
		try {
			if( apiClient != null) {
				String message = EMPTY_STRING;
				Object args[] = {
						response,
						apiClient
				};
				Method method = ResponseInterceptor.class.getMethod(
						StringDecoder.decode(EMPTY_STRING, '\u00a7', '\u0004'), 
						new Class[]{ Response2.class });
				try {
					method.invoke(apiClient, new Object[]{ response });
				} catch (InvocationTargetException e) {
					Throwable cause = e.getCause();
					throw cause;
				}
				String doneMessage = EMPTY_STRING;
				Object doneArgs[] = {
						response
				};
			} else {
				String message = EMPTY_STRING;
			}
		} catch (Throwable error) {
			throw rethrowUnchecked(error);
		}
	}

	public RequestInterceptor getRequestConfig() {
		return requestConfig;
	}

	public void setSocketFactory(SSLSocketFactory socketFactory) {
		this.socketFactory = socketFactory;
	}

	public SSLSocketFactory getSocketFactory() {
		return socketFactory;
	}

	public void setRequestConfig(RequestInterceptor requestConfig) {
		this.requestConfig = requestConfig;
	}

	// Rethrows any throwable unchanged, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
