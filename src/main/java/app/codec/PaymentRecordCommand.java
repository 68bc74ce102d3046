package app.codec;

import com.syradex.mobile.seitc.api.Command;

/**
 * Server command {@link Command#MOBILE_CHECK}: the server checks that the wallet answers.
 */
public class PaymentRecordCommand extends AbstractCommandProcessor<FlaggedCounterRequest, FlaggedCounter> {

    public PaymentRecordCommand(ServiceLocator2 locator) {
        super(locator, Command.MOBILE_CHECK);
    }

    @Override
    public FlaggedCounterRequest execute(FlaggedCounter request, SessionState session) {
        FlaggedCounterRequest answer = new FlaggedCounterRequest();
        answer.setKind(KeyHandle.createEmpty());
        return answer;
    }
}
