/*
 * Maps integer codes used in server data to typed enum constants. Every enum stores its code,
 * returns it from getValue, and offers a static getEnum that turns a code back into a constant
 * through an explicit switch. getEnum returns null for any code it does not list. ResponseEnum
 * also turns HTTP-style status codes into Android string resource ids for user messages.
 */
package com.weldetec.ima.member.types;

import com.weldetec.ima.member.android.R;

public class Enums {
    /**
     * getEnum(10) gives MemberApplication and getEnum(15) gives null, so callers that switch on
     * the result or call its methods must handle null first.
     */
    public enum PayableType {
        MemberApplication(10),
        Information(20);

        private final int value;

        PayableType(int value) {
            this.value = value;
        }

        public static PayableType getEnum(int code) {
            switch (code) {
                case 10:
                    return MemberApplication;

                case 20:
                    return Information;
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are not contiguous: 23 to 25 are unlisted, so getEnum(23) returns null rather than a
     * nearby status.
     */
    public enum MemberInformationStatusType {
        Read(10),
        ConsumedBarcode(20),
        ConsumedSwipe(21),
        ConsumedCode(22),
        Discount(26);

        private final int value;

        MemberInformationStatusType(int value) {
            this.value = value;
        }

        public static MemberInformationStatusType getEnum(int code) {
            switch (code) {
                case 10:
                    return Read;

                case 20:
                    return ConsumedBarcode;

                case 21:
                    return ConsumedSwipe;

                case 22:
                    return ConsumedCode;

                case 26:
                    return Discount;
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Values begin at 0, so an unset int field, which Java defaults to 0, decodes to NoMail.
     */
    public enum ParakeyMail {
        NoMail(0),
        NoParakey(50),
        Version1(100);

        private final int value;

        ParakeyMail(int value) {
            this.value = value;
        }

        public static ParakeyMail getEnum(int code) {
            switch (code) {
                case 0:
                    return NoMail;

                case 50:
                    return NoParakey;

                case 100:
                    return Version1;
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes start at 1, so a default 0 decodes to null, not to either display type.
     */
    public enum DateDisplayTypeEnum {
        PublishedTime(1),
        DateInterval(2);

        private final int value;

        DateDisplayTypeEnum(int value) {
            this.value = value;
        }

        public static DateDisplayTypeEnum getEnum(int code) {
            switch (code) {
                case 1:
                    return PublishedTime;

                case 2:
                    return DateInterval;
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Declaration order is Image then QR, the reverse of the codes, so values() and ordinal() list
     * Image first even though QR has the lower code.
     */
    public enum RoleInformationImageTypeEnum {
        Image(2),
        QR(1);

        private final int value;

        RoleInformationImageTypeEnum(int value) {
            this.value = value;
        }

        public static RoleInformationImageTypeEnum getEnum(int code) {
            switch (code) {
                case 1:
                    return QR;

                case 2:
                    return Image;
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConsumeImageType {
        Redeem(10),
        Discount(20);

        private final int value;

        ConsumeImageType(int value) {
            this.value = value;
        }

        public static ConsumeImageType getEnum(int code) {
            switch (code) {
                case 10:
                    return Redeem;

                case 20:
                    return Discount;
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ResponseEnum {
        SERVICEUNAVAILABLE(503),
        UNEXPECTED(501),
        BADCONNECTION(408),
        MESSAGEERROR(404),
        NOTMODIFIED(304),
        OK(200),
        SERVERERROR(500),
        UNAUTHORIZED(401),
        NODATA(204);

        private final int value;

        ResponseEnum(int value) {
            this.value = value;
        }

        /**
         * Several codes map onto one constant: 204 returns OK and 501 returns SERVERERROR, so
         * getEnum never yields NODATA or UNEXPECTED; those two arise only when code names them
         * directly. Any other code, such as 403, gives null.
         */
        public static ResponseEnum getEnum(int code) {
            switch (code) {
                case 200:
                case 204:
                    return OK;

                case 304:
                    return NOTMODIFIED;

                case 401:
                    return UNAUTHORIZED;

                case 404:
                    return MESSAGEERROR;

                case 408:
                    return BADCONNECTION;

                case 500:
                case 501:
                    return SERVERERROR;

                case 503:
                    return SERVICEUNAVAILABLE;
            }

            return null;
        }

        public int getValue() {
            return value;
        }

        /**
         * Chooses the string resource for the user message; every constant except OK has its own
         * case.
         */
        public int getResourceId() {
            switch (this) {
                case BADCONNECTION:
                    return R.string.msg_connection_error;

                case UNEXPECTED:
                    return R.string.msg_unexpected_error;

                // Returns 0, which is never a valid Android resource id, so this constant has no
                // generic message string.
                case MESSAGEERROR:
                    return 0;

                case NOTMODIFIED:
                    return R.string.msg_notmodifed;

                case UNAUTHORIZED:
                    return R.string.msg_unauthorized;

                case SERVERERROR:
                    return R.string.msg_server_error;

                case NODATA:
                    return R.string.msg_no_data;

                case SERVICEUNAVAILABLE:
                    return R.string.msg_service_unavailable;

                // OK has no case and lands here, so OK.getResourceId() gives the same
                // msg_unexpected_error id as UNEXPECTED.
                default:
                    break;
            }

            return R.string.msg_unexpected_error;
        }
    }
}
