/*
 * Holds fixed values shared across the app: a platform id and the string keys used to put and read
 * Intent extras, grouped by feature in nested classes. A value written under one key must be read
 * back under the same constant, so changing a string here changes what every sender and receiver
 * sees at once. Several groups reuse identical strings, which makes their keys interchangeable.
 */
package com.weldetec.ima.member.types;

public class Constants {
    /**
     * Compile-time int constant, inlined into each class that reads it, so changing it means
     * recompiling those classes.
     */
    public static final int PLATFORM_ID = 2;


    /**
     * Nested classes are not static, yet their static final String fields are compile-time
     * constants, so code reads them as Constants.IntentConstants.X without any instance.
     */
    public class IntentConstants {
        public static final String EXTRA_INTENT_USED = "Intent_Used";

        /**
         * Differs from the "ExtraMemberRoleId" key in MemberShipRoleConstants and
         * GiftCardConstants, so an extra put under one is not found under the other.
         */
        public static final String EXTRA_MEMBER_ROLE_ID = "MemberRoleId";

        public static final String EXTRA_INFO_ID = "InfoId";

        public static final String EXTRA_INFO_TYPE_ID = "InfoTypeId";

        public class MembershipIntentConstants {
            public static final String EXTRA_INTENT_MEMBER_ROLES = "MemberRoles";

            public static final String EXTRA_INTENT_MEMBER_ROLE_THUMBNAILS = "MemberRoleThumbnails";
        }


        public class MemberShipRoleConstants {
            public static final String KEY_EXTRA_MEMBER_ROLE_ID = "ExtraMemberRoleId";

            public static final String KEY_EXTRA_COMMUNICATION_TYPE_NAME = "MemberRoleCommunicationTypeName";

            public static final String KEY_EXTRA_MEMBER_ROLE_CARD_INDEX = "MemberRoleCardIndex";

            public static final String KEY_EXTRA_MEMBER_ROLE_PARAYKEY_APP = "ExtraMemberRoleParakeyApp";

            public static final String KEY_EXTRA_MEMBER_ROLE_PARAYKEY_MAIL = "ExtraMemberRoleParakeyMail";

            public static final String KEY_EXTRA_MEMBER_ROLE_PARAYKEY_INSTALL = "ExtraMemberRoleParakeyInstall";

        }

        public class MembershipRoleInfoConstants {
            public static final String KEY_EXTRA_MEMBER_ID = "MemberId";

            public static final String KEY_EXTRA_INFO_ID = "InformationId";

            public static final String KEY_EXTRA_CODE = "MemberId";

            public static final String KEY_EXTRA_IMAGE = "ExtraImage";

            public static final String KEY_EXTRA_CONSUMABLE_CODE = "IsConsumableCode";

            public static final String KEY_EXTRA_QR = "ExtraQR";

            public static final String KEY_EXTRA_INFO = "ExtraInfo";

            public static final String KEY_EXTRA_DATE_DISPLAY_TYPE = "ExtraDateDisplayType";
        }

        public class GiftCardConstants {
            public static final String KEY_EXTRA_MODEL = "GiftCardResponseModel";

            public static final String KEY_EXTRA_MEMBER_ROLE_ID = "ExtraMemberRoleId";

            public static final String KEY_EXTRA_MEMBER_ID = "MemberId";

            public static final String KEY_EXTRA_INFO_ID = "InformationId";

            public static final String KEY_EXTRA_INFO = "InformationObj";

            public static final String KEY_EXTRA_GEO_ALLOWED_BY_USER = "Android.Fine.Locaton.Allowed";
        }

        /**
         * Every key here has the same string as its GiftCardConstants counterpart, so an Intent
         * built with either class's keys can be read with the other's.
         */
        public class DiscountConstants {
            public static final String KEY_EXTRA_MODEL = "GiftCardResponseModel";

            public static final String KEY_EXTRA_MEMBER_ROLE_ID = "ExtraMemberRoleId";

            public static final String KEY_EXTRA_MEMBER_ID = "MemberId";

            public static final String KEY_EXTRA_INFO_ID = "InformationId";

            public static final String KEY_EXTRA_INFO = "InformationObj";

            public static final String KEY_EXTRA_GEO_ALLOWED_BY_USER = "Android.Fine.Locaton.Allowed";
        }
    }
}
