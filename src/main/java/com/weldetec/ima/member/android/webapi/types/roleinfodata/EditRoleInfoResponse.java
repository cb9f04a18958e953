/*
 * Declares no fields, so a response body mapped into it by Gson leaves nothing to read.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

public class EditRoleInfoResponse {

    public EditRoleInfoResponse() {
    }
}
