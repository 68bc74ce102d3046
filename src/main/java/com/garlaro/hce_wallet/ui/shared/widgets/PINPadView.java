package com.garlaro.hce_wallet.ui.shared.widgets;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import pl.sgb.wallet.R;

/**
 * PIN keypad with six digit places. A full PIN has six digits and is handed to the listener as
 * soon as it is typed; with short PINs allowed, accept also hands on four or five digits.
 */
public class PINPadView extends FrameLayout {

	public static final int PIN_LENGTH = 6;
	public static final int SHORT_PIN_LENGTH = 4;

	private static final int[] DIGIT_IDS = {R.id.pinpad_0, R.id.pinpad_1, R.id.pinpad_2, R.id.pinpad_3, R.id.pinpad_4,
			R.id.pinpad_5, R.id.pinpad_6, R.id.pinpad_7, R.id.pinpad_8, R.id.pinpad_9};

	public interface PINPadListener {
		void onPinEntered(String pin);

		/** The reset-PIN link was clicked. */
		void updateToolbar();
	}

	TextView mHintText;
	TextView mErrorText;
	TextView mResetPinText;
	Button mCancelButton;
	Button mAcceptButton;
	ImageButton mDeleteButton;
	ImageView[] mDisplay;

	private final StringBuilder pin = new StringBuilder();
	private boolean shortPinAllowed;
	private boolean showEmptyBullets = true;
	private PINPadListener listener;

	public PINPadView(Context context) {
		this(context, null);
	}

	public PINPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_pin_pad, this, true);
		ButterKnife.bind(this);
		setOnCancelClickListener(null);
		reset();
	}

	public void setPINPadListener(PINPadListener listener) {
		this.listener = listener;
	}

	/** The cancel button shows only while it has a listener. */
	public void setOnCancelClickListener(View.OnClickListener listener) {
		mCancelButton.setOnClickListener(listener);
		mCancelButton.setVisibility(listener == null ? View.INVISIBLE : View.VISIBLE);
	}

	public void setHintText(String text) {
		mHintText.setText(text);
	}

	public void setErrorText(String text) {
		mErrorText.setText(text);
		mErrorText.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
	}

	public void setShortPinAllowed(boolean allowed) {
		shortPinAllowed = allowed;
		updateDisplay();
	}

	/** With empty bullets all six places show; otherwise only the entered digits do. */
	public void setShowEmptyBullets(boolean show) {
		showEmptyBullets = show;
		updateDisplay();
	}

	/** Clears the entered digits. */
	public void clear() {
		pin.setLength(0);
		updateDisplay();
	}

	/** Clears the entered digits and the error text. */
	public void reset() {
		setErrorText(null);
		clear();
	}

	void onDigitClick(View view) {
		if (pin.length() >= PIN_LENGTH) {
			return;
		}
		for (int digit = 0; digit < DIGIT_IDS.length; digit++) {
			if (DIGIT_IDS[digit] == view.getId()) {
				pin.append(digit);
			}
		}
		setErrorText(null);
		updateDisplay();
		if (pin.length() == PIN_LENGTH) {
			enterPin();
		}
	}

	void onDelClick() {
		if (pin.length() > 0) {
			pin.setLength(pin.length() - 1);
			updateDisplay();
		}
	}

	boolean onLongDelClick() {
		clear();
		return true;
	}

	void onAcceptClick() {
		if (isPinComplete()) {
			enterPin();
		}
	}

	void onResetPinTextClick() {
		if (listener != null) {
			listener.updateToolbar();
		}
	}

	/** A long press on the logo shows the app version. */
	boolean onBankLogoClick() {
		try {
			String version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
			Toast.makeText(getContext(), version, Toast.LENGTH_SHORT).show();
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	private boolean isPinComplete() {
		return pin.length() == PIN_LENGTH || (shortPinAllowed && pin.length() >= SHORT_PIN_LENGTH);
	}

	private void enterPin() {
		if (listener != null) {
			listener.onPinEntered(pin.toString());
		}
	}

	private void updateDisplay() {
		for (int i = 0; i < mDisplay.length; i++) {
			mDisplay[i].setActivated(i < pin.length());
			mDisplay[i].setVisibility(showEmptyBullets || i < pin.length() ? View.VISIBLE : View.INVISIBLE);
		}
		mAcceptButton.setEnabled(isPinComplete());
		mDeleteButton.setEnabled(pin.length() > 0);
	}
}
