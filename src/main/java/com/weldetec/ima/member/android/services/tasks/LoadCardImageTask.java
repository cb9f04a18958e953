/*
 * Shows a member role card image in up to two ImageViews, first from cache and then from a service
 * method called by reflection. doInBackground posts a runnable to each live view; the runnable
 * reads the cached image for a role id and size, decodes it, stores it in the bitmap cache and
 * displays it. It then invokes the given Method on the service with params[0] and params[1].
 * onPostExecute hands the result to setImage, which puts the returned bitmap into both views when
 * the status is OK. Views and bitmap are held weakly, so the task does not keep them alive.
 */
package com.weldetec.ima.member.android.services.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.types.RoleCard;
import com.weldetec.ima.member.android.util.BitmapUtils;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.types.Enums;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class LoadCardImageTask<A,S> extends AsyncTask<A, Void, ExecutionResult<WeakReference<Bitmap>>> {
    private final WeakReference<ImageView> mImageViewReference;
    private final WeakReference<ImageView> mImageView2Reference;
    S mService;
    /**
     * Invoked on mService with two arguments, or with the single mForceUpdate flag when params is
     * null; it must return an ExecutionResult wrapping a WeakReference to a Bitmap.
     */
    Method method;
    boolean mForceUpdate;

    public LoadCardImageTask(Method method, S serviceInstance, ImageView imageView, ImageView imageView2, boolean forceUpdate) {
        // The references are filled crosswise: imageView2 goes to mImageViewReference and
        // imageView to mImageView2Reference.
        mImageViewReference = new WeakReference<ImageView>(imageView2);
        mImageView2Reference = new WeakReference<ImageView>(imageView);
        mService = serviceInstance;
        this.method = method;
        mForceUpdate = forceUpdate;
    }

    /**
     * Recycles the bitmap and empties both view references, so later get calls on them return
     * null. It calls recycle on get() directly, so the bitmap must still be reachable.
     */
    private void clearReference(WeakReference<Bitmap> imageReference){
        imageReference.get().recycle();
        imageReference.clear();
        mImageViewReference.clear();
        mImageView2Reference.clear();
    }

    private void setImage(ExecutionResult<WeakReference<Bitmap>> result) {
        if(result == null || result.getStatus() != Enums.ResponseEnum.OK)
            return;
        WeakReference<Bitmap> imageReference = result.getValue();

        // After clearReference both view lookups below return null, so neither view is set.
        if(isCancelled()){
            clearReference(imageReference);
        }

        if (mImageViewReference != null && imageReference != null) {
            final ImageView imageView = mImageViewReference.get();
            Bitmap bitmap = imageReference.get();

            // Only logs the bitmap's size in bytes, or that it was collected; the display happens
            // further down.
            if(bitmap != null) {
                String msg = Integer.toString(bitmap.getByteCount());
                Log.d("SetImage",msg);
            } else {
                if(bitmap == null) {
                    String msg = "image is null";
                    Log.d("SetImage",msg);
                }
            }
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }

            final ImageView imageView2 = mImageView2Reference.get();
            if (imageView2 != null && bitmap != null) {
                imageView2.setImageBitmap(bitmap);
            }
        }

    }

    @Override
    protected ExecutionResult<WeakReference<Bitmap>> doInBackground(final A... params) {

        // Before the slow reflected call, a cached image is posted to each view so something shows
        // at once. params[0] must be an Integer role id and params[1] an Integer image size.
        ImageView imgView = null;
        if (mImageViewReference != null) {
            imgView = mImageViewReference.get();
        }
        if (imgView != null) {
            final ImageView finalImgView = imgView;
            // View.post runs the cache lookup and setImageBitmap on the main thread, as view
            // updates require, while this background thread goes straight on to the reflected
            // call.
            mImageViewReference.get().post(new Runnable() {
                @Override
                public void run() {
                    Integer roleId = (Integer) params[0];
                    Integer imgSize = (Integer) params[1];

                    CacheService cacheService = CacheService.getInstance();
                    RoleCard roleImage = cacheService.getMemberRoleImage(roleId, imgSize);

                    if (roleImage != null && roleImage.getImage() != null) {
                        Bitmap bitmap = BitmapUtils.toBitmap(roleImage.getImage());
                        // If decoding fails, bitmap is null; it is not cached, and
                        // setImageBitmap(null) clears the view.
                        if(bitmap != null) {
                            ConfigurationProvider.getInstance().mBitmapCache.putMemberRoleImage(roleId,imgSize,bitmap);
                        }
                        finalImgView.setImageBitmap(bitmap);
                    }
                }
            });
        }

        ImageView imgView2 = null;
        if (mImageView2Reference != null) {
            imgView2 = mImageView2Reference.get();
        }
        if (imgView2 != null) {
            final ImageView finalImgView2 = imgView2;
            // Same cache-first steps as for the first view, applied to the second one.
            mImageView2Reference.get().post(new Runnable() {
                @Override
                public void run() {
                    Integer roleId = (Integer) params[0];
                    Integer imgSize = (Integer) params[1];

                    CacheService cacheService = CacheService.getInstance();
                    RoleCard roleImage = cacheService.getMemberRoleImage(roleId, imgSize);

                    if (roleImage != null && roleImage.getImage() != null) {
                        Bitmap bitmap = BitmapUtils.toBitmap(roleImage.getImage());
                        if(bitmap != null) {
                            ConfigurationProvider.getInstance().mBitmapCache.putMemberRoleImage(roleId,imgSize,bitmap);
                        }
                        finalImgView2.setImageBitmap(bitmap);
                    }
                }
            });
        }


        ExecutionResult<WeakReference<Bitmap>> result = null;
        // Any exception from the call, including an InvocationTargetException wrapping one thrown
        // by the service, leaves result null, and setImage then returns without touching the
        // views.
        try {
            if(params != null) {
                result = (ExecutionResult<WeakReference<Bitmap>>) method.invoke(mService, params[0], params[1]);
            } else {
                result = (ExecutionResult<WeakReference<Bitmap>>) method.invoke(mService, mForceUpdate);
            }

        } catch (Exception e) {
            if (e.getMessage() != null) Log.d("LoadCardImageTask", e.getMessage(), e);
        }

        return result;
    }


    @Override
    protected void onPostExecute(ExecutionResult<WeakReference<Bitmap>> result) {
        // Runs on the main thread, so setImage may update the views directly.
        setImage(result);
    }

}
