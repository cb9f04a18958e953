/*
 * newInstance stores the bytes in the arguments, and onCreateView decodes them into a bitmap for
 * the zoomable view each time the view is built. onCreateView reads only the arguments that
 * newInstance sets, so the dialog must be created through newInstance.
 */
package com.weldetec.ima.member.android.gui.fragments.dialog;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.views.TouchImageView;

/**
 * Shows an information's image enlarged, to zoom and pan. The image bytes travel in the arguments
 * Bundle, so a recreated dialog shows the same image.
 */
public class ImageDialog extends DialogFragment {
    public static final String EXTRA_IMAGE = "EXTRA_IMAGE";

    public static ImageDialog newInstance(byte[] imageData) {
        ImageDialog dialog = new ImageDialog();
        Bundle arguments = new Bundle();
        arguments.putByteArray(EXTRA_IMAGE, imageData);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image, container, false);
        byte[] image = getArguments().getByteArray(EXTRA_IMAGE);
        TouchImageView imageView = (TouchImageView) view.findViewById(R.id.image_dialog_image);
        // decodeByteArray reads the whole array from offset 0 and returns null for bytes it cannot
        // decode, which leaves the view without an image.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        return view;
    }
}
