package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public abstract class PaymentHandler4<T extends CommandApdu, E extends ApduBuffer2, Q extends TransactionHandler> {

    public ServiceLocator2 context;

    public PaymentHandler4(ServiceLocator2 context) {
        this.context = context;
    }

    public abstract ProtocolType getSession();

    public abstract E process(Q request, T command) throws PaymentException;


    public abstract Byte getStatusCode();

    public abstract T convertRequest(CommandApdu command);

}
