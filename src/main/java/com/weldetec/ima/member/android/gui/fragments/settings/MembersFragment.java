/*
 * Shows the account's members with their organisation memberships and lets the user pick
 * memberships and delete them through MembershipService. loadNewData starts an AsyncExecutor that
 * fetches the delete list, and its success callback flattens the result into the list adapter. On
 * Honeycomb and later, a long press or a click during action mode toggles a row and keeps the
 * action mode open while anything is selected. The OK button runs performSave, which asks for
 * confirmation; performDelete then removes the rows and starts DeleteMembersTask, whose result
 * updates or clears the stored member role. A non-null asyncExecutor or deleteTask blocks a second
 * load or delete until the callback clears it.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MemberSettingsAdapter;
import com.weldetec.ima.member.android.gui.activities.ActivityUtil;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.fragments.settings.types.IDisplayItem;
import com.weldetec.ima.member.android.gui.fragments.settings.types.MemberItem;
import com.weldetec.ima.member.android.gui.fragments.settings.types.OrganisationItem;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteListMember;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteListOrg;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteListResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteResponse;
import com.weldetec.ima.member.types.Enums;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * mActionMode is non-null exactly while selection mode is open; onDestroyActionMode resets it, and
 * several methods test it to decide whether a click selects or does nothing.
 */
public class MembersFragment extends FragmentBase<MembershipDeleteListResponse> implements IFragmentCallback, AdapterView.OnItemClickListener {
    ListView mListView;
    FragmentCallback mCallbacks;
    IChildCallback mParentCallback;
    MemberSettingsAdapter mAdapter;
    DeleteMembersTask deleteTask;
    ActionMode mActionMode;

    /**
     * These static forwarders are what the confirmation dialog listener, the long-press listener
     * and DeleteMembersTask call to reach the private action-mode and delete steps.
     */
    static void endActionMode(MembersFragment frag) {
        frag.finisActionMode();
    }

    static void toggleItemSelection(MembersFragment frag, int position) {
        frag.onListItemSelect(position);
    }

    static void deleteItems(MembersFragment frag, ArrayList<OrganisationItem> list) {
        frag.performDelete(list);
    }

