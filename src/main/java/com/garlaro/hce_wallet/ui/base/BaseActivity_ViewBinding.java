/*
 * Wires the three optional toolbar buttons of a BaseActivity to its click handlers and undoes the
 * wiring on unbind. Each button is looked up in the source view; when the layout has it, it gets a
 * debouncing listener that forwards to the activity, and a missing button is skipped, which
 * matches the @Optional annotations. The button views are kept only so that unbind can remove
 * their listeners.
 */
package com.garlaro.hce_wallet.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import pl.sgb.wallet.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View toolbarSettingsBtn;

  private View toolbarLogoutBtn;

  private View toolbarBackBtn;

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.toolbar_settings_btn);
    if (view != null) {
      toolbarSettingsBtn = view;
      // DebouncingOnClickListener ignores further clicks until the current one has been handed
      // off, so a rapid double tap fires the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onToolbarSettingsClick();
        }
      });
    }
    view = source.findViewById(R.id.toolbar_logout_btn);
    if (view != null) {
      toolbarLogoutBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onToolbarLogoutClick();
        }
      });
    }
    view = source.findViewById(R.id.toolbar_back_btn);
    if (view != null) {
      toolbarBackBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onToolbarBackClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Unbinding twice throws; the target is nulled first so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (toolbarSettingsBtn != null) {
      toolbarSettingsBtn.setOnClickListener(null);
      toolbarSettingsBtn = null;
    }
    if (toolbarLogoutBtn != null) {
      toolbarLogoutBtn.setOnClickListener(null);
      toolbarLogoutBtn = null;
    }
    if (toolbarBackBtn != null) {
      toolbarBackBtn.setOnClickListener(null);
      toolbarBackBtn = null;
    }
  }
}
