/*
 * Shows one card's details in a tab: status, image, masked number and type, plus, for cards whose
 * token status is "1", a balance panel and either HCE settings (HCE cards) or credit details (card
 * type "C"). The card id comes from the fragment arguments, is unwrapped in onCreate and is passed
 * to every presenter request. Details are requested in onResume and again whenever the card store
 * reports a status change. The public show methods take loaded results and switch each panel
 * between loading, content and error states. The two switches write straight into the shared
 * WalletSettingsStore settings and then save them.
 */
package com.garlaro.hce_wallet.ui.card.details;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.StringPair;
import com.garlaro.hce_wallet.ui.base.BaseFragment;
import com.garlaro.hce_wallet.ui.card.delete.DeleteCardActivity;
import com.garlaro.hce_wallet.ui.card.terms.CardTermsActivity;
import com.garlaro.hce_wallet.ui.shared.CardStatusStyler;
import com.garlaro.hce_wallet.ui.shared.CardTypeFormatter;
import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;
import com.garlaro.hce_wallet.use_cases.results.CardState;
import com.garlaro.hce_wallet.use_cases.results.ReceiptDetails;
import com.garlaro.hce_wallet.utils.FormatUtils;
import com.garlaro.hce_wallet.utils.StringGrouper;
import com.garlaro.hce_wallet.wsapi.exceptions.CardRegistrationInProgressException;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

import org.parceler.Parcels;

import pl.sgb.wallet.R;

/**
 * Nucleus creates a CardDetailsTabPresenter for this fragment, and getPresenter() returns it for
 * all the load and replenish requests below.
 */
@RequiresPresenter(CardDetailsTabPresenter.class)
public class CardDetailsTabFragment extends BaseFragment<CardDetailsTabPresenter> {

    /**
     * The key is built from the class name, so its value is "CardDetailsTabFragment_ARG_CARD_ID";
     * newInstance and onCreate must use the same constant.
     */
    private static final String ARG_CARD_ID = CardDetailsTabFragment.class.getSimpleName() + "_ARG_CARD_ID";

    /**
     * Used only to add and remove stateListener, so card events reach this fragment only between
     * onResume and onPause.
     */
    @Inject
    CardStore stateManager;
    /**
     * Holds the settings behind both switches; each change made here is followed by saveSettings()
     * to persist it.
     */
    @Inject
    WalletSettingsStore storedState;
    /**
     * Set once in onCreate from the arguments and sent with every presenter call and activity
     * start in this class.
     */
    private CardId cardId;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the view fields; it stays null if no
     * view was ever created.
     */
    private Unbinder unbinder;

    @BindView(R.id.card_view)
    CardView mCardView;

    @BindView(R.id.card_status)
    TextView mCardStatus;
    @BindView(R.id.card_image)
    ImageView mCardImage;
    @BindView(R.id.card_number)
    TextView mCardNumber;
    @BindView(R.id.card_type)
    TextView mCardType;

    @BindView(R.id.balance_panel)
    ViewGroup mBalancePanel;
    @BindView(R.id.balance_content)
    ViewGroup mBalanceContent;
    @BindView(R.id.balance_amount)
    TextView mBalanceAmount;
    @BindView(R.id.balance_refresh_date)
    TextView mBalanceRefreshDate;
    @BindView(R.id.balance_content_loading_panel)
    ContentLoadingPanel mBalanceLoadingPanel;

    @BindView(R.id.hce_panel)
    ViewGroup mHCEPanel;
    @BindView(R.id.last_replenishment_date)
    TextView mLastReplenishment;
    @BindView(R.id.offline_transactions)
    TextView mOfflineTransactions;
    @BindView(R.id.default_card_switch)
    SwitchCompat mDefaultCardSwitch;
    @BindView(R.id.automatic_payments_switch)
    SwitchCompat mAutomaticPaymentsSwitch;

    @BindView(R.id.default_card_panel)
    ViewGroup mDefaultCardPanel;

    @BindView(R.id.credit_card_panel)
    ViewGroup mCreditCardPanel;
    @BindView(R.id.credit_card_content)
    ViewGroup mCreditCardContent;
    @BindView(R.id.credit_total)
    TextView mCreditTotal;
    @BindView(R.id.credit_debt_balance)
    TextView mDebtBalance;
    @BindView(R.id.credit_total_due)
    TextView mCreditTotalDue;
    @BindView(R.id.credit_minimal_due)
    TextView mCreditMinimalDue;
    @BindView(R.id.credit_account_number)
    TextView mCreditAccount;
    @BindView(R.id.credit_due_date)
    TextView mCreditDueDate;
    @BindView(R.id.credit_content_loading_panel)
    ContentLoadingPanel mCreditCardContentLoadingPanel;

