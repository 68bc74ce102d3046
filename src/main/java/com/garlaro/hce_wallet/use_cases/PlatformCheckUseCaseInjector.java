/*
 * Static setter for PlatformCheckUseCase's platformChecker field, called by the factory's create.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.utils.RequirementChecker;

public final class PlatformCheckUseCaseInjector {
  public static void setPlatformChecker(PlatformCheckUseCase instance, RequirementChecker platformChecker) {
    instance.platformChecker = platformChecker;
  }
}
