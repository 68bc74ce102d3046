package com.garlaro.hce_wallet.di;

import com.garlaro.hce_wallet.plugin.RemovedCardsManager;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.services.PushReceiverService;
import com.garlaro.hce_wallet.services.WalletPaymentService;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.ui.card.CardDetailsActivity;
import com.garlaro.hce_wallet.ui.card.CardDetailsPresenter;
import com.garlaro.hce_wallet.ui.card.delete.DeleteCardActivity;
import com.garlaro.hce_wallet.ui.card.delete.DeleteCardPresenter;
import com.garlaro.hce_wallet.ui.card.details.CardDetailsTabFragment;
import com.garlaro.hce_wallet.ui.card.details.CardDetailsTabPresenter;
import com.garlaro.hce_wallet.ui.card.terms.CardTermsActivity;
import com.garlaro.hce_wallet.ui.card.terms.CardTermsPresenter;
import com.garlaro.hce_wallet.ui.card.transactions.FilterTransactionsActivity;
import com.garlaro.hce_wallet.ui.card.transactions.FilterTransactionsPresenter;
import com.garlaro.hce_wallet.ui.card.transactions.TransactionsFragment;
import com.garlaro.hce_wallet.ui.card.transactions.TransactionsPresenter;
import com.garlaro.hce_wallet.ui.main.CardPagerCardFragment;
import com.garlaro.hce_wallet.ui.main.CardPagerCardPresenter;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.main.WalletPresenter;
import com.garlaro.hce_wallet.ui.newcard.NewCardTypeActivity;
import com.garlaro.hce_wallet.ui.newcard.NewCardTypePresenter;
import com.garlaro.hce_wallet.ui.newcard.hce.HCEPluginLicenseActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.HCEPluginLicensePresenter;
import com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodeActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodePresenter;
import com.garlaro.hce_wallet.ui.newcard.hce.registration.HCECardRegistrationActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.registration.HCECardRegistrationPresenter;
import com.garlaro.hce_wallet.ui.newcard.hce.terms.HCECardTCActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.terms.HCECardTCPresenter;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.CallCenterCardAuthorizationActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.CallCenterCardAuthorizationPresenter;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationPresenter;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsPresenter;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCPresenter;
import com.garlaro.hce_wallet.ui.payment.PaymentActivity;
import com.garlaro.hce_wallet.ui.payment.PaymentPresenter;
import com.garlaro.hce_wallet.ui.payment.PaymentSummaryActivity;
import com.garlaro.hce_wallet.ui.payment.PaymentSummaryPresenter;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivity;
import com.garlaro.hce_wallet.ui.pin.ChangePINPresenter;
import com.garlaro.hce_wallet.ui.pin.LoginActivity;
import com.garlaro.hce_wallet.ui.pin.LoginPresenter;
import com.garlaro.hce_wallet.ui.settings.ChangeCardsOrderActivity;
import com.garlaro.hce_wallet.ui.settings.ChangeCardsOrderPresenter;
import com.garlaro.hce_wallet.ui.settings.InfoActivity;
import com.garlaro.hce_wallet.ui.settings.InfoPresenter;
import com.garlaro.hce_wallet.ui.settings.SettingsActivity;
import com.garlaro.hce_wallet.ui.settings.SettingsPresenter;

/**
 * The application's object graph: the scoped singletons it hands out and the members injection
 * of every activity, fragment, service and presenter. WalletApplication builds it through
 * AppComponentImpl.builder(); ReflectiveInjector dispatches on the parameter type of the
 * one-argument methods.
 */
public interface AppComponent {
    FileStorage getStateHolder();
    WalletSettingsStore getStoredState();
    DeviceFingerprint getState();
    CardStore getStoredCards();
    SeitcPlugin getPluginManager();
    ServerConfigurationStore getStoredSettings();
    RemovedCardsManager getPluginRegistry();

    /** The DeviceFingerprint singleton, under the names screens and the payment processor use. */
    default DeviceFingerprint getDeviceInfo() {
        return getState();
    }

    default DeviceFingerprint getDeviceFingerprintHelper() {
        return getState();
    }

    /** Plain inject overloads for the callers that use them. */
    default void inject(CardDetailsTabFragment fragment) {
        injectCardDetailsTabFragment(fragment);
    }

    default void inject(WalletPaymentService service) {
        injectWalletPaymentService(service);
    }

    default void inject(PushReceiverService service) {
        injectPushReceiverService(service);
    }

