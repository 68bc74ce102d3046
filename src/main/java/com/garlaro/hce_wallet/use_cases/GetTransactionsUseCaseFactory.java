/*
 * Dagger factory that builds a fully injected GetTransactionsUseCase on every get call.
 * injectMembers creates the instance, fills the BaseUseCase fields through BaseUseCaseSetters,
 * then sets the wallet server and date format through GetTransactionsUseCaseInjector. The stored
 * state, session manager, wallet server and date format are resolved from their providers once per
 * built instance. The ResetWalletUseCase provider is handed over unresolved, so building this use
 * case never creates a ResetWalletUseCase.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import java.text.SimpleDateFormat;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetTransactionsUseCaseFactory implements Factory<GetTransactionsUseCase> {
  private Provider<OnboardingState> storedStateProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ResetWalletUseCase> activationProvider;

  private Provider<WalletServerService> walletServerProvider;

  private Provider<SimpleDateFormat> dateFormatProvider;

  /**
   * Stores the providers only; nothing is resolved until get runs.
   */
  public GetTransactionsUseCaseFactory(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> sessionManagerProvider, Provider<ResetWalletUseCase> activationProvider, Provider<WalletServerService> walletServerProvider, Provider<SimpleDateFormat> dateFormatProvider) {
    this.storedStateProvider = storedStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activationProvider = activationProvider;
    this.walletServerProvider = walletServerProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public GetTransactionsUseCase get() {
    return createInstance();
  }

  public GetTransactionsUseCase createInstance() {
    return injectMembers(storedStateProvider, sessionManagerProvider, activationProvider, walletServerProvider, dateFormatProvider);
  }

  /**
   * Whether the resolved dependencies are shared between instances depends on how each provider's
   * binding is scoped, not on this method.
   */
  public static GetTransactionsUseCase injectMembers(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> sessionManagerProvider, Provider<ResetWalletUseCase> activationProvider, Provider<WalletServerService> walletServerProvider, Provider<SimpleDateFormat> dateFormatProvider) {
    GetTransactionsUseCase instance = new GetTransactionsUseCase();
    BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
    BaseUseCaseSetters.setState(instance, sessionManagerProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, activationProvider);
    GetTransactionsUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    GetTransactionsUseCaseInjector.setDateFormat(instance, dateFormatProvider.get());
    return instance;
  }

  /**
   * Returns a bare instance with none of the fields that injectMembers sets, so the caller must
   * fill them before doWork.
   */
  public static GetTransactionsUseCase newInstance() {
    return new GetTransactionsUseCase();
  }
}
