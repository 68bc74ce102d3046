/*
 * Shows an error dialog fragment. Its title, message, button labels, blocking flag and request
 * code travel in the arguments Bundle: newInstance writes them, onCreate reads them into fields
 * and onCreateDialog builds a MaterialDialog from those fields. A blocking dialog cannot be
 * cancelled and finishes the hosting activity. Otherwise the activity, if it implements
 * DialogListener, is told about the button clicks and cancellation, each with the request code, so
 * one activity can tell several dialogs apart.
 */
package com.garlaro.hce_wallet.ui.shared.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ErrorDialog extends DialogFragment {

    /**
     * Keys carry the class's simple name as a prefix; for example, KEY_TITLE is
     * "ErrorDialog_title".
     */
    public static final String KEY_TITLE
            = ErrorDialog.class.getSimpleName() + "_title";

    public static final String KEY_MESSAGE
            = ErrorDialog.class.getSimpleName() + "_message";

    public static final String KEY_POSITIVE_LABEL =
            ErrorDialog.class.getSimpleName() + "_positive_label";

    public static final String KEY_NEGATIVE_LABEL =
            ErrorDialog.class.getSimpleName() + "_negative_label";

    public static final String KEY_APP_BLOCKING =
            ErrorDialog.class.getSimpleName() + "_app_blocking";

    public static final String KEY_REQUEST_CODE =
            ErrorDialog.class.getSimpleName() + "_request_code";

    /**
     * Filled in onCreate from the arguments; onCreateDialog relies on onCreate having run first.
     */
    private String title;
    private String message;
    private String positiveLabel;
    private String negativeLabel;
    private int requestCode;
    private boolean appBlocking;

    /**
     * The hosting activity may implement this; each call site checks getActivity with instanceof,
     * so an activity without it just gets no calls.
     */
    public interface DialogListener {

        /**
         * Called from onCancel in both modes, before the fragment decides whether to finish the
         * activity.
         */
        void onDialogCancel(final int requestCode);

        /**
         * Called for the positive button of a non-blocking dialog, whatever that button's label
         * says.
         */
        void openSystemSettings(final int requestCode);

        /**
         * Called for the negative button of a non-blocking dialog, and only when a negative label
         * was given.
         */
        void onDialogExit(final int requestCode);

    }

    public static ErrorDialog newInstance(final String title,
                                          final String message,
                                          final String positiveLabel,
                                          final String negativeLabel,
                                          final boolean appBlocking,
                                          final int requestCode)
    {
        ErrorDialog fragment = new ErrorDialog();
        // The values go into arguments rather than fields because the framework recreates
        // fragments with the no-argument constructor and restores only their arguments.
        Bundle args = new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_POSITIVE_LABEL, positiveLabel);
        args.putString(KEY_NEGATIVE_LABEL, negativeLabel);
        args.putBoolean(KEY_APP_BLOCKING, appBlocking);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created through newInstance.
        title = getArguments().getString(KEY_TITLE);
        message = getArguments().getString(KEY_MESSAGE);
        positiveLabel = getArguments().getString(KEY_POSITIVE_LABEL);
        negativeLabel = getArguments().getString(KEY_NEGATIVE_LABEL);
        appBlocking = getArguments().getBoolean(KEY_APP_BLOCKING);
        requestCode = getArguments().getInt(KEY_REQUEST_CODE);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(message)
                .positiveText(positiveLabel);

        // A null or empty negative label leaves the dialog with only the positive button.
        if (!TextUtils.isEmpty(negativeLabel)) {
            builder = builder.negativeText(negativeLabel);
        }

        MaterialDialog.Builder dialogBuilder;

        // A blocking dialog finishes the activity however it is closed
        if (appBlocking) {
            // Back and outside taps cannot cancel this dialog. Button clicks in this mode never
            // reach DialogListener: each button finishes the activity itself, as the fragment sets
            // its own dismiss listener on the dialog in place of the one below.
            dialogBuilder = builder.cancelable(false)
                    .canceledOnTouchOutside(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(final MaterialDialog dialog,
                                            final DialogAction which) {
                            getActivity().finish();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(final MaterialDialog dialog,
                                            final DialogAction which) {
                            getActivity().finish();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(final DialogInterface dialog) {
                            getActivity().finish();
                        }
                    });
        } else {
            // Non-blocking mode: the positive button asks the activity to open system settings.
            dialogBuilder = builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(final MaterialDialog dialog,
                                    final DialogAction which)
                {
                    if (getActivity() instanceof ErrorDialog.DialogListener) {
                        ((ErrorDialog.DialogListener) getActivity())
                                .openSystemSettings(requestCode);
                    }
                }
            });

            // The negative callback is attached only when the button exists, matching the check
            // above.
            if (!TextUtils.isEmpty(negativeLabel)) {
                dialogBuilder = dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog,
                                        final DialogAction which)
                    {
                        if (getActivity() instanceof ErrorDialog.DialogListener) {
                            ((ErrorDialog.DialogListener) getActivity())
                                    .onDialogExit(requestCode);
                        }
                    }
                });
            }
        }

        return dialogBuilder.build();
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        if (getActivity() instanceof ErrorDialog.DialogListener) {
            ((ErrorDialog.DialogListener) getActivity()).onDialogCancel(requestCode);
        }
        // A blocking dialog finishes the activity instead of running the default cancel handling.
        if (appBlocking) {
            getActivity().finish();
        } else {
            super.onCancel(dialog);
        }
    }

}
