package app.codec;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.syradex.mobile.seitc.api.Command;

public class CardIntentDispatcher implements StepListener {

    public static final String TAG = CardIntentDispatcher.class.getSimpleName();

    private void sendBroadcast(final Intent intent) {
        LocalBroadcastManager.getInstance(ServiceConfig.getInstance().getContext()).sendBroadcast(intent);
    }

    private static Command mapCommandToFunction(final KeyKind keyKind) {
        final Command command;
        switch (keyKind) {
            case NONE:
                command = null;
                break;
            case RESET_PIN:
                command = Command.RESET_PIN;
                break;
            case CHANGE_PIN:
                command = Command.CHANGE_PIN;
                break;
            case DISABLE_CARD:
                command = Command.DISABLE_CARD;
                break;
            case ENABLE_CARD:
                command = Command.ENABLE_CARD;
                break;
            case PARAMS:
                command = Command.PARAMS;
                break;
            case KEY:
                command = Command.KEY;
                break;
            case RESET_MPA:
                command = Command.RESET_MPA;
                break;
            case WIPE_CP:
                command = Command.WIPE_CP;
                break;
            case WIPE_SUK:
                command = Command.WIPE_SUK;
                break;
            case INFORMATION_DELIVERY:
                command = Command.INFORMATION_DELIVERY;
                break;
            case CARD_PROFILE:
                command = Command.CARD_PROFILE;
                break;
            case MOBILE_CHECK:
                command = Command.MOBILE_CHECK;
                break;
            default:
                throw new RuntimeException(CodecStorage.decode("", '8', '\u0003') + keyKind);
        }
        return command;
    }

    private static Intent buildIntent(final String intentName, final SecretBuffer2 secretBuffer) {
        final Intent intent = new Intent(intentName);
        if (secretBuffer != null) {
            if (secretBuffer.getSecret() != null) {
                intent.putExtra(CodecStorage.decode("", '\u00a6', '\0'), secretBuffer.getSecret());
            }

            intent.putExtra(CodecStorage.decode("", '\u00bb', '\u0004'), mapCommandToFunction(secretBuffer.getKeyType()));
        }
        return intent;
    }

    @Override
    public void onError(final Exception e, final SecretBuffer2 secretBuffer) throws IllegalAccessException, NoSuchMethodException {
        sendBroadcast(buildIntent(CodecStorage.decode("", '\u00ed', '\u0004'), secretBuffer));
    }

    @Override
    public void onBegin() throws IllegalAccessException, NoSuchMethodException {
        sendBroadcast(buildIntent(CodecStorage.normalizePiFern("", 'F', '\u009d', '\u0003'), null));
    }

    @Override
    public void onFinish() throws IllegalAccessException, NoSuchMethodException {
        sendBroadcast(buildIntent(CodecStorage.decode("", '\f', '\0'), null));
    }

    @Override
    public void onPolicy(final SecretBuffer2 notice) throws IllegalAccessException, NoSuchMethodException {
        final Intent intent;
        switch (notice.getKeyType()) {
            case RESET_PIN:
                intent = buildIntent(CodecStorage.normalizePiFern("", '\u00bd', 'x', '\u0002'), null);
                break;
            case CHANGE_PIN:
                final FlaggedCounter counter = (FlaggedCounter) notice;
                intent = buildIntent(CodecStorage.normalizePiFern("", '\u00d5', '\u00d0', '\u0003'), null);
                intent.putExtra(CodecStorage.normalizePiFern("", '\u0018', 'y', '\u0003'), counter.getCounter().intValue());
                break;
            default:
                throw new RuntimeException(CodecStorage.decode("", '\u00d4', '\u0003') + notice);
        }
        if (notice.getSecret() != null) {
            intent.putExtra(CodecStorage.decode("", 'm', '\u0005'), notice.getSecret());
        }
        sendBroadcast(intent);
    }

    @Override
    public void onEvent(final AbstractRecord record, final SecretBuffer2 secretBuffer) throws IllegalAccessException, NoSuchMethodException {
        final Intent intent = buildIntent(CodecStorage.decode("", 'k', '\u0001'), secretBuffer);
        intent.putExtra(CodecStorage.decode("", '\u0010', '\u0003'), secretBuffer.getSecret());
        intent.putExtra(CodecStorage.normalizePiFern("", '8', 'j', '\u0001'), mapCommandToFunction(secretBuffer.getKeyType()));

        sendBroadcast(intent);
    }

    @Override
    public void onRetry() throws IllegalAccessException, NoSuchMethodException {
        sendBroadcast(buildIntent(CodecStorage.decode("", '\u00de', '\u0004'), null));
    }

    @Override
    public void onCancel() throws IllegalAccessException, NoSuchMethodException {
        sendBroadcast(buildIntent(CodecStorage.normalizePiFern("", 'v', '\u008b', '\0'), null));
    }

    @Override
    public void onNotice(final KeyBundle3 notice) throws IllegalAccessException, NoSuchMethodException {
        sendBroadcast(buildIntent(CodecStorage.decode("", 'R', '\u0003'), null));
    }
}
