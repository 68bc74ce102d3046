package app.codec;

import com.syradex.mobile.seitc.api.Command;

public interface TaskRunner<R extends AbstractRecord, T extends SecretBuffer2> {
    R execute(T appData, SessionState selectedApp) throws Exception;
    void onStart() throws Exception;
    void onFinish() throws Exception;

    Command getKeyFilter();
}
