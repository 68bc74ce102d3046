/*
 * Shows one card as a pager page, with its image, masked number, status, balance and buttons for
 * details, transaction history and payment. The card id comes in through the arguments bundle.
 * refresh asks the presenter to load the card, and the presenter calls back showCard. showCard
 * asks for the balance only when the token status is "1", and the answer comes back through
 * showBalance or showBalanceError. The loading panel's retry reruns the balance request.
 * onPayClick hides and disables controls before payment, and onResume restores them.
 */
package com.garlaro.hce_wallet.ui.main;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.StringPair;
import com.garlaro.hce_wallet.ui.base.BaseFragment;
import com.garlaro.hce_wallet.ui.card.CardDetailsActivity;
import com.garlaro.hce_wallet.ui.payment.PaymentActivity;
import com.garlaro.hce_wallet.ui.shared.CardStatusStyler;
import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;
import com.garlaro.hce_wallet.use_cases.results.CardState;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.FormatUtils;
import com.squareup.picasso.Picasso;

import org.parceler.Parcels;

import java.io.File;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(CardPagerCardPresenter.class)
public class CardPagerCardFragment extends BaseFragment<CardPagerCardPresenter> {
    /**
     * Bundle key for the wrapped CardId, prefixed with the class's simple name to keep it apart
     * from other keys in the arguments.
     */
    public static final String cardIdArgKey = CardPagerCardFragment.class.getSimpleName() + "_ARG_CARD_ID";

    /**
     * Read from the arguments in onCreate and passed to every presenter request and activity
     * launch in this class.
     */
    private CardId cardId;

    /**
     * Holds the bindings made in onCreateView; onDestroyView releases them so the view fields stop
     * pointing at a destroyed view.
     */
    private Unbinder unbinder;

    @BindView(R.id.card_number)
    TextView mCardNumberView;

    @BindView(R.id.card_image)
    ImageView mCardImageView;

    @BindView(R.id.pay_btn)
    LinearLayout mPayButton;

    @BindView(R.id.details_btn)
    View mDetailsButton;

    @BindView(R.id.transactions_btn)
    View mTransactionsButton;

    @BindView(R.id.balance_amount)
    TextView mBalanceAmount;

    @BindView(R.id.balance_refresh_date)
    TextView mBalanceRefreshDate;

    @BindView(R.id.balance_panel)
    ViewGroup mBalancePanel;

    @BindView(R.id.card_status)
    TextView mCardStatus;

    @BindView(R.id.content_loading_panel)
    ContentLoadingPanel mContentLoadingPanel;

    /**
     * Wraps the id with Parceler before storing it as a Parcelable. Use this factory rather than
     * the constructor, because onCreate reads the id from the arguments.
     */
    public static CardPagerCardFragment newInstance(CardId id) {
        CardPagerCardFragment fragment = new CardPagerCardFragment();
        Bundle args = new Bundle();
        args.putParcelable(cardIdArgKey, Parcels.wrap(id));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance, and then this
        // line throws.
        cardId = (CardId) Parcels.unwrap(getArguments().getParcelable(cardIdArgKey));
    }

