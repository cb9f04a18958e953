/*
 * Loads an information image by calling a service method by reflection in the background, then
 * draws it into an ImageView with Glide. doInBackground passes the first three params to the
 * method. onPostExecute shows the image only when every check passes: status is OK or NOTMODIFIED,
 * the task is not cancelled, the view's activity is alive, and the view's tag still equals the
 * information id given to the constructor. A view whose tag was changed to another item since the
 * task started is left alone.
 */
package com.weldetec.ima.member.android.services.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoImageResponse;
import com.weldetec.ima.member.types.Enums;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import com.bumptech.glide.request.RequestOptions;

public class LoadInfoImageTask<A,S> extends AsyncTask<A, Void, ExecutionResult<RoleInfoImageResponse>> {
    private final WeakReference<ImageView> mImageViewReference;
    S mService;
    Method method;
    boolean mForceUpdate;
    int mInformationId;

    public LoadInfoImageTask(Method method,S serviceInstance, ImageView imageView, int informationId) {
        mImageViewReference = new WeakReference<ImageView>(imageView);
        mService = serviceInstance;
        this.method = method;
        mInformationId = informationId;
    }

    @Override
    protected ExecutionResult<RoleInfoImageResponse> doInBackground(A... params) {
        ExecutionResult<RoleInfoImageResponse> result = null;
        try {
            if(params != null) {
                // The three params must match the method's parameter types; a mismatch throws
                // IllegalArgumentException, which is caught and leaves result null.
                result = (ExecutionResult<RoleInfoImageResponse>) method.invoke(mService, params[0], params[1], params[2]);
            } else {
                result = (ExecutionResult<RoleInfoImageResponse>) method.invoke(mService, mForceUpdate);
            }

        } catch (Exception e) {
            if (e.getMessage() != null) Log.d("LoadInfoImageTask", e.getMessage(), e);
        }

        return result;
    }

    @Override
    protected void onPostExecute(ExecutionResult<RoleInfoImageResponse> result) {

        if (mImageViewReference != null && result != null) {
            // NOTMODIFIED is treated like OK, so getValue is read for it as well.
            if(result.getStatus() != Enums.ResponseEnum.OK && result.getStatus() != Enums.ResponseEnum.NOTMODIFIED) {
                return;
            }
            ImageView imageView = mImageViewReference.get();
            if (imageView != null) {
                byte[] image = result.getValue().getImageData();
                if(!isCancelled()) {

                    Integer width = result.getValue().getImgWidth();
                    Integer height = result.getValue().getImgHeight();

                    // The tag must be an Integer, since the cast to int below throws
                    // ClassCastException for any other type.
                    if(imageView != null && imageView.getTag() != null) {
                        if (imageView.getContext() == null) {
                            return;
                        }

                        // Glide.with rejects a destroyed activity, so the load is skipped once the
                        // activity is destroyed or finishing.
                        if (imageView.getContext() instanceof Activity) {
                            if (((Activity) imageView.getContext()).isDestroyed() || ((Activity) imageView.getContext()).isFinishing()) {
                                return;
                            }
                        }

                        if (image != null && (int) imageView.getTag() == mInformationId) {
                            // With width 300 and height 200, Glide decodes at 300 by 200; if
                            // either is 0, no override is applied and Glide sizes the image to the
                            // view.
                            if (width != 0 && height != 0) {
                                Glide.with(imageView.getContext())
                                        .load(image)
                                        .apply(new RequestOptions().override(width, height))
                                        .into(imageView);
                            } else {
                                Glide.with(imageView.getContext())
                                        .load(image)
                                        .into(imageView);
                            }
                        }
                    }
                }
            }
        }
    }
}
