package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmResult;

public class TransactionHandlerFactory {

    private final ServiceLocator2 source;

    public TransactionHandlerFactory(final ServiceLocator2 source) {
        this.source = source;
    }

    private TransactionHandler createCardStateHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        if (!(event instanceof CardState)) {
            throw new IllegalArgumentException(Transliterator.translate("", 'þ', '\u0002'));
        }
        final EventId eventId = new EventId();
        return new CvmPaymentFlow(source, settings, event, feedback, eventId);
    }

    private TransactionHandler createCommandApduHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        if (!(event instanceof ChannelRecord)) {
            throw new IllegalArgumentException(Transliterator.translateInterned("", 'P', '\u001e', '\u0001'));
        }
        final SessionCopy listener = new SessionCopy();
        return new CommandApdu2(source, settings, event, feedback, listener);
    }

    private TransactionHandler createPinAuthHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        if (!(event instanceof PinAuthProfile)) {
            throw new IllegalArgumentException(Transliterator.translate("", 'Å', '\u0002'));
        }
        final SecureMessage2 extractor = new SecureMessage2();
        return new CardSession2(source, settings, event, feedback, extractor);
    }

    private TransactionHandler createPinCvmRuleHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        if (!(event instanceof PinCvmRule)) {
            throw new IllegalArgumentException(Transliterator.translate("", 'a', '\0'));
        }
        final EventId eventId = new EventId();
        return new CvmTransaction(source, settings, event, feedback, eventId);
    }

    private TransactionHandler createCvmListHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        if (!(event instanceof CvmListProvider)) {
            throw new IllegalArgumentException(Transliterator.translateInterned("", '&', '\u00ad', '\0'));
        }
        final PaddedPayload pinProvider = new PaddedPayload();
        return new CvmCardSession(source, settings, event, feedback, pinProvider);
    }

    private TransactionHandler createScriptHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        if (!(event instanceof ScriptRecord)) {
            throw new IllegalArgumentException(Transliterator.translateInterned("", 'ì', ';', '\0'));
        }
        final ScriptExecutor scriptExecutor = new ScriptExecutor();
        return new ScriptHandler(source, settings, event, feedback, scriptExecutor);
    }

    private TransactionHandler createSecureChannelHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        if (!(event instanceof ChannelRecord)) {
            throw new IllegalArgumentException(Transliterator.translate("", 'Q', '\u0004'));
        }
        final SessionCopy listener = new SessionCopy();
        return new SecureChannel3(source, settings, event, feedback, listener);
    }

    private TransactionHandler createCardKeyHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        if (!(event instanceof CardKey)) {
            throw new IllegalArgumentException(Transliterator.translateInterned("", 'F', '\u0090', '\u0002'));
        }
        final EventId eventId = new EventId();
        return new SecureRecord(source, settings, event, feedback, eventId);
    }

    private TransactionHandler createPinHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        if (!(event instanceof PinRecord)) {
            throw new IllegalArgumentException(Transliterator.translate("", 'ã', '\0'));
        }
        final PinOperation pinOperation = new PinOperation();
        return new PinHandler(source, settings, event, feedback, pinOperation);
    }

    public TransactionHandler createHandler(final CardRecord event, final CvmResult feedback, final Settings2 settings) {
        final ProtocolType rule = event.getAccessRule();
        switch (rule) {
            case PIN_AUTH:
                return createPinAuthHandler(event, feedback, settings);
            case CARD_STATE:
                return createCardStateHandler(event, feedback, settings);
            case CARD_KEY:
                return createCardKeyHandler(event, feedback, settings);
            case PIN_CVM_RULE:
                return createPinCvmRuleHandler(event, feedback, settings);
            case CVM_LIST:
                return createCvmListHandler(event, feedback, settings);
            case SECURE_CHANNEL:
                return createSecureChannelHandler(event, feedback, settings);
            case COMMAND_APDU:
                return createCommandApduHandler(event, feedback, settings);
            case SCRIPT:
                return createScriptHandler(event, feedback, settings);
            case PIN:
                return createPinHandler(event, feedback, settings);
            default:
                throw new IllegalStateException(new StringBuilder(Transliterator.translate("", '\u0015', '\u0003')).append(event.getAccessRule()).toString());
        }
    }

}
