/*
 * Caches a member's data on the device in one SQLite database plus files. It holds user rows,
 * membership and role-info JSON keyed by token or organization, logo blobs and per-information
 * read status. Page images are written as private app files whose names are stored in the Images
 * table, while role-info images go under a RoleInfo folder of the cache directory with a sibling
 * timestamp file. One shared instance is built by initiateService and handed out by getInstance,
 * so initiateService must run first. Writes insert and then update by primary key; reads give null
 * or an empty object when nothing matches or a step fails.
 */
package com.weldetec.ima.member.android.services.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Pair;

import com.weldetec.ima.member.android.cache.type.UserCache;
import com.weldetec.ima.member.android.types.RoleCard;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoResponse;
import com.weldetec.ima.member.types.Enums;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/**
 * Extending SQLiteOpenHelper lets the framework call onCreate on first open and onUpgrade when
 * DATABASE_VERSION rises; the database file is opened lazily by the first getReadableDatabase or
 * getWritableDatabase call.
 */
public class CacheService extends SQLiteOpenHelper {
    // All Static variables
    // Database Version

    private static final int DATABASE_VERSION = 8;

    // Database Name
    private static final String DATABASE_NAME = "IMA_CACHE_DB";

    // Table names
    private static final String DB_TABLE_USER = "User";
    private static final String DB_TABLE_IMAGES = "Images";
    private static final String DB_TABLE_MEMBERS = "Members";
    private static final String DB_TABLE_LOGO = "Logo";
    private static final String DB_TABLE_INFORMATIONS = "Informations";
    private static final String DB_TABLE_INFORMATION_IMAGES = "InfoImage";
    private static final String DB_TABLE_INFORMATION = "Information";

    // Table column names
    private static final String KEY_ID = "Id";
    /**
     * Shared by the Members and Informations tables; each stores a whole response serialized as a
     * JSON string.
     */
    private static final String KEY_JSON = "JSONObject";
    private static final String KEY_USER_TOKEN = "Token";
    private static final String KEY_USER_EMAIL = "Email";
    private static final String KEY_FIRSTNAME = "Firstname";
    private static final String KEY_LASTNAME = "Lastname";
    private static final String KEY_INDEX = "PageIndex";
    private static final String KEY_IMAGE_LENGTH = "ImageLength";
    private static final String KEY_IMAGE_PATH = "ImagePath";
    private static final String KEY_IMAGE_DATA = "ImageData";
    private static final String KEY_IMAGE_TYPE_ID = "ImageTypeId";
    private static final String KEY_MEMBER_ROLE_ID = "MemberRoleId";
    private static final String KEY_READ = "Read";
    /**
     * Holds the timestamp string supplied by callers in the Images, Logo and InfoImage tables; it
     * is stored and returned as given, never parsed.
     */
    private static final String KEY_CHANGED_AT = "ChangedAt";

