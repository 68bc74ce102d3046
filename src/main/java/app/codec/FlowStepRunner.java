package app.codec;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class FlowStepRunner extends StepRunner {
    private final Bundle extras;
    public final FlowContext flowContext;

    public FlowStepRunner(FlowContext context, Bundle bundle) {
        super(context);
        this.flowContext = context;
        this.extras = bundle;
    }

    // The helpers on FlowContext and its collaborators are resolved reflectively by encoded name.
    @Override
    public SessionState createStep() throws StepException {
        try {
            Method activationGetter = FlowContext.class
                    .getMethod(StringDecoder.decode("", '\u00a1', '\u0003'), FlowContext.class);
            Object activationService;
            try {
                activationService = activationGetter.invoke(null, new Object[]{this.flowContext});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((ActivationService) activationService).isActivated()) {
                Method stepFactory = FlowContext.class
                        .getMethod(StringDecoder.decode("", 'i', '\u0002'), FlowContext.class, Bundle.class);
                Object step;
                try {
                    step = stepFactory.invoke(null, new Object[]{this.flowContext, this.extras});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (SessionState) step;
            }
            throw new DataException(StateKind.NOT_ACTIVATED);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onStepResult(SessionState sessionState) throws Exception {
        try {
            Method locatorGetter = FlowContext.class
                    .getMethod(StringDecoder.decode("", 'z', '\u0002'), FlowContext.class);
            Object serviceLocator;
            try {
                serviceLocator = locatorGetter.invoke(null, new Object[]{this.flowContext});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PaymentListener channelFactory = ((ServiceLocator2) serviceLocator).getChannelFactory();
            Method channelReset = PaymentListener.class
                    .getMethod(StringDecoder.decode("", '\u0001', '\u0003'));
            try {
                channelReset.invoke(channelFactory, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            StepListener stepListener = this.flowContext.listener;
            Method stepCompleted = StepListener.class
                    .getMethod(StringDecoder.decode("", '\u00d7', '\u0003'));
            try {
                stepCompleted.invoke(stepListener, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Method stateSetter = FlowContext.class
                    .getMethod(StringDecoder.decodeKeyed("", '\u0015', '\u00e9', '\0'), SessionState.class);
            try {
                stateSetter.invoke(this.flowContext, new Object[]{sessionState});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
