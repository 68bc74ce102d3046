/*
 * Shows a payment error with a Close button and, when allowed, a Retry button; the message and
 * retry flag travel through the arguments Bundle. Close, Retry and cancellation each call back
 * into the hosting activity cast to ErrorDialogListener. The activity must implement that
 * interface, or the cast throws ClassCastException.
 */
package com.garlaro.hce_wallet.ui.shared.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import pl.sgb.wallet.R;

public class ErrorDialogFragment extends DialogFragment {

    private String message;
    private boolean allowRetry;

    public static ErrorDialogFragment newInstance(final String message, final boolean allowRetry) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putBoolean("allow_retry", allowRetry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = getArguments().getString("message");
        // A missing flag defaults to false, so no Retry button is shown.
        allowRetry = getArguments().getBoolean("allow_retry", false);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Closing by the negative button, by dismissal or by cancel all lead to onClose.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
            .title(R.string.payment_error_title)
            .content(message)
            .dismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    ((ErrorDialogFragment.ErrorDialogListener) getActivity()).onClose();
                }
            })
            .negativeText(R.string.payment_error_button_close)
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(final MaterialDialog dialog,
                                    final DialogAction which)
                {
                    ((ErrorDialogFragment.ErrorDialogListener) getActivity()).onClose();
                }
            });

        if (allowRetry) {
            // Builder methods change the builder and return it, so this unassigned chain still
            // adds the button to the final builder.
            builder.positiveText(R.string.payment_error_button_retry)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(final MaterialDialog dialog,
                                            final DialogAction which)
                        {
                            ((ErrorDialogFragment.ErrorDialogListener) getActivity()).onRetry();
                        }
                    });
        }

        return builder.build();
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        ((ErrorDialogFragment.ErrorDialogListener) getActivity()).onClose();
        // onClose is sent before the default cancel handling runs.
        super.onCancel(dialog);
    }

    /**
     * onClose follows Close and cancellation; onRetry follows Retry, which exists only when retry
     * was allowed.
     */
    public interface ErrorDialogListener {
        void onClose();
        void onRetry();
    }
}
