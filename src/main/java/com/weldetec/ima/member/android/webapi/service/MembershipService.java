/*
 * Manages club memberships on the Membership route: adding, verifying, deleting, listing deletable
 * entries, fetching member passwords and fetching the member list. Most methods attach the stored
 * token, serialize a request with GSONUtil and pass it to the inherited execute under a function
 * name. getMembers first reads the local CacheService copy. It returns that copy when offline or
 * when the network call yields nothing usable, and on success hands the new list to an
 * UpdateUserClubsTask. The static getters resolve these public methods by name for reflective
 * invocation.
 */
package com.weldetec.ima.member.android.webapi.service;

import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.base.ServiceBase;
import com.weldetec.ima.member.android.types.Token;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteListResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteRequest;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipGetMemberPasswordRequest;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipGetMyMemberPasswordResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipVerifyResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsRequest;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsResponse;
import com.weldetec.ima.member.types.Enums;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Executors;

public class MembershipService extends ServiceBase {

	/**
	 * Function names sent to execute; FUNC_GET_MEMBER_CODES is the one used by getMemberPasswords.
	 */
	final String FUNC_ADD_MEMBER = "Add";
	final String FUNC_DELETE_MEMBER = "Deletes";
    final String FUNC_GET_MEMBER_CODES = "GetMemberPassword";
    final String FUNC_GET_DELETE_LIST = "GetDeleteList";
    final String FUNC_GET_MEMBERS = "Get";
	final String FUNC_VERIFY_MEMBERSHIP = "VerifyMembership";

	public static Method getAddMemberMethod() throws NoSuchMethodException {
		return MembershipService.class.getMethod("addMember", MembershipRequest.class);
	}

    /**
     * Reads members for the token from the local cache. On any exception the message is kept and
     * the status is not set to OK.
     */
    private ExecutionResult<MembershipsResponse> getCachedMembers(String token) {
        ExecutionResult<MembershipsResponse> result = new ExecutionResult<MembershipsResponse>();

        CacheService cacheService = CacheService.getInstance();
        try{
            result.setValue(cacheService.getUserMembers(token));
            result.setStatus(Enums.ResponseEnum.OK);
        }catch (Exception e){
            // The exception is logged and its message copied into the result, so a cache failure
            // surfaces as an error result rather than a thrown exception.
            _logger.recordException(e);
            result.setErrorMessage(e.getMessage());
        }

        return result;
    }

    public static Method getDeleteMember() throws NoSuchMethodException {
    // The lookup string must match deletMember exactly as spelled and uses the raw ArrayList
    // class, since generics are erased at runtime.
    return MembershipService.class.getMethod("deletMember", ArrayList.class);
}

    public static Method getGetDeleteListMethod() throws NoSuchMethodException {
    return MembershipService.class.getMethod("getDeleteList");
}

    public static Method getMemberPasswordsMethod() throws NoSuchMethodException {
    return MembershipService.class.getMethod("getMemberPasswords");
}

    public static Method getMembersMethod() throws NoSuchMethodException {
    return MembershipService.class.getMethod("getMembers");
}

    @Override
	protected String getServiceRoute() {
		return "Membership";
	}

	public static Method getVerifyAccountMethod() throws NoSuchMethodException {
		return MembershipService.class.getMethod("verifyMembership" , MembershipRequest.class);
	}

	public ExecutionResult<MembershipResponse> addMember(MembershipRequest membershipRequest) {
		// The token string is written into the caller's request object, which is changed in place
		// before serialization.
		membershipRequest.setToken(getTokenOrNull().getToken());
		return execute(FUNC_ADD_MEMBER, GSONUtil.toJSON(membershipRequest, false), MembershipResponse.class);
	}

