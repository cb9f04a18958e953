/*
 * Shows a one-button alert whose title, message and icon travel as fragment arguments. The static
 * factories store the title either as a string resource id or as text, and they turn message
 * resource ids into text up front. When no icon is given, they fall back to a warning icon.
 * onCreateDialog reads these arguments back to build the dialog.
 */
package com.weldetec.ima.member.android.gui.fragments.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

public class CustomAlertDialog extends DialogFragment {
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_TITLE_STRING = "EXTRA_TITLE_STRING";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_ICON = "EXTRA_ICON";

    /**
     * Message resource ids are turned into text through ConfigurationProvider before delegating,
     * not through the fragment's own resources.
     */
    public static CustomAlertDialog newInstance(int resourceTitle, int resourceMessage, Integer resourceIcon){
        return newInstance(resourceTitle, ConfigurationProvider.getInstance().getStringResource(resourceMessage), resourceIcon);
    }
    public static CustomAlertDialog newInstance(int resourceTitle, String message, Integer resourceIcon){
        CustomAlertDialog dialog = new CustomAlertDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_TITLE, resourceTitle);
        arguments.putString(EXTRA_MESSAGE, message);
        // A null icon is replaced by the warning drawable, so the icon key is always present when
        // the dialog is built.
        arguments.putInt(EXTRA_ICON, resourceIcon == null ? R.drawable.ic_action_warning : resourceIcon);
        dialog.setArguments(arguments);
        return dialog;
    }
    public static CustomAlertDialog newInstance(String title, int resourceMessage, Integer resourceIcon){
        return newInstance(title, ConfigurationProvider.getInstance().getStringResource(resourceMessage), resourceIcon);
    }
    public static CustomAlertDialog newInstance(String title, String message, Integer resourceIcon){
        CustomAlertDialog dialog = new CustomAlertDialog();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_TITLE_STRING, title);
        arguments.putString(EXTRA_MESSAGE, message);
        arguments.putInt(EXTRA_ICON, resourceIcon == null ? R.drawable.ic_action_warning : resourceIcon);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = "";
        // The resource title key is checked first. If neither title key is set, the title stays
        // empty.
        if(getArguments().containsKey(EXTRA_TITLE)) {
            title = getString(getArguments().getInt(EXTRA_TITLE));
        }
        else if(getArguments().containsKey(EXTRA_TITLE_STRING)){
            title = getArguments().getString(EXTRA_TITLE_STRING);
        }

        String message = getArguments().getString(EXTRA_MESSAGE);
        int icon = getArguments().getInt(EXTRA_ICON);

        // Everything is read back from the arguments Bundle each time the dialog is built, so the
        // content survives when the framework recreates the fragment.
        return new AlertDialog.Builder(getActivity())
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.button_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The single close button just dismisses the fragment.
                        dismiss();
                    }
                })
                .create();
    }
}
