/*
 * Loads a thumbnail bitmap by invoking a service Method reflectively and sets it into one
 * ImageView if that view still belongs to the same member role. doInBackground calls the method
 * with params[0] and the force-update flag. onPostExecute drops null or non-OK results and
 * recycles the bitmap if the task was cancelled. It sets the image only when the view's tag
 * matches mMemberRoleId.
 */
package com.weldetec.ima.member.android.services.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.types.Enums;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class LoadThumbnailsTask <A,S> extends AsyncTask<A, Void, ExecutionResult<WeakReference<Bitmap>>> {

    private final WeakReference<ImageView> mImageViewReference;
    S mService;
    Method method;
    boolean mForceUpdate;
    int mMemberRoleId;

    public LoadThumbnailsTask(Method method,S serviceInstance, ImageView imageView, boolean forceUpdate, int memberRoleId) {
        mImageViewReference = new WeakReference<ImageView>(imageView);
        mService = serviceInstance;
        this.method = method;
        mForceUpdate = forceUpdate;
        mMemberRoleId = memberRoleId;
    }

    @Override
    protected ExecutionResult<WeakReference<Bitmap>> doInBackground(A... params) {
        ExecutionResult<WeakReference<Bitmap>> result = null;
        try {
            if(params != null) {
                // The method must take the first param followed by a boolean, and return an
                // ExecutionResult wrapping a WeakReference to a Bitmap.
                result = (ExecutionResult<WeakReference<Bitmap>>) method.invoke(mService, params[0], mForceUpdate);
            } else {
                result = (ExecutionResult<WeakReference<Bitmap>>) method.invoke(mService, mForceUpdate);
            }

        } catch (Exception e) {
            if (e.getMessage() != null) Log.d("LoadThumbnailsTask", e.getMessage(), e);
        }

        return result;
    }

    @Override
    protected void onPostExecute(ExecutionResult<WeakReference<Bitmap>> result) {
        if(result == null) {
            return;
        }
        if(result.getStatus() != Enums.ResponseEnum.OK) {
            return;
        }
        WeakReference<Bitmap> imageReference = result.getValue();

        // A cancelled task recycles the bitmap and nulls the reference, so bitmap stays null below
        // and the view is left as it was.
        if(isCancelled()) {
            imageReference.get().recycle();
            imageReference.clear();
            imageReference = null;
        }

        if (mImageViewReference != null) {
            ImageView imageView = mImageViewReference.get();
            Bitmap bitmap = null;
            if (imageReference != null) {
                bitmap = imageReference.get();
            }
            // The tag must be a non-null Integer here. With tag 12 and mMemberRoleId 12 the bitmap
            // is set; with tag 15 the view, now showing another role, is left alone.
            if ((imageView != null && bitmap != null) && (int) imageView.getTag() == mMemberRoleId) {
                imageView.setImageBitmap(bitmap);
            }
        }

    }
}
