package app.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class CallbackHandler extends StepRunner {
   public final TaskRunnable state;

   private CallbackHandler(TaskRunnable state) {
      super(state.owner);
      this.state = state;
   }

   // the second argument is unused
   public CallbackHandler(TaskRunnable state, AccessMarker thisSigner) {
      this(state);
   }

   @Override
   public SessionState createStep() throws StepException {
      return null;
   }

   @Override
   public void onStepResult(SessionState payload) throws Exception {
      try {
         FlowContext owner = this.state.owner;
         FlowContext owner2 = this.state.owner;
         Method readMethod = FlowContext.class.getMethod(StringDecoder.decode("", '\u00be', '\u0002'), new Class[0]);
         SessionState storedState = (SessionState) invokeUnwrapped(readMethod, owner2, new Object[0]);
         SessionState rs = Wipes.wipeOne(storedState);
         Method updateMethod = FlowContext.class.getMethod(StringDecoder.decodeKeyed("", '\u00e7', ' ', '\u0002'), new Class[] { SessionState.class });
         invokeUnwrapped(updateMethod, owner, new Object[] { rs });
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Invokes the method and rethrows what the invoked method itself threw.
   private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws Throwable {
      try {
         return method.invoke(target, args);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
