/*
 * Receives the outcome of adding a membership: the response on success, or the whole execution
 * result on error.
 */
package com.weldetec.ima.member.android.gui.base.callbacks;

import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipResponse;

public interface MemberAddedCallback {
    void onMemberAddSuccess(MembershipResponse membershipResponse);
    void onMemberAddError(ExecutionResult<MembershipResponse> result);
}
