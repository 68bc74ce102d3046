/*
 * Builds PlatformCheckUseCase by constructing it and injecting a RequirementChecker. Each get
 * resolves the provider again and returns a new instance. newInstance leaves the checker null.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.utils.RequirementChecker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlatformCheckUseCaseFactory implements Factory<PlatformCheckUseCase> {
  private Provider<RequirementChecker> platformCheckerProvider;

  public PlatformCheckUseCaseFactory(Provider<RequirementChecker> platformCheckerProvider) {
    this.platformCheckerProvider = platformCheckerProvider;
  }

  @Override
  public PlatformCheckUseCase get() {
    return create(platformCheckerProvider);
  }

  public static PlatformCheckUseCase create(Provider<RequirementChecker> platformCheckerProvider) {
    PlatformCheckUseCase instance = new PlatformCheckUseCase();
    PlatformCheckUseCaseInjector.setPlatformChecker(instance, platformCheckerProvider.get());
    return instance;
  }

  public static PlatformCheckUseCase newInstance() {
    return new PlatformCheckUseCase();
  }
}
