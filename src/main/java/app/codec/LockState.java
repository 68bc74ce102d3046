package app.codec;

import java.util.concurrent.locks.ReentrantLock;

/** One activation at a time. */
public class LockState {
    private static final ReentrantLock LOCK = new ReentrantLock();

    public static void acquire() {
        LOCK.lock();
    }

    public static void release() {
        LOCK.unlock();
    }
}
