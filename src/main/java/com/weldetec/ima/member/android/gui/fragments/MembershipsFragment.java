/*
 * Shows memberships as a list in which each person's header row is followed by that person's
 * roles, and lets the user add a membership. The list comes from MembershipService through an
 * AsyncExecutor that reports to onExecuteSucceded or onExecuteFailed; both clear the executor so
 * the next load can start. Each response received or restored goes through setData, which keeps it
 * for non-forced reloads and for onSaveInstanceState. Each resume reloads the list unless the
 * activity intent carries all three membership role extras, which open that role once. Adding goes
 * through AddMemberFragment, whose result starts an AddMemberTask that reports to
 * onMemberAddSuccess or onMemberAddError.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MembershipAdapter;
import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.android.gui.activities.ActivityUtil;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.base.callbacks.MemberAddedCallback;
import com.weldetec.ima.member.android.gui.fragments.membershiprole.MembershipRoleFragment;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.tasks.AddMemberTask;
import com.weldetec.ima.member.android.types.DisplayItem;
import com.weldetec.ima.member.android.types.HeaderItem;
import com.weldetec.ima.member.android.types.Item;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsPersonRowResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsRoleRowResponse;
import com.weldetec.ima.member.types.Enums;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Executors;

public class MembershipsFragment extends FragmentBase<MembershipsResponse> implements ConfirmDialog.DialogResultCallback, MemberAddedCallback {
    //extra fields
    int extraMemberRoleId;
    /**
     * With the member role id, these route straight to one membership role; 0 means absent, and
     * onResume overwrites all three from the activity intent.
     */
    int extraInfoTypeId;
    int extraInfoId;
    //service and callback fields
    MembershipService mMembershipsService;
    RoleService mRoleService;
    /**
     * Hosting activity, cast in onAttach; it hides progress and toggles the refresh control, so it
     * must be set before any callback runs.
     */
    FragmentCallback mFragmentCallbacks = null;
    Activity mActivity;

    //gui fields
    ListView mListView;
    FloatingActionButton mAddMemberButton;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Last response received or restored; loadNewData reuses it unless forced, and
     * onSaveInstanceState stores its persons.
     */
    MembershipsResponse mMembersShipsResponse;
    MembershipAdapter mAdapter;
    /**
     * Non-null while an add request runs; onActivityResult ignores new results until a success or
     * error callback clears it.
     */
    AddMemberTask mAddMemberTask;
    /**
     * Set once the intent extras have opened a role, so later resumes reload the list instead of
     * opening that role again.
     */
    boolean argumentsIsRead = false;
    //new instance

    public MembershipsFragment() {
        extraMemberRoleId = 0;
        extraInfoId = 0;
        extraInfoTypeId = 0;
    }

    public static MembershipsFragment newInstance(Bundle args) {
        MembershipsFragment fragment = new MembershipsFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /* return inflated layout xml */
    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_memberships,
                container, false);
    }

    /* Create the services and read the extras from the arguments */
    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        mRoleService = new RoleService();
        mMembershipsService = new MembershipService();
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt gives 0 for a missing key, the same value the constructor sets.
            extraMemberRoleId = args.getInt("MemberRoleId");
            extraInfoTypeId = args.getInt("InfoTypeId");
            extraInfoId = args.getInt("InfoId");
        }
    }

    //Load gui elements
    @Override
    protected void loadInternalViews(View view) {

        mAddMemberButton = view.findViewById(R.id.fab);
        mListView = view.findViewById(R.id.items_list);
        mListView.setDivider(null);

        mSwipeRefreshLayout = view.findViewById(R.id.memberships_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh forces a reload, so the cached response is bypassed.
                loadNewData(true);
            }
        });

        //Bind event listener to listview
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //item selected
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DisplayItem selectedItem = (DisplayItem) mAdapter.getItem(position);
                //If item is not null open the membership role
                if (selectedItem != null) {
                    // Opens the detail screen of the tapped role and adds it to the back stack.
                    Fragment fragment = MembershipRoleFragment.newInstance(selectedItem.getRole().getMemberRoleId());
                    navigateFragment(fragment, true, null);
                }
            }
        });
        //Handle add member button
        mAddMemberButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //Display dialog
                Fragment fragment = AddMemberFragment.newInstance(false);
                // Setting this fragment as target lets AddMemberFragment return its request
                // through onActivityResult.
                fragment.setTargetFragment(MembershipsFragment.this, AddMemberFragment.FRAGMENT_REQUEST_CODE);
                navigateFragment(fragment, true, "test");
            }
        });
    }


    protected void loadSavedData(Bundle savedInstance) {
        // Reads the persons list that onSaveInstanceState stored under MemberRoles and redraws it.
        ArrayList<MembershipsPersonRowResponse> membershipRoles = savedInstance.getParcelableArrayList("MemberRoles");
        mMembersShipsResponse = new MembershipsResponse(membershipRoles);
        setData(mMembersShipsResponse);
    }

    /*load data from api*/
    @Override
    protected void loadNewData(boolean forceReload) {
        // Without forceReload a cached response is redrawn with no network call; for example,
        // loadNewData(false) after a restore only calls setData.
        if (mMembersShipsResponse != null && !forceReload) {
            setData(mMembersShipsResponse);
            return;
        }
        // A non-null executor means a load is already running; this call is dropped and that
        // load's result is used.
        if (this.asyncExecutor != null) return;

        try {
            mSwipeRefreshLayout.setRefreshing(true);
            // The service method is passed reflectively so AsyncExecutor can call it on
            // mMembershipsService, on a new single-thread executor.
            Method method = MembershipService.getMembersMethod();
            this.asyncExecutor = new AsyncExecutor<>(method, this, mMembershipsService);
            this.asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor());
        } catch (Exception e) {
            // Failures to start are logged only when they carry a message.
            String message = e.getMessage();
            if (message != null)
                Log.d("MembershipsFragment", e.getMessage(), e);
        }
    }

    /* Receive the memberships from the api */
    @Override
    public void onExecuteSucceded(final MembershipsResponse response) {
        mFragmentCallbacks.hideProgress();
        setData(response);
        // Clearing the executor lets the next loadNewData start a request.
        this.asyncExecutor = null;
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onExecuteFailed(Enums.ResponseEnum code, String reason) {
        mFragmentCallbacks.hideProgress();
        // A toast needs a context, so it is shown only while the fragment is still attached.
        if (getActivity()!=null) {
            Toast.makeText(getActivity(), reason, Toast.LENGTH_SHORT).show();

        }
        this.asyncExecutor = null;
        mSwipeRefreshLayout.setRefreshing(false);

    }

    //base setter, called for all data sets beyond this point
    private void setData(MembershipsResponse response) {
        // Cached before rendering, so a non-forced load or a saved state uses the same data.
        mMembersShipsResponse = response;
        ArrayList<MembershipsPersonRowResponse> memberships = response.getPersons();
        //if no memberships show the empty view
        if (memberships == null || memberships.isEmpty()) {
            // An empty or missing list swaps the list for the no-memberships view, and tapping
            // that view opens the add member screen.
            View view = getView();

            view.findViewById(R.id.memberships_swipe_refresh_layout).setVisibility(View.GONE);
            view.findViewById(R.id.no_memberships).setVisibility(View.VISIBLE);
            view.findViewById(R.id.no_memberships).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToAddMember();
                }
            });
        }

        // Flattens persons into rows: a HeaderItem per person, then a DisplayItem per non-null
        // role; two persons with two and one roles give five items.
        ArrayList<Item> roleItems = new ArrayList<>();
        try {


            for (MembershipsPersonRowResponse row : response.getPersons()) {

                HeaderItem newHeaderItem = new HeaderItem(LayoutInflater.from(mActivity), row);
                roleItems.add(newHeaderItem);
                //foreach Role in person
                for (MembershipsRoleRowResponse role : row.getRoles()) {
                    if (role != null) {

                        DisplayItem newDisplayItem = new DisplayItem(LayoutInflater.from(mActivity), new MembershipsRoleCache(role), mRoleService);
                        //Add display item to the list
                        roleItems.add(newDisplayItem);
                    }
                }
            }
            // A new adapter is built on each pass, so the list shows only the latest response.
            mAdapter = new MembershipAdapter(mActivity, 0, roleItems);
            mListView.setAdapter(mAdapter);

        } catch (Exception e) {
        }
    }

    void navigateToAddMember() {
        // Same screen as the floating button, but opened through the fragment manager under the
        // tag add_fragment.
        Fragment newFragment = AddMemberFragment.newInstance(false);
        newFragment.setTargetFragment(this, AddMemberFragment.FRAGMENT_REQUEST_CODE);
        navigateFragmentWithManager(newFragment, true, "add_fragment", getFragmentManager());
    }

    /*Add the member returned by the add member screen*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one add request runs at a time; results arriving while one runs are ignored.
        if (mAddMemberTask != null) return;
        mSwipeRefreshLayout.setRefreshing(true);
        mAddMemberTask = new AddMemberTask(mActivity, this);
        // The add screen puts the membership request in the result extras under EXTRA_ADD_REQUEST.
        MembershipRequest membershipRequest = data.getExtras().getParcelable(AddMemberFragment.EXTRA_ADD_REQUEST);
        mAddMemberTask.executeOnExecutor(Executors.newSingleThreadExecutor(), membershipRequest);
    }

    /**
     * Confirm dialog results need no handling on this screen.
     */
    @Override
    public void onResultOk() {
    }

    @Override
    public void onResultCancel() {
    }

    /* Hide and show maincontent */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The casts require the host to implement FragmentCallback and be a MainActivity; the
        // action bar title is then set to the app name.
        this.mFragmentCallbacks = (FragmentCallback) activity;
        this.mActivity = activity;
        mFragmentCallbacks.hideRefresh();
        MainActivity mainActivity = ((MainActivity) activity);
        ActionBar bar = mainActivity.getSupportActionBar();
        bar.setTitle(getString(R.string.application_config_name));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The refresh control hidden on attach and resume is shown again while this fragment is
        // paused.
        mFragmentCallbacks.showRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentCallbacks.hideRefresh();
    }

    @Override
    public void onMemberAddSuccess(MembershipResponse response) {
        mAddMemberTask = null;
        mSwipeRefreshLayout.setRefreshing(false);
        //Pop the whole back stack
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        //inform the user the operation is done
        Toast.makeText(mActivity, getString(R.string.msg_membership_added), Toast.LENGTH_SHORT).show();

        // A missing response or role id 0 clears the stored member role and reloads this list;
        // otherwise the new id is saved and its role screen opened.
        if (response==null || response.getMemberRoleId() == 0) {
            configurationProvider.clearMemberRole();
            navigateFragment(this,false,null);
            loadNewData(true);
        }else{
            configurationProvider.saveCurrentMemberRoleId(response.getMemberRoleId());
            navigateFragment(MembershipRoleFragment.newInstance(response.getMemberRoleId()),false,null);
        }
        if (response != null) {
            // Passes the app icon named in the response to ActivityUtil.ActivateAlias.
            ActivityUtil.INSTANCE.ActivateAlias(response.getAppIcon(),getActivity());
        }
    }

    @Override
    public void onMemberAddError(ExecutionResult<MembershipResponse> executionResult) {
        mAddMemberTask = null;
        mSwipeRefreshLayout.setRefreshing(false);
        // On failure the task is cleared so another add can start, and the error message is shown
        // in an alert.
        showAlertDialog(R.string.title_ic_action_add_member, executionResult.getErrorMessage(), R.drawable.ic_action_warning);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Intent extras replace any argument values on every resume; a missing extra gives 0.
        extraMemberRoleId = getActivity().getIntent().getIntExtra("MemberRoleId", 0);
        extraInfoTypeId = getActivity().getIntent().getIntExtra("InfoTypeId", 0);
        extraInfoId = getActivity().getIntent().getIntExtra("InfoId", 0);
        mFragmentCallbacks.hideRefresh();
        //If the membership role extras exist and were not read yet, open that membership role
        if (extraMemberRoleId != 0 && extraInfoTypeId != 0 && extraInfoId != 0 && !argumentsIsRead) {
            // All three extras must be non-zero; for example, MemberRoleId 5, InfoTypeId 2 and
            // InfoId 9 open role 5 with those extras, after which the fields reset to 0 and the
            // flag blocks repeats.
            argumentsIsRead = true;
            Bundle membershipRoleArgs = new Bundle();
            membershipRoleArgs.putInt("MemberRoleId", extraMemberRoleId);
            membershipRoleArgs.putInt("InfoTypeId", extraInfoTypeId);
            membershipRoleArgs.putInt("InfoId", extraInfoId);
            navigateFragment(MembershipRoleFragment.newInstance(extraMemberRoleId, membershipRoleArgs), true, null);
            extraMemberRoleId = 0;
            extraInfoId = 0;
            extraInfoTypeId = 0;
        } else {
            // Any other resume shows the spinner and forces a fresh load.
            mSwipeRefreshLayout.setRefreshing(true);
            loadNewData(true);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MemberRoles is written only after a response exists, which is the key loadSavedData
        // reads.
        if (mMembersShipsResponse != null) {
            outState.putParcelableArrayList("MemberRoles", mMembersShipsResponse.getPersons());
        }
    }


}
