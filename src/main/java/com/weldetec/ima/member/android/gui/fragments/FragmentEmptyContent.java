/*
 * Placeholder FragmentBase that shows an empty-content layout; every other override is empty, so
 * it loads no data, starts no work of its own and ignores execution results.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.types.Enums;

public class FragmentEmptyContent extends FragmentBase<Object> {

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void loadInternalViews(View view) {

    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        // With a null parent, the root's layout parameters are not resolved against any container.
        return inflater.inflate(R.layout.fragment_empty_content, null);
    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {

    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum response, String message) {

    }

    @Override
    public void onExecuteSucceded(Object serializable) {

    }
}