    public static MembersFragment newInstance() {
        return new MembersFragment();
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        registerForContextMenu(mListView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean hasChanged() {
        return false;
    }

    /**
     * Precondition: mActionMode is non-null. finish() makes the framework call
     * onDestroyActionMode, which hides the checkboxes and clears the adapter selection before the
     * field is nulled here.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void finisActionMode(){
        mActionMode.finish();
        mActionMode = null;
    }

    /**
     * Returns false on every path, so the host never treats this as a finished save; the real work
     * starts only when the dialog's OK runs deleteItems. Each selected membership gives one line
     * "organisation - roles", so two selections list two lines in the message. An empty selection
     * returns at once with no dialog.
     */
    @Override
    public boolean performSave() {
        final ArrayList<OrganisationItem> data = getSelectedItems(false);
        if(data.size()==0){
            return false;
        }
        StringBuilder text = new StringBuilder();
        for(OrganisationItem item : data){
            text.append(item.data.getOrganisationName() + " - " + item.data.getRoleNames() );
            text.append("\n");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.text_confirm_delete_memberships, text.toString()));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteItems(MembersFragment.this, data);
            }
        });
        builder.setNegativeButton(getString(R.string.button_cancel), null);
        builder.show();
        return false;
    }

    @Override
    public boolean showOKButton() {
        return true;
    }

    @Override
    public String getOKButtonText(Context c) {
        return c.getString(R.string.button_delete_memberships);
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup c) {
        return inflater.inflate(R.layout.fragment_settings_members, c, false);
    }

    @Override
    protected void loadNewData() {
        initiateViews();
    }

    @Override
    protected void loadSavedData(Bundle saveInstanceState) {
    }

    /**
     * The first selected row opens the action mode and deselecting the last one closes it. The
     * title then shows the current count, for example 3 when three rows are checked.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void onListItemSelect(int position) {
        mAdapter.toggleSelection(position);
        boolean hasCheckedItems = mAdapter.getSelectedCount() > 0;
        if (hasCheckedItems && mActionMode == null)
            // there are some selected items, start the actionMode
            mActionMode = getActivity().startActionMode(new ActionModeCallback());
        else if (!hasCheckedItems && mActionMode != null)
            // there no selected items, finish the actionMode
            mActionMode.finish();
        if (mActionMode != null)
            mActionMode.setTitle(getString(R.string.text_delete_membership, mAdapter.getSelectedCount()));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        /**
         * Only rows currently laid out as ListView children are touched. The selection is cleared
         * here so a closed action mode never leaves stale selected ids behind.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            for (int i = 0; i < mListView.getChildCount(); i++) {
                View row = mListView.getChildAt(i);
                CheckBox checkBox = (CheckBox)row.findViewById(R.id.checkbox_delete_org_selected);
                if (checkBox != null) {
                    checkBox.setVisibility(View.GONE);
                }
            }
            mAdapter.removeSelection();
            mActionMode = null;
        }

        /**
         * Shows the checkbox on each visible row when the mode is prepared; returning false tells
         * the framework the menu was not changed.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            for (int i = 0; i < mListView.getChildCount(); i++) {
                View row = mListView.getChildAt(i);
                CheckBox checkBox = (CheckBox)row.findViewById(R.id.checkbox_delete_org_selected);
                if (checkBox != null) {
                    checkBox.setVisibility(View.VISIBLE);
                }
            }
            return false;
        }

    }

    /**
     * Only one delete may run at a time; deleteTask is cleared in onPostExecute whatever the
     * result.
     */
    private void performDelete(ArrayList<OrganisationItem> itemsToDelete) {
        if (deleteTask != null) {
            // .. existing task is running, so we don't allow a new one
            return;
        }
        ArrayList<Integer> memberIds = new ArrayList<Integer>();
        // Rows leave the adapter as their member ids are collected, before the request is sent;
        // onPostExecute does not put them back.
        for (OrganisationItem item : itemsToDelete) {
            memberIds.add(item.data.getMemberId());
            mAdapter.remove(item);
        }

        mCallbacks.showProgress(getString(R.string.progress_deleting_memberships), true);
        deleteTask = new DeleteMembersTask();
        // Each delete gets its own single-thread executor, so it does not queue behind other
        // AsyncTasks.
        deleteTask.executeOnExecutor(Executors.newSingleThreadExecutor(), memberIds);
    }

    /**
     * SparseBooleanArray keys are sorted ascending, so walking from the end returns items in
     * descending position order. For example, with positions 2 and 5 selected, the item at 5 comes
     * first, and removing it leaves position 2 valid. Entries whose value is false are skipped.
     * With no adapter yet, the result is an empty list.
     */
    private ArrayList<OrganisationItem> getSelectedItems(boolean removeItems) {
        ArrayList<OrganisationItem> selectedItems = new ArrayList<OrganisationItem>();
        if (mAdapter != null) {
            SparseBooleanArray selectedids = mAdapter.getSelectedIds();
            // iterate over the keys in reversed order because removing current item from the list will re-number the list
            for (int i = selectedids.size() - 1; i >= 0; i--) {
                if (selectedids.valueAt(i)) {
                    OrganisationItem selectedItem = (OrganisationItem)mAdapter.getItem(selectedids.keyAt(i));
                    if (removeItems) {
                        mAdapter.remove(selectedItem);
                    }
                    selectedItems.add(selectedItem);
                }
            }
        }
        return selectedItems;
    }

    /**
     * Fallback before Honeycomb: a long press marks a row selected in the adapter and a plain
     * click unmarks it, with no action mode.
     */
    private void setContextMenu() {
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override public boolean onItemLongClick(AdapterView<?> arg0, View arg1,int pos, long id) {
                mAdapter.selectView(pos,true);
                arg1.setSelected(true);
                return true; }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> arg0, View v, int pos,long id) {
                arg0.setSelected(false);
                mAdapter.selectView(pos,false);
            }
        });
    }

    /**
     * Plain clicks go to onItemClick, which only acts while the action mode is open; a long press
     * toggles the row and may open the mode.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setMultiChoiceMode() {
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                toggleItemSelection(MembersFragment.this, pos);
                return true;
            }
        });
        // allow multi selection mode in API 11 and up
    }

    /**
     * The selection behaviour depends on configurationProvider.hasHoneycomb(), because the
     * action-mode path uses APIs from API 11.
     */
    @Override
    protected void loadInternalViews(View view) {
        mListView = (ListView)view.findViewById(R.id.listview_members);
        if (configurationProvider.hasHoneycomb()) {
            setMultiChoiceMode();
        }
        else {
            setContextMenu();
        }
    }

    /**
     * Both casts throw ClassCastException if the activity is not a FragmentCallback or the parent
     * fragment is not an IChildCallback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCallbacks = (FragmentCallback)activity;
        mParentCallback = (IChildCallback)getParentFragment();
    }

    /**
     * A non-null asyncExecutor means a load is already running, so repeated calls are ignored
     * until a callback clears it. Looking up the service method by reflection can throw
     * NoSuchMethodException, which is shown as an error dialog.
     */
    @Override
    public void initiateViews() {
        if (asyncExecutor != null)
            return;
        try {
            asyncExecutor = new AsyncExecutor<>(MembershipService.getGetDeleteListMethod(), this, new MembershipService());
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor());
        }
        catch (NoSuchMethodException e) {
            showAlertDialog(R.string.title_error, e.getMessage(), R.drawable.ic_action_error);
        }
    }

    @Override
    public void onCancel() {
        if (mActionMode != null && configurationProvider.hasHoneycomb()) {
            finisActionMode();
        }
    }

    /**
     * Outside action mode a click does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
        // in actionMode, a click toggles the item's selection
        if (mActionMode != null) {
            onListItemSelect(pos);
            arg1.setSelected(true);
        }
    }

    /**
     * Clearing the executor first lets a later initiateViews fetch the list again.
     */
    @Override
    public void onExecuteSucceded(MembershipDeleteListResponse result) {
        asyncExecutor = null;
        setData(result.getMembers());
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum status, String errorText) {
        // Cleared so a later initiateViews can load again.
        asyncExecutor = null;
        showAlertDialog(R.string.title_error, errorText, R.drawable.ic_action_error);
    }

    /**
     * Flattens the response into one row per member followed by one row per membership; a member
     * with two organisations gives three rows: MemberItem, OrganisationItem, OrganisationItem. A
     * new adapter replaces the old one, so any previous selection is dropped.
     */
    private void setData(List<MembershipDeleteListMember> accountMember) {
        List<IDisplayItem> membershipItems = new ArrayList<IDisplayItem>();
        for (MembershipDeleteListMember member : accountMember) {
            membershipItems.add(new MemberItem(member));
            for (MembershipDeleteListOrg membership : member.getOrganisations()) {
                membershipItems.add(new OrganisationItem(membership));
            }
        }
        mAdapter = new MemberSettingsAdapter(getActivity(), R.layout.listitem_settings_member, membershipItems);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Runs the delete request off the UI thread and applies the result on the UI thread in
     * onPostExecute.
     */
    private class DeleteMembersTask extends AsyncTask<ArrayList<Integer>, Void, ExecutionResult<MembershipDeleteResponse>> {

        @Override
        protected ExecutionResult<MembershipDeleteResponse> doInBackground(ArrayList<Integer>... deleteIds) {
            // Only the first argument list is used; performDelete always passes exactly one.
            return new MembershipService().deletMember(deleteIds[0]);
        }

        @Override
        protected void onPostExecute(ExecutionResult<MembershipDeleteResponse> result) {
            mCallbacks.hideProgress();
            deleteTask = null;
            if (result.getStatus() == Enums.ResponseEnum.OK) {
                // The user may have closed the action mode while the request ran.
                if (mActionMode != null && configurationProvider.hasHoneycomb()) {
                    endActionMode(MembersFragment.this);
                }
                // Check if any memberships are active anymore. If not, we want to set the account state to non member
                int mroleId = result.getValue().getMemberRoleId();
                // A role id of 0 means no membership is left: the stored role is cleared and the
                // back stack is popped, since a null name with POP_BACK_STACK_INCLUSIVE removes
                // every entry.
                if (mroleId != 0) {
                    configurationProvider.saveCurrentMemberRoleId(mroleId);
                }
                else {
                    configurationProvider.clearMemberRole();
                    // pop the whole back stack (inclusive)
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // Switches the launcher alias to the icon named in the response, and then tells
                // the parent settings fragment that the save finished.
                ActivityUtil.INSTANCE.ActivateAlias(result.getValue().getAppIcon(), getActivity());
                mParentCallback.onSaveComplete();
            }
            else {
                showAlertDialog(R.string.title_error, result.getErrorMessage(), R.drawable.ic_action_error);
            }
        }
    }
}
