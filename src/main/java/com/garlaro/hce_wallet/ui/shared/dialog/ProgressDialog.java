/*
 * Shows an indeterminate progress dialog whose title, message and cancelable flag travel in the
 * arguments Bundle. While attached, the fragment keeps the hosting context as its listener if that
 * context implements SimpleDialogListener, and tells it when the dialog is cancelled.
 */
package com.garlaro.hce_wallet.ui.shared.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;

public class ProgressDialog extends DialogFragment {

    private String title;
    private String message;
    private boolean cancelable;
    /**
     * Set only between onAttach and onDetach; it stays null when the host does not implement
     * SimpleDialogListener.
     */
    private SimpleDialogListener listener;

    @Override
    public void onAttach(final Context activity) {
        super.onAttach(activity);
        if (activity instanceof SimpleDialogListener) {
            listener = (SimpleDialogListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach stops the fragment holding the old host once it is gone.
        listener = null;
    }

    public static ProgressDialog newInstance(final String title,
                                             final String message,
                                             final boolean cancelable)
    {
        ProgressDialog fragment = new ProgressDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("cancelable", cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        message = getArguments().getString("message");
        cancelable = getArguments().getBoolean("cancelable");
        // The flag is applied both to the fragment here and to the dialog in onCreateDialog, so
        // back presses and outside taps follow the same setting.
        setCancelable(cancelable);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(message)
                .progress(true, 0)
                .cancelable(cancelable)
                .build();
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // Null-checked because the host may not implement the interface or the fragment may
        // already be detached.
        if (listener != null) {
            listener.onDialogCancelled(this);
        }
    }

    public interface SimpleDialogListener {
        void onDialogCancelled(final DialogFragment dialog);
    }

}
