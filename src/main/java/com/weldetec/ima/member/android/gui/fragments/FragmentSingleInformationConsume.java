/*
 * Asks the member to confirm consuming an information, optionally with a code, and sends a
 * ConsumedCode status update through an AsyncExecutor that calls RoleService's update method by
 * reflection. activityCreated reads the newInstance arguments and switches the text, button and
 * code field between code and no-code modes. On success the target FragmentSingleInformation
 * reloads and this fragment pops itself off the back stack. A non-null asyncExecutor means a
 * request is running; it blocks a second submit and back navigation, and both result callbacks
 * clear it.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.views.CustomButton;
import com.weldetec.ima.member.android.gui.views.CustomEditText;
import com.weldetec.ima.member.android.gui.views.CustomTextView;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.UpdateStatusResponse;
import com.weldetec.ima.member.types.Enums;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

public class FragmentSingleInformationConsume extends FragmentBase<UpdateStatusResponse> implements DialogInterface.OnDismissListener{

    CustomTextView mTextConsume;
    CustomEditText mConsumeCode;
    CustomButton mButtonConsume;
    CustomButton mButtonCancel;

    int mExtraInformationId;
    int mExtraMemberId;
    FragmentCallback mParentCallback;

    FragmentSingleInformation targetFragment;
    RoleService mRoleService;

    /**
     * When true, the code field is shown and the confirm button refuses an empty entry.
     */
    boolean mUseCode;

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_single_information_consume, container, false);
    }

    @Override
    public void onExecuteSucceded(UpdateStatusResponse data) {
        asyncExecutor = null;
        // The keyword label is shown when the server sends one; otherwise the result label is
        // shown.
        String message = data.getKeywordLabel() != null ? data.getKeywordLabel() : data.getResultLabel();
        showAlertDialog(R.string.title_offer, message, R.drawable.ic_action_save );
        // The caller is expected to set the target fragment; when it is absent, the reload is
        // skipped but the pop still happens.
        targetFragment = (FragmentSingleInformation)getTargetFragment();
        if(targetFragment != null)
            targetFragment.loadInformations(true);
        getFragmentManager().popBackStack();
        mParentCallback.hideProgress();
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum errorCode, String errorMessage) {
        asyncExecutor = null;
        mParentCallback.hideProgress();
        showAlertDialog(R.string.title_offer, errorMessage, R.drawable.ic_action_warning );
    }

    @Override
    public void onResume() {
        super.onResume();
        mParentCallback.hideRefresh();
        // The service is created here, so Consume depends on onResume having run before a submit.
        mRoleService = new RoleService();
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        // Reads the newInstance arguments rather than saved state, so getArguments must be
        // non-null or loadSavedData throws.
        loadSavedData(getArguments());
        if(mUseCode){
            mConsumeCode.setVisibility(View.VISIBLE);
            mTextConsume.setText(R.string.text_consume_code);
            mButtonConsume.setText(R.string.button_confirm);
        } else {
            // INVISIBLE keeps the field's space in the layout, and its text is still read and sent
            // as the code on submit.
            mConsumeCode.setVisibility(View.INVISIBLE);
            mTextConsume.setText(R.string.text_consume);
            mButtonConsume.setText(R.string.button_ok);
        }
        mButtonConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String consumeCode = mConsumeCode.getText().toString();
                // Only code mode demands input; in the other mode the text is passed as it is.
                if(mUseCode && consumeCode.isEmpty()){
                    mConsumeCode.setError(getString(R.string.error_empty_field));
                    mConsumeCode.requestFocus();
                    return;
                }
                mParentCallback.showProgress(true);
                startConsume(FragmentSingleInformationConsume.this, consumeCode);
            }
        });
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
    }

    private void Consume(String code){
        // Ignores a second submit while a request is running.
        if(asyncExecutor != null)
            return;
        try {
            Method executeMethod = RoleService.getUpdateInformationStatusMethod();
            asyncExecutor = new AsyncExecutor<>(executeMethod, this, mRoleService);
            // The values are passed in the order status, member id, information id, code, and must
            // match the parameter order of the reflected RoleService method.
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), Enums.MemberInformationStatusType.ConsumedCode, mExtraMemberId, mExtraInformationId, code);

        }catch (Exception e){
            // A failure to start the request is only logged, and only when the exception has a
            // message.
            if(e.getMessage() != null)
                Log.d("loadNewData", e.getMessage(), e);
        }
    }

    static void startConsume(FragmentSingleInformationConsume self, String couponCode){
        self.Consume(couponCode);
    }

    /**
     * The three values travel in the argument bundle under the keys that loadSavedData reads back.
     */
    public static FragmentSingleInformationConsume newInstance(int infoId, int memberId, boolean useCode){
        Bundle args = new Bundle();
        FragmentSingleInformationConsume fragment = new FragmentSingleInformationConsume();
        args.putInt("InformationId", infoId);
        args.putInt("MemberId", memberId);
        args.putBoolean("IsConsumableCode", useCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {
        mExtraMemberId = savedInstanceState.getInt("MemberId");
        mExtraInformationId = savedInstanceState.getInt("InformationId");
        mUseCode = savedInstanceState.getBoolean("IsConsumableCode");
    }

    @Override
    protected void loadInternalViews(View baseView) {
        mTextConsume = (CustomTextView)baseView.findViewById(R.id.text_consume);
        mButtonConsume = (CustomButton)baseView.findViewById(R.id.button_consume_confirm);
        mButtonCancel = (CustomButton)baseView.findViewById(R.id.button_consume_cancel);
        mConsumeCode = (CustomEditText)baseView.findViewById(R.id.edittext_consume_code);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The hosting activity must implement FragmentCallback or this cast throws.
        mParentCallback = (FragmentCallback)context;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissing a dialog that reports to this listener pops the back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false while a consume request is running and true otherwise.
        if(asyncExecutor != null)
            return false;
        return true;
    }
}
