package app.codec;

import java.util.concurrent.ScheduledFuture;

public class SessionState implements Wipeable {
    private boolean locked;
    private int retryCount;
    private boolean pending;
    private char[] pinBuffer;
    private char[] pukBuffer;
    private ScheduledFuture<?> timeoutTask;
    private int attemptCount;
    private final KeyBlob3 request;
    private final CompositeKey session;
    private SecretBuffer2 state;
    private final SessionGateway transport;

    public SessionState(SessionGateway transport, KeyBlob3 request, CompositeKey session) {
        this.transport = transport;
        this.request = request;
        this.session = session;
    }

    public KeyBlob3 getRequest() {
        return this.request;
    }

    public void setPinBuffer(char[] pinBuffer) {
        this.pinBuffer = pinBuffer;
    }

    public char[] getPinBuffer() {
        return this.pinBuffer;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public CompositeKey getSession() {
        return this.session;
    }

    public void setState(SecretBuffer2 stateBuffer) {
        this.state = stateBuffer;
    }

    public SecretBuffer2 getState() {
        return this.state;
    }

    public void setPending(boolean isPending) {
        this.pending = isPending;
    }

    public void incrementRetryCount() {
        this.retryCount++;
    }

    public SessionGateway getTransport() {
        return this.transport;
    }

    public void setLocked(boolean isLocked) {
        this.locked = isLocked;
    }

    public int getAttemptCount() {
        return this.attemptCount;
    }

    public void setTimeoutTask(ScheduledFuture<?> timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    public void incrementAttemptCount() {
        this.attemptCount++;
    }

    public char[] getPukBuffer() {
        return this.pukBuffer;
    }

    public boolean isPending() {
        return this.pending;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setPukBuffer(char[] pukBuffer) {
        this.pukBuffer = pukBuffer;
    }

    public ScheduledFuture<?> getTimeoutTask() {
        return this.timeoutTask;
    }

    @Override
    public String toString() {
        return Checks.forObject(this).begin().add(Transliterator.translate("", '\u000b', '\u0003'), this.request).add(Transliterator.translateInterned("", '\u00b9', '\t', '\u0003'), this.retryCount).add(Transliterator.translate("", '\u00b1', '\u0003'), this.attemptCount).add(Transliterator.translate("", '\u008a', '\0'), this.session).add(Transliterator.translate("", '9', '\u0001'), this.locked).add(Transliterator.translate("", '\r', '\u0002'), this.state).toString();
    }

    @Override
    public void wipe() {
        Wipes.wipeOne(this.request);
        this.retryCount = 0;
        this.attemptCount = 0;
        Wipes.wipeOne(this.session);
        Wipes.wipeOne(this.state);
        Wipes.wipeChars(this.pinBuffer);
        Wipes.wipeChars(this.pukBuffer);
    }
}
