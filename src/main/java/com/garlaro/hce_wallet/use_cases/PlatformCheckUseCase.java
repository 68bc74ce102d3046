/*
 * Checks the device against a list of requirements and emits the outcome through an rx Single. The
 * Single carries either an error holding the unmet requirement reported by findUnsatisfied, or a
 * LockResult saying whether both NFC and HCE are present. setHceRequired must be called before
 * createObservable for the NFC and HCE requirements to be added to the list.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.mvp.UseCase;
import com.garlaro.hce_wallet.use_cases.exceptions.PlatformCheckException;
import com.garlaro.hce_wallet.use_cases.results.LockResult;
import com.garlaro.hce_wallet.utils.RequirementChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Single;

public class PlatformCheckUseCase extends UseCase<LockResult>
{
    
    RequirementChecker platformChecker;
    
    private boolean hceRequired;
    
    public void setHceRequired(boolean hceRequired)
    {
        this.hceRequired = hceRequired;
    }
    
    @Override
    public Single<LockResult> createObservable()
    {
        // The list is copied into an ArrayList because Arrays.asList returns a fixed-size list
        // that would reject the add calls below.
        List<RequirementChecker.Requirement> requirementList = new ArrayList<>(
                Arrays.asList(RequirementChecker.Requirement.InstalledByGooglePlay,
                        RequirementChecker.Requirement.TrustedEnvironment,
                        RequirementChecker.Requirement.USBDebuggingDisabled, RequirementChecker.Requirement.NetworkAvailability,
                        RequirementChecker.Requirement.EnoughFreeSpace,
                        RequirementChecker.Requirement.GooglePlayServicesAvailability));
        if(hceRequired)
        {
            requirementList.add(RequirementChecker.Requirement.HasNFC);
            requirementList.add(RequirementChecker.Requirement.NFCIsEnabled);
            requirementList.add(RequirementChecker.Requirement.HasHCE);
        }
        boolean hceSupported;
        
        RequirementChecker.Requirement unmetRequirement = platformChecker.findUnsatisfied(requirementList);
        // hceSupported is computed from HasNFC and HasHCE even when hceRequired is false. The
        // LockResult therefore reports device capability whether or not those requirements were
        // enforced.
        hceSupported =
                platformChecker.isSatisfied(RequirementChecker.Requirement.HasNFC)
                && platformChecker.isSatisfied(RequirementChecker.Requirement.HasHCE);
        if(unmetRequirement != null)
        {
            // The failure is emitted through the returned Single rather than thrown.
            return Single.error(new PlatformCheckException(unmetRequirement));
        }
        
        return Single.just(new LockResult(hceSupported));
    }
}
