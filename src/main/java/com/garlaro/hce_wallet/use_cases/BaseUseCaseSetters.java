/*
 * Static setters write the three package-private base fields directly, so factories in this
 * package can fill any BaseUseCase subclass without constructor parameters.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;

import javax.inject.Provider;

public final class BaseUseCaseSetters<T> {

    public static <T> void setStoredState(BaseUseCase<T> instance, OnboardingState v) {
        instance.storedState = v;
    }

    public static <T> void setState(BaseUseCase<T> instance, SessionManager v) {
        instance.state = v;
    }

    /**
     * Stores the provider itself, not a resolved reset use case.
     */
    public static <T> void setActivationProvider(BaseUseCase<T> instance, Provider<ResetWalletUseCase> v) {
        instance.activationProvider = v;
    }
}
