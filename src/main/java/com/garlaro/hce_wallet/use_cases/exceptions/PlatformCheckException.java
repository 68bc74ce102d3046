/*
 * Checked exception that carries one RequirementChecker.Requirement value, fixed in the
 * constructor and read back through getResult by whoever catches it.
 */
package com.garlaro.hce_wallet.use_cases.exceptions;

import com.garlaro.hce_wallet.utils.RequirementChecker;

public class PlatformCheckException extends Exception {

    private final RequirementChecker.Requirement result;

    public PlatformCheckException(RequirementChecker.Requirement result) {
        this.result = result;
    }

    public RequirementChecker.Requirement getResult() {
        return result;
    }
}
