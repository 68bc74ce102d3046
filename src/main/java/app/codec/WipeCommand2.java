/*
 * Handles the wipe command: the request's key goes to cardInfo, and the reply is a ReservedEntry
 * whose kind is an empty key handle.
 */
package app.codec;

import com.syradex.mobile.seitc.api.Command;

public class WipeCommand2 extends AbstractCommandProcessor {

  public WipeCommand2(final ServiceLocator serviceLocator) {
    super(serviceLocator, Command.WIPE_SUK);
  }

  @Override
  public AbstractRecord execute(final SecretBuffer2 keyValPair, final SessionState sessionState)
      throws Exception {
    // The cast throws ClassCastException unless the caller passes a ZeroKeyTypeA.
    return process((ZeroKeyTypeA) keyValPair, sessionState);
  }

  public ReservedEntry process(final ZeroKeyTypeA kvpWipeKeyVal,
                                      final SessionState sessionState) throws Exception {
    final String reason = EMPTY;
    final Object[] parameters = new Object[1];
    parameters[0] = kvpWipeKeyVal.getKey();

    // The key is stored before the response is built, so a failing store stops any response from
    // being returned.
    cardInfo.store(kvpWipeKeyVal.getKey());
    final ReservedEntry response = new ReservedEntry();
    response.setKind(KeyHandle.createEmpty());
    return response;
  }
}
