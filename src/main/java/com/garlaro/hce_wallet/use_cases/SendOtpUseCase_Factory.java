/*
 * Builds OTP-send use cases for injection. The five providers given to the constructor are passed
 * by get to create, which makes a bare instance and fills the base fields before the two use-case
 * fields. Every get call yields a fresh use case.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SendOtpUseCase_Factory implements Factory<SendOtpUseCase> {

    public SendOtpUseCase_Factory(
            Provider<OnboardingState> storedStateProvider,
            Provider<SessionManager> stateProvider,
            Provider<ResetWalletUseCase> activationProvider,
            Provider<WalletServerService> walletServerServiceProvider,
            Provider<CardStore> cardStoreProvider) {
        this.storedStateProvider = storedStateProvider;
        this.stateProvider = stateProvider;
        this.activationProvider = activationProvider;
        this.walletServerServiceProvider = walletServerServiceProvider;
        this.cardStoreProvider = cardStoreProvider;
    }

    @Override
    public SendOtpUseCase get() {
        // Same path as a direct create call with these providers.
        return create(storedStateProvider, stateProvider, activationProvider,
                walletServerServiceProvider, cardStoreProvider);
    }

    public static SendOtpUseCase create(
            Provider<OnboardingState> storedStateProvider,
            Provider<SessionManager> stateProvider,
            Provider<ResetWalletUseCase> activationProvider,
            Provider<WalletServerService> walletServerServiceProvider,
            Provider<CardStore> cardStoreProvider) {

        // The no-argument constructor leaves all dependencies to the setters that follow.
        SendOtpUseCase instance = newInstance();

        // Each provider used here is resolved once per create call, and the result is kept in the
        // use case.
        BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        // Only the reset provider is stored unresolved, so a reset use case is built only when a
        // base check decides to reset the wallet.
        BaseUseCaseSetters.setActivationProvider(instance, activationProvider);
        SendOtpUseCaseSetters.setWalletServerService(instance, walletServerServiceProvider.get());
        SendOtpUseCaseSetters.setCardStore(instance, cardStoreProvider.get());

        return instance;
    }

    public static SendOtpUseCase newInstance() {
        return new SendOtpUseCase();
    }

    private Provider<OnboardingState> storedStateProvider;
    private Provider<SessionManager> stateProvider;
    private Provider<ResetWalletUseCase> activationProvider;
    private Provider<WalletServerService> walletServerServiceProvider;
    private Provider<CardStore> cardStoreProvider;
}
