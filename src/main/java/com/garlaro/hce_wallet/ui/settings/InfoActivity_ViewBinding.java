/*
 * Connects InfoActivity's eight view fields and three click targets to the inflated layout, and
 * undoes both on unbind. Each click target gets a DebouncingOnClickListener that calls the
 * matching activity method; the bank logo and the logs link both call onShareLogsClick. The three
 * clickable views are kept in fields only so that unbind can remove their listeners.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class InfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InfoActivity target;

  private View licenseLinkView;

  private View bankLogoView;

  private View logsLinkView;

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Holds each clickable view in turn and is stored into that view's own field right after
    // lookup.
    View view;
    target.mInstallationDate = Utils.findRequiredViewAsType(source, R.id.installation_date, "field 'mInstallationDate'", TextView.class);
    target.mLastReplenishmentDate = Utils.findRequiredViewAsType(source, R.id.last_replenishment_date, "field 'mLastReplenishmentDate'", TextView.class);
    target.mWAVersion = Utils.findRequiredViewAsType(source, R.id.wa_version, "field 'mWAVersion'", TextView.class);
    target.mCAVersion = Utils.findRequiredViewAsType(source, R.id.ca_version, "field 'mCAVersion'", TextView.class);
    target.mDeviceID = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'mDeviceID'", TextView.class);
    target.mLogsPanel = Utils.findRequiredViewAsType(source, R.id.logs_panel, "field 'mLogsPanel'", LinearLayout.class);
    target.mLastReplenishmentPanel = Utils.findRequiredViewAsType(source, R.id.last_replenishment_panel, "field 'mLastReplenishmentPanel'", ViewGroup.class);
    target.mPluginLicensePanel = Utils.findRequiredViewAsType(source, R.id.plugin_license_panel, "field 'mPluginLicensePanel'", ViewGroup.class);
    // The quoted text describes this binding in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.license_link, "method 'onLicenseClick'");
    licenseLinkView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap runs onLicenseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicenseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_logo, "method 'onShareLogsClick'");
    bankLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareLogsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logs_link, "method 'onShareLogsClick'");
    logsLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareLogsClick();
      }
    });
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // The first unbind cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInstallationDate = null;
    target.mLastReplenishmentDate = null;
    target.mWAVersion = null;
    target.mCAVersion = null;
    target.mDeviceID = null;
    target.mLogsPanel = null;
    target.mLastReplenishmentPanel = null;
    target.mPluginLicensePanel = null;

    // Listeners are removed before the view references are dropped. This way the views stop
    // holding the anonymous listeners, which capture the activity.
    licenseLinkView.setOnClickListener(null);
    licenseLinkView = null;
    bankLogoView.setOnClickListener(null);
    bankLogoView = null;
    logsLinkView.setOnClickListener(null);
    logsLinkView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
