/*
 * Gives one entry point for building Intents that open the app's screens. with(context) wraps a
 * Context in an IntentBuilders object, and each method on that object creates a new builder for
 * one activity and hands it the same Context. Nothing is cached or reused, so two builders never
 * affect each other. The Context stays referenced for as long as the IntentBuilders object or any
 * builder it made is kept.
 */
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

public class Henson {
  /**
   * Private so the class is never instantiated; callers go through the static with method.
   */
  private Henson() {
  }

  /**
   * Does no null check, so whatever context is given is passed unchanged to every builder made
   * from the result.
   */
  public static Henson.IntentBuilders with(Context context) {
    return new Henson.IntentBuilders(context);
  }

  public static class IntentBuilders {

    /**
     * Shared by every builder this object creates; an Activity context stored here stays
     * referenced while this object or its builders are alive.
     */
    private Context context;

    /**
     * Private, so instances come only from Henson.with.
     */
    private IntentBuilders(Context context) {
      this.context = context;
    }

    /**
     * Every method returns a new builder, so separate calls never share builder state. Some method
     * names drop the "goto" prefix, as with loginActivity for
     * LoginActivity.
     */
    public PhysicalCardTCActivity$$IntentBuilder gotoPhysicalCardTCActivity() {
      return new PhysicalCardTCActivity$$IntentBuilder(context);
    }

    public AddPhysicalCardDetailsActivity$$IntentBuilder gotoAddPhysicalCardDetailsActivity() {
      return new AddPhysicalCardDetailsActivity$$IntentBuilder(context);
    }

    /**
     * Separate from the HCE and physical terms screens, which are reached through
     * hceCardTCActivity and gotoPhysicalCardTCActivity.
     */
    public CardTermsActivity$$IntentBuilder gotoCardTermsActivity() {
      return new CardTermsActivity$$IntentBuilder(context);
    }

    public InfoActivity$$IntentBuilder gotoInfoActivity() {
      return new InfoActivity$$IntentBuilder(context);
    }

    public HCEPluginLicenseActivity$$IntentBuilder gotoHCEPluginLicenseActivity() {
      return new HCEPluginLicenseActivity$$IntentBuilder(context);
    }

    public DeleteCardActivity$$IntentBuilder gotoDeleteCardActivity() {
      return new DeleteCardActivity$$IntentBuilder(context);
    }

    /**
     * Search for this exact name; there is no gotoHCECardRegistrationActivity method.
     */
    public HCECardRegistrationActivity$$IntentBuilder hceCardRegistrationActivity() {
      return new HCECardRegistrationActivity$$IntentBuilder(context);
    }

    public SettingsActivity$$IntentBuilder gotoSettingsActivity() {
      return new SettingsActivity$$IntentBuilder(context);
    }

    public WalletActivity$$IntentBuilder gotoWalletActivity() {
      return new WalletActivity$$IntentBuilder(context);
    }

    public CallCenterCardAuthorizationActivity$$IntentBuilder gotoCallCenterCardAuthorizationActivity() {
      return new CallCenterCardAuthorizationActivity$$IntentBuilder(context);
    }

    /**
     * The method name spells Pin while the builder type spells PIN.
     */
    public ChangePINActivity$$IntentBuilder changePinActivity() {
      return new ChangePINActivity$$IntentBuilder(context);
    }

    public CardDetailsActivity$$IntentBuilder gotoCardDetailsActivity() {
      return new CardDetailsActivity$$IntentBuilder(context);
    }

    public LoginActivity$$IntentBuilder loginActivity() {
      return new LoginActivity$$IntentBuilder(context);
    }

    public FilterTransactionsActivity$$IntentBuilder gotoFilterTransactionsActivity() {
      return new FilterTransactionsActivity$$IntentBuilder(context);
    }

    public ChangeCardsOrderActivity$$IntentBuilder gotoChangeCardsOrderActivity() {
      return new ChangeCardsOrderActivity$$IntentBuilder(context);
    }

    public NewCardTypeActivity$$IntentBuilder gotoNewCardTypeActivity() {
      return new NewCardTypeActivity$$IntentBuilder(context);
    }

    /**
     * Builds for HCECardTCActivity.
     */
    public HCECardTCActivity$$IntentBuilder hceCardTCActivity() {
      return new HCECardTCActivity$$IntentBuilder(context);
    }

    public HCEActivationCodeActivity$$IntentBuilder gotoHCEActivationCodeActivity() {
      return new HCEActivationCodeActivity$$IntentBuilder(context);
    }

    /**
     * The physical-card flow has two authorization builders, this OTP one and
     * gotoCallCenterCardAuthorizationActivity; choosing between them is left to the caller.
     */
    public OTPCardAuthorizationActivity$$IntentBuilder gotoOTPCardAuthorizationActivity() {
      return new OTPCardAuthorizationActivity$$IntentBuilder(context);
    }
  }
}
