/*
 * Builds cancel use cases for injection. The constructor keeps five providers, get passes them to
 * create, and create makes a bare instance, fills the base fields and then the cancel-specific
 * fields. Each get call builds a new use case.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CancelDigitizationUseCase_Factory implements Factory<CancelDigitizationUseCase> {

    public CancelDigitizationUseCase_Factory(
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

    /**
     * Delegates to the static create, so injection and direct calls to create build instances the
     * same way.
     */
    @Override
    public CancelDigitizationUseCase get() {
        return create(storedStateProvider, stateProvider, activationProvider,
                walletServerServiceProvider, cardStoreProvider);
    }

    public static CancelDigitizationUseCase create(
            Provider<OnboardingState> storedStateProvider,
            Provider<SessionManager> stateProvider,
            Provider<ResetWalletUseCase> activationProvider,
            Provider<WalletServerService> walletServerServiceProvider,
            Provider<CardStore> cardStoreProvider) {

        // newInstance uses the no-argument constructor, so every dependency arrives through the
        // setters below.
        CancelDigitizationUseCase instance = newInstance();

        // Four of the providers are resolved here, once per create call, and their results are
        // stored in fields.
        BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        // The reset provider is handed over unresolved, so a reset use case is obtained only if
        // checkSession or checkSessionExpired decides to reset.
        BaseUseCaseSetters.setActivationProvider(instance, activationProvider);
        CancelDigitizationUseCaseSetters.setWalletServerService(instance, walletServerServiceProvider.get());
        CancelDigitizationUseCaseSetters.setCardStore(instance, cardStoreProvider.get());

        return instance;
    }

    public static CancelDigitizationUseCase newInstance() {
        return new CancelDigitizationUseCase();
    }

    private Provider<OnboardingState> storedStateProvider;
    private Provider<SessionManager> stateProvider;
    private Provider<ResetWalletUseCase> activationProvider;
    private Provider<WalletServerService> walletServerServiceProvider;
    private Provider<CardStore> cardStoreProvider;

}
