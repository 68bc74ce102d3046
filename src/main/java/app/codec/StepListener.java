/*
 * Callback contract a flow driver notifies as steps begin, finish, fail, retry or are cancelled,
 * or deliver policies, events and notices.
 */
package app.codec;

public interface StepListener {

    /**
     * Every method may throw IllegalAccessException or NoSuchMethodException, so each caller must
     * handle both.
     */
    void onBegin() throws IllegalAccessException, NoSuchMethodException;

    void onFinish() throws IllegalAccessException, NoSuchMethodException;

    void onError(Exception e, SecretBuffer2 response)
            throws IllegalAccessException, NoSuchMethodException;

    void onPolicy(SecretBuffer2 policy)
            throws IllegalAccessException, NoSuchMethodException;

    void onEvent(AbstractRecord event, SecretBuffer2 response)
            throws IllegalAccessException, NoSuchMethodException;

    void onRetry()
            throws IllegalAccessException, NoSuchMethodException;

    void onCancel()
            throws IllegalAccessException, NoSuchMethodException;

    void onNotice(KeyBundle3 notice)
            throws IllegalAccessException, NoSuchMethodException;

}
