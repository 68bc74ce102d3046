package app.codec;

import android.os.Bundle;

import app.lookup.StringDecoder;

import com.syradex.mobile.seitc.api.ByteResultCallback;
import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.PaymentManager;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContactlessSession
  implements PaymentManager
{
  private static final String TAG2 = "";
  public ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(MessageDecoder.decode("", '\u0085', '\u0003'), 10));
  private static final byte[] SW_NO_CREDENTIALS;
  private static final byte[] SW_ERROR;
  private ApduProcessor2 processor;
  private ServiceLocator2 sessionFactory;
  private boolean inErrorState;
  private PaymentListener callback;
  
  static
  {
    SW_NO_CREDENTIALS = new byte[] { 105, -124 };
    SW_ERROR = new byte[] { 105, -124 };
  }
  
  public ContactlessSession(ServiceLocator2 locator)
  {
    this.sessionFactory = locator;
    this.processor = locator.getConfig();
    this.callback = locator.getChannelFactory();
  }
  
  private void notifyState(ErrorCode errorCode)
    throws Throwable
  {
    Method method = PaymentListener.class.getMethod(StringDecoder.decode("", 'q', '\u0001'), ErrorCode.class);
    try
    {
      method.invoke(this.callback, new Object[] { errorCode });
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }
  
  public ExecutorService getExecutor()
  {
    return this.executor;
  }
  
  public void finishTransaction(Exception error, TransactionHandler state)
    throws Throwable
  {
    if (error != null)
    {
      Method method = ContactlessSession.class.getDeclaredMethod(StringDecoder.decode("", '\u00d9', '\0'), Exception.class);
      try
      {
        method.invoke(this, new Object[] { error });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
    }
    else if ((state != null) && (state.isStateActive()))
    {
      if (state.isRetryable())
      {
        Method method = PaymentListener.class.getMethod(StringDecoder.decodeKeyed("", '\u00bb', '1', '\u0002'), ErrorCode.class);
        try
        {
          method.invoke(this.callback, new Object[] { ErrorCode.CDCVM_REQUIRED });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
      else if (state.isDefaultState())
      {
        Method method = PaymentListener.class.getMethod(StringDecoder.decodeKeyed("", 'P', '\u00d3', '\u0002'));
        try
        {
          method.invoke(this.callback, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
      else
      {
        Method method = PaymentListener.class.getMethod(StringDecoder.decodeKeyed("", ' ', '|', '\u0001'), ErrorCode.class);
        try
        {
          method.invoke(this.callback, new Object[] { ErrorCode.DECLINED });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
    }
  }
  
  public byte[] transceive(byte[] command)
    throws Throwable
  {
    long start = System.currentTimeMillis();
    if (this.inErrorState)
    {
      Method errorNotifier = ContactlessSession.class.getDeclaredMethod(StringDecoder.decodeKeyed("", 'F', '\u009d', '\u0003'), ErrorCode.class);
      try
      {
        errorNotifier.invoke(this, new Object[] { ErrorCode.ERROR_STATE });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      return SW_ERROR;
    }
    Method activeCheck = PaymentListener.class.getMethod(StringDecoder.decode("", '\f', '\0'));
    Object active;
    try
    {
      active = activeCheck.invoke(this.callback, new Object[0]);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
    if (!((Boolean)active).booleanValue())
    {
      return SW_NO_CREDENTIALS;
    }
    Exception error = null;
    TransactionHandler state = null;
    byte[] response = null;
    Throwable failure = null;
    boolean processed = false;
    Method stateGetter = PaymentListener.class.getMethod(StringDecoder.decode("", '$', '\0'));
    try
    {
      try
      {
        try
        {
          state = (TransactionHandler)stateGetter.invoke(this.callback, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        response = this.processor.process(state, new CommandApdu(command)).getBytes();
      }
      catch (Throwable processingFailure)
      {
        // the elapsed time is reported even when processing fails
        Method timeReporter = PaymentListener.class.getMethod(StringDecoder.decodeKeyed("", '\u00d1', '\u00a2', '\u0003'), long.class);
        try
        {
          timeReporter.invoke(this.callback, new Object[] { Long.valueOf(System.currentTimeMillis() - start) });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        throw processingFailure;
      }
      Method timeReporter = PaymentListener.class.getMethod(StringDecoder.decodeKeyed("", 'o', 's', '\u0001'), long.class);
      try
      {
        timeReporter.invoke(this.callback, new Object[] { Long.valueOf(System.currentTimeMillis() - start) });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      processed = true;
    }
    catch (PayloadException payloadException)
    {
      error = payloadException;
      byte[] payload = null;
      try
      {
        payload = payloadException.getPayload();
      }
      catch (Throwable payloadFailure)
      {
        failure = payloadFailure;
      }
      if (failure == null)
      {
        Method stateSetter = ContactlessSession.class.getDeclaredMethod(StringDecoder.decode("", '\u00d5', '\0'), boolean.class);
        try
        {
          stateSetter.invoke(this, new Object[] { Boolean.valueOf(true) });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        Method finisher = ContactlessSession.class.getMethod(StringDecoder.decode("", '-', '\0'), Exception.class, TransactionHandler.class);
        try
        {
          finisher.invoke(this, new Object[] { error, state });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        return payload;
      }
    }
    catch (Exception exception)
    {
      byte[] fallback = KeyedTextTable.keyMoss;
      Method stateSetter = ContactlessSession.class.getDeclaredMethod(StringDecoder.decode("", ']', '\u0005'), boolean.class);
      try
      {
        stateSetter.invoke(this, new Object[] { Boolean.valueOf(true) });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      Method finisher = ContactlessSession.class.getMethod(StringDecoder.decode("", 'R', '\u0004'), Exception.class, TransactionHandler.class);
      try
      {
        finisher.invoke(this, new Object[] { exception, state });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      return fallback;
    }
    catch (Throwable unexpected)
    {
      failure = unexpected;
    }
    if (processed)
    {
      boolean errorState = (state != null) && (state.isStateActive());
      Method stateSetter = ContactlessSession.class.getDeclaredMethod(StringDecoder.decode("", '\u00c7', '\u0004'), boolean.class);
      try
      {
        stateSetter.invoke(this, new Object[] { Boolean.valueOf(errorState) });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      Method finisher = ContactlessSession.class.getMethod(StringDecoder.decodeKeyed("", 'b', '\u0006', '\u0002'), Exception.class, TransactionHandler.class);
      try
      {
        finisher.invoke(this, new Object[] { null, state });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      return response;
    }
    boolean errorState = (error != null) || ((state != null) && (state.isStateActive()));
    Method stateSetter = ContactlessSession.class.getDeclaredMethod(StringDecoder.decodeKeyed("", '0', '\u00f6', '\u0001'), boolean.class);
    try
    {
      stateSetter.invoke(this, new Object[] { Boolean.valueOf(errorState) });
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
    Method finisher = ContactlessSession.class.getMethod(StringDecoder.decode("", '\u00da', '\u0004'), Exception.class, TransactionHandler.class);
    try
    {
      finisher.invoke(this, new Object[] { error, state });
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
    throw failure;
  }
  
  private void setErrorState(boolean errorState)
  {
    this.inErrorState = errorState;
  }
  
  private void transceiveError(Exception error)
    throws Throwable
  {
    if ((error instanceof DefaultProvider))
    {
      Method method = ContactlessSession.class.getDeclaredMethod(StringDecoder.decodeKeyed("", ' ', '\u00e5', '\u0003'), ErrorCode.class);
      try
      {
        method.invoke(this, new Object[] { ErrorCode.CDCVM_REQUIRED });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
    }
    else if ((error instanceof PaymentException))
    {
      PaymentException paymentException = (PaymentException)error;
      Method codeGetter = PaymentException.class.getMethod(StringDecoder.decode("", '\u00a7', '\u0004'));
      Object code;
      try
      {
        code = codeGetter.invoke(paymentException, new Object[0]);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      ErrorCode errorCode = (ErrorCode)code;
      Method method = PaymentListener.class.getMethod(StringDecoder.decode("", 'U', '\u0004'), ErrorCode.class, Exception.class);
      try
      {
        method.invoke(this.callback, new Object[] { errorCode, paymentException });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
    }
    else
    {
      Method method = PaymentListener.class.getMethod(StringDecoder.decode("", '\u001d', '\u0003'), Exception.class);
      try
      {
        method.invoke(this.callback, new Object[] { error });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
    }
  }
  
  @Override
  public boolean isActive()
  {
    try
    {
      Method method = PaymentListener.class.getMethod(StringDecoder.decode("", '\u0096', '\u0003'));
      Object result;
      try
      {
        result = method.invoke(this.callback, new Object[0]);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      return ((Boolean)result).booleanValue();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  @Override
  public boolean isGpoPerformed()
  {
    try
    {
      Method method = PaymentListener.class.getMethod(StringDecoder.decode("", '\u008b', '\u0002'));
      Object result;
      try
      {
        result = method.invoke(this.callback, new Object[0]);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      TransactionHandler state = (TransactionHandler)result;
      return (state != null) && (state.isGpoPerformed());
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  public static String getTag()
  {
    return TAG2;
  }
  
  public static PaymentListener getCallback(ContactlessSession session)
  {
    return session.callback;
  }
  
  public static PaymentListener setCallback(ContactlessSession session, PaymentListener listener)
  {
    return session.callback = listener;
  }
  
  public static ApduProcessor2 getProcessor(ContactlessSession session)
  {
    return session.processor;
  }
  
  public static ApduProcessor2 setProcessor(ContactlessSession session, ApduProcessor2 processor)
  {
    return session.processor = processor;
  }
  
  public static ServiceLocator2 getSessionFactory(ContactlessSession session)
  {
    return session.sessionFactory;
  }
  
  public static ServiceLocator2 setSessionFactory(ContactlessSession session, ServiceLocator2 locator)
  {
    return session.sessionFactory = locator;
  }
  
  @Override
  public void onDeactivated(int reason)
  {
    try
    {
      Object[] arguments = { Integer.valueOf(reason), Boolean.valueOf(true) };
      Method method = ContactlessSession.class.getMethod(StringDecoder.decodeKeyed("", '\u00b5', '\u00ac', '\u0002'), new Class[] { Integer.TYPE, Boolean.TYPE });
      try
      {
        method.invoke(this, arguments);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  @Override
  public void onDeactivated(final int reason, boolean isResultDelivered)
  {
    try
    {
      Method stateSetter = ContactlessSession.class.getDeclaredMethod(StringDecoder.decodeKeyed("", ',', 'n', '\u0002'), boolean.class);
      try
      {
        stateSetter.invoke(this, new Object[] { Boolean.valueOf(false) });
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      if ((this.executor == null) || (this.callback == null)) {
        throw new IllegalStateException(MessageDecoder.decodeKeyed("", 'U', '`', '\0'));
      }
      if (isResultDelivered)
      {
        Method method = PaymentListener.class.getMethod(StringDecoder.decode("", '\u00b6', '\u0005'));
        try
        {
          method.invoke(this.callback, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        this.executor.execute(new DeactivationTask(this, reason));
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  @Override
  public void onDestroy()
  {
    if ((this.executor == null) || (this.callback == null)) {
      throw new IllegalStateException(MessageDecoder.decode("", '\u00e1', '\u0004'));
    }
    this.executor.execute(new ServiceStartTask(this, null));
  }
  
  @Override
  public void processCommandApdu(byte[] command, Bundle extras, ByteResultCallback resultCallback)
  {
    if ((resultCallback == null) || (command == null)) {
      throw new IllegalArgumentException();
    }
    this.executor.submit(new CommandTask(this, command, extras, resultCallback));
  }
  
  @Override
  public byte[] processCommandApdu(byte[] command, Bundle extras)
  {
    try
    {
      if ((this.executor == null) || (this.callback == null) || (this.sessionFactory == null) || (this.processor == null)) {
        throw new IllegalStateException(MessageDecoder.decode("", ']', '\0'));
      }
      if (command == null) {
        throw new IllegalArgumentException();
      }
      Method startNotifier = PaymentListener.class.getMethod(StringDecoder.decodeKeyed("", '\u00d5', '\u00d0', '\u0003'));
      try
      {
        startNotifier.invoke(this.callback, new Object[0]);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      Method transceiver = ContactlessSession.class.getMethod(StringDecoder.decodeKeyed("", '\u0018', 'y', '\u0003'), new Class[] { byte[].class });
      byte[] response;
      try
      {
        try
        {
          response = (byte[])transceiver.invoke(this, new Object[] { command });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
      catch (Throwable failure)
      {
        Method endNotifier = PaymentListener.class.getMethod(StringDecoder.decode("", 'm', '\u0005'));
        try
        {
          endNotifier.invoke(this.callback, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        throw failure;
      }
      Method endNotifier = PaymentListener.class.getMethod(StringDecoder.decode("", '\u00d4', '\u0003'));
      try
      {
        endNotifier.invoke(this.callback, new Object[0]);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      return response;
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  // lets checked throwables pass through methods that do not declare them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
