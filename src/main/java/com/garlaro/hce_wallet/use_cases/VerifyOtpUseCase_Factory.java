/*
 * Builds OTP-verify use cases for injection. The constructor keeps five providers, get forwards
 * them to create, and create makes a bare instance and fills the base fields before the server and
 * card-store fields. A new use case comes out of every get call.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerifyOtpUseCase_Factory implements Factory<VerifyOtpUseCase> {

    public VerifyOtpUseCase_Factory(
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
    public VerifyOtpUseCase get() {
        // Matches a direct call to create with the same providers.
        return create(storedStateProvider, stateProvider, activationProvider,
                walletServerServiceProvider, cardStoreProvider);
    }

    public static VerifyOtpUseCase create(
            Provider<OnboardingState> storedStateProvider,
            Provider<SessionManager> stateProvider,
            Provider<ResetWalletUseCase> activationProvider,
            Provider<WalletServerService> walletServerServiceProvider,
            Provider<CardStore> cardStoreProvider) {

        // newInstance calls the no-argument constructor, leaving every dependency to the setters
        // below.
        VerifyOtpUseCase instance = newInstance();

        // The providers used here are resolved once per create call, and their results are kept in
        // the use case.
        BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        // The reset provider goes in unresolved, so a reset use case is obtained only when
        // checkSession or checkSessionExpired resets the wallet.
        BaseUseCaseSetters.setActivationProvider(instance, activationProvider);
        VerifyOtpUseCaseSetters.setWalletServerService(instance, walletServerServiceProvider.get());
        VerifyOtpUseCaseSetters.setCardStore(instance, cardStoreProvider.get());

        return instance;
    }

    public static VerifyOtpUseCase newInstance() {
        return new VerifyOtpUseCase();
    }

    private Provider<OnboardingState> storedStateProvider;
    private Provider<SessionManager> stateProvider;
    private Provider<ResetWalletUseCase> activationProvider;
    private Provider<WalletServerService> walletServerServiceProvider;
    private Provider<CardStore> cardStoreProvider;
}
