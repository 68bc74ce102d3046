/*
 * Binds SettingsActivity's layout. The constructor stores the cards-order panel in the activity
 * and gives five settings rows a debounced click listener, each forwarding to one activity method.
 * Each row view is kept in a field so that unbind can detach its listener. unbind may run only
 * once per binding: it clears the activity's panel field, removes the listeners and then lets the
 * base binding clean up.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingsActivity target;

    private View viewItemInfo;
    private View viewItemChangePin;
    private View viewItemDeactivate;
    private View viewItemAddCard;
    private View viewItemCardsOrder;

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // ViewGroup; the description string names the field in that error.
        target.mCardsOrderPanel = Utils.findRequiredViewAsType(source, R.id.cards_order_panel, "field 'mCardsOrderPanel'", ViewGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_info, "method 'onInfoClick'");
        viewItemInfo = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has run
        // its pending work, so a quick double tap calls onInfoClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_change_pin, "method 'onChangePinClick'");
        viewItemChangePin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangePinClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_deactivate, "method 'onDeactivateClick'");
        viewItemDeactivate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeactivateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_add_card, "method 'onAddCardClick'");
        viewItemAddCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_cards_order, "method 'onChangeCardsOrderClick'");
        viewItemCardsOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeCardsOrderClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardsOrderPanel = null;

        // Each listener holds the target activity, so removing it and nulling the view field
        // leaves neither views nor activity reachable from this binding.
        viewItemInfo.setOnClickListener(null);
        viewItemInfo = null;
        viewItemChangePin.setOnClickListener(null);
        viewItemChangePin = null;
        viewItemDeactivate.setOnClickListener(null);
        viewItemDeactivate = null;
        viewItemAddCard.setOnClickListener(null);
        viewItemAddCard = null;
        viewItemCardsOrder.setOnClickListener(null);
        viewItemCardsOrder = null;

        // Base cleanup runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
