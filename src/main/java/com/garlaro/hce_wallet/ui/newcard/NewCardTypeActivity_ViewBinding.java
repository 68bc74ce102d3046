/*
 * Connects NewCardTypeActivity's layout to its fields and handlers. The constructor finds each
 * required view by id and casts it into the matching field. It attaches debounced click listeners
 * to the two buttons and a long-click listener to the bank logo. unbind() undoes all of this,
 * clearing the fields and listeners, and it may run only once per binding.
 */
package com.garlaro.hce_wallet.ui.newcard;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class NewCardTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewCardTypeActivity target;

  private View plasticCardBtnView;

  private View hceCardBtnView;

  private View bankLogoView;

  public NewCardTypeActivity_ViewBinding(final NewCardTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method that need this view, so a missing id
    // produces an error that points at them.
    view = Utils.findRequiredView(source, R.id.plastic_card_btn, "field 'mPlasticCardBtn' and method 'onPlasticCardButtonClick'");
    target.mPlasticCardBtn = Utils.castView(view, R.id.plastic_card_btn, "field 'mPlasticCardBtn'", Button.class);
    // The view is kept so that unbind() can remove its listener.
    plasticCardBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so the handler is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlasticCardButtonClick();
      }
    });
    target.mOrSeparator = Utils.findRequiredViewAsType(source, R.id.or_separator, "field 'mOrSeparator'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.hce_card_btn, "field 'mHCECardBtn' and method 'onHCECardButtonClick'");
    target.mHCECardBtn = Utils.castView(view, R.id.hce_card_btn, "field 'mHCECardBtn'", Button.class);
    hceCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHCECardButtonClick();
      }
    });
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderText'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    // The bank logo has no field. Only its long-click listener is attached, and the view is kept
    // for unbind().
    view = Utils.findRequiredView(source, R.id.bank_logo, "method 'onBankLogoClick'");
    bankLogoView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onBankLogoClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewCardTypeActivity target = this.target;
    // The first unbind() nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlasticCardBtn = null;
    target.mOrSeparator = null;
    target.mHCECardBtn = null;
    target.mHeaderText = null;
    target.mCardView = null;

    plasticCardBtnView.setOnClickListener(null);
    plasticCardBtnView = null;
    hceCardBtnView.setOnClickListener(null);
    hceCardBtnView = null;
    bankLogoView.setOnLongClickListener(null);
    bankLogoView = null;

    // The parent's bindings are released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