    void injectTransactionsFragment(TransactionsFragment transactionsFragment);
    void injectCardDetailsTabFragment(CardDetailsTabFragment cardDetailsTabFragment);
    void injectHCEActivationCodeActivity(HCEActivationCodeActivity hceActivationCodeActivity);
    void injectChangePINActivity(ChangePINActivity changePINActivity);
    void injectInfoActivity(InfoActivity infoActivity);
    void injectWalletActivity(WalletActivity walletActivity);
    void injectPaymentActivity(PaymentActivity paymentActivity);
    void injectPaymentSummaryActivity(PaymentSummaryActivity paymentSummaryActivity);
    void injectHCECardTCActivity(HCECardTCActivity hceCardTCActivity);
    void injectLoginActivity(LoginActivity loginActivity);
    void injectCardDetailsActivity(CardDetailsActivity cardDetailsActivity);
    void injectFilterTransactionsActivity(FilterTransactionsActivity filterTransactionsActivity);
    void injectHCECardRegistrationActivity(HCECardRegistrationActivity hceCardRegistrationActivity);
    void injectHCEPluginLicenseActivity(HCEPluginLicenseActivity hcePluginLicenseActivity);
    void injectSettingsActivity(SettingsActivity settingsActivity);
    void injectNewCardTypeActivity(NewCardTypeActivity newCardTypeActivity);
    void injectAddPhysicalCardDetailsActivity(AddPhysicalCardDetailsActivity addPhysicalCardDetailsActivity);
    void injectPhysicalCardTCActivity(PhysicalCardTCActivity physicalCardTCActivity);
    void injectCardPagerCardFragment(CardPagerCardFragment cardPagerCardFragment);
    void injectCallCenterCardAuthorizationActivity(CallCenterCardAuthorizationActivity callCenterCardAuthorizationActivity);
    void injectOTPCardAuthorizationActivity(OTPCardAuthorizationActivity otpCardAuthorizationActivity);
    void injectChangeCardsOrderActivity(ChangeCardsOrderActivity changeCardsOrderActivity);
    void injectDeleteCardActivity(DeleteCardActivity deleteCardActivity);
    void injectCardTermsActivity(CardTermsActivity cardTermsActivity);
    void injectWalletPaymentService(WalletPaymentService walletPaymentService);
    void injectPushReceiverService(PushReceiverService pushReceiverService);
    void injectLoginPresenter(LoginPresenter loginPresenter);
    void injectHCEActivationCodePresenter(HCEActivationCodePresenter hceActivationCodePresenter);
    void injectWalletPresenter(WalletPresenter walletPresenter);
    void injectChangePINPresenter(ChangePINPresenter changePINPresenter);
    void injectHCECardRegistrationPresenter(HCECardRegistrationPresenter hceCardRegistrationPresenter);
    void injectHCECardTCPresenter(HCECardTCPresenter hceCardTCPresenter);
    void injectCardDetailsTabPresenter(CardDetailsTabPresenter cardDetailsTabPresenter);
    void injectCardDetailsPresenter(CardDetailsPresenter cardDetailsPresenter);
    void injectSettingsPresenter(SettingsPresenter settingsPresenter);
    void injectTransactionsPresenter(TransactionsPresenter transactionsPresenter);
    void injectNewCardTypePresenter(NewCardTypePresenter newCardTypePresenter);
    void injectAddPhysicalCardDetailsPresenter(AddPhysicalCardDetailsPresenter addPhysicalCardDetailsPresenter);
    void injectPhysicalCardTCPresenter(PhysicalCardTCPresenter physicalCardTCPresenter);
    void injectCallCenterCardAuthorizationPresenter(CallCenterCardAuthorizationPresenter callCenterCardAuthorizationPresenter);
    void injectOTPCardAuthorizationPresenter(OTPCardAuthorizationPresenter otpCardAuthorizationPresenter);
    void injectCardPagerCardPresenter(CardPagerCardPresenter cardPagerCardPresenter);
    void injectInfoPresenter(InfoPresenter infoPresenter);
    void injectChangeCardsOrderPresenter(ChangeCardsOrderPresenter changeCardsOrderPresenter);
    void injectDeleteCardPresenter(DeleteCardPresenter deleteCardPresenter);
    void injectFilterTransactionsPresenter(FilterTransactionsPresenter filterTransactionsPresenter);
    void injectPaymentPresenter(PaymentPresenter paymentPresenter);
    void injectHCEPluginLicensePresenter(HCEPluginLicensePresenter hcePluginLicensePresenter);
    void injectPaymentSummaryPresenter(PaymentSummaryPresenter paymentSummaryPresenter);
    void injectCardTermsPresenter(CardTermsPresenter cardTermsPresenter);
}
