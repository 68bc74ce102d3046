/*
 * Shows the result of a payment: the card image and masked number, the date and time of the
 * transaction, and an amount formatted from the record's digit bytes and numeric currency code.
 * launch decides how the screen opens. From PaymentActivity it uses a shared card-image
 * transition; from any other context it starts in a new task and is marked automatic. That flag
 * later decides whether closing only finishes or sends a valid session back to WalletActivity.
 */
package com.garlaro.hce_wallet.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syradex.mobile.seitc.api.payment.TransactionRecord;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.utils.ByteUtils;
import com.garlaro.hce_wallet.utils.CurrencyCode;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(PaymentSummaryPresenter.class)
public class PaymentSummaryActivity extends BaseActivity<PaymentSummaryPresenter> {

    @BindView(R.id.summary_date) TextView mDate;
    @BindView(R.id.summary_time) TextView mTime;
    @BindView(R.id.summary_amount) TextView mAmount;
    @BindView(R.id.card_number) TextView mCardNumber;
    @BindView(R.id.card_image) ImageView mCardImage;

    private static final String EXTRA_TRANSACTION_INFO = PaymentSummaryActivity.class.getSimpleName() + "_EXTRA_TRANSACTION_INFO";

    private static final String EXTRA_VCARD_ID = PaymentSummaryActivity.class.getSimpleName() + "_EXTRA_VCARD_ID";

    private static final String EXTRA_AUTOMATIC = PaymentSummaryActivity.class.getSimpleName() + "_EXTRA_AUTOMATIC";

    /**
     * Set from outside this class; dateFormat and timeFormat turn the transaction timestamp into
     * the date and time labels.
     */
    CardStore cardStore;
    SessionManager appState;
    SimpleDateFormat dateFormat;
    SimpleDateFormat timeFormat;

    /**
     * True when launched from a context other than PaymentActivity; closing then only finishes.
     */
    private boolean automatic;

    @Override protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        automatic = getIntent().getBooleanExtra(EXTRA_AUTOMATIC, false);
        TransactionRecord transaction = (TransactionRecord)getIntent().getSerializableExtra(EXTRA_TRANSACTION_INFO);

        setContentView(R.layout.activity_payment_summary);
        ButterKnife.bind(this);
        CardId cardId = CardId.createFromVCardId(getIntent().getStringExtra(EXTRA_VCARD_ID));
        Card card = cardStore.findCard(CardAuthState.create().withCardId(cardId).withPhysical(false).withAuth(true));

        // A card that cannot be found as non-physical and authenticated closes the screen without
        // showing a summary.
        if (card == null) {
            onCloseClick();
            return;
        }

        showSummary(card, transaction);
    }

    private void showSummary(Card card, TransactionRecord transaction) {

        mCardNumber.setText(getString(R.string.masked_card_number_pattern, card.getMaskedCardNumber()));
        final File cardFile = cardStore.getCardFile(card.getCardId());

        showPleaseWaitDialog();

        Picasso.with(this)
                .load(cardFile)
                .noFade()
                .rotate(270.0F)
                .fit()
                .centerCrop()
                .error(R.drawable.card_image_placeholder_vertical)
                .into(mCardImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError() {
                        dismissProgressDialog();
                    }
                });

        mDate.setText(dateFormat.format(transaction.getTimestamp()));
        mTime.setText(timeFormat.format(transaction.getTimestamp()));
        mAmount.setText(formatAmount(transaction));
    }

    @Override
    public int getExitAnimation() {
        return 0;
    }

    @Override public void onBackPressed() {
        onCloseClick();
    }

    /**
     * Automatic launches just finish. Otherwise a valid session goes back to WalletActivity and an
     * invalid one only finishes, and just these non-automatic paths reach the transition override
     * at the end.
     */
    @OnClick(R.id.close_btn) void onCloseClick() {
        if (automatic) {
            finish();
            return;
        } else {
            if (appState.isValid()) {
                WalletActivity.start(this);
                finish();
            } else {
                finish();
            }
        }
        overrideTransition(this, 0, 0);
    }

    /**
     * The digit string from ByteUtils.toDigitString is parsed as a decimal integer, so "0123"
     * becomes 123, and is looked up as a numeric currency code; the lookup can return null, which
     * formatAmount handles.
     */
    private static CurrencyCode parseCurrency(byte[] currencyByteArray) {
        int currencyNumericCode = (new BigInteger(ByteUtils.toDigitString(currencyByteArray))).intValue();
        return CurrencyCode.fromNumericCode(currencyNumericCode);
    }

    /**
     * Left-pads with zeros up to length, so padLeft("5", 3) is "005"; a value already that long or
     * longer comes back unchanged.
     */
    private static String padLeft(String value, int length) {
        StringBuilder result = new StringBuilder();
        for(int i = length - value.length(); i > 0; --i) {
            result.append('0');
        }
        result.append(value);
        return result.toString();
    }

    /**
     * Parsing through BigInteger drops leading zeros, then a decimal point is inserted minorUnits
     * digits from the right. With 2 minor units "1234" becomes "12.34", while "5" is first padded
     * to "005" and becomes "0.05". An unknown currency returns the bare number without a code.
     */
    private static String formatAmount(TransactionRecord transactionRecord) {
        String transAmount = (new BigInteger(ByteUtils.toDigitString(transactionRecord.getAmount()))).toString(10);
        CurrencyCode currency = parseCurrency(transactionRecord.getCurrencyCode());
        if (currency != null && currency.getMinorUnits() > 0) {
            if (transAmount.length() <= currency.getMinorUnits()) {
                transAmount = padLeft(transAmount, currency.getMinorUnits() + 1);
            }
            StringBuilder sb = new StringBuilder(transAmount);
            sb.insert(transAmount.length() - currency.getMinorUnits(), ".");
            transAmount = sb.toString();
        }
        BigDecimal result = new BigDecimal(transAmount);
        if (currency == null) {
            return result.toPlainString();
        }
        // Formats with the default locale's currency pattern, then removes the currency symbol and
        // any trailing whitespace and appends the alphabetic code after a space.
        Currency c = Currency.getInstance(currency.getAlphaCode());
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(c);
        return format.format(result).replace(c.getSymbol(), "").replaceFirst("\\s+$", "") + " " + currency.getAlphaCode();
    }

    public static void launch(Context context, CardId id, TransactionRecord transactionRecord) {

        Intent intent = new Intent(context, PaymentSummaryActivity.class);

        intent.putExtra(EXTRA_VCARD_ID, id.getVCardId());
        intent.putExtra(EXTRA_TRANSACTION_INFO, transactionRecord);

        // Any context other than PaymentActivity counts as automatic.
        boolean automatic = !(context instanceof PaymentActivity);

        if (automatic) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // a new task is needed when started outside PaymentActivity
            intent.putExtra(EXTRA_AUTOMATIC, true);
            context.startActivity(intent);
        } else {

            // support new material transitions if started from PaymentActivity
            Activity activity = (Activity)context;
            context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, ((PaymentActivity)context).mCardImage, "card_image").toBundle());

            overrideTransition(activity, 0, 0);
        }
    }
}
