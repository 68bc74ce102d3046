package com.garlaro.hce_wallet.ui;

import android.content.Context;

import com.garlaro.hce_wallet.ui.card.CardDetailsActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.card.delete.DeleteCardActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.card.terms.CardTermsActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.card.transactions.FilterTransactionsActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.main.WalletActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.newcard.NewCardTypeActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.newcard.hce.HCEPluginLicenseActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodeActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.newcard.hce.registration.HCECardRegistrationActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.newcard.hce.terms.HCECardTCActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.CallCenterCardAuthorizationActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.pin.LoginActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.settings.ChangeCardsOrderActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.settings.InfoActivity$$IntentBuilder;
import com.garlaro.hce_wallet.ui.settings.SettingsActivity$$IntentBuilder;

/**
 * Static entry point only, since the private constructor allows no instances. Start with
 * with(context) and pick a screen's builder from the returned object.
 */
public class Henson {
  private Henson() {
  }

  /**
   * Each call returns a new IntentBuilders bound to the given context. Nothing is cached between
   * calls.
   */
  public static Henson.IntentBuilders with(Context context) {
    return new Henson.IntentBuilders(context);
  }

  public static class IntentBuilders {

    /**
     * Held as passed and handed to every builder this object creates. All builders from one with()
     * call share this context.
     */
    private Context context;

    private IntentBuilders(Context context) {
      this.context = context;
    }

    /**
     * Every method returns a new builder, so separate calls never share builder state. Some method
     * names differ from their activity names, as with physicalCardTerms for
     * PhysicalCardTCActivity.
     */
    public PhysicalCardTCActivity$$IntentBuilder physicalCardTerms() {
      return new PhysicalCardTCActivity$$IntentBuilder(context);
    }

    public AddPhysicalCardDetailsActivity$$IntentBuilder addPhysicalCardDetails() {
      return new AddPhysicalCardDetailsActivity$$IntentBuilder(context);
    }

    public CardTermsActivity$$IntentBuilder cardTerms() {
      return new CardTermsActivity$$IntentBuilder(context);
    }

    public InfoActivity$$IntentBuilder info() {
      return new InfoActivity$$IntentBuilder(context);
    }

    public HCEPluginLicenseActivity$$IntentBuilder hcePluginLicense() {
      return new HCEPluginLicenseActivity$$IntentBuilder(context);
    }

    public DeleteCardActivity$$IntentBuilder deleteCard() {
      return new DeleteCardActivity$$IntentBuilder(context);
    }

    public HCECardRegistrationActivity$$IntentBuilder hceCardRegistration() {
      return new HCECardRegistrationActivity$$IntentBuilder(context);
    }

    public SettingsActivity$$IntentBuilder settings() {
      return new SettingsActivity$$IntentBuilder(context);
    }

    public WalletActivity$$IntentBuilder wallet() {
      return new WalletActivity$$IntentBuilder(context);
    }

    public CallCenterCardAuthorizationActivity$$IntentBuilder callCenterCardAuthorization() {
      return new CallCenterCardAuthorizationActivity$$IntentBuilder(context);
    }

    public ChangePINActivity$$IntentBuilder changePin() {
      return new ChangePINActivity$$IntentBuilder(context);
    }

    public CardDetailsActivity$$IntentBuilder cardDetails() {
      return new CardDetailsActivity$$IntentBuilder(context);
    }

    public LoginActivity$$IntentBuilder login() {
      return new LoginActivity$$IntentBuilder(context);
    }

    public FilterTransactionsActivity$$IntentBuilder filterTransactions() {
      return new FilterTransactionsActivity$$IntentBuilder(context);
    }

    public ChangeCardsOrderActivity$$IntentBuilder changeCardsOrder() {
      return new ChangeCardsOrderActivity$$IntentBuilder(context);
    }

    public NewCardTypeActivity$$IntentBuilder newCardType() {
      return new NewCardTypeActivity$$IntentBuilder(context);
    }

    /**
     * Named hceCardTerms, yet it builds for HCECardTCActivity. Keep both names in mind when
     * searching for callers.
     */
    public HCECardTCActivity$$IntentBuilder hceCardTerms() {
      return new HCECardTCActivity$$IntentBuilder(context);
    }

    public HCEActivationCodeActivity$$IntentBuilder hceActivationCode() {
      return new HCEActivationCodeActivity$$IntentBuilder(context);
    }

    public OTPCardAuthorizationActivity$$IntentBuilder otpCardAuthorization() {
      return new OTPCardAuthorizationActivity$$IntentBuilder(context);
    }
  }
}
