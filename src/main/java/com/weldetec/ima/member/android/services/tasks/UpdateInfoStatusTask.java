/*
 * Raises the read status of one information item on the server, then reloads that role's
 * information. doInBackground compares the requested status with the status cached for infoId and
 * acts only when the new value is strictly higher, so a status never moves backwards. Any failure
 * is logged and otherwise ignored.
 */
package com.weldetec.ima.member.android.services.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.types.Enums;

public class UpdateInfoStatusTask extends AsyncTask<Boolean, Void, Void> {

    int infoId;
    int memberId;
    int memberRoleId;
    String code;
    Enums.MemberInformationStatusType status;
    RoleService mRoleService;

    public UpdateInfoStatusTask(RoleService service, int infoId, int memberId, String code, Enums.MemberInformationStatusType status, int memberRoleId) {
        this.infoId = infoId;
        this.memberId = memberId;
        this.mRoleService = service;
        this.code = code;
        this.status = status;
        this.memberRoleId = memberRoleId;
    }

    @Override
    protected Void doInBackground(Boolean... params) {
        try{
            CacheService cacheService = CacheService.getInstance();
            Enums.MemberInformationStatusType currStatus = cacheService.getInformationReadStatus(infoId);
            // A missing cached status counts as 0. If the cached value is 1, a new value of 1 does
            // nothing, while a new value of 2 triggers the update.
            int currentStatus = currStatus == null ? 0 : currStatus.getValue();
            int newStatus = status.getValue();
            if(newStatus > currentStatus) {
                mRoleService.updateInformationStatus(status, memberId, infoId, code);
                // The information list for memberRoleId is fetched again only after the status
                // update call returns.
                mRoleService.getRoleInformations(new MembershipsRoleCache(memberRoleId));
            }
        } catch (Exception ex) {
            Log.e("UpdateInfoStatusTask", String.valueOf(ex.getMessage()));
        }
        return null;
    }


}
