package com.garlaro.hce_wallet.ui.shared.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.sgb.wallet.R;

/**
 * Stands in place of content while it loads: mode 1 shows a progress circle with a message, mode 2
 * an error message with a retry button, mode 0 (content) shows neither.
 */
public class ContentLoadingPanel extends LinearLayout {

    public static final int MODE_CONTENT = 0;
    public static final int MODE_PROGRESS = 1;
    public static final int MODE_ERROR = 2;

    public interface OnContentLoadingRetryListener {
        void onRetry();
    }

    private final ProgressBar progressBar;
    private final TextView messageText;
    private final Button retryButton;
    private String progressMessage;
    private String errorMessage;
    private int mode = MODE_CONTENT;
    private OnContentLoadingRetryListener retryListener;

    public ContentLoadingPanel(Context context) {
        this(context, null);
    }

    public ContentLoadingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setText(R.string.payment_error_button_retry);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(messageText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setMode(MODE_CONTENT);
    }

    public void setMode(int mode) {
        this.mode = mode;
        progressBar.setVisibility(mode == MODE_PROGRESS ? VISIBLE : GONE);
        retryButton.setVisibility(mode == MODE_ERROR ? VISIBLE : GONE);
        String message = mode == MODE_PROGRESS ? progressMessage : mode == MODE_ERROR ? errorMessage : null;
        messageText.setText(message);
        messageText.setVisibility(message == null ? GONE : VISIBLE);
    }

    public void showLoading() {
        setMode(MODE_PROGRESS);
    }

    public void setProgressMessage(String message) {
        progressMessage = message;
        setMode(mode);
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
        setMode(mode);
    }

    public void setOnContentLoadingRetryListener(OnContentLoadingRetryListener listener) {
        retryListener = listener;
    }
}
