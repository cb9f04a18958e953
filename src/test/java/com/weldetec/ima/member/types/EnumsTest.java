/*
 * Pins how HTTP status codes map to ResponseEnum, and which string resource each response names.
 * Several codes share one response: 200 and 204 give OK, and 500 and 501 give SERVERERROR. 404 is
 * reported as MESSAGEERROR. A code with no mapping, such as 418, gives null, so callers of getEnum
 * must handle null.
 */
package com.weldetec.ima.member.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.types.Enums.ResponseEnum;

import org.junit.Test;

public class EnumsTest {

    @Test
    public void statusCodesMapToResponses() {
        assertEquals(ResponseEnum.OK, ResponseEnum.getEnum(200));
        assertEquals(ResponseEnum.OK, ResponseEnum.getEnum(204));
        assertEquals(ResponseEnum.NOTMODIFIED, ResponseEnum.getEnum(304));
        assertEquals(ResponseEnum.UNAUTHORIZED, ResponseEnum.getEnum(401));
        assertEquals(ResponseEnum.MESSAGEERROR, ResponseEnum.getEnum(404));
        assertEquals(ResponseEnum.BADCONNECTION, ResponseEnum.getEnum(408));
        assertEquals(ResponseEnum.SERVERERROR, ResponseEnum.getEnum(500));
        assertEquals(ResponseEnum.SERVERERROR, ResponseEnum.getEnum(501));
        assertEquals(ResponseEnum.SERVICEUNAVAILABLE, ResponseEnum.getEnum(503));
        assertNull(ResponseEnum.getEnum(418));
    }

    @Test
    public void responsesNameTheirMessages() {
        // Android never assigns 0 to a resource, so MESSAGEERROR names no string of its own.
        assertEquals(0, ResponseEnum.MESSAGEERROR.getResourceId());
        assertEquals(R.string.msg_connection_error, ResponseEnum.BADCONNECTION.getResourceId());
        assertEquals(R.string.msg_unauthorized, ResponseEnum.UNAUTHORIZED.getResourceId());
        assertEquals(R.string.msg_unexpected_error, ResponseEnum.UNEXPECTED.getResourceId());
        assertEquals(R.string.msg_no_data, ResponseEnum.NODATA.getResourceId());
    }
}
