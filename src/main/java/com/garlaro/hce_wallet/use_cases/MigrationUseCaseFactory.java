/*
 * Builds MigrationUseCase instances for dependency injection. The constructor only keeps eight
 * providers, and each get() calls create, which makes a new use case and fills it with values
 * pulled from those providers at that moment. Base-class fields are written through
 * BaseUseCaseSetters and the use case's own fields through MigrationUseCaseInjector. The
 * ResetWalletUseCase provider is handed over unresolved, so no reset use case is built while the
 * migration use case is created.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MigrationUseCaseFactory implements Factory<MigrationUseCase> {
  private final Provider<OnboardingState> onboardingStateProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Kept as a Provider and passed on as one, unlike the other seven, which create resolves with
   * get().
   */
  private final Provider<ResetWalletUseCase> resetWalletUseCaseProvider;

  private final Provider<WalletServerService> walletServerProvider;

  private final Provider<CardStore> cardStoreProvider;

  private final Provider<StorageKeys> storageKeysProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<WalletSettingsStore> walletSettingsStoreProvider;

  /**
   * Stores the providers without calling them, so nothing is created until get() or create runs.
   */
  public MigrationUseCaseFactory(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<WalletServerService> walletServerProvider,
      Provider<CardStore> cardStoreProvider,
      Provider<StorageKeys> storageKeysProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<WalletSettingsStore> walletSettingsStoreProvider) {
    this.onboardingStateProvider = onboardingStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resetWalletUseCaseProvider = resetWalletUseCaseProvider;
    this.walletServerProvider = walletServerProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.storageKeysProvider = storageKeysProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.walletSettingsStoreProvider = walletSettingsStoreProvider;
  }

  /**
   * Every call builds a fresh MigrationUseCase; whether its collaborators are shared across calls
   * depends only on what each provider returns.
   */
  @Override
  public MigrationUseCase get() {
    return create(
        onboardingStateProvider,
        sessionManagerProvider,
        resetWalletUseCaseProvider,
        walletServerProvider,
        cardStoreProvider,
        storageKeysProvider,
        fileStorageProvider,
        walletSettingsStoreProvider);
  }

  /**
   * Static, so it can build a use case without a factory; it takes one value from each provider
   * except the ResetWalletUseCase one, whose provider object itself is stored.
   */
  public static MigrationUseCase create(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<WalletServerService> walletServerProvider,
      Provider<CardStore> cardStoreProvider,
      Provider<StorageKeys> storageKeysProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<WalletSettingsStore> walletSettingsStoreProvider) {
    // All eight fields are set before the instance is returned, since doWork calls methods on the
    // server, card store, storage keys, file storage and settings store without null checks.
    MigrationUseCase instance = new MigrationUseCase();
    BaseUseCaseSetters.setStoredState(instance, onboardingStateProvider.get());
    BaseUseCaseSetters.setState(instance, sessionManagerProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resetWalletUseCaseProvider);
    MigrationUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    MigrationUseCaseInjector.setCardStore(instance, cardStoreProvider.get());
    MigrationUseCaseInjector.setStorageKeys(instance, storageKeysProvider.get());
    MigrationUseCaseInjector.setFileStorage(instance, fileStorageProvider.get());
    MigrationUseCaseInjector.setWalletSettingsStore(instance, walletSettingsStoreProvider.get());
    return instance;
  }

  /**
   * Wraps the same eight providers in a new factory, in the order the constructor takes them.
   */
  public static MigrationUseCaseFactory newInstance(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<WalletServerService> walletServerProvider,
      Provider<CardStore> cardStoreProvider,
      Provider<StorageKeys> storageKeysProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<WalletSettingsStore> walletSettingsStoreProvider) {
    return new MigrationUseCaseFactory(
        onboardingStateProvider,
        sessionManagerProvider,
        resetWalletUseCaseProvider,
        walletServerProvider,
        cardStoreProvider,
        storageKeysProvider,
        fileStorageProvider,
        walletSettingsStoreProvider);
  }
}