    /**
     * The presenter calls this when the balance request succeeds. It hides the loading panel,
     * resets its mode to 0, and fills the amount (passing 2 and "PLN" to formatAmount) and the
     * refresh time from the pair's first and second values.
     */
    void showBalance(StringPair balance) {
        mContentLoadingPanel.setVisibility(View.GONE);
        mContentLoadingPanel.setMode(0);
        mBalanceAmount.setText(FormatUtils.formatAmount(balance.getFirst(), 2, "PLN"));
        mBalanceRefreshDate.setText(FormatUtils.formatTimestamp(balance.getSecond()));
        mBalancePanel.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter calls this only for balance errors that session handling did not take. It
     * prefers the activity's message and falls back to the throwable's toString when that is null,
     * then shows it inside the load-error string in panel mode 2.
     */
    void showBalanceError(Throwable error) {
        String rawMessage = error.toString();
        String formattedMessage = getBaseActivity().getErrorMessage(error);
        if (formattedMessage == null) {
            formattedMessage = rawMessage;
        }

        mContentLoadingPanel.setErrorMessage(getString(R.string.wallet_balance_load_error, formattedMessage));
        mContentLoadingPanel.setMode(2);
    }

    /**
     * The presenter calls this with the loaded card. The status styler updates both the status
     * text and the card image.
     */
    void showCard(CardState cState) {
        CardStatusStyler.apply(getActivity(), cState.getCard().getTokenStatus(), mCardStatus, mCardImageView);
        mCardNumberView.setText(getString(R.string.masked_card_number_pattern, cState.getCard().getMaskedCardNumber()));

        File f = cState.getFile();
        // The same placeholder covers both a load in progress and a failed or missing file. fit
        // with centerCrop sizes the image to the measured view and crops the overflow.
        Picasso.with(getActivity())
                .load(f)
                .placeholder(R.drawable.card_image_placeholder)
                .error(R.drawable.card_image_placeholder)
                .fit()
                .centerCrop()
                .into(mCardImageView);

        // Only token status "1" starts a balance request, and then the pay button shows only for
        // HCE cards. INVISIBLE rather than GONE keeps the page from shifting. loadBalance hides
        // the balance panel itself in the "1" case.
        if ("1".equals(cState.getCard().getTokenStatus())) {
            loadBalance();
            mPayButton.setVisibility(cState.getCard().isHCECard() ? View.VISIBLE : View.INVISIBLE);
        } else {
            mBalancePanel.setVisibility(View.INVISIBLE);
            mPayButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Hides any old balance and puts the loading panel into mode 1 with a progress message before
     * asking the presenter. The answer arrives in showBalance or showBalanceError. This method is
     * also the retry action.
     */
    private void loadBalance() {
        mBalancePanel.setVisibility(View.INVISIBLE);

        mContentLoadingPanel.setVisibility(View.VISIBLE);
        mContentLoadingPanel.setMode(1);
        mContentLoadingPanel.showLoading();
        mContentLoadingPanel.setProgressMessage(getString(R.string.wallet_balance_loading));
        getPresenter().loadBalance(cardId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_item_card, null);
        unbinder = ButterKnife.bind(this, view);
        // A tap anywhere on the page opens the card details, as the details button and the card
        // image do.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailsClick();
            }
        });
        mContentLoadingPanel.setOnContentLoadingRetryListener(new ContentLoadingPanel.OnContentLoadingRetryListener() {
            @Override
            public void onRetry() {
                loadBalance();
            }
        });
        // Starts hidden; only showBalance makes the panel visible.
        mBalancePanel.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Undoes what onPayClick did before launching payment (rotation, disabled pay button, hidden
     * buttons), so the page looks normal on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Rotate card again to original position
        mCardImageView.setRotation(0);
        mPayButton.setEnabled(true);
        mDetailsButton.setVisibility(View.VISIBLE);
        mTransactionsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Opens details with flag false; onTransactionsHistoryClick opens the same activity with true.
     */
    @OnClick({R.id.details_btn, R.id.card_image})
    void onDetailsClick() {
        CardDetailsActivity.start(getActivity(), cardId, false);
    }

    @OnClick(R.id.transactions_btn)
    void onTransactionsHistoryClick() {
        CardDetailsActivity.start(getActivity(), cardId, true);
    }

    @OnClick(R.id.pay_btn)
    void onPayClick() {
        // With NFC off, nothing is disabled or hidden; only the toolbar is refreshed. This path
        // needs the host to be a WalletActivity, or the cast throws.
        if (!DeviceUtils.isNfcEnabled(getActivity())) {
            ((WalletActivity) getActivity()).updateToolbar();
            return;
        }
        // Disabling the button stops a second tap from launching payment twice; onResume enables
        // it again.
        mPayButton.setEnabled(false);
        mDetailsButton.setVisibility(View.INVISIBLE);
        mTransactionsButton.setVisibility(View.INVISIBLE);
        // On API 21 and up, the image turns -90 degrees about its centre over 300 ms, and payment
        // starts 350 ms later so the turn ends first. Pivots use integer halves, so a 601 px wide
        // image turns about x 300. Older versions launch at once.
        if (Build.VERSION.SDK_INT >= 21) {
            //Rotate card image
            mCardImageView.setPivotX(mCardImageView.getWidth() / 2);
            mCardImageView.setPivotY(mCardImageView.getHeight() / 2);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mCardImageView, "rotation", 0, -90);
            animator.setDuration(300);
            animator.start();
            //Start payment activity after small delay to finish rotating
            mCardImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The card image and number views are passed to the launch along with the id.
                    PaymentActivity.launchWithTransition(getActivity(), cardId,true, mCardImageView, mCardNumberView);
                }
            }, 350);
        } else {
            PaymentActivity.launchWithTransition(getActivity(), cardId, true, mCardImageView, mCardNumberView);
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder is null if onCreateView never ran. Unbinding clears the view fields and click
        // listeners before the parent tears down the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void refresh(){
        // Skipped when not attached, because the callbacks use the host activity. Otherwise it
        // loads the card, whose result reaches showCard and may start the balance request.
        if(!isAdded()) return;

        getPresenter().loadCard(cardId);
    }
}
