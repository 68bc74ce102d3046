package app.codec;

import com.syradex.mobile.seitc.api.Command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class InfoDeliveryCommand extends AbstractCommandProcessor {

  public InfoDeliveryCommand(final ServiceLocator serviceLocator) {
    super(serviceLocator, Command.INFORMATION_DELIVERY);
  }

  @Override
  public AbstractRecord execute(final SecretBuffer2 keyValPair, final SessionState sessionState)
      throws Exception {
    return sendMessage((SecureRecord5) keyValPair, sessionState);
  }

  public QuaternaryKeyType sendMessage(
      final SecureRecord5 keyValPair,
      final SessionState sessionState) throws Exception {
    try {
      final SecureChannel secureChannel = channelConfig.getKeyStore();
      final Payload payload = keyValPair.getPayload();

      final Method method = SecureChannel.class.getMethod(
          StringDecoder.resolveMixed("", '\u00b4', '\u00f6', '\u0002'), Payload.class);
      try {
        method.invoke(secureChannel, new Object[] {payload});
      } catch (InvocationTargetException ex) {
        throw ex.getCause();
      }

      final QuaternaryKeyType response = new QuaternaryKeyType();

      response.setKind(KeyHandle.createEmpty());

      return response;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
