/*
 * Lets the user choose between adding a plastic card and activating an HCE card. On create it
 * binds the views and sets the header and card margins from the onboarding state's activated flag.
 * It shows the HCE option only when the device reports the HCE feature. On every resume it asks
 * the presenter to rerun the platform check, and a PlatformCheckException from that check comes
 * back through handleError. Both buttons call runWithPhoneStatePermission before they open the
 * next screen.
 */
package com.garlaro.hce_wallet.ui.newcard;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.base.RegistrationRequired;
import com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodeActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.use_cases.exceptions.PlatformCheckException;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.utils.ViewUtils;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(NewCardTypePresenter.class)
public class NewCardTypeActivity extends BaseActivity<NewCardTypePresenter>
                                 implements RegistrationRequired, ErrorDialog.DialogListener {

  @BindView(R.id.plastic_card_btn)
  Button mPlasticCardBtn;
  @BindView(R.id.or_separator)
  ViewGroup mOrSeparator;
  @BindView(R.id.hce_card_btn)
  Button mHCECardBtn;
  @BindView(R.id.header_text)
  TextView mHeaderText;
  @BindView(R.id.card_view)
  CardView mCardView;

  /**
   * Read in onCreateAuthorized, getExitAnimation and hasToolbar, so it must be injected before any
   * of them runs.
   */
  OnboardingState cardState;

  @Override
  public void onCreateAuthorized(Bundle savedInstanceState) {
    setContentView(R.layout.activity_new_card_type);
    ButterKnife.bind(this);

    if (cardState.isActivated()) {
      mHeaderText.setText(getString(R.string.new_card_type));
      // 16 dp converted to pixels becomes the left, right and bottom margin of the card view, with
      // a top margin of 0. Only the activated branch changes the margins.
      int paddingSix = (int) ViewUtils.dpToPx(this, 16.0F);
      ViewUtils.setMargins(mCardView, paddingSix, 0, paddingSix, paddingSix);
    }
    else {
      mHeaderText.setText(getString(R.string.new_card_activation));
    }

    // The plastic button is always made visible. The separator and the HCE button are only ever
    // made visible, never hidden, so without the HCE feature they keep their layout visibility.
    mPlasticCardBtn.setVisibility(View.VISIBLE);

    if(DeviceUtils.hasHceFeature(this)) {
      mOrSeparator.setVisibility(View.VISIBLE);
      mHCECardBtn.setVisibility(View.VISIBLE);
    }
  }

  @OnLongClick(R.id.bank_logo)
  boolean onBankLogoClick() {
    Logger.logActivity(this);
    // Returning true consumes the long press.
    return true;
  }

  @Override
  public void onResumeAuthorized() {
    getPresenter().reload();
  }

  @Override
  public int getExitAnimation() {
    return cardState.isActivated() ? R.anim.slide_out_to_right : 0;
  }

  @Override
  protected boolean hasToolbar() {
    return cardState.isActivated();
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.new_card_title);
  }

  /**
   * Only a PlatformCheckException leads to any action. Any other Throwable passed in is ignored.
   */
  void handleError(Throwable error){
    if (error instanceof PlatformCheckException) {
      handlePlatformCheckError((PlatformCheckException) error);
    }
  }

  @OnClick(R.id.plastic_card_btn)
  void onPlasticCardButtonClick() {
    // When runWithPhoneStatePermission returns false the handler stops here. The Runnable calls
    // this same handler again, which repeats the check before AddPhysicalCardDetailsActivity
    // starts.
    if (!runWithPhoneStatePermission(new Runnable() {
      @Override
      public void run() {
        onPlasticCardButtonClick();
      }
    })) return;

    AddPhysicalCardDetailsActivity.start(this);
  }

  @OnClick(R.id.hce_card_btn)
  void onHCECardButtonClick() {
    // Same pattern as the plastic button: on a false result the Runnable re-enters this handler,
    // and HCEActivationCodeActivity starts only after a true result.
    if (!runWithPhoneStatePermission(new Runnable() {
      @Override
      public void run() {
        onHCECardButtonClick();
      }
    })) return;

    HCEActivationCodeActivity.start(this);
  }

  public static void start(Activity from) {
    from.startActivity(Henson.with(from).gotoNewCardTypeActivity().build());
    // The caller's screen uses R.anim.nothing while this screen slides in from the right.
    overrideTransition(from, R.anim.slide_in_from_right, R.anim.nothing);
  }
}
