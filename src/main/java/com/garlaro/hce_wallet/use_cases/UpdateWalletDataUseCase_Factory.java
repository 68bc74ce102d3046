/*
 * Builds wallet-data use cases for injection from eleven providers: three for the base fields and
 * eight for the use case's own. get hands the stored providers to the static create, which
 * instantiates the use case and fills every field. Unlike the other factories in this package,
 * newInstance here returns a new factory rather than a use case.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateWalletDataUseCase_Factory implements Factory<UpdateWalletDataUseCase> {

    /**
     * Each call produces a new use case, and the providers are resolved again inside create.
     */
    @Override
    public UpdateWalletDataUseCase get() {
        // Argument order must match create's parameters. All eleven providers have distinct
        // generic types, so swapping two of them fails to compile rather than wiring the wrong
        // dependency.
        return create(storedStateProvider, stateProvider, activationProvider,
                contextProvider, walletStateProvider, storedSettingsProvider,
                pluginProvider, cardStoreProvider, walletServerServiceProvider,
                hasherProvider, userSessionProvider);
    }

    public static UpdateWalletDataUseCase create(
            Provider<OnboardingState> storedStateProvider,
            Provider<SessionManager> stateProvider,
            Provider<ResetWalletUseCase> activationProvider,
            Provider<Context> contextProvider,
            Provider<GcmTokenFetcher> walletStateProvider,
            Provider<WalletSettingsStore> storedSettingsProvider,
            Provider<SeitcPlugin> pluginProvider,
            Provider<CardStore> cardStoreProvider,
            Provider<WalletServerService> walletServerServiceProvider,
            Provider<CryptoUtils> hasherProvider,
            Provider<UserIdProvider> userSessionProvider) {

        // Built with new directly, since newInstance in this class returns a factory.
        UpdateWalletDataUseCase instance = new UpdateWalletDataUseCase();

        // Base fields are filled first, then the eight use-case fields; each get call here
        // resolves one provider once for this instance.
        BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        // Only the reset provider is stored unresolved, so a reset use case is created only when a
        // base check resets the wallet.
        BaseUseCaseSetters.setActivationProvider(instance, activationProvider);
        UpdateWalletDataUseCaseSetters.setContext(instance, contextProvider.get());
        UpdateWalletDataUseCaseSetters.setWalletState(instance, walletStateProvider.get());
        // doWork reads the default card id from this settings store, writes the token hash to it
        // and saves it.
        UpdateWalletDataUseCaseSetters.setStoredSettings(instance, storedSettingsProvider.get());
        UpdateWalletDataUseCaseSetters.setPlugin(instance, pluginProvider.get());
        // doWork uses this card store to find, time, count, reset and label cards.
        UpdateWalletDataUseCaseSetters.setCardStore(instance, cardStoreProvider.get());
        UpdateWalletDataUseCaseSetters.setWalletServerService(instance, walletServerServiceProvider.get());
        UpdateWalletDataUseCaseSetters.setHasher(instance, hasherProvider.get());
        UpdateWalletDataUseCaseSetters.setUserSession(instance, userSessionProvider.get());

        return instance;
    }

    /**
     * Static helper that wraps the providers in a factory, forwarding them to the constructor in
     * the same order.
     */
    public static UpdateWalletDataUseCase_Factory newInstance(
            Provider<OnboardingState> storedStateProvider,
            Provider<SessionManager> stateProvider,
            Provider<ResetWalletUseCase> activationProvider,
            Provider<Context> contextProvider,
            Provider<GcmTokenFetcher> walletStateProvider,
            Provider<WalletSettingsStore> storedSettingsProvider,
            Provider<SeitcPlugin> pluginProvider,
            Provider<CardStore> cardStoreProvider,
            Provider<WalletServerService> walletServerServiceProvider,
            Provider<CryptoUtils> hasherProvider,
            Provider<UserIdProvider> userSessionProvider) {

        return new UpdateWalletDataUseCase_Factory(
                storedStateProvider, stateProvider, activationProvider,
                contextProvider, walletStateProvider, storedSettingsProvider,
                pluginProvider, cardStoreProvider, walletServerServiceProvider,
                hasherProvider, userSessionProvider);
    }

    /**
     * Keeps the providers without calling them, so nothing is resolved until get runs.
     */
    public UpdateWalletDataUseCase_Factory(
            Provider<OnboardingState> storedStateProvider,
            Provider<SessionManager> stateProvider,
            Provider<ResetWalletUseCase> activationProvider,
            Provider<Context> contextProvider,
            Provider<GcmTokenFetcher> walletStateProvider,
            Provider<WalletSettingsStore> storedSettingsProvider,
            Provider<SeitcPlugin> pluginProvider,
            Provider<CardStore> cardStoreProvider,
            Provider<WalletServerService> walletServerServiceProvider,
            Provider<CryptoUtils> hasherProvider,
            Provider<UserIdProvider> userSessionProvider) {

        this.storedStateProvider = storedStateProvider;
        this.stateProvider = stateProvider;
        this.activationProvider = activationProvider;
        this.contextProvider = contextProvider;
        this.walletStateProvider = walletStateProvider;
        this.storedSettingsProvider = storedSettingsProvider;
        this.pluginProvider = pluginProvider;
        this.cardStoreProvider = cardStoreProvider;
        this.walletServerServiceProvider = walletServerServiceProvider;
        this.hasherProvider = hasherProvider;
        this.userSessionProvider = userSessionProvider;
    }

    /**
     * Final fields, assigned once by the constructor and read by every get call.
     */
    private final Provider<OnboardingState> storedStateProvider;
    private final Provider<SessionManager> stateProvider;
    private final Provider<ResetWalletUseCase> activationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<GcmTokenFetcher> walletStateProvider;
    private final Provider<WalletSettingsStore> storedSettingsProvider;
    private final Provider<SeitcPlugin> pluginProvider;
    private final Provider<CardStore> cardStoreProvider;
    private final Provider<WalletServerService> walletServerServiceProvider;
    private final Provider<CryptoUtils> hasherProvider;
    private final Provider<UserIdProvider> userSessionProvider;
}