    @BindView(R.id.remove_card_btn)
    View mRemoveCardButton;
    /**
     * Both formats are injected by the app component: this one renders the HCE last-used date and
     * dueDateFormat renders the credit due date.
     */
    @Inject
    SimpleDateFormat replenishDateFormat;
    @Inject
    SimpleDateFormat dueDateFormat;

    /**
     * The card id must go through the arguments Bundle so it survives the fragment being
     * recreated; onCreate reads it back with the same key.
     */
    public static CardDetailsTabFragment newInstance(CardId cardId) {
        CardDetailsTabFragment fragment = new CardDetailsTabFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CARD_ID, Parcels.wrap(cardId));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has no arguments, and getArguments().getParcelable
        // would then throw a NullPointerException.
        cardId = Parcels.unwrap(getArguments().getParcelable(ARG_CARD_ID));
        // Injection runs before onCreateView, which needs storedState to preset the automatic
        // payments switch.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_details, null);
        unbinder = ButterKnife.bind(this, view);
        // Before Lollipop, corner overlap prevention is turned off and the radius is set to 0, so
        // the card view is drawn with square corners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mCardView.setPreventCornerOverlap(false);
            mCardView.setRadius(0);
        }

        // Retry re-runs the whole balance load, resetting the panel to mode 1 and asking the
        // presenter again.
        mBalanceLoadingPanel.setOnContentLoadingRetryListener(new ContentLoadingPanel.OnContentLoadingRetryListener() {
            @Override
            public void onRetry() {
                loadBalance();
            }
        });
        // Only the balance panel starts in loading state; the credit panel is switched by
        // loadCreditCard when showCard finds a credit card.
        mBalanceLoadingPanel.showLoading();

        mCreditCardContentLoadingPanel.setOnContentLoadingRetryListener(new ContentLoadingPanel.OnContentLoadingRetryListener() {
            @Override
            public void onRetry() {
                loadCreditCard();
            }
        });

        // Views are already bound here, so this setChecked reaches onAutomaticPaymentsSwitchChange
        // when the value changes, and that handler returns at once because the value matches the
        // stored setting.
        mAutomaticPaymentsSwitch.setChecked(storedState.getSettings().isAutomaticPayments());

        return view;
    }

    @OnCheckedChanged(R.id.default_card_switch)
    void onDefaultCardSwitch(boolean checked) {
        // Turning the switch off does nothing; a card only becomes the default by turning it on.
        if (!checked)
            return;

        // The switch is disabled before the id check, so it stays disabled even when this card
        // already matches the stored default.
        mDefaultCardSwitch.setEnabled(false);

        String defaultHCECardId = storedState.getSettings().getDefaultHCECardId();
        // The stored default is compared with the unified id, while the value saved below is the
        // VCardId.
        if (defaultHCECardId != null && defaultHCECardId.equals(cardId.getUnifiedId())) {
            return;
        }

        storedState.getSettings().setDefaultHCECardId(cardId.getVCardId());
        storedState.saveSettings();
    }

    @OnCheckedChanged(R.id.automatic_payments_switch)
    void onAutomaticPaymentsSwitchChange(boolean checked) {
        // Skips the save when the switch only mirrors the stored value, for example when
        // onCreateView presets it.
        if (storedState.getSettings().isAutomaticPayments() == checked) {
            return;
        }

        storedState.getSettings().setAutomaticPayments(checked);
        storedState.saveSettings();
    }

    @OnClick(R.id.replenish_btn)
    void onReplenishButtonClick() {
        // The progress dialog stays up until the presenter's outcome reaches onReplenishCompleted
        // or onReplenishFailed, and both dismiss it.
        showProgressDialog(R.string.progress_please_wait);
        getPresenter().replenishKeys(cardId);
    }

    @OnClick(R.id.remove_card_btn)
    void onRemoveCardClick() {
        // Confirmation only; deletion happens in DeleteCardActivity, which starts only on the
        // positive button.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.card_details_remove_card)
                .content(R.string.card_details_remove_confirmation)
                .positiveText(R.string.common_yes).positiveColor(getResources().getColor(R.color.colorNegative))
                .negativeText(R.string.common_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        DeleteCardActivity.start(getActivity(), cardId);
                    }
                })
                .show();
    }

    @OnClick(R.id.terms_link)
    void onCardTermsClick() {
        CardTermsActivity.start(getActivity(), cardId);
    }

    void onReplenishCompleted() {
        dismissProgressDialog();
        // Details are reloaded at once so the new last-replenishment date can show; a second
        // reload follows after 5000 ms.
        getPresenter().loadDetails(cardId);
        showErrorDialog(R.string.wallet_title, R.string.card_details_card_last_replenishment_info);
        // reload the details once more shortly afterwards, if the fragment is still shown
        mLastReplenishment.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable can run after the fragment was paused or removed, so it returns
                // without loading in that case.
                if (!isResumed() || !isAdded()) {
                    return;
                }
                getPresenter().loadDetails(cardId);
            }
        }, 5000);
    }

    void onReplenishFailed(Throwable throwable) {
        dismissProgressDialog();
        // Falls back to the exception's toString() when the activity has no message for this error
        // type.
        String defaultErrorMessage = throwable.toString();
        String errorMessage = getBaseActivity().getErrorMessage(throwable);
        showErrorDialog(R.string.card_details_replenishment_title,
                R.string.card_details_replenishment_error, errorMessage != null ? errorMessage : defaultErrorMessage);
    }

    public void showCard(CardState storedCard) {
        Card card = storedCard.getCard();

        // The styler gets both the status text and the image view, so the status can affect both.
        CardStatusStyler.apply(getActivity(), card.getTokenStatus(), mCardStatus, mCardImage);

        File cardImage = storedCard.getFile();
        // Picasso shows the placeholder until the stored image file is loaded, then scales it with
        // fit() and centerCrop() to fill the image view.
        Picasso.with(getActivity()).load(cardImage).placeholder(R.drawable.card_image_placeholder).fit().centerCrop().into(mCardImage);
        mCardNumber.setText(getString(R.string.masked_card_number_pattern, card.getMaskedCardNumber()));
        mCardType.setText(CardTypeFormatter.getCardTypeLabel(getActivity(), card));

        // The remove button is only ever made visible here, so HCE cards keep the visibility set
        // in the layout.
        if (!card.isHCECard()) {
            mRemoveCardButton.setVisibility(View.VISIBLE);
        }

        // Token status "1" enables the detail panels: an HCE card gets the HCE panel, a card of
        // type "C" gets the credit panel, and every such card loads its balance. Any other status
        // hides all three panels.
        if ("1".equals(card.getTokenStatus())) {
            if (card.isHCECard()) {
                showHceDetails(storedCard);
            } else if ("C".equals(card.getCardType())) {
                loadCreditCard();
            }
            loadBalance();
        } else {
            mBalancePanel.setVisibility(View.GONE);
            mHCEPanel.setVisibility(View.GONE);
            mCreditCardPanel.setVisibility(View.GONE);
        }
    }

    private void loadBalance() {
        // INVISIBLE rather than GONE keeps the content's space while the loading panel is shown
        // over it.
        mBalanceContent.setVisibility(View.INVISIBLE);
        mBalancePanel.setVisibility(View.VISIBLE);
        mBalanceLoadingPanel.setProgressMessage(getString(R.string.wallet_balance_loading));
        // The loading panel's mode is set to 1 when a load starts, 2 by the error methods and 0 by
        // the success methods.
        mBalanceLoadingPanel.setMode(1);
        mBalanceLoadingPanel.setVisibility(View.VISIBLE);

        getPresenter().loadBalance(cardId);
    }

    private void loadCreditCard() {
        mCreditCardPanel.setVisibility(View.VISIBLE);
        // Unlike loadBalance, this sets no progress message and leaves the credit content's
        // visibility as it was.
        mCreditCardContentLoadingPanel.setMode(1);
        mCreditCardContentLoadingPanel.setVisibility(View.VISIBLE);

        getPresenter().loadCreditDetails(cardId);
    }

    private void showHceDetails(CardState storedCard) {
        mHCEPanel.setVisibility(View.VISIBLE);
        // The default card controls appear only for confirmed cards.
        if (storedCard.isConfirmed()) {
            mDefaultCardPanel.setVisibility(View.VISIBLE);
        } else {
            mDefaultCardPanel.setVisibility(View.GONE);
        }

        if (storedCard.getLastUsed() != null) {
            mLastReplenishment.setText(replenishDateFormat.format(storedCard.getLastUsed()));
        } else {
            mLastReplenishment.setText(getString(R.string.common_none));
        }

        // An active card shows as checked and locked. Calling setChecked(true) on an unchecked
        // switch also runs onDefaultCardSwitch, which disables the switch and may save this card
        // as the default.
        if (storedCard.isActive()) {
            mDefaultCardSwitch.setChecked(true);
            mDefaultCardSwitch.setEnabled(false);
        } else {
            mDefaultCardSwitch.setChecked(false);
            mDefaultCardSwitch.setEnabled(true);
        }

        // A negative count is shown as 0; for example, -1 displays "0".
        if (storedCard.getAttempts() >= 0) {
            mOfflineTransactions.setText(String.valueOf(storedCard.getAttempts()));
        } else {
            mOfflineTransactions.setText(String.valueOf(0));
        }
    }

    /**
     * Only CardStatusChanged events trigger a reload; all other event types are ignored.
     */
    private CardStore.CardStoreListener stateListener = new CardStore.CardStoreListener() {
        @Override
        public void onEvent(CardStore.CardStoreEvent event) {
            switch (event.getType()) {
                case CardStatusChanged:
                    CardDetailsTabFragment.this.getPresenter().loadDetails(cardId);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added before the load, so a status change that arrives during the
        // request still triggers another reload.
        stateManager.addListener(stateListener);
        getPresenter().loadDetails(cardId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here stops store events from reloading a fragment that is not
        // resumed.
        stateManager.removeListener(stateListener);
    }

    @Override
    public void onDestroyView() {
        // unbinder is null if onCreateView never ran. Views are unbound before super.onDestroyView() is
        // called.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void showBalanceError(Throwable error) {
        // GONE hides the content so only the loading panel's error message and retry option stay
        // visible.
        mBalanceContent.setVisibility(View.GONE);
        String defaultErrorMessage = error.toString();
        String errorMessage = getBaseActivity().getErrorMessage(error);

        // The activity's message is preferred; the exception's toString() is used only when that
        // message is null.
        mBalanceLoadingPanel.setErrorMessage(getString(R.string.wallet_balance_load_error, errorMessage != null ? errorMessage : defaultErrorMessage));
        mBalanceLoadingPanel.setMode(2);
    }

    public void showBalance(StringPair balance) {
        mBalanceContent.setVisibility(View.VISIBLE);
        mBalanceLoadingPanel.setVisibility(View.GONE);
        mBalanceLoadingPanel.setMode(0);
        // The first value of the pair is the amount, formatted with 2 decimal places and PLN; the
        // second is the refresh timestamp.
        mBalanceAmount.setText(FormatUtils.formatAmount(balance.getFirst(), 2, "PLN"));
        mBalanceRefreshDate.setText(FormatUtils.formatTimestamp(balance.getSecond()));
    }

    public void showCreditDetails(ReceiptDetails receiptDetails) {
        mCreditCardContent.setVisibility(View.VISIBLE);
        mCreditCardContentLoadingPanel.setVisibility(View.GONE);
        mCreditCardContentLoadingPanel.setMode(0);
        // The getter names are used as they stand: each value read is formatted to 2 decimal
        // places with PLN.
        mCreditTotal.setText(FormatUtils.formatAmount(receiptDetails.getIssuer(), 2, "PLN"));
        mDebtBalance.setText(FormatUtils.formatAmount(receiptDetails.getReference(), 2, "PLN"));
        mCreditTotalDue.setText(FormatUtils.formatAmount(receiptDetails.getCardNumber(), 2, "PLN"));
        mCreditMinimalDue.setText(FormatUtils.formatAmount(receiptDetails.getAuthCode(), 2, "PLN"));
        // The account text goes through StringGrouper with a group size of 4.
        mCreditAccount.setText(StringGrouper.insertSpaces(receiptDetails.getTerminalId(), 4));

        // A missing date is shown with a fixed "unknown" string so the formatter is never given
        // null.
        if (receiptDetails.getReceiptDate() != null) {
            mCreditDueDate.setText(dueDateFormat.format(receiptDetails.getReceiptDate()));
        } else {
            mCreditDueDate.setText(getString(R.string.card_details_credir_due_date_unknown));
        }
    }

    public void showCreditError(Throwable error) {
        mCreditCardContent.setVisibility(View.GONE);

        String defaultErrorMessage = error.toString();
        String errorMessage = getBaseActivity().getErrorMessage(error);

        // The message is resolved in two steps: first the activity's message, or toString() if
        // that is null.
        errorMessage = errorMessage != null ? errorMessage : defaultErrorMessage;
        // A card registration still in progress replaces any resolved message with the fixed
        // registration-in-progress text.
        if (error instanceof CardRegistrationInProgressException) {
            errorMessage = getString(R.string.common_card_registration_in_progress);
        }

        mCreditCardContentLoadingPanel.setErrorMessage(getString(R.string.card_details_credit_load_error, errorMessage));
        mCreditCardContentLoadingPanel.setMode(2);
    }
}
