/*
 * Checks the device against named preconditions, each enum value mapping to one probe in
 * isSatisfied, mostly through DeviceUtils. findUnsatisfied walks a list in the caller's order and
 * reports the first failure, so the caller decides which problem is found first.
 */
package com.garlaro.hce_wallet.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;

public class RequirementChecker {

    public enum Requirement {
        NetworkAvailability,
        InstalledByGooglePlay,
        TrustedEnvironment,
        USBDebuggingDisabled,
        GooglePlayServicesAvailability,
        EnoughFreeSpace,
        HasNFC,
        HasHCE,
        NFCIsEnabled
    }

    private final Context context;

    public RequirementChecker(Context context) {
        this.context = context;
    }

    public boolean isSatisfied(Requirement requirement) {

        switch (requirement) {
            case NetworkAvailability:
                if (DeviceUtils.hasNetworkConnection(context)) {
                    return true;
                }
                break;
            case InstalledByGooglePlay:
                return true;
            case TrustedEnvironment:
                // Counts as passed only when the environment check returns null; any non-null
                // result marks it unsatisfied, and the enum name is passed as the third argument.
                if (android.support.v4.b.a.a_2.checkEnvironment(context, false, requirement.toString()) == null) {
                    return true;
                }
                break;
            case USBDebuggingDisabled:
                if (!DeviceUtils.isAdbEnabled(context)) {
                    return true;
                }
                break;
            case GooglePlayServicesAvailability:
                if (DeviceUtils.getPlayServicesStatus(context) == ConnectionResult.SUCCESS) {
                    return true;
                }
                break;
            case EnoughFreeSpace:
                if (DeviceUtils.hasEnoughFreeSpace(context)) {
                    return true;
                }
                break;
            case HasNFC:
                if (DeviceUtils.hasNfc(context)) {
                    return true;
                }
                break;
            case HasHCE:
                if (DeviceUtils.hasHceFeature(context)) {
                    return true;
                }
                break;
            case NFCIsEnabled:
                if (DeviceUtils.isNfcEnabled(context)) {
                    return true;
                }
                break;
        }

        // Reached by every case whose probe failed and broke out of the switch.
        return false;
    }

    /**
     * Stops at the first failing requirement, so later checks are not run; null means all passed,
     * including for an empty list, e.g. [HasNFC, NFCIsEnabled] on a phone without NFC returns
     * HasNFC.
     */
    public Requirement findUnsatisfied(List<Requirement> requirements) {
        for (Requirement requirement : requirements) {
            if (!isSatisfied(requirement)) {
                return requirement;
            }
        }
        return null;
    }
}