    /**
     * Returns a reflection handle to getLogo(int), or null if the lookup throws, so a change to
     * the target's name or parameter types shows up here as null rather than as a compile error.
     */
    public static Method getLogoMethod() {
        try {
            return CacheService.class.getMethod("getLogo", int.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Pair.class matches the erased Pair<byte[], String> parameter of insertOrUpdateLogo, because
     * getMethod compares raw classes only.
     */
    public static Method getInsertOrUpdateLogoMethod() {
        try {
            return CacheService.class.getMethod("insertOrUpdateLogo", int.class, Pair.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Handle to insertOrUpdateInformations(int, String); callers invoke it on the instance from
     * getInstance.
     */
    public static Method getInsertOrUpdateInformationsMethod() {
        try {
            return CacheService.class.getMethod("insertOrUpdateInformations", int.class, String.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The three int parameters follow getInfoImage's order: roleInfoId, imageTypeId, memberRoleId.
     */
    public static Method getInfoImageMethod() {
        try {
            return CacheService.class.getMethod("getInfoImage", int.class, int.class, int.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Parameter order here is memberRoleId, roleInfoId, imageTypeId, bytes, timestamp, which
     * differs from getInfoImage's order, so invoking callers must pass arguments accordingly.
     */
    public static Method getInsertOrUpdateInfoImageMethod() {
        try {
            return CacheService.class.getMethod("insertOrUpdateInfoImage", int.class, int.class, int.class, byte[].class, String.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Only this table is created with IF NOT EXISTS: onUpgrade keeps the User table and then calls
     * onCreate, which would otherwise fail on the existing table.
     */
    private static final String CREATE_TABLE_USER = "CREATE TABLE IF NOT EXISTS " + DB_TABLE_USER +
            "(" +
            KEY_ID + " INTEGER PRIMARY KEY," +  //0
            KEY_USER_EMAIL + " TEXT," + //1
            KEY_FIRSTNAME + " TEXT," + //2
            KEY_LASTNAME + " TEXT," + //3
            KEY_USER_TOKEN + " TEXT" +   //4
            ")";

    /**
     * Id here is the organization id; the unique constraint on (Id, PageIndex) with ON CONFLICT
     * REPLACE means a second row for the same organization and page replaces the first.
     */
    private static final String CREATE_TABLE_IMAGE = "CREATE TABLE " + DB_TABLE_IMAGES +
            "(" +
            KEY_ID + " INTEGER," +
            KEY_INDEX + " INTEGER," +
            KEY_IMAGE_PATH + " TEXT," +
            KEY_IMAGE_LENGTH + " LONG," +
            KEY_CHANGED_AT + " TEXT, " +
            "CONSTRAINT IMAGE_Id_PageIndex_Key UNIQUE (" + KEY_ID + ", " + KEY_INDEX + ") ON CONFLICT REPLACE, " +
            "PRIMARY KEY (" + KEY_ID + ", " + KEY_INDEX + ")" + // Define a primary key
            ")";

    /**
     * One logo blob and its timestamp per organization id.
     */
    private static final String CREATE_TABLE_LOGO = "CREATE TABLE " + DB_TABLE_LOGO +
            "(" +
            KEY_ID + " INTEGER PRIMARY KEY," +  //0
            KEY_IMAGE_DATA + " BLOB," + //1
            KEY_CHANGED_AT + " TEXT" + //2
            ")";

    /**
     * Keyed by the user token text, so each token has at most one cached memberships JSON.
     */
    private static final String CREATE_TABLE_MEMBERS = "CREATE TABLE " + DB_TABLE_MEMBERS +
            "(" +
            KEY_USER_TOKEN + " TEXT PRIMARY KEY," +  //0
            KEY_JSON + " TEXT " + //1
            ")";

    /**
     * One role-info JSON string per organization id.
     */
    private static final String CREATE_TABLE_INFORMATIONS = "CREATE TABLE " + DB_TABLE_INFORMATIONS +
            "(" +
            KEY_ID + " INTEGER PRIMARY KEY," +  //0
            KEY_JSON + " TEXT" + //1
            ")";

    /**
     * Composite key (Id, ImageTypeId, MemberRoleId); the role-info image methods below keep their
     * data in files, and the clear methods still empty this table.
     */
    private static final String CREATE_TABLE_ROLE_INFO_IMAGE = "CREATE TABLE " + DB_TABLE_INFORMATION_IMAGES +
            "(" +
            KEY_ID + " INTEGER," + //0
            KEY_IMAGE_TYPE_ID + " INTEGER, " + //1
            KEY_MEMBER_ROLE_ID + " INTEGER, " + //2
            KEY_CHANGED_AT + " TEXT," + //3
            KEY_IMAGE_DATA + " BLOB, " + // Image itself //4
            "PRIMARY KEY (" + KEY_ID + ", " + KEY_IMAGE_TYPE_ID + ", " + KEY_MEMBER_ROLE_ID + ") " + // Define a primary key
            ")";

    /**
     * Read status per information id, stored as the integer value of MemberInformationStatusType.
     */
    private static final String CREATE_TABLE_INFORMATION = "CREATE TABLE " + DB_TABLE_INFORMATION +
            "(" +
            KEY_ID + " INTEGER PRIMARY KEY," +
            KEY_READ + " INTEGER" + //value
            ")";

    /**
     * Set by initiateService; null until then, so getInstance callers depend on that call having
     * run.
     */
    private static CacheService instance;
    /**
     * Used for private file output and input of page images and for the cache directory holding
     * role-info images.
     */
    Context context;

    private CacheService(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Each call replaces the shared instance with a new helper for the same database name.
     */
    public static void initiateService(Context context) {
        instance = new CacheService(context);
    }

    public static CacheService getInstance() {
        return instance;
    }

    /**
     * Opening and then closing the database releases the helper's connection; a later
     * getReadableDatabase or getWritableDatabase call opens it again.
     */
    public void closeDB() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.close();
    }

    /**
     * Returns the cached RoleInfoResponse for the organization, or a new empty one when no row
     * exists or reading or parsing throws, so callers never get null from here.
     */
    public RoleInfoResponse getInformations(int organizationId) {
        RoleInfoResponse roleResponse = new RoleInfoResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The id is put inside quotes; SQLite applies the INTEGER column's affinity to the
            // quoted text, so '7' still matches the row with Id 7.
            String query = "SELECT * FROM " + DB_TABLE_INFORMATIONS + " WHERE " + KEY_ID + " = '" + organizationId + "'";
            cursor = db.rawQuery(query, null);
            if (cursor != null)
                cursor.moveToFirst();
            // moveToFirst leaves the cursor before the first row when there are none, so the count
            // check must come before any column read.
            if (cursor.getCount() < 1) {
                return roleResponse;
            }
            String json = cursor.getString((cursor.getColumnIndex(KEY_JSON)));
            roleResponse = GSONUtil.fromJSON(RoleInfoResponse.class, json);
            cursor.close();
            return roleResponse;
        } catch (Exception ex) {
            return roleResponse;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Upsert by user id: the insert is ignored when the id already exists, and the update then
     * writes every column for that id. Any exception is swallowed, so a failed write leaves the
     * old row.
     */
    public void insertOrUpdateUser(UserCache user) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            int id = user.getId();
            ContentValues values = new ContentValues();
            values.put(KEY_ID, id);
            values.put(KEY_USER_EMAIL, user.getEmail());
            values.put(KEY_FIRSTNAME, user.getFirstname());
            values.put(KEY_LASTNAME, user.getLastname());
            values.put(KEY_USER_TOKEN, user.getToken());

            // With CONFLICT_IGNORE the insert returns -1 when the primary key exists, e.g. Id 42
            // already stored, which routes to the update WHERE Id = 42.
            int rowId = (int) db.insertWithOnConflict(DB_TABLE_USER, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            if (rowId == -1) {
                db.update(DB_TABLE_USER, values, KEY_ID + "=?", new String[]{Integer.toString(id)});
            }
        } catch (Exception ex) {
        } finally {
        }
    }

    /**
     * Same insert-then-update pattern keyed on organization id; the JSON string is stored as
     * received, without validation.
     */
    public void insertOrUpdateInformations(int organizationId, String roleResponseStr) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, organizationId);
            values.put(KEY_JSON, roleResponseStr);
            int rowId = (int) db.insertWithOnConflict(DB_TABLE_INFORMATIONS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            if (rowId == -1) {
                db.update(DB_TABLE_INFORMATIONS, values, KEY_ID + "=?", new String[]{Integer.toString(organizationId)});
            }
        } catch (Exception ex) {

        } finally {
        }

    }

    /**
     * Keyed on the token string, so the update's WHERE uses the token itself; exceptions are
     * swallowed.
     */
    public void insertOrUpdateJson(String token, String membershipsResponseStr) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_USER_TOKEN, token);
            values.put(KEY_JSON, membershipsResponseStr);
            int rowId = (int) db.insertWithOnConflict(DB_TABLE_MEMBERS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            if (rowId == -1) {
                db.update(DB_TABLE_MEMBERS, values, KEY_USER_TOKEN + "=?", new String[]{token});
            }
        } catch (Exception ex) {

        } finally {
        }
    }

    /**
     * Stores the logo blob from imageBS.first and the timestamp from imageBS.second, matching the
     * (bytes, timestamp) order getLogo returns.
     */
    public void insertOrUpdateLogo(int organizationId, Pair<byte[], String> imageBS) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, organizationId);
            values.put(KEY_IMAGE_DATA, imageBS.first);
            values.put(KEY_CHANGED_AT, imageBS.second);
            int rowId = (int) db.insertWithOnConflict(DB_TABLE_LOGO, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            if (rowId == -1) {
                db.update(DB_TABLE_LOGO, values, KEY_ID + "=?", new String[]{Integer.toString(organizationId)});
            }
        } catch (Exception ex) {

        } finally {
        }
    }

    /**
     * Writes a role-info image as a file named from the three ids plus a sibling _TS file holding
     * its timestamp; getInfoImage needs both files. Exceptions are logged, not rethrown.
     */
    public void insertOrUpdateInfoImage(int memberRoleId, int roleInfoId, int imageTypeId, byte[] imageBS, String timeStamp) {
        try {
            // The timestamp file path is built first so any earlier stored timestamp can be read
            // before writing.
            File roleInfoTSFile = new File(getRoleInfoTSPath(roleInfoId, imageTypeId, memberRoleId));
            // Stays null when no readable timestamp file exists yet, i.e. on the first write for
            // this id triple.
            String exTimeStamp = null;
            if (roleInfoTSFile.exists() && roleInfoTSFile.canRead()) {
                byte[] tsImgBs = new byte[(int) roleInfoTSFile.length()];
                FileInputStream fis = new FileInputStream(roleInfoTSFile);
                fis.read(tsImgBs, 0, (int) roleInfoTSFile.length());
                fis.close();
                exTimeStamp = new String(tsImgBs);
            }
            if (exTimeStamp == null || exTimeStamp != timeStamp) {
                // mkdir creates only the RoleInfo folder itself; its parent is the app cache
                // directory, which already exists.
                File roleInfoCacheDir = new File(getRoleInfoDirPath());
                if (!roleInfoCacheDir.exists())
                    roleInfoCacheDir.mkdir();
                // The image file is written before the timestamp file, so a failure between the
                // two leaves the older timestamp beside the new image.
                File roleInfoFile = new File(getRoleInfoPath(roleInfoId, imageTypeId, memberRoleId));
                FileOutputStream fos = new FileOutputStream(roleInfoFile);
                fos.write(imageBS);
                fos.close();
                fos = new FileOutputStream(roleInfoTSFile);
                fos.write(timeStamp.getBytes());
                fos.close();
            }
        } catch (Exception ex) {
            // Log.d with ex.getMessage() as the message; the method returns normally after
            // logging.
            Log.d("InsertOrUpdateInfoImage", ex.getMessage(), ex);
        }
    }

    /**
     * Upserts the read status for one information id; getInformationReadStatus reads it back.
     */
    public void insertOrUpdateInfoStatus(int informationId, Enums.MemberInformationStatusType informationStatusType) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, informationId);
            // The enum is stored as its integer value; getEnum maps that value back when read.
            values.put(KEY_READ, informationStatusType.getValue());
            int rowId = (int) db.insertWithOnConflict(DB_TABLE_INFORMATION, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            if (rowId == -1) {
                db.update(DB_TABLE_INFORMATION, values, KEY_ID + "=?", new String[]{Integer.toString(informationId)});
            }
        } catch (Exception ex) {

        } finally {
        }
    }

    /**
     * Writes the image to a private app file, then records its name, byte length and timestamp
     * under (organizationId, pageIndex). The stored length is what getMemberRoleImage later reads
     * back.
     */
    public void insertOrUpdateImage(int organizationId, int pageIndex, byte[] imageBS, String timeStamp) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // For organization 12, page 0 and timestamp T the file is named 12_0_T.png, so each
            // new timestamp produces a new file name.
            String fileName = organizationId + "_" + pageIndex + "_" + timeStamp + ".png";
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(imageBS, 0, imageBS.length);
            fos.flush();
            fos.close();

            ContentValues values = new ContentValues();
            values.put(KEY_ID, organizationId);
            values.put(KEY_CHANGED_AT, timeStamp);
            values.put(KEY_IMAGE_PATH, fileName);
            values.put(KEY_IMAGE_LENGTH, imageBS.length);
            values.put(KEY_INDEX, pageIndex);

            // CONFLICT_REPLACE replaces an existing row with the same (Id, PageIndex) key instead
            // of failing, so the update below runs only when the insert itself returns -1.
            int rowId = (int) db.insertWithOnConflict(DB_TABLE_IMAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (rowId == -1) {
                db.update(DB_TABLE_IMAGES, values, KEY_ID + "=? and " + KEY_INDEX + "=?",
                        new String[]{Integer.toString(organizationId), Integer.toString(pageIndex)});
            }
        } catch (Exception ex) {

        } finally {
        }
    }

    /**
     * LIKE matches ASCII letters case-insensitively, and % or _ in the argument act as wildcards;
     * only the first matching row is read.
     */
    public UserCache getLastLoginUser(String email) {
        String query = "SELECT * FROM " + DB_TABLE_USER + " tu " +
                " WHERE tu." + KEY_USER_EMAIL + " LIKE ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        UserCache user = null;
        try {
            // The email is bound as a parameter rather than concatenated into the query.
            cursor = db.rawQuery(query, new String[]{email});
            if (cursor != null) {
                // With no match, moveToFirst finds no row and the next column read throws; the
                // catch then returns the new UserCache with no fields set, not null.
                cursor.moveToFirst();
                user = new UserCache();
                int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                String email_t = cursor.getString(cursor.getColumnIndex(KEY_USER_EMAIL));
                String firstname = cursor.getString(cursor.getColumnIndex(KEY_FIRSTNAME));
                String lastname = cursor.getString(cursor.getColumnIndex(KEY_LASTNAME));
                String token = cursor.getString(cursor.getColumnIndex(KEY_USER_TOKEN));
                user.setEmail(email_t);
                user.setId(id);
                user.setFirstname(firstname);
                user.setLastname(lastname);
                user.setToken(token);
            }
        } catch (Exception ex) {
            // Returns whatever user holds at the moment of failure: null if the query threw, or a
            // partly filled UserCache if a column read threw.
            return user;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return user;
    }

    /**
     * Same lookup as getLastLoginUser but matching the token column; a missing token yields an
     * unfilled UserCache rather than null.
     */
    public UserCache getUserByToken(String token) {
        String query = "SELECT * FROM " + DB_TABLE_USER + " tu " +
                " WHERE tu." + KEY_USER_TOKEN + " LIKE ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        UserCache user = null;
        try {
            cursor = db.rawQuery(query, new String[]{token});
            if (cursor != null) {
                cursor.moveToFirst();
                user = new UserCache();
                int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                String email = cursor.getString(cursor.getColumnIndex(KEY_USER_EMAIL));
                String firstname = cursor.getString(cursor.getColumnIndex(KEY_FIRSTNAME));
                String lastname = cursor.getString(cursor.getColumnIndex(KEY_LASTNAME));
                String token_t = cursor.getString(cursor.getColumnIndex(KEY_USER_TOKEN));
                user.setEmail(email);
                user.setId(id);
                user.setFirstname(firstname);
                user.setLastname(lastname);
                user.setToken(token_t);
            }
        } catch (Exception ex) {
            return user;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return user;
    }

    /**
     * Reads the Images row for the organization and page, then loads the referenced file into a
     * RoleCard with its timestamp and page index; returns null when there is no row or any read
     * fails.
     */
    public RoleCard getMemberRoleImage(int orgId, int pageIndex) {
        String query = "SELECT * FROM " + DB_TABLE_IMAGES + " ti " +
                " WHERE ti." + KEY_ID + " = " + orgId + " and ti." + KEY_INDEX + " = " + pageIndex;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        RoleCard roleCard = null;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor != null)
                cursor.moveToFirst();
            // Returning here still runs the finally block, so the cursor is closed on the empty
            // path too.
            if (cursor.getCount() < 1)
                return null;
            roleCard = new RoleCard(cursor.getInt(cursor.getColumnIndex(KEY_ID)), "");
            roleCard.setTimestamp(cursor.getString(cursor.getColumnIndex(KEY_CHANGED_AT)));
            String filePath = cursor.getString(cursor.getColumnIndex(KEY_IMAGE_PATH));
            long fileLen = cursor.getLong(cursor.getColumnIndex(KEY_IMAGE_LENGTH));
            int currentPageIndex = cursor.getInt(cursor.getColumnIndex(KEY_INDEX));

            // The file name comes from the row written by insertOrUpdateImage, and the buffer is
            // sized from the stored length, e.g. 2048 bytes for a 2048-byte image.
            FileInputStream fis = context.openFileInput(filePath);
            byte[] bs = new byte[(int) fileLen];
            fis.read(bs, 0, (int) fileLen);
            fis.close();
            roleCard.setImage(bs);
            roleCard.setPageIndex(currentPageIndex);
        } catch (Exception ex) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return roleCard;
    }

    /**
     * Returns the memberships cached for the token, or a new empty MembershipsResponse when there
     * is no row or parsing fails.
     */
    public MembershipsResponse getUserMembers(String userToken) {
        MembershipsResponse result = new MembershipsResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The token is bound as a LIKE pattern, so matching ignores ASCII case and treats %
            // and _ as wildcards.
            cursor = db.rawQuery("SELECT * FROM " + DB_TABLE_MEMBERS + " WHERE " + KEY_USER_TOKEN + " LIKE ?", new String[]{userToken});
            if (cursor != null)
                cursor.moveToFirst();
            if (cursor.getCount() < 1) {
                return result;
            }
            String json = cursor.getString((cursor.getColumnIndex(KEY_JSON)));
            result = GSONUtil.fromJSON(MembershipsResponse.class, json);
            cursor.close();
            return result;
        } catch (Exception ex) {
            return result;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Returns the logo as (bytes, timestamp), or null when the organization has no row or reading
     * throws.
     */
    public Pair<byte[], String> getLogo(int organizationId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + DB_TABLE_LOGO + " ti " +
                    " WHERE ti." + KEY_ID + " = " + organizationId;
            cursor = db.rawQuery(query, null);
            if (cursor != null)
                cursor.moveToFirst();
            if (cursor.getCount() < 1) {
                return null;
            }
            byte[] imageBS = cursor.getBlob(cursor.getColumnIndex(KEY_IMAGE_DATA));
            String timeStamp = cursor.getString(cursor.getColumnIndex(KEY_CHANGED_AT));

            // Pair order is bytes first, the reverse of getInfoImage's (timestamp, bytes).
            return new Pair<byte[], String>(imageBS, timeStamp);
        } catch (Exception ex) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Needs both the image file and its _TS file to exist and be readable; otherwise returns null.
     * It returns (timestamp, bytes), and IO errors are logged and also yield null.
     */
    public Pair<String, byte[]> getInfoImage(int roleInfoId, int imageTypeId, int memberRoleId) {
        try {
            File roleInfoFile = new File(getRoleInfoPath(roleInfoId, imageTypeId, memberRoleId));
            File roleInfoTSFile = new File(getRoleInfoTSPath(roleInfoId, imageTypeId, memberRoleId));
            String timeStamp;
            byte[] imgBs = null;
            // Both files are sized from File.length() and read with one read call each.
            if (roleInfoFile.exists() && roleInfoTSFile.exists() && roleInfoFile.canRead() && roleInfoTSFile.canRead()) {
                imgBs = new byte[(int) roleInfoFile.length()];
                FileInputStream fis = new FileInputStream(roleInfoFile);
                fis.read(imgBs, 0, (int) roleInfoFile.length());
                fis.close();

                byte[] tsImgBs = new byte[(int) roleInfoTSFile.length()];
                fis = new FileInputStream(roleInfoTSFile);
                fis.read(tsImgBs, 0, (int) roleInfoTSFile.length());
                fis.close();
                timeStamp = new String(tsImgBs);

                // The timestamp string is decoded from the _TS file bytes with the platform
                // default charset, the same one getBytes used when writing it.
                return new Pair<>(timeStamp, imgBs);

            } else
                return null;

        } catch (Exception ex) {
            Log.d("getInfoImage", ex.getMessage(), ex);
        }
        return null;
    }

    /**
     * Returns null both when no status row exists and when reading fails, so callers cannot tell
     * "never stored" from an error.
     */
    public Enums.MemberInformationStatusType getInformationReadStatus(int informationId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + DB_TABLE_INFORMATION + " i " +
                    " WHERE i." + KEY_ID + " = " + informationId;
            cursor = db.rawQuery(query, null);
            if (cursor != null)
                cursor.moveToFirst();
            if (cursor.getCount() < 1) {
                return null;
            }
            // getColumnIndex resolves the Read column by name, so the lookup does not depend on
            // column order.
            return Enums.MemberInformationStatusType.getEnum(cursor.getInt(cursor.getColumnIndex(KEY_READ)));
        } catch (Exception ex) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }


    /**
     * Empties every table, the User table included, and removes the role-info image files; page
     * image files written by insertOrUpdateImage stay on disk.
     */
    public void clearCache() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("delete from " + DB_TABLE_IMAGES);
        db.execSQL("delete from " + DB_TABLE_MEMBERS);
        db.execSQL("delete from " + DB_TABLE_USER);
        db.execSQL("delete from " + DB_TABLE_LOGO);
        db.execSQL("delete from " + DB_TABLE_INFORMATIONS);
        db.execSQL("delete from " + DB_TABLE_INFORMATION_IMAGES);
        db.execSQL("delete from " + DB_TABLE_INFORMATION);
        deleteRoleInfoDir();
    }

    /**
     * Same as clearCache but keeps the User table, so cached login rows survive.
     */
    public void clearDataCache() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("delete from " + DB_TABLE_IMAGES);
        db.execSQL("delete from " + DB_TABLE_MEMBERS);
        db.execSQL("delete from " + DB_TABLE_LOGO);
        db.execSQL("delete from " + DB_TABLE_INFORMATIONS);
        db.execSQL("delete from " + DB_TABLE_INFORMATION_IMAGES);
        db.execSQL("delete from " + DB_TABLE_INFORMATION);
        deleteRoleInfoDir();
    }


    /**
     * Deletes only the page image and logo rows; memberships, role-info JSON, read status, users
     * and role-info files remain.
     */
    public void clearImageCache() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("delete from " + DB_TABLE_IMAGES);
        db.execSQL("delete from " + DB_TABLE_LOGO);
    }

    /**
     * Removes the role info image files and then their folder, which only deletes when empty.
     */
    private void deleteRoleInfoDir() {
        File roleInfoCacheDir = new File(getRoleInfoDirPath());
        File[] roleInfoFiles = roleInfoCacheDir.listFiles();
        // listFiles returns null when the folder does not exist, which is why the loop is guarded.
        if (roleInfoFiles != null)
            for (File roleInfoFile : roleInfoFiles)
                roleInfoFile.delete();
        // Runs after the files are removed, because File.delete does not remove a folder that
        // still has entries.
        roleInfoCacheDir.delete();
    }

    /**
     * The RoleInfo folder sits under the app's cache directory.
     */
    private String getRoleInfoDirPath() {
        return context.getCacheDir().getAbsolutePath() + File.separator + "RoleInfo";
    }

    private String getRoleInfoPath(int roleInfoId, int imageTypeId, int memberRoleId) {
        // For roleInfoId 5, imageTypeId 2 and memberRoleId 9 the file is RoleInfo/Image_5_2_9.
        return getRoleInfoDirPath() + File.separator + String.format("Image_%d_%d_%d", roleInfoId, imageTypeId, memberRoleId);
    }

    private String getRoleInfoTSPath(int roleInfoId, int imageTypeId, int memberRoleId) {
        // Same name with a _TS suffix, e.g. RoleInfo/Image_5_2_9_TS, holding that image's
        // timestamp text.
        return getRoleInfoDirPath() + File.separator + String.format("Image_%d_%d_%d_TS", roleInfoId, imageTypeId, memberRoleId);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Creates all seven tables; onUpgrade calls this again after dropping six of them.
        sqLiteDatabase.execSQL(CREATE_TABLE_IMAGE);
        sqLiteDatabase.execSQL(CREATE_TABLE_USER);
        sqLiteDatabase.execSQL(CREATE_TABLE_MEMBERS);
        sqLiteDatabase.execSQL(CREATE_TABLE_LOGO);
        sqLiteDatabase.execSQL(CREATE_TABLE_INFORMATIONS);
        sqLiteDatabase.execSQL(CREATE_TABLE_ROLE_INFO_IMAGE);
        sqLiteDatabase.execSQL(CREATE_TABLE_INFORMATION);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_IMAGES);
        // User is not in this drop list, so cached users survive a version change while every
        // other table is rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_MEMBERS);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_LOGO);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_INFORMATIONS);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_INFORMATION_IMAGES);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_INFORMATION);
        // Create tables again
        onCreate(db);
    }
}
