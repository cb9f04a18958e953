/*
 * Shows the rows of one information type in a pull-to-refresh list and opens a tapped row either
 * as a link or as a FragmentSingleInformation pushed through the host's FragmentCallback. A link
 * goes to an external viewer, to HtmlViewActivity with an "infolink:" URI, or to any app that
 * handles a non-web scheme. newInstance writes its values straight into public fields and leaves
 * the argument bundle empty. onAttach uses infoId and memberRoleId to open a preselected row once,
 * then zeroes memberRoleId; onResume restores it from extraInfoMemberRoleId. Opening a row marks
 * it read in the shared row list, and link rows are also reported to the server through
 * UpdateInfoStatusTask.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.activities.HtmlViewActivity;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.base.ActivityBase;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.fragments.adapter.IInformationClickListener;
import com.weldetec.ima.member.android.gui.fragments.adapter.InformationsAdapter;
import com.weldetec.ima.member.android.gui.fragments.membershiprole.MembershipRoleFragment;
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.services.tasks.UpdateInfoStatusTask;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoImageResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoTypeRowResponse;
import com.weldetec.ima.member.types.Enums;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class FragmentInformations extends FragmentBase<RoleInfoImageResponse> implements IInformationClickListener{

    /**
     * Every RoleInfoImageResponse delivered to onExecuteSucceded is appended here.
     */
    ArrayList<RoleInfoImageResponse> infoImages = new ArrayList<>();
    public MembershipRoleFragment parentFragment;
    public RoleInfoTypeRowResponse currentInformations;

    RoleInfoRowResponse itemToShow = null;
    RecyclerView mInfoList;

    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * A non-zero infoId together with a non-zero memberRoleId asks onAttach to open that row
     * straight away; both are reset to 0 there so the row opens only once.
     */
    public int infoTypeId = 0;
    public int infoId = 0;
    public int memberRoleId =0;
    public int memberId = 0;
    /**
     * Keeps the role id after memberRoleId is cleared, and is the value handed to the adapter, the
     * detail fragment and the on-attach status task.
     */
    public int extraInfoMemberRoleId;
    public int parakeyMail;
    public String parakeyApp;
    public String paraykeyInstall;

    CacheService cacheService;
    FragmentCallback mCallback;

    protected RoleService roleService;

    InformationsAdapter adapter;
    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_informations, container, false);
    }

    @Override
    public void onExecuteSucceded(RoleInfoImageResponse data) {
        infoImages.add(data);
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum errorCode, String errorMessage) {

    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadInternalViews(View baseView) {
        mInfoList = (RecyclerView) baseView.findViewById(R.id.informationlist);
        mInfoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // newInstance sets currentInformations before the view exists, so the list is filled as
        // soon as the RecyclerView is found; setAdapterData does nothing while mInfoList is still
        // null.
        setAdapterData(currentInformations);
        mSwipeRefreshLayout = baseView.findViewById(R.id.info_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh only rebuilds the adapter from the rows already in memory; if
                        // those rows are null, setAdapterData returns early and the spinner keeps
                        // turning.
                        setAdapterData(currentInformations);
                    }
                }
        );
        // The host must be a MainActivity or this cast throws; the title is set to a single space.
        if(((MainActivity)getActivity()).mActionBar != null)
            ((MainActivity)getActivity()).mActionBar.setTitle(" ");
    }

    /**
     * infos must be non-null because getTypeId is read from it, and parentActivity and
     * parentFragment must be an ActivityBase and a MembershipRoleFragment or the casts throw.
     */
    public static FragmentInformations newInstance(RoleInfoTypeRowResponse infos, FragmentActivity parentActivity, Fragment parentFragment, int memberRoleId, int infoId, int memberId, int parakeyMail, String parakeyApp, String paraykeyInstall) {

        Bundle args = new Bundle();
        FragmentInformations fragment = new FragmentInformations();
        fragment.setArguments(args);
        fragment.infoId = infoId;
        fragment.memberRoleId = memberRoleId;
        fragment.extraInfoMemberRoleId = memberRoleId;
        fragment.infoTypeId = infos.getTypeId();
        fragment.memberId = memberId;
        fragment.roleService = new RoleService();
        fragment.parentActivity = (ActivityBase) parentActivity;
        fragment.parakeyMail = parakeyMail;
        fragment.parakeyApp = parakeyApp;
        fragment.paraykeyInstall = paraykeyInstall;
        fragment.currentInformations = infos;
        fragment.parentFragment = (MembershipRoleFragment) parentFragment;
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Falls back to the attaching activity only when newInstance did not supply one; that
        // activity must implement FragmentCallback for the cast below.
        if(parentActivity == null){
            parentActivity = (ActivityBase)context;
        }
        mCallback = (FragmentCallback)parentActivity;

        // An information requested at creation is opened once, directly
        if(infoId != 0 && memberRoleId != 0){
            // Neither the cached RoleInfoResponse nor the looked-up row is null-checked, so the
            // cache must already hold this role and row, found by type id and info id.
            RoleInfoRowResponse info = CacheService.getInstance().getInformations(memberRoleId).getInfo(infoTypeId, infoId);
            extraInfoMemberRoleId = memberRoleId;
            // Clearing both ids stops a second attach from reopening the row; onResume copies
            // memberRoleId back from extraInfoMemberRoleId.
            memberRoleId = 0;
            infoId = 0;
            if(info.isDirectLink()){
                // extraInfoMemberRoleId is passed because memberRoleId was just set to 0.
                UpdateInfoStatusTask task = new UpdateInfoStatusTask(new RoleService(), info.getId(), memberId, info.getCopyContent(), Enums.MemberInformationStatusType.Read, extraInfoMemberRoleId);
                task.executeOnExecutor(Executors.newSingleThreadExecutor(), true );
                Intent i = new Intent(getActivity(), HtmlViewActivity.class);
                i.setData(Uri.parse("infolink:" + info.getLinkUrl()));
                startActivity(i);
            } else
                navigateInfo(info, currentInformations.getTypeName());
        }
        if(((MainActivity)getActivity()).mActionBar != null)
            ((MainActivity)getActivity()).mActionBar.setTitle(" ");
    }

    /**
     * A new adapter is built on every call instead of updating the old one. The call is ignored,
     * and currentInformations is left unchanged, when infos or its rows are null or the view has
     * not been created.
     */
    public void setAdapterData(RoleInfoTypeRowResponse infos){
        if(infos != null && infos.getRows() != null && mInfoList != null) {
            currentInformations = infos;
            adapter = new InformationsAdapter(getActivity(), infos, extraInfoMemberRoleId, this);
            mInfoList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if(mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(RoleInfoRowResponse infoClicked) {
        if(cacheService == null)
            cacheService = CacheService.getInstance();
        // Looks the row up by id only, in the cache for memberRoleId, and returns quietly if the
        // cache no longer has it.
        RoleInfoResponse infs = cacheService.getInformations(memberRoleId);
        RoleInfoRowResponse inrow = infs.getInfo(infoClicked.getId());

        if (inrow == null)
            return;

        String url = inrow.getLinkUrl();
        // Marks the adapter's own row object read and redraws the list before anything is opened,
        // so the read state shows even if opening fails.
        updateReadDisplayNotification(infoClicked);


        try {
            if (inrow.isDirectLink()) {

                updateReadInformationStatus(infoClicked, true);
                Intent intent = null;
                if(url.startsWith("http://") || url.startsWith("https://")){
                    if(inrow.isLinkIsExternal()) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    } else {
                        intent = new Intent(getActivity(), HtmlViewActivity.class);
                        intent.setData(Uri.parse("infolink:" + inrow.getLinkUrl()));
                    }
                    startActivity(intent);
                } else {
                    // A non-web URL is offered to any app that handles its scheme; if none exists,
                    // HtmlViewActivity shows it instead.
                    try{
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException activityExc) {
                        intent = new Intent(getActivity(), HtmlViewActivity.class);
                        intent.setData(Uri.parse("infolink:" + inrow.getLinkUrl()));
                        startActivity(intent);
                    }
                }
            }
            else
            {
                navigateInfo(inrow, currentInformations.getTypeName());
            }
        } catch (Exception e) {
            // Any exception from the block above ends here, including a null link URL, which
            // throws at startsWith, so the member sees a dialog instead of a crash.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("Error!")
                    .setMessage("Invalid or no URL attached to information.")
                    .setPositiveButton("Ok",new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                        }
                    });
            alertDialogBuilder.show();
        }
    }

    /**
     * Sets the action bar title to the type name and pushes the detail fragment onto the back
     * stack. It then marks the first row with the same id read in currentInformations, so the list
     * shows it as read on return.
     */
    private void navigateInfo(RoleInfoRowResponse info, String infoTypeName){
        if(((MainActivity)getActivity()).mActionBar != null)
            ((MainActivity)getActivity()).mActionBar.setTitle(infoTypeName);
        FragmentSingleInformation fragment = FragmentSingleInformation.newInstance(info, currentInformations.getDateDisplayTypeId(), memberId, extraInfoMemberRoleId, parakeyMail, parakeyApp, paraykeyInstall, infoTypeName);
        mCallback.navigateToFragment(fragment, true);
        List<RoleInfoRowResponse> infos = currentInformations.getRows();
        for(RoleInfoRowResponse row : infos){
            if(row.getId() == info.getId()) {
                row.setIsRead(true);
                break;
            }
        }
    }

    private void updateReadInformationStatus(RoleInfoRowResponse item, boolean updateDisplay){
        // Reports the read status with memberRoleId and runs on a new single-thread executor each
        // time; updateDisplay also marks the row read locally and redraws the list.
        UpdateInfoStatusTask task = new UpdateInfoStatusTask(roleService, item.getId(), memberId, item.getCopyContent(), Enums.MemberInformationStatusType.Read, memberRoleId);
        task.executeOnExecutor(Executors.newSingleThreadExecutor(), true );
        if(updateDisplay)
            updateReadDisplayNotification(item);
    }

    /**
     * The list only shows the change if item is the same object held in currentInformations' rows,
     * because the adapter is rebuilt from those rows.
     */
    private void updateReadDisplayNotification(RoleInfoRowResponse item){
        item.setIsRead(true);
        setAdapterData(currentInformations);
    }
    @Override
    public void onResume() {

        super.onResume();
        if(((MainActivity)getActivity()).mActionBar != null)
            ((MainActivity)getActivity()).mActionBar.setTitle(" ");
        // Restores the role id that onAttach cleared, so onItemClick looks rows up under the right
        // role.
        if(memberRoleId == 0)
            memberRoleId = extraInfoMemberRoleId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
