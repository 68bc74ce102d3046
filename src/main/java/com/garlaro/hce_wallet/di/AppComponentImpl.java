/*
 * Builds and holds the app's object graph. A Builder collects three modules, and the constructor
 * runs initialize once, which turns module and factory calls into Provider fields. Most of those
 * fields are wrapped in DoubleCheck, so each yields one shared instance per component, created on
 * its first get(). The public getters hand out those shared instances, and the inject methods fill
 * fields on activities, fragments, services and presenters through per-class setter helpers.
 * Presenters receive use cases that private helper methods request from their factories and fill
 * on each call, so no use case is cached here, though the stores inside them are shared.
 */
package com.garlaro.hce_wallet.di;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.hce_wallet.payment.PaymentProcessor;
import com.garlaro.hce_wallet.payment.PaymentProcessor_Factory;
import com.garlaro.hce_wallet.plugin.RemovedCardsManager;
import com.garlaro.hce_wallet.plugin.RemovedCardsManagerFactory;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.plugin.SeitcPluginImpl;
import com.garlaro.hce_wallet.plugin.SeitcPluginFactory;
import com.garlaro.hce_wallet.receiver.NewCardReceiver;
import com.garlaro.hce_wallet.receiver.NewCardReceiverFactory;
import com.garlaro.hce_wallet.receiver.NewCardReceiverMembersInjector;
import com.garlaro.hce_wallet.services.PushReceiverInjector;
import com.garlaro.hce_wallet.services.PushReceiverService;
import com.garlaro.hce_wallet.services.WalletPaymentInjector;
import com.garlaro.hce_wallet.services.WalletPaymentService;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.DeviceFingerprintFactory;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.GcmTokenFetcherFactory;
import com.garlaro.hce_wallet.state.JwtSessionValidator;
import com.garlaro.hce_wallet.state.JwtSessionValidatorFactory;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.SessionManagerFactory;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.UserIdProviderFactory;
import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.storage.FileStorageFactory;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.PinAttemptCounter;
import com.garlaro.hce_wallet.state.stored.PinAttemptCounterFactory;
import com.garlaro.hce_wallet.state.stored.SequenceCounter;
import com.garlaro.hce_wallet.state.stored.SequenceCounterFactory;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStoreFactory;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.StorageKeysFactory;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.impl.CardStoreImpl;
import com.garlaro.hce_wallet.state.stored.impl.CardStoreImplProvider;
import com.garlaro.hce_wallet.state.stored.impl.CardsBalanceCache;
import com.garlaro.hce_wallet.state.stored.impl.CardsBalanceCacheProvider;
import com.garlaro.hce_wallet.state.stored.impl.WalletSettingsImpl;
import com.garlaro.hce_wallet.state.stored.impl.WalletSettingsImplFactory;
import com.garlaro.hce_wallet.state.stored.impl.WalletStateImpl;
import com.garlaro.hce_wallet.state.stored.impl.WalletStateImplFactory;
import com.garlaro.hce_wallet.ui.base.BaseActivityInjector;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenterInjector;
import com.garlaro.hce_wallet.ui.card.CardDetailsActivity;
import com.garlaro.hce_wallet.ui.card.CardDetailsActivityInjector;
import com.garlaro.hce_wallet.ui.card.CardDetailsPresenter;
import com.garlaro.hce_wallet.ui.card.delete.DeleteCardActivity;
import com.garlaro.hce_wallet.ui.card.delete.DeleteCardActivityInjector;
import com.garlaro.hce_wallet.ui.card.delete.DeleteCardPresenter;
import com.garlaro.hce_wallet.ui.card.delete.DeleteCardPresenterInjector;
import com.garlaro.hce_wallet.ui.card.details.CardDetailsTabFragment;
import com.garlaro.hce_wallet.ui.card.details.CardDetailsTabFragmentInjector;
import com.garlaro.hce_wallet.ui.card.details.CardDetailsTabPresenter;
import com.garlaro.hce_wallet.ui.card.details.CardDetailsTabPresenterInjector;
import com.garlaro.hce_wallet.ui.card.terms.CardTermsActivity;
import com.garlaro.hce_wallet.ui.card.terms.CardTermsActivityInjector;
import com.garlaro.hce_wallet.ui.card.terms.CardTermsPresenter;
import com.garlaro.hce_wallet.ui.card.transactions.FilterActivityAccessor;
import com.garlaro.hce_wallet.ui.card.transactions.FilterTransactionsActivity;
import com.garlaro.hce_wallet.ui.card.transactions.FilterTransactionsPresenter;
import com.garlaro.hce_wallet.ui.card.transactions.TransactionsFragment;
import com.garlaro.hce_wallet.ui.card.transactions.TransactionsPresenter;
import com.garlaro.hce_wallet.ui.card.transactions.TransactionsPresenterInjector;
import com.garlaro.hce_wallet.ui.main.CardPagerCardFragment;
import com.garlaro.hce_wallet.ui.main.CardPagerCardPresenter;
import com.garlaro.hce_wallet.ui.main.CardPagerCardPresenterInjector;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.main.WalletActivityInjector;
import com.garlaro.hce_wallet.ui.main.WalletBroadcastHandler;
import com.garlaro.hce_wallet.ui.main.WalletBroadcastHandlerFactory;
import com.garlaro.hce_wallet.ui.main.WalletBroadcastHandlerInjector;
import com.garlaro.hce_wallet.ui.main.WalletNavigator;
import com.garlaro.hce_wallet.ui.main.WalletNavigatorFactory;
import com.garlaro.hce_wallet.ui.main.WalletNavigatorInjector;
import com.garlaro.hce_wallet.ui.main.WalletPresenter;
import com.garlaro.hce_wallet.ui.main.WalletPresenterInjector;
import com.garlaro.hce_wallet.ui.newcard.NewCardNavigatorFactory;
import com.garlaro.hce_wallet.ui.newcard.NewCardTypeActivity;
import com.garlaro.hce_wallet.ui.newcard.NewCardTypeActivityInjector;
import com.garlaro.hce_wallet.ui.newcard.NewCardTypePresenter;
import com.garlaro.hce_wallet.ui.newcard.NewCardTypePresenterInjector;
import com.garlaro.hce_wallet.ui.newcard.hce.HCEPluginLicenseAccess;
import com.garlaro.hce_wallet.ui.newcard.hce.HCEPluginLicenseActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.HCEPluginLicensePresenter;
import com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodeActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodeActivityFieldSetter;
import com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodePresenter;
import com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodePresenterFieldSetter;
import com.garlaro.hce_wallet.ui.newcard.hce.registration.HCECardRegistrationActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.registration.HCECardRegistrationPresenter;
import com.garlaro.hce_wallet.ui.newcard.hce.registration.HCECardRegistrationPresenterFieldSetter;
import com.garlaro.hce_wallet.ui.newcard.hce.terms.HCECardTCActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.terms.HCECardTCActivityFieldSetter;
import com.garlaro.hce_wallet.ui.newcard.hce.terms.HCECardTCPresenter;
import com.garlaro.hce_wallet.ui.newcard.hce.terms.HCECardTCPresenterFieldSetter;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.CallCenterCardAuthorizationActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.CallCenterCardAuthorizationActivityInjector;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.CallCenterCardAuthorizationPresenter;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.CallCenterCardAuthorizationPresenterInjector;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationActivityInjector;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationPresenter;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationPresenterInjector;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsPresenter;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsPresenterInjector;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCActivityInjector;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCPresenter;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCPresenterInjector;
import com.garlaro.hce_wallet.ui.payment.PaymentActivity;
import com.garlaro.hce_wallet.ui.payment.PaymentActivityInjector;
import com.garlaro.hce_wallet.ui.payment.PaymentPresenter;
import com.garlaro.hce_wallet.ui.payment.PaymentSummaryActivity;
import com.garlaro.hce_wallet.ui.payment.PaymentSummaryActivityFieldSetters;
import com.garlaro.hce_wallet.ui.payment.PaymentSummaryPresenter;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivity;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivityFieldSetters;
import com.garlaro.hce_wallet.ui.pin.ChangePINPresenter;
import com.garlaro.hce_wallet.ui.pin.ChangePINPresenterInjector;
import com.garlaro.hce_wallet.ui.pin.LoginActivity;
import com.garlaro.hce_wallet.ui.pin.LoginActivityInjector;
import com.garlaro.hce_wallet.ui.pin.LoginPresenter;
import com.garlaro.hce_wallet.ui.pin.LoginPresenterInjector;
import com.garlaro.hce_wallet.ui.settings.ChangeCardsOrderActivity;
import com.garlaro.hce_wallet.ui.settings.ChangeCardsOrderMembersInjector;
import com.garlaro.hce_wallet.ui.settings.ChangeCardsOrderPresenter;
import com.garlaro.hce_wallet.ui.settings.InfoActivity;
import com.garlaro.hce_wallet.ui.settings.InfoMembersInjector;
import com.garlaro.hce_wallet.ui.settings.InfoPresenter;
import com.garlaro.hce_wallet.ui.settings.InfoPresenterInjector;
import com.garlaro.hce_wallet.ui.settings.SettingsActivity;
import com.garlaro.hce_wallet.ui.settings.SettingsMembersInjector;
import com.garlaro.hce_wallet.ui.settings.SettingsPresenter;
import com.garlaro.hce_wallet.ui.settings.SettingsPresenterInjector;
import com.garlaro.hce_wallet.use_cases.SyncUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.SyncUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.AppInfoUseCase;
import com.garlaro.hce_wallet.use_cases.AppInfoUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.AppInfoUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.GetBalanceUseCase;
import com.garlaro.hce_wallet.use_cases.GetBalanceUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.GetBalanceUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.CardDetailsUseCase;
import com.garlaro.hce_wallet.use_cases.CardStateUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.StateInjector;
import com.garlaro.hce_wallet.use_cases.CardStatusSyncUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.ConfigurationUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.CreditCardDetailsUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.DigitizationStatusUseCase;
import com.garlaro.hce_wallet.use_cases.DigitizationStatusUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.DigitizationStatusInjector;
import com.garlaro.hce_wallet.use_cases.TransactionsFilterUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.GetTransactionsUseCase;
import com.garlaro.hce_wallet.use_cases.GetTransactionsUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.GetTransactionsUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.RegisterUserApprovalUseCase;
import com.garlaro.hce_wallet.use_cases.RegisterUserApprovalUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.RegisterUserApprovalUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.RegisterCardUseCase;
import com.garlaro.hce_wallet.use_cases.RegisterCardUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.RegisterCardUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.ReplenishKeysUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.ActivateWalletUseCase;
import com.garlaro.hce_wallet.use_cases.ActivateWalletUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.ActivateWalletUseCaseMembersInjector;
import com.garlaro.hce_wallet.use_cases.ReactivateWalletUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.LoginUseCase;
import com.garlaro.hce_wallet.use_cases.LoginUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.LoginUseCaseMembersInjector;
import com.garlaro.hce_wallet.use_cases.MigrationUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.PreRegisterWalletUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.RegisterTCApprovalUseCase;
import com.garlaro.hce_wallet.use_cases.RegisterTCApprovalUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.RegisterTCApprovalUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.RegisterWalletUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.LogoutUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.SendOtpUseCase;
import com.garlaro.hce_wallet.use_cases.SendOtpUseCase_Factory;
import com.garlaro.hce_wallet.use_cases.SendOtpUseCaseSetters;
import com.garlaro.hce_wallet.use_cases.UpdateWalletDataUseCase_Factory;
import com.garlaro.hce_wallet.use_cases.VerifyOtpUseCase;
import com.garlaro.hce_wallet.use_cases.VerifyOtpUseCase_Factory;
import com.garlaro.hce_wallet.use_cases.VerifyOtpUseCaseSetters;
import com.garlaro.hce_wallet.use_cases.DigitizeCardUseCase;
import com.garlaro.hce_wallet.use_cases.ChangeCardVisibilityUseCase;
import com.garlaro.hce_wallet.use_cases.ChangePinUseCase;
import com.garlaro.hce_wallet.use_cases.PlatformCheckUseCase;
import com.garlaro.hce_wallet.use_cases.DeleteCardUseCase;
import com.garlaro.hce_wallet.use_cases.DeleteWalletUseCase;
import com.garlaro.hce_wallet.use_cases.CancelDigitizationUseCase;
import com.garlaro.hce_wallet.use_cases.LoadCardsState;
import com.garlaro.hce_wallet.use_cases.UseCaseDependenciesFactory;
import com.garlaro.hce_wallet.use_cases.ResetWalletUseCase;
import com.garlaro.hce_wallet.use_cases.BaseUseCaseSetters;
import com.garlaro.hce_wallet.use_cases.ChangePinUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.ChangePinUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.PlatformCheckUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.PlatformCheckUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.DeleteCardUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.DeleteCardUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.DeleteWalletUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.DeleteWalletUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.CancelDigitizationUseCase_Factory;
import com.garlaro.hce_wallet.use_cases.CancelDigitizationUseCaseSetters;
import com.garlaro.hce_wallet.use_cases.LoadCardsStateFactory;
import com.garlaro.hce_wallet.use_cases.LoadCardsStateInjector;
import com.garlaro.hce_wallet.use_cases.ChangeCardVisibilityUseCaseFactory;
import com.garlaro.hce_wallet.use_cases.DependenciesInjector;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.utils.RequirementChecker;
import com.garlaro.hce_wallet.utils.RsaEncryptor;
import com.garlaro.hce_wallet.utils.RsaEncryptorFactory;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.AuthInterceptorFactory;

