/*
 * Two-button confirmation dialog: the title resource and message travel in the fragment arguments,
 * and the answer goes to the target fragment as a DialogResultCallback. The target is cast in
 * onCreate, so a target that does not implement the interface throws ClassCastException, and with
 * a null target neither button reports a result.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.weldetec.ima.member.android.R;

public class ConfirmDialog extends DialogFragment {
    public static final String EXTRA_TITLE="EXTRA_TITLE";
    public static final String EXTRA_MESSAGE="EXTRA_MESSAGE";

    Dialog alertDialog;


    /**
     * The target is registered with request code 0.
     */
    public static ConfirmDialog newInstance(Fragment targetFragment, int title, String message){
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_TITLE, title);
        arguments.putString(EXTRA_MESSAGE, message);

        dialog.setArguments(arguments);
        dialog.setTargetFragment(targetFragment, 0);
        return dialog;
    }

    DialogResultCallback mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallback = (DialogResultCallback) getTargetFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = getArguments().getInt(EXTRA_TITLE);
        String message = getArguments().getString(EXTRA_MESSAGE);

        // The positive button is labelled cancel and reports onResultCancel; the negative button
        // is labelled OK and reports onResultOk.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                        if (mCallback != null) mCallback.onResultCancel();
                    }
                })
                .setNegativeButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCallback != null) {
                            alertDialog.dismiss();
                            mCallback.onResultOk();
                        }
                    }
                })
                .create();

        return alertDialog;
    }

    /**
     * Implemented by the target fragment to learn which button was pressed.
     */
    public interface DialogResultCallback {
        void onResultCancel();
        void onResultOk();
    }
}
