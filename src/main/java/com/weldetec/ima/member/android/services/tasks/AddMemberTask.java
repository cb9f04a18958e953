/*
 * Runs an add-member request off the main thread and reports the outcome to the screen that
 * started it. doInBackground passes the first MembershipRequest to MembershipService.addMember and
 * turns any exception into an error message on a fresh ExecutionResult. onPostExecute hides
 * progress, then calls the success or the error callback. The activity is held only through weak
 * references, and it must implement FragmentCallback, or the constructor's cast throws
 * ClassCastException.
 */
package com.weldetec.ima.member.android.services.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.weldetec.ima.member.android.gui.activities.ActivityUtil;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.base.callbacks.MemberAddedCallback;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipResponse;
import com.weldetec.ima.member.types.Enums;

import java.lang.ref.WeakReference;

public class AddMemberTask extends AsyncTask<MembershipRequest, Void, ExecutionResult<MembershipResponse>> {

    WeakReference<Activity> activity;
    WeakReference<MemberAddedCallback> mWeakCallback;
    WeakReference<FragmentCallback> mWeakActivity;

    /**
     * The same activity is stored twice: once as an Activity for ActivateAlias, and once cast to
     * FragmentCallback for hiding the progress indicator.
     */
    public AddMemberTask(Activity activity, MemberAddedCallback callback) {
        mWeakCallback = new WeakReference<>(callback);
        mWeakActivity = new WeakReference<>((FragmentCallback)activity);
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    protected ExecutionResult<MembershipResponse> doInBackground(MembershipRequest... params) {
        ExecutionResult<MembershipResponse> result = new ExecutionResult<>();
        try {
            MembershipService service = new MembershipService();
            // Only params[0] is used; executing with no request makes the index throw, and the
            // catch below turns that into an error message like any other failure.
            result = service.addMember(params[0]);
        } catch (Exception ex) {
            result.setErrorMessage(ex.getMessage());
        }
        return result;
    }

    @Override
    protected void onPostExecute(ExecutionResult<MembershipResponse> result) {
        // An activity or screen collected while the request ran is not told of the result.
        FragmentCallback fragmentCallback = mWeakActivity.get();
        if(fragmentCallback == null)
            return;
        fragmentCallback.hideProgress();
        MemberAddedCallback memberAddedCallback = mWeakCallback.get();
        if(memberAddedCallback == null)
            return;

        // Any status other than OK goes to onMemberAddError with the whole result, so the callback
        // can read its message.
        if(result.getStatus() != Enums.ResponseEnum.OK) {
            memberAddedCallback.onMemberAddError(result);
        } else {
            // fragmentCallback above holds this same activity strongly, so activity.get() is not
            // null here; the response's app icon is passed to ActivateAlias before the success
            // callback runs.
            ActivityUtil.INSTANCE.ActivateAlias(result.getValue().getAppIcon(),activity.get());
            memberAddedCallback.onMemberAddSuccess(result.getValue());
        }
    }
}
