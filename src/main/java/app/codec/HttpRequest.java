package app.codec;

import com.syradex.mobile.seitc.api.interceptor.HeaderSink;
import com.syradex.mobile.seitc.api.interceptor.RequestInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.lookup.StringDecoder;

/**
 * Allows to perform a SE ITC request, optionally over HTTPS with a custom {@link SSLSocketFactory}.
 */
public class HttpRequest
   implements HeaderSink
{
   private static final String EMPTY_TEXT = "";
   private final String url;
   private final byte[] body;
   private final int timeoutMillis;
   private final RequestInterceptor listener;
   private final SSLSocketFactory sslSocketFactory;
   private HttpURLConnection connection;
   private final HashMap<String, List<String>> requestHeaders = new LinkedHashMap();

   public HttpRequest(SSLSocketFactory sslSocketFactory, String url, byte[] body, RequestInterceptor listener, int timeoutMillis)
   {
      this.sslSocketFactory = sslSocketFactory;
      this.url = url;
      this.body = body;
      this.listener = listener;
      this.timeoutMillis = timeoutMillis;
   }

   public static byte[] readAllBytes(InputStream inputStream)
      throws IOException
   {
      try {
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

         byte[] buffer = new byte[4096];
         int byteCount;
         while (-1 != (byteCount = ((Integer)invokeUnwrapped(InputStream.class.getMethod(StringDecoder.decode("", ':', '\u0001'), new Class[] { byte[].class }), inputStream, new Object[] { buffer })))) {
            invokeUnwrapped(ByteArrayOutputStream.class.getMethod(StringDecoder.decodeKeyed("", '\u0016', 'w', '\u0001'), new Class[] { byte[].class, Integer.TYPE, Integer.TYPE }), byteArrayOutputStream, new Object[] { buffer, 0, byteCount });
         }
         return (byte[])invokeUnwrapped(ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '\u009a', '\u0005'), new Class[0]), byteArrayOutputStream, new Object[0]);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   private void notifyListener() throws IOException
   {
      try {
         // the locals below are never read
         if (null == this.listener) {
            String tag = EMPTY_TEXT;
            return;
         }
         String tag = EMPTY_TEXT;
         Object[] logArgs = { this, this.listener };
         invokeUnwrapped(RequestInterceptor.class.getMethod(StringDecoder.decodeKeyed("", '\u00ca', '\u0015', '\0'), new Class[] { HeaderSink.class }), this.listener, new Object[] { this });
         String tagAfter = EMPTY_TEXT;
         (new Object[1])[0] = this;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public void addHeader(String name, String value)
   {
      List<String> headerValues = (List)this.requestHeaders.get(name);
      if (null == headerValues) {
         headerValues = new ArrayList(1);
         this.requestHeaders.put(name, headerValues);
      }
      headerValues.add(value);

      this.connection.setRequestProperty(name, value);
   }

   public HttpResponse execute()
      throws IOException
   {
      try {
         URL u = new URL(this.url);
         this.connection = ((HttpURLConnection)u.openConnection());
         try {
            if (null != this.sslSocketFactory) {
               if ((this.connection instanceof HttpsURLConnection)) {
                  HttpsURLConnection secureConnection = (HttpsURLConnection)this.connection;
                  secureConnection.setSSLSocketFactory(this.sslSocketFactory);
               }
            }
            this.connection.setConnectTimeout(this.timeoutMillis);
            this.connection.setReadTimeout(this.timeoutMillis);

            this.connection.setDoOutput(true);
            this.connection.setDoInput(true);
            addHeader(Transliterator.translate("", 'q', '\u0001'), Transliterator.translateInterned("", ' ', '\u00e5', '\u0003'));
            this.connection.setRequestMethod(Transliterator.translate("", '\247', '\004'));
            notifyListener();
            String tag = EMPTY_TEXT;
            (new Object[1])[0] = this;
            OutputStream out = this.connection.getOutputStream();
            Throwable writeError = null;
            try {
               try {
                  invokeUnwrapped(OutputStream.class.getMethod(StringDecoder.decodeKeyed("", '\u00a2', '\r', '\u0003'), new Class[] { byte[].class }), out, new Object[] { this.body });
               }
               catch (Throwable throwable) {
                  writeError = throwable;
                  throw throwable;
               }
            }
            catch (Throwable failure) {
               if (out != null) {
                  if (writeError != null) {
                     try {
                        invokeUnwrapped(OutputStream.class.getMethod(StringDecoder.decode("", 'K', '\u0003'), new Class[0]), out, new Object[0]);
                     }
                     catch (Throwable throwable)
                     {
                        writeError.addSuppressed(throwable);
                     }
                  } else {
                     invokeUnwrapped(OutputStream.class.getMethod(StringDecoder.decode("", '\u008a', '\u0002'), new Class[0]), out, new Object[0]);
                  }
               }
               throw failure;
            }
            if (out != null) {
               invokeUnwrapped(OutputStream.class.getMethod(StringDecoder.decode("", ',', '\u0004'), new Class[0]), out, new Object[0]);
            }
            byte[] responseBody;
            try
            {
               InputStream in = this.connection.getInputStream();
               Throwable readError = null;
               try {
                  try {
                     responseBody = readAllBytes(in);
                  }
                  catch (Throwable throwable)
                  {
                     readError = throwable;
                     throw throwable;
                  }
               }
               catch (Throwable failure) {
                  if (in != null) {
                     if (readError != null) {
                        try {
                           invokeUnwrapped(InputStream.class.getMethod(StringDecoder.decode("", '{', '\u0002'), new Class[0]), in, new Object[0]);
                        }
                        catch (Throwable throwable)
                        {
                           readError.addSuppressed(throwable);
                        }
                     } else {
                        invokeUnwrapped(InputStream.class.getMethod(StringDecoder.decodeKeyed("", '\u0099', '\u00b6', '\0'), new Class[0]), in, new Object[0]);
                     }
                  }
                  throw failure;
               }
               if (in != null) {
                  invokeUnwrapped(InputStream.class.getMethod(StringDecoder.decode("", 'L', '\0'), new Class[0]), in, new Object[0]);
               }
            }
            catch (FileNotFoundException notFound)
            {
               // the response carries no readable body
               responseBody = null;
            }
            HttpResponse localHttpResponse = new HttpResponse(this.connection.getResponseCode(), this.connection.getResponseMessage(), this.connection.getHeaderFields(), responseBody);
            return localHttpResponse;
         } finally {
            this.connection.disconnect();
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public String toString()
   {
      return Checks.forObject(this).omitNullValues()
              .add(Transliterator.translate("", 'U', '\004'), this.url)
              .add(Transliterator.translate("", '\035', '\003'), this.body == null?null:Hex.encodeHex(this.body))
              .add(Transliterator.translate("", 'Ù', '\000'), this.requestHeaders)
              .add(Transliterator.translateInterned("", '»', '1', '\002'), this.connection)
              .add(Transliterator.translateInterned("", 'P', '\323', '\002'), this.listener)
              .toString();
   }

   // Invokes the method and rethrows what the invoked method itself threw.
   private static Object invokeUnwrapped(Method method, Object target, Object[] args)
      throws Throwable
   {
      try {
         return method.invoke(target, args);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }
}