import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by reading fields that only initialize assigns; none is final, yet none
 * is reassigned after the constructor returns, so the graph stays fixed for the component's
 * lifetime.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Date format set on PaymentSummaryActivity through setDateFormat; assigned late in initialize
     * because no earlier provider reads it.
     */
    private Provider<SimpleDateFormat> transactionDateFormatProvider;

    /**
     * Time format set on PaymentSummaryActivity through setTimeFormat.
     */
    private Provider<SimpleDateFormat> paymentDateFormatProvider;

    /**
     * One SimpleDateFormat shared by FilterTransactionsActivity, GetTransactionsUseCase and
     * TransactionsFilterUseCaseFactory, since all three read this same provider.
     */
    private Provider<SimpleDateFormat> filterDateFormatProvider;

    /**
     * SSL socket factory built by the network module from the app context and wallet config; the
     * OkHttp client factory is its only reader here.
     */
    private Provider<SSLSocketFactory> sslSocketFactoryProvider;

    /**
     * String from the network module and the app context; both the certificate pinner and Retrofit
     * take this provider, so it must be assigned before either.
     */
    private Provider<String> stringProvider;

    /**
     * Certificate pinner built from the network module, context, the string above and wallet
     * config, then handed to the OkHttp client.
     */
    private Provider<CertificatePinner> certificatePinnerProvider;

    /**
     * Built from the DeviceFingerprint and SessionManager providers and kept unwrapped, so this
     * component adds no caching of its own to it.
     */
    private AuthInterceptorFactory authInterceptorFactory;

    /**
     * One OkHttpClient for the component; Retrofit is its only consumer in this class.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Second ObjectMapper, from AltObjectMapperFactory, read only by Retrofit; FileStorage uses
     * the separate objectMapperProvider.
     */
    private Provider<ObjectMapper> jsonMapperProvider;

    /**
     * Retrofit built from the client, the network string and the alternate mapper; the server
     * service is derived from it.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Shared WalletServerService; most server-calling use cases, their factories and the logout
     * factory take it from here.
     */
    private Provider<WalletServerService> walletServerServiceProvider;

    /**
     * Holds a LogoutUseCaseFactory; each presenter injection passes this same factory to
     * setLogoutUseCaseProvider.
     */
    private LogoutUseCaseFactory presenterHelper;

    /**
     * GcmTokenFetcher singleton read by LoginUseCase, ActivateWalletUseCase and the wallet data
     * update factory.
     */
    private Provider<GcmTokenFetcher> gcmTokenFetcherProvider;

    /**
     * Factory for the wallet data update use case; LoginUseCase and RegisterUserApprovalUseCase
     * receive the factory itself rather than a built instance.
     */
    private UpdateWalletDataUseCase_Factory updateWalletDataUseCaseFactory;

    /**
     * Activation factory; reactivateWalletUseCaseFactory takes it as an argument, so it must be
     * assigned first.
     */
    private ActivateWalletUseCaseFactory activateWalletUseCaseFactory;

    /**
     * Reactivation factory, passed to LoginUseCase as its reactivate provider.
     */
    private ReactivateWalletUseCaseFactory reactivateWalletUseCaseFactory;

    /**
     * Migration factory, passed to LoginUseCase as its migration provider.
     */
    private MigrationUseCaseFactory migrationUseCaseFactory;

    /**
     * Card status sync factory; GetBalanceUseCaseFactory and GetBalanceUseCase both take it, and
     * LoginUseCase takes it too.
     */
    private CardStatusSyncUseCaseFactory cardStatusSyncUseCaseFactory;

    /**
     * Configuration factory, reaching LoginUseCase, GetBalanceUseCaseFactory and
     * GetBalanceUseCase.
     */
    private ConfigurationUseCaseFactory configurationUseCaseFactory;

    /**
     * Holds a RegisterWalletUseCaseFactory; ChangePinUseCase receives it through
     * setPinCheckProvider.
     */
    private RegisterWalletUseCaseFactory pinCheckUseCaseFactory;

    /**
     * Balance factory given to CardDetailsTabPresenter as its balance provider.
     */
    private GetBalanceUseCaseFactory getBalanceUseCaseFactory;

    /**
     * Key replenishment factory given to CardDetailsTabPresenter.
     */
    private ReplenishKeysUseCaseFactory replenishKeysUseCaseFactory;

    /**
     * Credit card details factory given to CardDetailsTabPresenter.
     */
    private CreditCardDetailsUseCaseFactory creditCardDetailsUseCaseFactory;

    /**
     * Filter factory built from filterDateFormatProvider alone and given to TransactionsPresenter
     * as its history provider.
     */
    private TransactionsFilterUseCaseFactory transactionsFilterUseCaseFactory;

    /**
     * Single PublicKey from the config module, context and wallet config; the RsaEncryptor is its
     * only reader.
     */
    private Provider<PublicKey> publicKeyProvider;

    /**
     * RsaEncryptor singleton; DigitizeCardUseCase receives it through setSecureStorage.
     */
    private Provider<RsaEncryptor> cryptoProvider;

    /**
     * Application Context from the CoreModule held in builder.appModule; assigned first because
     * most later factories take it.
     */
    private Provider<Context> appContextProvider;

    /**
     * Holds a PreRegisterWalletUseCaseFactory; DigitizeCardUseCase receives it through
     * setAccountManager.
     */
    private PreRegisterWalletUseCaseFactory paymentUseCaseFactory;

    /**
     * ObjectMapper consumed only by FileStorage.
     */
    private Provider<ObjectMapper> objectMapperProvider;

    /**
     * String from the CoreModule whose only reader is the FileStorage factory.
     */
    private Provider<String> serverUrlProvider;

    /**
     * Holds CryptoUtils from the config module; FileStorage, DeviceFingerprint, several use case
     * factories, LoginUseCase and ActivateWalletUseCase read it.
     */
    private Provider<CryptoUtils> deviceInfoProvider;

    /**
     * FileStorage singleton; the settings, removed-cards, balance, card, server config, wallet
     * state, pin attempt and sequence stores all take this provider.
     */
    private Provider<FileStorage> storageProvider;

    /**
     * StorageKeys singleton, passed alongside storageProvider to each store factory.
     */
    private Provider<StorageKeys> storageKeysProvider;

    /**
     * Holds WalletSettingsImpl, returned as WalletSettingsStore by getStoredState and set on each
     * base activity as its stored state.
     */
    private Provider<WalletSettingsImpl> cardsStoreProvider;

    /**
     * WalletConfig from the config module, read by the plugin, fingerprint, key lists, SSL,
     * pinning, LoginActivity and LoginUseCase.
     */
    private Provider<WalletConfig> walletConfigProvider;

    /**
     * RemovedCardsManager singleton, an input of the plugin factory and of useCaseDependencies;
     * getPluginRegistry returns it.
     */
    private Provider<RemovedCardsManager> removedCardsManagerProvider;

    /**
     * Built from the app context, wallet config and removed cards manager; typed providers
     * elsewhere receive it through raw Provider casts.
     */
    private Provider<SeitcPluginImpl> pluginProvider;

    /**
     * UserIdProvider built from the plugin and settings providers.
     */
    private Provider<UserIdProvider> userIdProviderProvider;

    /**
     * Holds DeviceFingerprint; getState returns it, the auth interceptor reads it, and
     * LoginUseCase gets it as its session key provider.
     */
    private Provider<DeviceFingerprint> walletStateProvider;

    /**
     * Balance cache whose only consumer here is the CardStoreImpl factory.
     */
    private Provider<CardsBalanceCache> balanceCacheProvider;

    /**
     * CardStoreImpl singleton returned as CardStore by getStoredCards and read by many activities
     * and use cases.
     */
    private Provider<CardStoreImpl> cardsProvider;

    /**
     * ServerConfigurationStore singleton, also used by the balance and visibility use cases.
     */
    private Provider<ServerConfigurationStore> serverConfigStoreProvider;

    /**
     * Date format read by CardDetailsTabFragment through setDateFormat and by InfoActivity.
     */
    private Provider<SimpleDateFormat> replenishDateFormatProvider;

    /**
     * Time format for CardDetailsTabFragment.
     */
    private Provider<SimpleDateFormat> dueDateFormatProvider;

    /**
     * List of public keys from the config module; JwtSessionValidator is built from it.
     */
    private Provider<List<PublicKey>> publicKeysProvider;

    /**
     * JWT validator singleton, the sole input of the SessionManager.
     */
    private Provider<JwtSessionValidator> jwtSessionValidatorProvider;

    /**
     * Holds SessionManager; base activities, presenters and use cases all receive it as their
     * session state.
     */
    private Provider<SessionManager> stateProvider;

    /**
     * Holds WalletStateImpl; base activities get it as registration state and base use cases as
     * stored state.
     */
    private Provider<WalletStateImpl> transactionsProvider;

    /**
     * PinAttemptCounter singleton over storage and keys.
     */
    private Provider<PinAttemptCounter> pinAttemptCounterProvider;

    /**
     * Navigator factory built from the plugin and wallet state; WalletActivity and
     * SettingsActivity receive the factory itself.
     */
    private NewCardNavigatorFactory newCardNavigatorFactory;

    /**
     * SequenceCounter singleton, read by LoginUseCase and ResetWalletUseCase.
     */
    private Provider<SequenceCounter> sequenceCounterProvider;

    /**
     * Unwrapped factory created once every provider it takes is assigned; base use cases, the
     * payment processor and most use case factories receive it.
     */
    private UseCaseDependenciesFactory useCaseDependencies;

    /**
     * PaymentProcessor singleton; PaymentActivity gets the instance directly and
     * WalletPaymentService a lazy handle to it.
     */
    private Provider<PaymentProcessor> paymentProcessorProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that all three
     * modules are present.
     */
    private AppComponentImpl(Builder builder) {
        // All wiring happens here, before any getter or inject method can run.
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder with no modules set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks the factory for a navigator and fills its five fields on every call; WalletActivity's
     * injection is its only caller.
     */
    private WalletNavigator walletNavigator() {
        return injectMembers(WalletNavigatorFactory.newInstance());
    }

    /**
     * Called only from WalletActivity's injection; the handler receives just the wallet state.
     */
    private WalletBroadcastHandler walletBroadcastHandler() {
        return injectMembers(WalletBroadcastHandlerFactory.newInstance());
    }

    /**
     * Obtains a receiver from newEmptyInstance and fills its card store and wallet state; only
     * PushReceiverService's injection calls it.
     */
    private NewCardReceiver pushHelper() {
        return injectMembers(NewCardReceiverFactory.newEmptyInstance());
    }

    /**
     * The only helper here that passes constructor arguments to its factory (server, card store,
     * config store), then sets the base use case fields through injectMembers.
     */
    private ChangeCardVisibilityUseCase changeCardVisibilityUseCase() {
        return injectMembers(ChangeCardVisibilityUseCaseFactory.newInstance(walletServerServiceProvider.get(),
                cardsProvider.get(), serverConfigStoreProvider.get()));
    }

    /**
     * Called once per LoginPresenter injection, so each presenter gets its own request to the
     * factory.
     */
    private LoginUseCase loginUseCase() {
        return injectMembers(LoginUseCaseFactory.newInstance());
    }

    /**
     * Constructs RequirementChecker directly with the app context rather than through a factory,
     * so every call makes a new one.
     */
    private RequirementChecker pinCodeHelper() {
        return new RequirementChecker(appContextProvider.get());
    }

    /**
     * Used by both HCEActivationCodePresenter and NewCardTypePresenter; each injection calls this
     * anew, which also builds a new RequirementChecker.
     */
    private PlatformCheckUseCase platformCheckUseCase() {
        return injectMembers(PlatformCheckUseCaseFactory.newInstance());
    }

    /**
     * Supplies HCEActivationCodePresenter's activation use case.
     */
    private ActivateWalletUseCase activateWalletUseCase() {
        return injectMembers(ActivateWalletUseCaseFactory.newInstance());
    }

    /**
     * Supplies WalletPresenter's use case, which needs only the card store and plugin.
     */
    private LoadCardsState loadCardsState() {
        return injectMembers(LoadCardsStateFactory.newInstance());
    }

    /**
     * Supplies ChangePINPresenter's use case.
     */
    private ChangePinUseCase changePinUseCase() {
        return injectMembers(ChangePinUseCaseFactory.newInstance());
    }

    /**
     * Supplies HCECardRegistrationPresenter's registration use case.
     */
    private RegisterCardUseCase registerCardUseCase() {
        return injectMembers(RegisterCardUseCaseFactory.newInstance());
    }

    /**
     * Supplies HCECardTCPresenter's terms use case.
     */
    private RegisterUserApprovalUseCase registerUserApprovalUseCase() {
        return injectMembers(RegisterUserApprovalUseCaseFactory.newInstance());
    }

    /**
     * Obtained from CardStateUseCaseFactory.create(); both CardDetailsTabPresenter and
     * CardPagerCardPresenter call this helper.
     */
    private CardDetailsUseCase cardDetailsUseCase() {
        return injectMembers(CardStateUseCaseFactory.create());
    }

    /**
     * ResetWalletUseCase instances come from UseCaseDependenciesFactory.newDependencies(). This is the
     * same class whose create(...) result, useCaseDependencies, is handed to every use case as the
     * reset-wallet provider.
     */
    private ResetWalletUseCase resetWalletUseCase() {
        // Called only from DeleteWalletUseCase's injection, which stores the filled instance
        // through setResetWalletUseCase.
        return injectMembers(UseCaseDependenciesFactory.newDependencies());
    }

    /**
     * Supplies SettingsPresenter's use case; filling it also builds a ResetWalletUseCase.
     */
    private DeleteWalletUseCase deleteWalletUseCase() {
        return injectMembers(DeleteWalletUseCaseFactory.newInstance());
    }

    /**
     * Supplies TransactionsPresenter's filter use case.
     */
    private GetTransactionsUseCase getTransactionsUseCase() {
        return injectMembers(GetTransactionsUseCaseFactory.newInstance());
    }

    /**
     * Obtained from SyncUseCaseFactory.createEmpty(); AddPhysicalCardDetailsPresenter is its only
     * consumer.
     */
    private DigitizeCardUseCase digitizeCardUseCase() {
        return injectMembers(SyncUseCaseFactory.createEmpty());
    }

    /**
     * Called by both PhysicalCardTCPresenter and CallCenterCardAuthorizationPresenter injections.
     */
    private CancelDigitizationUseCase cancelDigitizationUseCase() {
        return injectMembers(CancelDigitizationUseCase_Factory.newInstance());
    }

    /**
     * Supplies PhysicalCardTCPresenter's approve-terms use case.
     */
    private RegisterTCApprovalUseCase approveTermsUseCase() {
        return injectMembers(RegisterTCApprovalUseCaseFactory.newInstance());
    }

    /**
     * Supplies CallCenterCardAuthorizationPresenter's auth use case.
     */
    private DigitizationStatusUseCase digitizationStatusUseCase() {
        return injectMembers(DigitizationStatusUseCaseFactory.create());
    }

    /**
     * Supplies OTPCardAuthorizationPresenter's authorize use case.
     */
    private SendOtpUseCase sendOtpUseCase() {
        return injectMembers(SendOtpUseCase_Factory.newInstance());
    }

    /**
     * Supplies OTPCardAuthorizationPresenter's confirm use case.
     */
    private VerifyOtpUseCase verifyOtpUseCase() {
        return injectMembers(VerifyOtpUseCase_Factory.newInstance());
    }

    /**
     * Supplies CardPagerCardPresenter's balance use case; built through createEmpty, with all
     * fields set afterwards.
     */
    private GetBalanceUseCase getBalanceUseCase() {
        return injectMembers(GetBalanceUseCaseFactory.createEmpty());
    }

    /**
     * Supplies InfoPresenter's use case.
     */
    private AppInfoUseCase appInfoUseCase() {
        return injectMembers(AppInfoUseCaseFactory.createEmpty());
    }

    /**
     * Supplies DeleteCardPresenter's use case.
     */
    private DeleteCardUseCase deleteCardUseCase() {
        return injectMembers(DeleteCardUseCaseFactory.newInstance());
    }

    /**
     * Assigns each provider field in dependency order. Factories receive the Provider objects
     * themselves, so every field a factory takes must already be assigned, or the factory would
     * capture null; moving a line above a field it reads breaks that. None of the wrapped values
     * is created here: DoubleCheck defers creation to the first get(), so a singleton is built
     * only when something asks for it.
     */
    private void initialize(final Builder builder) {

        // The Context comes from builder.appModule; DoubleCheck ensures the module is asked at
        // most once.
        this.appContextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

        // getInstance takes no module argument, so the mapper depends on nothing else in the
        // graph.
        this.objectMapperProvider = DoubleCheck.provider(ObjectMapperFactory.getInstance());

        // Also from the CoreModule, and read only by FileStorage.
        this.serverUrlProvider = DoubleCheck.provider(StringFactory.create(builder.appModule));

        // CryptoUtils comes from builder.configModule, an AppModule.
        this.deviceInfoProvider = DoubleCheck.provider(UtilsFactory.create(builder.configModule));

        // Needs the four providers above. The first get() on storageProvider runs the factory with
        // them, and later calls return the cached FileStorage.
        this.storageProvider =
                DoubleCheck.provider(
                        FileStorageFactory.create(
                                appContextProvider,
                                objectMapperProvider,
                                serverUrlProvider,
                                deviceInfoProvider));

        // Each store factory below is given this together with storageProvider, so all of them
        // receive the same FileStorage and StorageKeys.
        this.storageKeysProvider = DoubleCheck.provider(StorageKeysFactory.getInstance());

        // Settings store over storage and keys; later factories take it through raw Provider
        // casts.
        this.cardsStoreProvider =
                DoubleCheck.provider(
                        WalletSettingsImplFactory.create(
                                storageProvider, storageKeysProvider));

        // WalletConfig must exist before the plugin, fingerprint, key list, SSL and pinning
        // factories that take it.
        this.walletConfigProvider = DoubleCheck.provider(AppConfigFactory.create(builder.configModule));

        // Assigned before the plugin because the plugin factory takes it.
        this.removedCardsManagerProvider =
                DoubleCheck.provider(
                        RemovedCardsManagerFactory.newFactory(
                                storageProvider, storageKeysProvider));

        // SeitcPluginImpl singleton. getPluginManager exposes it as SeitcPlugin, and base
        // activities receive this provider.
        this.pluginProvider =
                DoubleCheck.provider(
                        SeitcPluginFactory.newFactory(
                                appContextProvider,
                                walletConfigProvider,
                                removedCardsManagerProvider));

        // The raw (Provider) casts drop the generic element types, letting
        // Provider<SeitcPluginImpl> and Provider<WalletSettingsImpl> be passed whatever Provider
        // parameter types the factory declares.
        this.userIdProviderProvider =
                DoubleCheck.provider(
                        UserIdProviderFactory.create((Provider) pluginProvider, (Provider) cardsStoreProvider));

        // Five inputs: context, wallet config, CryptoUtils, user id provider and settings store;
        // it must follow userIdProviderProvider.
        this.walletStateProvider =
                DoubleCheck.provider(
                        DeviceFingerprintFactory.create(
                                appContextProvider,
                                walletConfigProvider,
                                deviceInfoProvider,
                                userIdProviderProvider,
                                (Provider) cardsStoreProvider));

        // The balance cache has to precede CardStoreImpl, whose factory takes it.
        this.balanceCacheProvider =
                DoubleCheck.provider(
                        CardsBalanceCacheProvider.newInstance(
                                storageProvider, storageKeysProvider));

        // CardStoreImpl combines the settings store, plugin, storage, balance cache and keys.
        this.cardsProvider =
                DoubleCheck.provider(
                        CardStoreImplProvider.newInstance(
                                (Provider) cardsStoreProvider,
                                (Provider) pluginProvider,
                                storageProvider,
                                balanceCacheProvider,
                                storageKeysProvider));

        // Server config store over the shared storage and keys.
        this.serverConfigStoreProvider =
                DoubleCheck.provider(ServerConfigurationStoreFactory.create(storageProvider, storageKeysProvider));

        // Date format from the config module, later set on CardDetailsTabFragment and
        // InfoActivity.
        this.replenishDateFormatProvider = DoubleCheck.provider(DateTimeFormatFactory.create(builder.configModule));

        // Second format from the config module, CardDetailsTabFragment's time format.
        this.dueDateFormatProvider = DoubleCheck.provider(ArchiveDateFormatFactory.create(builder.configModule));

        // Key list from the config module, context and wallet config; must precede the JWT
        // validator.
        this.publicKeysProvider =
                DoubleCheck.provider(
                        PublicKeyListFactory.create(
                                builder.configModule, appContextProvider, walletConfigProvider));

        // Validator built from the key list.
        this.jwtSessionValidatorProvider =
                DoubleCheck.provider(JwtSessionValidatorFactory.create(publicKeysProvider));

        // SessionManager depends only on the validator, giving the chain key list, validator,
        // session manager.
        this.stateProvider = DoubleCheck.provider(SessionManagerFactory.create((Provider) jwtSessionValidatorProvider));

        // WalletStateImpl needs the card store and plugin, so it comes after both.
        this.transactionsProvider =
                DoubleCheck.provider(
                        WalletStateImplFactory.create(
                                storageProvider,
                                (Provider) cardsProvider,
                                (Provider) pluginProvider,
                                (Provider) cardsStoreProvider,
                                storageKeysProvider));

        // Pin attempt counter over storage and keys.
        this.pinAttemptCounterProvider =
                DoubleCheck.provider(PinAttemptCounterFactory.create(storageProvider, storageKeysProvider));

        // Not wrapped in DoubleCheck: the field holds the factory itself, so no navigator instance
        // is cached here.
        this.newCardNavigatorFactory =
                NewCardNavigatorFactory.create(
                        (Provider) pluginProvider,
                        (Provider) transactionsProvider);

        // Sequence counter; must precede useCaseDependencies, which takes it.
        this.sequenceCounterProvider =
                DoubleCheck.provider(SequenceCounterFactory.create(storageProvider, storageKeysProvider));

        // Takes ten providers, the same ten values ResetWalletUseCase's injector sets as
        // instances; left unwrapped, so each get() goes straight to the factory.
        this.useCaseDependencies =
                UseCaseDependenciesFactory.create(
                        (Provider) pluginProvider,
                        (Provider) cardsProvider,
                        (Provider) cardsStoreProvider,
                        (Provider) transactionsProvider,
                        stateProvider,
                        serverConfigStoreProvider,
                        pinAttemptCounterProvider,
                        sequenceCounterProvider,
                        removedCardsManagerProvider,
                        appContextProvider);

        // Needs useCaseDependencies, so it is assigned after it; wrapped so PaymentActivity and
        // WalletPaymentService share one processor.
        this.paymentProcessorProvider =
                DoubleCheck.provider(
                        PaymentProcessor_Factory.create(
                                appContextProvider,
                                (Provider) pluginProvider,
                                (Provider) cardsStoreProvider,
                                (Provider) cardsProvider,
                                (Provider) transactionsProvider,
                                useCaseDependencies));

        // Formats for the payment summary and filter screens; placed here because no earlier
        // provider reads them.
        this.transactionDateFormatProvider =
                DoubleCheck.provider(DateFormatFactory.create(builder.configModule));

        // Payment summary time format from the config module.
        this.paymentDateFormatProvider = DoubleCheck.provider(TimeFormatFactory.create(builder.configModule));

        // Filter date format from the config module; TransactionsFilterUseCaseFactory takes it
        // below.
        this.filterDateFormatProvider = DoubleCheck.provider(LocalDateFormatFactory.create(builder.configModule));

        // SSL factory from the network module, context and wallet config.
        this.sslSocketFactoryProvider =
                DoubleCheck.provider(
                        SslSocketFactoryFactory.create(
                                builder.networkModule, appContextProvider, walletConfigProvider));

        // String from the network module and context; read by the pinner and by Retrofit.
        this.stringProvider =
                DoubleCheck.provider(ContextStringFactory.create(builder.networkModule, appContextProvider));

        // Pinner built from the network module, context, the string above and wallet config.
        this.certificatePinnerProvider =
                DoubleCheck.provider(
                        CertificatePinnerFactory.create(
                                builder.networkModule,
                                appContextProvider,
                                stringProvider,
                                walletConfigProvider));

        // Reads the DeviceFingerprint and SessionManager providers, so the HTTP stack depends on
        // state built earlier in this method.
        this.authInterceptorFactory = AuthInterceptorFactory.create(walletStateProvider, stateProvider);

        // OkHttp client combining SSL, pinning and the auth interceptor factory.
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.networkModule,
                                sslSocketFactoryProvider,
                                certificatePinnerProvider,
                                authInterceptorFactory));

        // Mapper for Retrofit, kept apart from the FileStorage mapper.
        this.jsonMapperProvider = DoubleCheck.provider(AltObjectMapperFactory.getInstance());

        // Retrofit over the client, the network string and the alternate mapper.
        this.retrofitProvider =
                DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.networkModule,
                                okHttpClientProvider,
                                stringProvider,
                                jsonMapperProvider));

        // From here on, use case factories can take walletServerServiceProvider.
        this.walletServerServiceProvider =
                DoubleCheck.provider(WalletServerServiceFactory.create(builder.networkModule, retrofitProvider));

        // Logout factory over the server service; presenters receive it as their logout provider.
        this.presenterHelper = LogoutUseCaseFactory.newFactory(walletServerServiceProvider);

        // Token fetcher singleton; it must precede the factories below that take it.
        this.gcmTokenFetcherProvider =
                DoubleCheck.provider(GcmTokenFetcherFactory.getInstance());

        // Eleven providers; LoginUseCase and RegisterUserApprovalUseCase later receive this
        // factory.
        this.updateWalletDataUseCaseFactory =
                UpdateWalletDataUseCase_Factory.newInstance(
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies,
                        appContextProvider,
                        gcmTokenFetcherProvider,
                        (Provider) cardsStoreProvider,
                        (Provider) pluginProvider,
                        (Provider) cardsProvider,
                        walletServerServiceProvider,
                        deviceInfoProvider,
                        userIdProviderProvider);

        // Activation factory; the reactivation factory below takes it.
        this.activateWalletUseCaseFactory =
                ActivateWalletUseCaseFactory.newFactory(
                        appContextProvider,
                        (Provider) cardsStoreProvider,
                        (Provider) transactionsProvider,
                        (Provider) pluginProvider,
                        deviceInfoProvider,
                        gcmTokenFetcherProvider,
                        userIdProviderProvider);

        // Takes activateWalletUseCaseFactory, so the activation line must stay above this one.
        this.reactivateWalletUseCaseFactory =
                ReactivateWalletUseCaseFactory.newFactory(
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies,
                        (Provider) pluginProvider,
                        walletServerServiceProvider,
                        activateWalletUseCaseFactory,
                        userIdProviderProvider);

        // Migration factory over wallet state, session, dependencies, server, cards, keys, storage
        // and settings.
        this.migrationUseCaseFactory =
                MigrationUseCaseFactory.newInstance(
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies,
                        walletServerServiceProvider,
                        (Provider) cardsProvider,
                        storageKeysProvider,
                        storageProvider,
                        (Provider) cardsStoreProvider);

        // Card status sync; must precede GetBalanceUseCaseFactory.
        this.cardStatusSyncUseCaseFactory =
                CardStatusSyncUseCaseFactory.create(
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies,
                        walletServerServiceProvider,
                        (Provider) cardsProvider);

        // Configuration factory; must also precede GetBalanceUseCaseFactory.
        this.configurationUseCaseFactory =
                ConfigurationUseCaseFactory.create(
                        walletServerServiceProvider,
                        serverConfigStoreProvider,
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies);

        // Ten providers, including walletStateProvider, the DeviceFingerprint, and cardsProvider.
        this.pinCheckUseCaseFactory =
                RegisterWalletUseCaseFactory.newInstance(
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies,
                        appContextProvider,
                        userIdProviderProvider,
                        walletServerServiceProvider,
                        (Provider) pluginProvider,
                        (Provider) cardsStoreProvider,
                        walletStateProvider,
                        (Provider) cardsProvider);

        // Takes the card status and configuration factories besides providers; GetBalanceUseCase's
        // injection passes the same two factories.
        this.getBalanceUseCaseFactory =
                GetBalanceUseCaseFactory.createFactory(
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies,
                        walletServerServiceProvider,
                        (Provider) cardsProvider,
                        serverConfigStoreProvider,
                        cardStatusSyncUseCaseFactory,
                        configurationUseCaseFactory);

        // Starts with the trio transactionsProvider, stateProvider, useCaseDependencies, the same
        // values the base use case setters receive, then adds the server service.
        this.replenishKeysUseCaseFactory =
                ReplenishKeysUseCaseFactory.create(
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies,
                        walletServerServiceProvider);

        // Same four inputs as the replenishment factory.
        this.creditCardDetailsUseCaseFactory =
                CreditCardDetailsUseCaseFactory.create(
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies,
                        walletServerServiceProvider);

        // Needs only the filter date format.
        this.transactionsFilterUseCaseFactory =
                TransactionsFilterUseCaseFactory.create(filterDateFormatProvider);

        // Single public key from the config module, context and wallet config.
        this.publicKeyProvider =
                DoubleCheck.provider(
                        PublicKeyFactory.create(
                                builder.configModule, appContextProvider, walletConfigProvider));

        // RsaEncryptor built from that key.
        this.cryptoProvider = DoubleCheck.provider(RsaEncryptorFactory.create(publicKeyProvider));

        // Pre-registration factory over the base trio, context, plugin and server.
        this.paymentUseCaseFactory =
                PreRegisterWalletUseCaseFactory.newInstance(
                        (Provider) transactionsProvider,
                        stateProvider,
                        useCaseDependencies,
                        appContextProvider,
                        (Provider) pluginProvider,
                        walletServerServiceProvider);
    }

    /**
     * Returns the shared FileStorage; the first caller, by getter or injection, triggers its
     * creation.
     */
    @Override
    public FileStorage getStateHolder() {
        return storageProvider.get();
    }

    /**
     * Returns the WalletSettingsImpl singleton typed as its WalletSettingsStore interface.
     */
    @Override
    public WalletSettingsStore getStoredState() {
        return cardsStoreProvider.get();
    }

    /**
     * Returns the DeviceFingerprint singleton, whose first creation pulls context, config,
     * CryptoUtils, user id provider and settings store.
     */
    @Override
    public DeviceFingerprint getState() {
        return walletStateProvider.get();
    }

    /**
     * Returns the CardStoreImpl singleton typed as CardStore.
     */
    @Override
    public CardStore getStoredCards() {
        return cardsProvider.get();
    }

    /**
     * The first call builds the plugin from the context, wallet config and removed cards manager.
     */
    @Override
    public SeitcPlugin getPluginManager() {
        // Returns the SeitcPluginImpl singleton typed as SeitcPlugin.
        return pluginProvider.get();
    }

    /**
     * Returns the shared ServerConfigurationStore.
     */
    @Override
    public ServerConfigurationStore getStoredSettings() {
        return serverConfigStoreProvider.get();
    }

    /**
     * Returns the RemovedCardsManager singleton.
     */
    @Override
    public RemovedCardsManager getPluginRegistry() {
        return removedCardsManagerProvider.get();
    }

    @Override
    public void injectTransactionsFragment(TransactionsFragment transactionsFragment) {
    }

    /**
     * Overload resolution on the argument's static type picks the matching private injectMembers;
     * its return value is ignored because fields are set in place.
     */
    @Override
    public void injectCardDetailsTabFragment(CardDetailsTabFragment cardDetailsTabFragment) {
        injectMembers(cardDetailsTabFragment);
    }

    @Override
    public void injectHCEActivationCodeActivity(HCEActivationCodeActivity hceActivationCodeActivity) {
        // Also takes the plugin, pin attempt counter and wallet state.
        injectMembers(hceActivationCodeActivity);
    }

    @Override
    public void injectChangePINActivity(ChangePINActivity changePINActivity) {
        // Fills base fields plus the stored wallet state and pin settings.
        injectMembers(changePINActivity);
    }

    @Override
    public void injectInfoActivity(InfoActivity infoActivity) {
        // Fills base fields plus InfoActivity's date format.
        injectMembers(infoActivity);
    }

    @Override
    public void injectWalletActivity(WalletActivity walletActivity) {
        // Also requests a navigator and broadcast handler for this activity.
        injectMembers(walletActivity);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity) {
        // Also pulls the shared payment processor.
        injectMembers(paymentActivity);
    }

    @Override
    public void injectPaymentSummaryActivity(PaymentSummaryActivity paymentSummaryActivity) {
        // Also sets the card store, session and two formats.
        injectMembers(paymentSummaryActivity);
    }

    @Override
    public void injectHCECardTCActivity(HCECardTCActivity hceCardTCActivity) {
        // Base fields plus the card store.
        injectMembers(hceCardTCActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        // Base fields plus config, wallet state, session and settings.
        injectMembers(loginActivity);
    }

    @Override
    public void injectCardDetailsActivity(CardDetailsActivity cardDetailsActivity) {
        // Base fields plus the card store.
        injectMembers(cardDetailsActivity);
    }

    @Override
    public void injectFilterTransactionsActivity(
            FilterTransactionsActivity filterTransactionsActivity) {
        // Base fields plus the filter date format.
        injectMembers(filterTransactionsActivity);
    }

    @Override
    public void injectHCECardRegistrationActivity(
            HCECardRegistrationActivity hceCardRegistrationActivity) {
        // Sets only the four base activity fields.
        injectMembers(hceCardRegistrationActivity);
    }

    @Override
    public void injectHCEPluginLicenseActivity(HCEPluginLicenseActivity hcePluginLicenseActivity) {
        // Base fields plus one extra store.
        injectMembers(hcePluginLicenseActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
        // Base fields, the navigator factory and the card store.
        injectMembers(settingsActivity);
    }

    @Override
    public void injectNewCardTypeActivity(NewCardTypeActivity newCardTypeActivity) {
        // Base fields plus card state.
        injectMembers(newCardTypeActivity);
    }

    @Override
    public void injectAddPhysicalCardDetailsActivity(
            AddPhysicalCardDetailsActivity addPhysicalCardDetailsActivity) {
        // Sets only the four base activity fields.
        injectMembers(addPhysicalCardDetailsActivity);
    }

    @Override
    public void injectPhysicalCardTCActivity(PhysicalCardTCActivity physicalCardTCActivity) {
        // Base fields plus the card store.
        injectMembers(physicalCardTCActivity);
    }

    @Override
    public void injectCardPagerCardFragment(CardPagerCardFragment cardPagerCardFragment) {
    }

    @Override
    public void injectCallCenterCardAuthorizationActivity(
            CallCenterCardAuthorizationActivity callCenterCardAuthorizationActivity) {
        // Base fields plus card store and session.
        injectMembers(callCenterCardAuthorizationActivity);
    }

    @Override
    public void injectOTPCardAuthorizationActivity(
            OTPCardAuthorizationActivity otpCardAuthorizationActivity) {
        // Base fields plus card store.
        injectMembers(otpCardAuthorizationActivity);
    }

    @Override
    public void injectChangeCardsOrderActivity(
            ChangeCardsOrderActivity changeCardsOrderActivity) {
        // Base fields plus card store.
        injectMembers(changeCardsOrderActivity);
    }

    @Override
    public void injectDeleteCardActivity(DeleteCardActivity deleteCardActivity) {
        // Base fields plus the settings store as security settings.
        injectMembers(deleteCardActivity);
    }

    @Override
    public void injectCardTermsActivity(CardTermsActivity cardTermsActivity) {
        // Base fields plus card store.
        injectMembers(cardTermsActivity);
    }

    @Override
    public void injectWalletPaymentService(WalletPaymentService walletPaymentService) {
        // Sets lazy handles, so this call creates neither the plugin nor the processor.
        injectMembers(walletPaymentService);
    }

    @Override
    public void injectPushReceiverService(PushReceiverService pushReceiverService) {
        // Gets the plugin instance at injection time, plus a receiver.
        injectMembers(pushReceiverService);
    }

    @Override
    public void injectLoginPresenter(LoginPresenter loginPresenter) {
        // Each call requests a new LoginUseCase for the presenter.
        injectMembers(loginPresenter);
    }

    @Override
    public void injectHCEActivationCodePresenter(
            HCEActivationCodePresenter hceActivationCodePresenter) {
        // Requests a platform check and an activation use case.
        injectMembers(hceActivationCodePresenter);
    }

    @Override
    public void injectWalletPresenter(WalletPresenter walletPresenter) {
        // Requests a LoadCardsState use case.
        injectMembers(walletPresenter);
    }

    @Override
    public void injectChangePINPresenter(ChangePINPresenter changePINPresenter) {
        // Requests a ChangePinUseCase.
        injectMembers(changePINPresenter);
    }

    @Override
    public void injectHCECardRegistrationPresenter(
            HCECardRegistrationPresenter hceCardRegistrationPresenter) {
        // Requests a RegisterCardUseCase.
        injectMembers(hceCardRegistrationPresenter);
    }

    @Override
    public void injectHCECardTCPresenter(HCECardTCPresenter hceCardTCPresenter) {
        // Requests a RegisterUserApprovalUseCase.
        injectMembers(hceCardTCPresenter);
    }

    @Override
    public void injectCardDetailsTabPresenter(CardDetailsTabPresenter cardDetailsTabPresenter) {
        // Requests a card details use case and passes three factories.
        injectMembers(cardDetailsTabPresenter);
    }

    @Override
    public void injectCardDetailsPresenter(CardDetailsPresenter cardDetailsPresenter) {
        // Sets only the base presenter fields.
        injectMembers(cardDetailsPresenter);
    }

    @Override
    public void injectSettingsPresenter(SettingsPresenter settingsPresenter) {
        // Requests a DeleteWalletUseCase, which brings a ResetWalletUseCase.
        injectMembers(settingsPresenter);
    }

    @Override
    public void injectTransactionsPresenter(TransactionsPresenter transactionsPresenter) {
        // Requests a transactions use case plus the filter factory.
        injectMembers(transactionsPresenter);
    }

    @Override
    public void injectNewCardTypePresenter(NewCardTypePresenter newCardTypePresenter) {
        // Requests a platform check use case.
        injectMembers(newCardTypePresenter);
    }

    @Override
    public void injectAddPhysicalCardDetailsPresenter(
            AddPhysicalCardDetailsPresenter addPhysicalCardDetailsPresenter) {
        // Requests a digitize card use case.
        injectMembers(addPhysicalCardDetailsPresenter);
    }

    @Override
    public void injectPhysicalCardTCPresenter(PhysicalCardTCPresenter physicalCardTCPresenter) {
        // Requests cancel and approve-terms use cases.
        injectMembers(physicalCardTCPresenter);
    }

    @Override
    public void injectCallCenterCardAuthorizationPresenter(
            CallCenterCardAuthorizationPresenter callCenterCardAuthorizationPresenter) {
        // Requests cancel and status use cases.
        injectMembers(callCenterCardAuthorizationPresenter);
    }

    @Override
    public void injectOTPCardAuthorizationPresenter(
            OTPCardAuthorizationPresenter otpCardAuthorizationPresenter) {
        // Requests send and verify OTP use cases.
        injectMembers(otpCardAuthorizationPresenter);
    }

    @Override
    public void injectCardPagerCardPresenter(CardPagerCardPresenter cardPagerCardPresenter) {
        // Requests card details and balance use cases.
        injectMembers(cardPagerCardPresenter);
    }

    @Override
    public void injectInfoPresenter(InfoPresenter infoPresenter) {
        // Requests an app info use case.
        injectMembers(infoPresenter);
    }

    @Override
    public void injectChangeCardsOrderPresenter(
            ChangeCardsOrderPresenter changeCardsOrderPresenter) {
        // Sets only the base presenter fields.
        injectMembers(changeCardsOrderPresenter);
    }

    @Override
    public void injectDeleteCardPresenter(DeleteCardPresenter deleteCardPresenter) {
        // Requests a delete card use case.
        injectMembers(deleteCardPresenter);
    }

    @Override
    public void injectFilterTransactionsPresenter(
            FilterTransactionsPresenter filterTransactionsPresenter) {
        // Sets only the base presenter fields.
        injectMembers(filterTransactionsPresenter);
    }

    @Override
    public void injectPaymentPresenter(PaymentPresenter paymentPresenter) {
        // Sets only the base presenter fields.
        injectMembers(paymentPresenter);
    }

    @Override
    public void injectHCEPluginLicensePresenter(
            HCEPluginLicensePresenter hcePluginLicensePresenter) {
        // Sets only the base presenter fields.
        injectMembers(hcePluginLicensePresenter);
    }

    @Override
    public void injectPaymentSummaryPresenter(PaymentSummaryPresenter paymentSummaryPresenter) {
        // Sets only the base presenter fields.
        injectMembers(paymentSummaryPresenter);
    }

    @Override
    public void injectCardTermsPresenter(
            CardTermsPresenter cardTermsPresenter) {
        // Sets only the base presenter fields.
        injectMembers(cardTermsPresenter);
    }

    /**
     * A fragment, so it gets no base activity fields: just settings, card store and two formats.
     */
    private CardDetailsTabFragment injectMembers(CardDetailsTabFragment instance) {
        CardDetailsTabFragmentInjector.setRepository(instance, cardsStoreProvider.get());
        CardDetailsTabFragmentInjector.setCardStore(instance, cardsProvider.get());
        CardDetailsTabFragmentInjector.setDateFormat(instance, replenishDateFormatProvider.get());
        CardDetailsTabFragmentInjector.setTimeFormat(instance, dueDateFormatProvider.get());
        return instance;
    }

    /**
     * Base activity fields come first in each activity injector here: settings store, the plugin
     * Provider, SessionManager and WalletStateImpl. Then the activity's own fields follow.
     */
    private HCEActivationCodeActivity injectMembers(HCEActivationCodeActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        // The activity receives the Provider itself, not a plugin instance.
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        // Here the plugin instance is also taken directly, so injecting this activity creates the
        // plugin if nothing has yet.
        HCEActivationCodeActivityFieldSetter.setPlugin(instance, pluginProvider.get());
        HCEActivationCodeActivityFieldSetter.setPinAttemptCounter(instance, pinAttemptCounterProvider.get());
        // The same WalletStateImpl already set as registration state is set again as wallet state.
        HCEActivationCodeActivityFieldSetter.setWalletState(instance, transactionsProvider.get());
        return instance;
    }

    /**
     * The same WalletSettingsImpl reaches this activity through setStoredState and
     * setStoredPinSettings, and the same WalletStateImpl through registration and stored wallet
     * state.
     */
    private ChangePINActivity injectMembers(ChangePINActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        ChangePINActivityFieldSetters.setStoredWalletState(instance, transactionsProvider.get());
        ChangePINActivityFieldSetters.setStoredPinSettings(instance, cardsStoreProvider.get());
        return instance;
    }

    /**
     * Base fields, then the format also used by CardDetailsTabFragment.
     */
    private InfoActivity injectMembers(InfoActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        InfoMembersInjector.injectDateFormat(instance, replenishDateFormatProvider.get());
        return instance;
    }

    /**
     * Navigator takes five singletons: wallet state, session manager, card store, settings and
     * plugin.
     */
    private WalletNavigator injectMembers(WalletNavigator instance) {
        WalletNavigatorInjector.injectWalletState(instance, transactionsProvider.get());
        WalletNavigatorInjector.injectSessionManager(instance, stateProvider.get());
        WalletNavigatorInjector.injectCardStore(instance, cardsProvider.get());
        WalletNavigatorInjector.injectWalletSettings(instance, cardsStoreProvider.get());
        WalletNavigatorInjector.injectPlugin(instance, pluginProvider.get());
        return instance;
    }

    /**
     * The handler needs only the wallet state.
     */
    private WalletBroadcastHandler injectMembers(WalletBroadcastHandler instance) {
        WalletBroadcastHandlerInjector.injectWalletState(instance, transactionsProvider.get());
        return instance;
    }

    /**
     * Each WalletActivity injection calls walletNavigator() and walletBroadcastHandler() anew.
     * Example: injecting two WalletActivity instances makes two navigator requests but reads one
     * cached CardStoreImpl.
     */
    private WalletActivity injectMembers(WalletActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        WalletActivityInjector.setStoredCardState(instance, cardsProvider.get());
        WalletActivityInjector.setWalletNavigator(instance, walletNavigator());
        WalletActivityInjector.setWalletCardFactory(instance, walletBroadcastHandler());
        // Passes the factory, not a navigator, so no new-card navigator is built during injection.
        WalletActivityInjector.setNewCardNavigatorProvider(instance, newCardNavigatorFactory);
        return instance;
    }

    /**
     * Card store, the shared processor and the plugin instance follow the base fields.
     */
    private PaymentActivity injectMembers(PaymentActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        PaymentActivityInjector.setCardStore(instance, cardsProvider.get());
        PaymentActivityInjector.setPaymentController(instance, paymentProcessorProvider.get());
        PaymentActivityInjector.setPaymentPlugin(instance, pluginProvider.get());
        return instance;
    }

    /**
     * Sets the card store as record, SessionManager as wallet state, and two formats.
     */
    private PaymentSummaryActivity injectMembers(PaymentSummaryActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        PaymentSummaryActivityFieldSetters.setRecord(instance, cardsProvider.get());
        PaymentSummaryActivityFieldSetters.setWalletState(instance, stateProvider.get());
        PaymentSummaryActivityFieldSetters.setDateFormat(
                instance, transactionDateFormatProvider.get());
        PaymentSummaryActivityFieldSetters.setTimeFormat(instance, paymentDateFormatProvider.get());
        return instance;
    }

    /**
     * Base fields plus the card store.
     */
    private HCECardTCActivity injectMembers(HCECardTCActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        HCECardTCActivityFieldSetter.setCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Sets WalletConfig through injectLoginFlowController, then WalletStateImpl, SessionManager
     * and WalletSettingsImpl, each a second time after the base fields.
     */
    private LoginActivity injectMembers(LoginActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        LoginActivityInjector.injectLoginFlowController(instance, walletConfigProvider.get());
        LoginActivityInjector.injectStoredWalletState(instance, transactionsProvider.get());
        LoginActivityInjector.injectWalletState(instance, stateProvider.get());
        LoginActivityInjector.injectPinSettingsHolder(instance, cardsStoreProvider.get());
        return instance;
    }

    /**
     * Base fields plus the card store.
     */
    private CardDetailsActivity injectMembers(CardDetailsActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        CardDetailsActivityInjector.setStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Base fields plus the filter date format.
     */
    private FilterTransactionsActivity injectMembers(FilterTransactionsActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        FilterActivityAccessor.setDateFormat(instance, filterDateFormatProvider.get());
        return instance;
    }

    /**
     * Only the base activity fields.
     */
    private HCECardRegistrationActivity injectMembers(HCECardRegistrationActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        return instance;
    }

    /**
     * Base fields plus one value from pinAttemptCounterProvider.
     */
    private HCEPluginLicenseActivity injectMembers(HCEPluginLicenseActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        HCEPluginLicenseAccess.setTermsStore(instance, pinAttemptCounterProvider.get());
        return instance;
    }

    /**
     * Gets the navigator factory and the card store after the base fields.
     */
    private SettingsActivity injectMembers(SettingsActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        SettingsMembersInjector.injectNewCardPresenter(instance, newCardNavigatorFactory);
        SettingsMembersInjector.injectCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Base fields, then WalletStateImpl again as card state.
     */
    private NewCardTypeActivity injectMembers(NewCardTypeActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        NewCardTypeActivityInjector.setCardState(instance, transactionsProvider.get());
        return instance;
    }

    /**
     * Only the base activity fields.
     */
    private AddPhysicalCardDetailsActivity injectMembers(
            AddPhysicalCardDetailsActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        return instance;
    }

    /**
     * Base fields plus the card store.
     */
    private PhysicalCardTCActivity injectMembers(PhysicalCardTCActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        PhysicalCardTCActivityInjector.injectCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Card store and SessionManager follow the base fields.
     */
    private CallCenterCardAuthorizationActivity injectMembers(
            CallCenterCardAuthorizationActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        CallCenterCardAuthorizationActivityInjector.setStoredState(instance, cardsProvider.get());
        CallCenterCardAuthorizationActivityInjector.setState(instance, stateProvider.get());
        return instance;
    }

    /**
     * Base fields plus the card store.
     */
    private OTPCardAuthorizationActivity injectMembers(
            OTPCardAuthorizationActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        OTPCardAuthorizationActivityInjector.setStoredState(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Base fields plus the card store.
     */
    private ChangeCardsOrderActivity injectMembers(ChangeCardsOrderActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        ChangeCardsOrderMembersInjector.injectCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * WalletSettingsImpl is set twice: as stored state and as security settings.
     */
    private DeleteCardActivity injectMembers(DeleteCardActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        DeleteCardActivityInjector.setSecuritySettings(instance, cardsStoreProvider.get());
        return instance;
    }

    /**
     * Base fields plus the card store.
     */
    private CardTermsActivity injectMembers(CardTermsActivity instance) {
        BaseActivityInjector.setStoredState(instance, cardsStoreProvider.get());
        BaseActivityInjector.setPluginProvider(instance, (Provider) pluginProvider);
        BaseActivityInjector.setSessionState(instance, stateProvider.get());
        BaseActivityInjector.setRegistrationState(instance, transactionsProvider.get());
        CardTermsActivityInjector.setCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * DoubleCheck.lazy wraps each provider in a Lazy that calls get() on first use and keeps the
     * result; both providers are already singletons, so the service gets the shared objects, only
     * later.
     */
    private WalletPaymentService injectMembers(WalletPaymentService instance) {
        WalletPaymentInjector.setPluginProvider(instance, DoubleCheck.lazy((Provider) pluginProvider));
        WalletPaymentInjector.setPaymentProvider(
                instance, DoubleCheck.lazy((Provider) paymentProcessorProvider));
        return instance;
    }

    /**
     * Receiver takes the card store and wallet state singletons.
     */
    private NewCardReceiver injectMembers(NewCardReceiver instance) {
        NewCardReceiverMembersInjector.setCardStore(instance, cardsProvider.get());
        NewCardReceiverMembersInjector.setWalletState(instance, transactionsProvider.get());
        return instance;
    }

    /**
     * The plugin instance is fetched here, so injecting the service creates the plugin if needed.
     */
    private PushReceiverService injectMembers(PushReceiverService instance) {
        PushReceiverInjector.setPlugin(instance, pluginProvider.get());
        // Each service injection builds a new NewCardReceiver. The card store and wallet state inside
        // it are the shared singletons.
        PushReceiverInjector.setReceiver(instance, pushHelper());
        return instance;
    }

    /**
     * Base use case fields: WalletStateImpl as stored state, SessionManager, and
     * useCaseDependencies as activation provider; these three come first in each use case that has
     * them.
     */
    private ChangeCardVisibilityUseCase injectMembers(ChangeCardVisibilityUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        return instance;
    }

    /**
     * After the base trio it sets five use case factories, useCaseDependencies again, a freshly
     * requested ChangeCardVisibilityUseCase and ten singleton values. The factories are passed
     * unbuilt, so this injection builds none of those use cases.
     */
    private LoginUseCase injectMembers(LoginUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        LoginUseCaseMembersInjector.setWalletSettingsStore(instance, cardsStoreProvider.get());
        LoginUseCaseMembersInjector.setDeviceUpdateUseCaseProvider(
                instance, updateWalletDataUseCaseFactory);
        LoginUseCaseMembersInjector.setReactivateUseCaseProvider(
                instance, reactivateWalletUseCaseFactory);
        // useCaseDependencies appears twice on this use case: as activation provider above and as
        // wallet cleaner provider here.
        LoginUseCaseMembersInjector.setWalletCleanerProvider(instance, useCaseDependencies);
        LoginUseCaseMembersInjector.setMigrationUseCaseProvider(
                instance, migrationUseCaseFactory);
        LoginUseCaseMembersInjector.setCardStatusUseCaseProvider(
                instance, cardStatusSyncUseCaseFactory);
        LoginUseCaseMembersInjector.setConfigurationUseCaseProvider(
                instance, configurationUseCaseFactory);
        // Requests a separate ChangeCardVisibilityUseCase whose own base fields are set before it
        // is stored here.
        LoginUseCaseMembersInjector.setStoredCardsUpdater(instance, changeCardVisibilityUseCase());
        LoginUseCaseMembersInjector.setContext(instance, appContextProvider.get());
        LoginUseCaseMembersInjector.setHcePlugin(instance, pluginProvider.get());
        LoginUseCaseMembersInjector.setGcmRegistrar(instance, gcmTokenFetcherProvider.get());
        LoginUseCaseMembersInjector.setHashUtils(instance, deviceInfoProvider.get());
        // walletStateProvider holds the DeviceFingerprint, set here as the session key provider.
        LoginUseCaseMembersInjector.setSessionKeyProvider(instance, walletStateProvider.get());
        LoginUseCaseMembersInjector.setWalletServerService(instance, walletServerServiceProvider.get());
        LoginUseCaseMembersInjector.setSequenceCounter(instance, sequenceCounterProvider.get());
        LoginUseCaseMembersInjector.setUserIdProvider(instance, userIdProviderProvider.get());
        // WalletConfig is set as device info.
        LoginUseCaseMembersInjector.setDeviceInfo(instance, walletConfigProvider.get());
        return instance;
    }

    /**
     * SessionManager is read twice: once by the base presenter setter, once as the login wallet
     * state.
     */
    private LoginPresenter injectMembers(LoginPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        // Each presenter injection requests its own LoginUseCase.
        LoginPresenterInjector.injectLoginUseCase(instance, loginUseCase());
        LoginPresenterInjector.injectWalletState(instance, stateProvider.get());
        return instance;
    }

    /**
     * Each call gets a newly constructed RequirementChecker.
     */
    private PlatformCheckUseCase injectMembers(PlatformCheckUseCase instance) {
        PlatformCheckUseCaseInjector.setPlatformChecker(instance, pinCodeHelper());
        return instance;
    }

    /**
     * No base use case trio; seven singletons are set directly.
     */
    private ActivateWalletUseCase injectMembers(ActivateWalletUseCase instance) {
        ActivateWalletUseCaseMembersInjector.setContext(instance, appContextProvider.get());
        ActivateWalletUseCaseMembersInjector.setSettingsStore(instance, cardsStoreProvider.get());
        ActivateWalletUseCaseMembersInjector.setActivationState(instance, transactionsProvider.get());
        ActivateWalletUseCaseMembersInjector.setHcePlugin(instance, pluginProvider.get());
        ActivateWalletUseCaseMembersInjector.setHashUtils(instance, deviceInfoProvider.get());
        ActivateWalletUseCaseMembersInjector.setGcmRegistrar(instance, gcmTokenFetcherProvider.get());
        ActivateWalletUseCaseMembersInjector.setUserIdProvider(instance, userIdProviderProvider.get());
        return instance;
    }

    /**
     * Requests both use cases during injection, so each presenter has its own.
     */
    private HCEActivationCodePresenter injectMembers(
            HCEActivationCodePresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        HCEActivationCodePresenterFieldSetter.setPlatformUseCase(instance, platformCheckUseCase());
        HCEActivationCodePresenterFieldSetter.setActivationUseCase(instance, activateWalletUseCase());
        return instance;
    }

    /**
     * Only the card store and plugin.
     */
    private LoadCardsState injectMembers(LoadCardsState instance) {
        LoadCardsStateInjector.setCardStore(instance, cardsProvider.get());
        LoadCardsStateInjector.setPlugin(instance, pluginProvider.get());
        return instance;
    }

    /**
     * Base presenter fields, then a LoadCardsState use case.
     */
    private WalletPresenter injectMembers(WalletPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        WalletPresenterInjector.setUseCase(instance, loadCardsState());
        return instance;
    }

    /**
     * WalletStateImpl is set twice, as stored state and pin store; the user id provider fills
     * setStateManager, and the RegisterWalletUseCaseFactory is passed as pin check provider.
     */
    private ChangePinUseCase injectMembers(ChangePinUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        ChangePinUseCaseInjector.setContext(instance, appContextProvider.get());
        ChangePinUseCaseInjector.setWalletServer(instance, walletServerServiceProvider.get());
        ChangePinUseCaseInjector.setPinStore(instance, transactionsProvider.get());
        ChangePinUseCaseInjector.setStateManager(instance, userIdProviderProvider.get());
        ChangePinUseCaseInjector.setPinCheckProvider(instance, pinCheckUseCaseFactory);
        ChangePinUseCaseInjector.setSecureStore(instance, cardsStoreProvider.get());
        return instance;
    }

    /**
     * Base presenter fields, then a ChangePinUseCase.
     */
    private ChangePINPresenter injectMembers(ChangePINPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        ChangePINPresenterInjector.injectChangePinUseCase(instance, changePinUseCase());
        return instance;
    }

    /**
     * Base trio, then card storage, settings store and the server service.
     */
    private RegisterCardUseCase injectMembers(RegisterCardUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        RegisterCardUseCaseInjector.setCardStorage(instance, cardsProvider.get());
        RegisterCardUseCaseInjector.setSettingsStore(instance, cardsStoreProvider.get());
        RegisterCardUseCaseInjector.setWalletServer(instance, walletServerServiceProvider.get());
        return instance;
    }

    /**
     * Base presenter fields, then a RegisterCardUseCase.
     */
    private HCECardRegistrationPresenter injectMembers(
            HCECardRegistrationPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        HCECardRegistrationPresenterFieldSetter.setRegistrationUseCase(instance, registerCardUseCase());
        return instance;
    }

    /**
     * Besides the base trio, gets the DeviceFingerprint and the wallet data update factory as card
     * updater.
     */
    private RegisterUserApprovalUseCase injectMembers(RegisterUserApprovalUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        RegisterUserApprovalUseCaseInjector.setCardStorage(instance, cardsProvider.get());
        RegisterUserApprovalUseCaseInjector.setWalletServer(instance, walletServerServiceProvider.get());
        RegisterUserApprovalUseCaseInjector.setSettingsStore(instance, cardsStoreProvider.get());
        RegisterUserApprovalUseCaseInjector.setDeviceFingerprint(instance, walletStateProvider.get());
        RegisterUserApprovalUseCaseInjector.setCardUpdater(instance, updateWalletDataUseCaseFactory);
        return instance;
    }

    /**
     * Base presenter fields, then a RegisterUserApprovalUseCase.
     */
    private HCECardTCPresenter injectMembers(HCECardTCPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        HCECardTCPresenterFieldSetter.setTermsUseCase(instance, registerUserApprovalUseCase());
        return instance;
    }

    /**
     * No base trio; needs only the card store and settings.
     */
    private CardDetailsUseCase injectMembers(CardDetailsUseCase instance) {
        StateInjector.setCardStore(instance, cardsProvider.get());
        StateInjector.setSettings(instance, cardsStoreProvider.get());
        return instance;
    }

    /**
     * Gets one card details use case plus three factories, so balance, replenishment and credit
     * use cases are not built during injection.
     */
    private CardDetailsTabPresenter injectMembers(CardDetailsTabPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        CardDetailsTabPresenterInjector.setCardDetailsUseCase(instance, cardDetailsUseCase());
        CardDetailsTabPresenterInjector.setBalanceProvider(
                instance, getBalanceUseCaseFactory);
        CardDetailsTabPresenterInjector.setReplenishKeysProvider(
                instance, replenishKeysUseCaseFactory);
        CardDetailsTabPresenterInjector.setCreditDetailsProvider(
                instance, creditCardDetailsUseCaseFactory);
        return instance;
    }

    /**
     * Only the two base presenter fields.
     */
    private CardDetailsPresenter injectMembers(CardDetailsPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        return instance;
    }

    /**
     * Sets the same ten values useCaseDependencies's factory received, here as instances; each
     * get() creates any singleton not yet built.
     */
    private ResetWalletUseCase injectMembers(ResetWalletUseCase instance) {
        DependenciesInjector.setWalletPlugin(instance, pluginProvider.get());
        DependenciesInjector.setCardStore(instance, cardsProvider.get());
        DependenciesInjector.setHceSettingsStore(instance, cardsStoreProvider.get());
        DependenciesInjector.setWalletStore(instance, transactionsProvider.get());
        DependenciesInjector.setStateManager(instance, stateProvider.get());
        DependenciesInjector.setConfigStore(instance, serverConfigStoreProvider.get());
        DependenciesInjector.setTokenStore(instance, pinAttemptCounterProvider.get());
        DependenciesInjector.setCacheStore(instance, sequenceCounterProvider.get());
        DependenciesInjector.setKeyPlugin(instance, removedCardsManagerProvider.get());
        DependenciesInjector.setContext(instance, appContextProvider.get());
        return instance;
    }

    /**
     * Each injection requests a new ResetWalletUseCase and fills it with all ten shared values.
     */
    private DeleteWalletUseCase injectMembers(DeleteWalletUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        DeleteWalletUseCaseInjector.setWalletServer(instance, walletServerServiceProvider.get());
        DeleteWalletUseCaseInjector.setResetWalletUseCase(instance, resetWalletUseCase());
        return instance;
    }

    /**
     * Base presenter fields, then a DeleteWalletUseCase.
     */
    private SettingsPresenter injectMembers(SettingsPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        SettingsPresenterInjector.injectUseCase(instance, deleteWalletUseCase());
        return instance;
    }

    /**
     * Shares the filter date format instance with FilterTransactionsActivity and the filter
     * factory.
     */
    private GetTransactionsUseCase injectMembers(GetTransactionsUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        GetTransactionsUseCaseInjector.setWalletServer(instance, walletServerServiceProvider.get());
        GetTransactionsUseCaseInjector.setDateFormat(instance, filterDateFormatProvider.get());
        return instance;
    }

    /**
     * Gets a built transactions use case plus the filter factory.
     */
    private TransactionsPresenter injectMembers(TransactionsPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        TransactionsPresenterInjector.setFilterUseCase(instance, getTransactionsUseCase());
        TransactionsPresenterInjector.setHistoryProvider(instance, transactionsFilterUseCaseFactory);
        return instance;
    }

    /**
     * Base presenter fields, then a platform check use case.
     */
    private NewCardTypePresenter injectMembers(NewCardTypePresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        NewCardTypePresenterInjector.setUseCase(instance, platformCheckUseCase());
        return instance;
    }

    /**
     * Base trio, server, RsaEncryptor, the pre-registration factory, card store and
     * WalletStateImpl; WalletStateImpl is set twice.
     */
    private DigitizeCardUseCase injectMembers(DigitizeCardUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        SyncUseCaseInjector.setServer(instance, walletServerServiceProvider.get());
        SyncUseCaseInjector.setSecureStorage(instance, cryptoProvider.get());
        SyncUseCaseInjector.setAccountManager(instance, paymentUseCaseFactory);
        SyncUseCaseInjector.setCardStore(instance, cardsProvider.get());
        SyncUseCaseInjector.setWalletStore(instance, transactionsProvider.get());
        return instance;
    }

    /**
     * Base presenter fields, then a digitize card use case.
     */
    private AddPhysicalCardDetailsPresenter injectMembers(
            AddPhysicalCardDetailsPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        AddPhysicalCardDetailsPresenterInjector.injectAddCardUseCase(instance, digitizeCardUseCase());
        return instance;
    }

    /**
     * Base trio plus server service and card store.
     */
    private CancelDigitizationUseCase injectMembers(CancelDigitizationUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        CancelDigitizationUseCaseSetters.setWalletServerService(instance, walletServerServiceProvider.get());
        CancelDigitizationUseCaseSetters.setCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Base trio plus server service and card store.
     */
    private RegisterTCApprovalUseCase injectMembers(RegisterTCApprovalUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        RegisterTCApprovalUseCaseInjector.setWalletServer(instance, walletServerServiceProvider.get());
        RegisterTCApprovalUseCaseInjector.setCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Requests two use cases: cancel and approve terms.
     */
    private PhysicalCardTCPresenter injectMembers(PhysicalCardTCPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        PhysicalCardTCPresenterInjector.injectCancelCardUseCase(instance, cancelDigitizationUseCase());
        PhysicalCardTCPresenterInjector.injectApproveTermsUseCase(instance, approveTermsUseCase());
        return instance;
    }

    /**
     * Base trio plus server service and card store.
     */
    private DigitizationStatusUseCase injectMembers(DigitizationStatusUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        DigitizationStatusInjector.setServerService(instance, walletServerServiceProvider.get());
        DigitizationStatusInjector.setCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * A cancel use case in the card slot and a status use case in the auth slot.
     */
    private CallCenterCardAuthorizationPresenter injectMembers(
            CallCenterCardAuthorizationPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        CallCenterCardAuthorizationPresenterInjector.setCardUseCase(instance, cancelDigitizationUseCase());
        CallCenterCardAuthorizationPresenterInjector.setAuthUseCase(instance, digitizationStatusUseCase());
        return instance;
    }

    /**
     * Base trio plus server service and card store.
     */
    private SendOtpUseCase injectMembers(SendOtpUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        SendOtpUseCaseSetters.setWalletServerService(instance, walletServerServiceProvider.get());
        SendOtpUseCaseSetters.setCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Same fields as SendOtpUseCase.
     */
    private VerifyOtpUseCase injectMembers(VerifyOtpUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        VerifyOtpUseCaseSetters.setWalletServerService(instance, walletServerServiceProvider.get());
        VerifyOtpUseCaseSetters.setCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Send and verify use cases fill the authorize and confirm slots.
     */
    private OTPCardAuthorizationPresenter injectMembers(
            OTPCardAuthorizationPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        OTPCardAuthorizationPresenterInjector.setAuthorizeUseCase(instance, sendOtpUseCase());
        OTPCardAuthorizationPresenterInjector.setConfirmUseCase(instance, verifyOtpUseCase());
        return instance;
    }

    /**
     * Passes the same two factories GetBalanceUseCaseFactory received, plus the server, card store
     * and config store.
     */
    private GetBalanceUseCase injectMembers(GetBalanceUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        GetBalanceUseCaseInjector.setServer(instance, walletServerServiceProvider.get());
        GetBalanceUseCaseInjector.setCardStore(instance, cardsProvider.get());
        GetBalanceUseCaseInjector.setConfigStore(instance, serverConfigStoreProvider.get());
        GetBalanceUseCaseInjector.setUpdateCardStatusProvider(instance, cardStatusSyncUseCaseFactory);
        GetBalanceUseCaseInjector.setSyncCardsProvider(instance, configurationUseCaseFactory);
        return instance;
    }

    /**
     * A card details use case and a balance use case, each newly requested.
     */
    private CardPagerCardPresenter injectMembers(CardPagerCardPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        CardPagerCardPresenterInjector.injectCardDetailsUseCase(instance, cardDetailsUseCase());
        CardPagerCardPresenterInjector.injectGetBalanceUseCase(instance, getBalanceUseCase());
        return instance;
    }

    /**
     * No base trio; context, plugin, DeviceFingerprint and card store.
     */
    private AppInfoUseCase injectMembers(AppInfoUseCase instance) {
        AppInfoUseCaseInjector.setContext(instance, appContextProvider.get());
        AppInfoUseCaseInjector.setWalletPlugin(instance, pluginProvider.get());
        AppInfoUseCaseInjector.setWalletState(instance, walletStateProvider.get());
        AppInfoUseCaseInjector.setCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Base presenter fields, then an app info use case.
     */
    private InfoPresenter injectMembers(InfoPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        InfoPresenterInjector.injectUseCase(instance, appInfoUseCase());
        return instance;
    }

    /**
     * Only the two base presenter fields.
     */
    private ChangeCardsOrderPresenter injectMembers(ChangeCardsOrderPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        return instance;
    }

    /**
     * Base trio plus server service and card store.
     */
    private DeleteCardUseCase injectMembers(DeleteCardUseCase instance) {
        BaseUseCaseSetters.setStoredState(instance, transactionsProvider.get());
        BaseUseCaseSetters.setState(instance, stateProvider.get());
        BaseUseCaseSetters.setActivationProvider(instance, useCaseDependencies);
        DeleteCardUseCaseInjector.setWalletServer(instance, walletServerServiceProvider.get());
        DeleteCardUseCaseInjector.setCardStore(instance, cardsProvider.get());
        return instance;
    }

    /**
     * Base presenter fields, then a delete card use case.
     */
    private DeleteCardPresenter injectMembers(DeleteCardPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        DeleteCardPresenterInjector.setDeleteCardUseCase(instance, deleteCardUseCase());
        return instance;
    }

    /**
     * Only the two base presenter fields.
     */
    private FilterTransactionsPresenter injectMembers(FilterTransactionsPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        return instance;
    }

    /**
     * Only the two base presenter fields.
     */
    private PaymentPresenter injectMembers(PaymentPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        return instance;
    }

    /**
     * Only the two base presenter fields.
     */
    private HCEPluginLicensePresenter injectMembers(HCEPluginLicensePresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        return instance;
    }

    /**
     * Only the two base presenter fields.
     */
    private PaymentSummaryPresenter injectMembers(PaymentSummaryPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        return instance;
    }

    /**
     * Only the two base presenter fields.
     */
    private CardTermsPresenter injectMembers(CardTermsPresenter instance) {
        BaseRxPresenterInjector.setSessionState(instance, stateProvider.get());
        BaseRxPresenterInjector.setLogoutUseCaseProvider(instance, presenterHelper);
        return instance;
    }

    /**
     * Collects the three modules; each setter returns this for chaining, and build checks them in
     * the order CoreModule, AppModule, NetworkModule.
     */
    public static final class Builder {
        /**
         * Holds the CoreModule, which supplies the Context and the string in serverUrlProvider.
         */
        private CoreModule appModule;
        /**
         * Holds the AppModule, which supplies CryptoUtils, WalletConfig, the date formats and the
         * public keys.
         */
        private AppModule configModule;
        /**
         * Supplies the SSL factory, pinner, client, Retrofit and server service.
         */
        private NetworkModule networkModule;

        /**
         * Private, so a Builder is obtained only from AppComponentImpl.builder().
         */
        private Builder() {
        }

        /**
         * Reports only the first missing module. Example: with only setConfigModule and
         * setNetworkModule called, the first check fails and the message is CoreModule's canonical
         * name followed by " must be set".
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(
                        CoreModule.class.getCanonicalName() + " must be set");
            }
            if (configModule == null) {
                throw new IllegalStateException(
                        AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(
                        NetworkModule.class.getCanonicalName() + " must be set");
            }
            // The builder is read only during the constructor's initialize call; the component
            // keeps no reference to it.
            return new AppComponentImpl(this);
        }

        /**
         * checkNotNull throws NullPointerException on null, so a null module fails here rather
         * than in build; calling a setter twice keeps the last module.
         */
        public Builder setConfigModule(AppModule configModule) {
            this.configModule = Preconditions.checkNotNull(configModule);
            return this;
        }

        /**
         * Same null rule; this module feeds the Context and the FileStorage string.
         */
        public Builder setAppModule(CoreModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same null rule; this module feeds the whole HTTP stack.
         */
        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