	public ExecutionResult<MembershipDeleteResponse> deletMember(ArrayList<Integer> memberIds) {
        Token currentToken = getTokenOrNull();
        MembershipDeleteRequest membershipDeleteRequest = new MembershipDeleteRequest();
        membershipDeleteRequest.setToken(currentToken.getToken());
        membershipDeleteRequest.setMemberIds(memberIds);
        return execute(FUNC_DELETE_MEMBER, GSONUtil.toJSON(membershipDeleteRequest, false), MembershipDeleteResponse.class);
    }

    public ExecutionResult<MembershipDeleteListResponse> getDeleteList() {
        return execute(FUNC_GET_DELETE_LIST, GSONUtil.toJSON(getTokenOrNull(), false), MembershipDeleteListResponse.class);
    }

    public ExecutionResult<MembershipGetMyMemberPasswordResponse> getMemberPasswords() {
        ExecutionResult<MembershipGetMyMemberPasswordResponse> result = new ExecutionResult<MembershipGetMyMemberPasswordResponse>();
        // Offline, the fresh result is returned as built, with no value and no call made.
        if (!isNetworkConnected()) {
            return result;
        }

        ExecutionResult<MembershipGetMyMemberPasswordResponse> resultService = execute(FUNC_GET_MEMBER_CODES, GSONUtil.toJSON(new MembershipGetMemberPasswordRequest(getTokenOrNull().getToken()), false), MembershipGetMyMemberPasswordResponse.class);
        // A non-null value alone decides success: the status returned by execute is not copied, so
        // result becomes OK whenever a value came back.
        if (resultService.getValue() != null) {
            result.setValue(resultService.getValue());
            result.setStatus(Enums.ResponseEnum.OK);
        }

        // If no value came back, result still has its initial status; it is returned when that is
        // UNAUTHORIZED, MESSAGEERROR or OK, and null is returned otherwise, so callers must handle
        // null.
        if (result.getStatus() == Enums.ResponseEnum.UNAUTHORIZED || result.getStatus() == Enums.ResponseEnum.MESSAGEERROR || result.getStatus() == Enums.ResponseEnum.OK) {
            return result;
        }

        return null;
    }

    public ExecutionResult<MembershipsResponse> getMembers() {
        ExecutionResult<MembershipsResponse> result = new ExecutionResult<MembershipsResponse>();
        // The cache is read before the connectivity check, using the current user's token, so the
        // offline branch and the fallback at the end share this one read.
        ExecutionResult<MembershipsResponse> cached = getCachedMembers(getCurrentUser().getToken());  //Get Cached member

        if (!isNetworkConnected()) {
            return cached;
        }

        ExecutionResult<MembershipsResponse> resultService = execute(FUNC_GET_MEMBERS, GSONUtil.toJSON(new MembershipsRequest(getTokenOrNull().getToken()), false), MembershipsResponse.class);
        if (resultService.getValue() != null) {
            result.setValue(resultService.getValue());
            result.setStatus(Enums.ResponseEnum.OK);

            // The fetched list is serialized again to JSON and handed, with the current user's
            // token, to UpdateUserClubsTask on a new single-thread executor.
            UpdateUserClubsTask tsk = new UpdateUserClubsTask(getContext(), getCurrentUser().getToken());
            String memberShipsJson = GSONUtil.toJSON(result.getValue(), false);
            tsk.executeOnExecutor(Executors.newSingleThreadExecutor(), memberShipsJson);
        }

        if (result.getStatus() == Enums.ResponseEnum.UNAUTHORIZED || result.getStatus() == Enums.ResponseEnum.MESSAGEERROR || result.getStatus() == Enums.ResponseEnum.OK) {
            return result;
        }

        // When no value came back and the initial status is none of the three, the cached members
        // from getCachedMembers are returned instead, whatever their own status.
        return cached;
    }

    public ExecutionResult<MembershipVerifyResponse> verifyMembership(MembershipRequest membershipRequest) {
        // Unlike addMember, no token is added here; the request is sent as the caller built it.
        return execute(FUNC_VERIFY_MEMBERSHIP, GSONUtil.toJSON(membershipRequest, false), MembershipVerifyResponse.class);
    }
}
