package app.codec;

import android.os.Bundle;

import com.syradex.mobile.seitc.api.ByteResultCallback;

/**
 * Answers one command APDU on the session's executor and hands the answer, or the failure, to
 * the caller's callback.
 */
public class CommandTask implements Runnable {
    private final ContactlessSession session;
    private final byte[] command;
    private final Bundle extras;
    private final ByteResultCallback callback;

    public CommandTask(ContactlessSession session, byte[] command, Bundle extras, ByteResultCallback callback) {
        this.session = session;
        this.command = command;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public void run() {
        byte[] response;
        try {
            response = session.processCommandApdu(command, extras);
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(response);
    }
}
