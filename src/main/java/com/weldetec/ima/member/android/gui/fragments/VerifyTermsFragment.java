/*
 * Displays terms text passed in through the arguments and reports acceptance to the fragment that
 * targeted it. getInstance stores the terms of a MembershipVerifyResponse under EXTRA_INFO_TEXT,
 * loadInternalViews shows them and wires the accept button, and onAttach takes the target fragment
 * as the callback. The caller must set a target fragment implementing IVerifyCallback before this
 * fragment attaches, because the cast happens in onAttach. The loading and result hooks of
 * FragmentBase are left empty, as the screen needs no data beyond its arguments.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipVerifyResponse;
import com.weldetec.ima.member.types.Enums;

public class VerifyTermsFragment extends FragmentBase{
    public static final String EXTRA_INFO_TEXT = "EXTRA_TERMS_INFO";
    Button mAcceptButton;
    TextView mInfoText;
    /**
     * Target fragment cast in onAttach; the accept button reports through it.
     */
    IVerifyCallback mCallbacker;


    public static VerifyTermsFragment getInstance(MembershipVerifyResponse response){
        VerifyTermsFragment fragment = new VerifyTermsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_INFO_TEXT,response.getTerms());
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
                return inflater.inflate(R.layout.fragment_verify_terms,container,false);
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void loadInternalViews(View view) {
        mAcceptButton = (Button) view.findViewById(R.id.button_accept_terms);
        mInfoText = (TextView) view.findViewById(R.id.textview_terms_info);
        // The text comes only from the arguments written by getInstance.
        String infotext = getArguments().getString(EXTRA_INFO_TEXT);
        mInfoText.setText(infotext);
        mAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbacker.onAccepted();
            }
        });
    }

    @Override
    protected void loadNewData() {

    }

    @Override
    protected void loadSavedData(Bundle savedInstance) {

    }

    @Override
    public void onExecuteSucceded(Object response) {

    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum code, String reason) {

    }

    /**
     * Implemented by the target fragment to continue once the user accepts the terms.
     */
    public interface IVerifyCallback{
        void onAccepted();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCallbacker = (IVerifyCallback) getTargetFragment();
    }
}
