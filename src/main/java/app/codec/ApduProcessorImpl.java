package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

/**
 * Hands each command APDU to the handler of its instruction byte ({@link HandlerFactory}).
 */
public class ApduProcessorImpl implements ApduProcessor2 {
    private final HandlerFactory handlers;

    public ApduProcessorImpl(ServiceLocator2 locator) {
        this.handlers = new HandlerFactory(locator);
    }

    @Override
    public ApduBuffer2 process(TransactionHandler session, CommandApdu command) throws PaymentException {
        PaymentHandler4 handler = handlers.convert(command.getIns());
        return handler.process(session, handler.convertRequest(command));
    }
}
