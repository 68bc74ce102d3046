/*
 * Mutable holder for a single OperationStatus, one of five enum states, whose field stays null
 * until setStatus is first called.
 */
package com.garlaro.hce_wallet.use_cases.results;

public class OperationResult {

    public enum OperationStatus {
        InProgress, Failed, Success, Cancelled, LocalTimeout
    }

    private OperationStatus status;

    public OperationStatus getStatus() {
        return status;
    }

    public void setStatus(OperationStatus status) {
        this.status = status;
    }
}
