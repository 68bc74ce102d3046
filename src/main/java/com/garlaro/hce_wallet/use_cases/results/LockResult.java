/*
 * Wraps a single locked flag that is supplied to its constructor.
 */
package com.garlaro.hce_wallet.use_cases.results;

public class LockResult {
    private boolean locked;

    public LockResult(boolean locked) {
        this.locked = locked;
    }
}
