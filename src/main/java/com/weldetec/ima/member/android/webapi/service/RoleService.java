/*
 * Fetches role data from the "Role" web service (informations, information rows, status updates,
 * logos, card pages and information images) and falls back to CacheService data when offline or
 * when the server does not answer OK. Most calls build a request object with the session token,
 * serialize it with GSONUtil and pass it to execute under one of the FUNC_ names. Successful
 * results are written back to the cache by small AsyncTasks, mostly started on a fresh
 * single-thread executor, so callers do not wait for the write. Image calls send the timestamp
 * stored with the cached copy, so the server can answer NOTMODIFIED, and decoded bitmaps are
 * handed out as WeakReferences. The static get*Method helpers expose public methods as reflective
 * Method handles, and two Retrofit methods return Observables with no cache involvement.
 */
package com.weldetec.ima.member.android.webapi.service;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.base.ServiceBase;
import com.weldetec.ima.member.android.services.http.HttpResponse;
import com.weldetec.ima.member.android.types.RoleCard;
import com.weldetec.ima.member.android.types.RoleLogoLoadItem;
import com.weldetec.ima.member.android.types.Token;
import com.weldetec.ima.member.android.util.BitmapUtils;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.util.UpdateCacheExecutor;
import com.weldetec.ima.member.android.util.Util;
import com.weldetec.ima.member.android.webapi.api.RoleApi;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoImageRequest;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoImageRequestItem;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoImageResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRequest;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoTypeRowResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInformationRequest;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.UpdateStatusRequest;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.UpdateStatusRequestR;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.UpdateStatusResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.UpdateStatusResponseR;
import com.weldetec.ima.member.types.Enums;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class RoleService extends ServiceBase {
    /**
     * Function names passed to execute. FUNC_GET_ATTACHMENTS serves both the normal and the large
     * information image requests.
     */
    final String FUNC_GET_ATTACHMENTS = "RoleInfoImage";
    final String FUNC_GET_CARD_IMAGE = "CardImage";
    final String FUNC_GET_INFORMATIONS = "Get";
    final String FUNC_GET_INFORMATION = "GetInfo";
    final String FUNC_UPDATE_INFO_STATUS = "UpdateStatus";
    final String FUNC_GET_ROLE_IMAGE = "RoleImage";

    /**
     * Reads the cached informations through the inherited cacheService field and clears the field
     * in finally. Exceptions are swallowed and give null, so callers cannot tell a failed read
     * from an empty cache.
     */
    private RoleInfoResponse getCached(int memberRoleId){
        try
        {
            cacheService = CacheService.getInstance();
            return cacheService.getInformations(memberRoleId);


        } catch (Exception ex) {

        }finally {
            cacheService = null;
        }
        return null;
    }

    /**
     * Returns the cached card for one page of a member role, or null on any exception.
     * getCardImage reuses this card's image and timestamp as the request body and as its fallback.
     */
    private RoleCard getCachedCard(int memberRoleId, int pageIndex){
        try
        {
            cacheService = CacheService.getInstance();
            return cacheService.getMemberRoleImage(memberRoleId, pageIndex);


        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * The returned pair holds the stored timestamp in first and the image bytes in second. The
     * argument order is roleInfoId, typeId, memberRoleId. Exceptions are recorded and give null.
     */
    public Pair<String, byte[]> getCachedInfoImage(int roleInfoId, int roleInfoTypeId, int memberRoleId){
        try
        {
            cacheService = CacheService.getInstance();
            return cacheService.getInfoImage(roleInfoId, roleInfoTypeId, memberRoleId);

        } catch (Exception ex) {
            _logger.recordException(ex);
        }finally {
            cacheService = null;
        }
        return null;
    }

    /**
     * Finds a row by scanning every row of every type in the cached informations, in type order
     * and then row order. The first row whose id matches is returned, so a duplicated id resolves
     * to its earliest occurrence. No cache, no match or an exception all give null.
     */
    private RoleInfoRowResponse getCachedInfo(int memberRoleId, int roleInfoId){
        try
        {
            cacheService = CacheService.getInstance();
            RoleInfoResponse resp = cacheService.getInformations(memberRoleId);
            if (resp == null) return null;
            for (RoleInfoTypeRowResponse type : resp.getTypes()) {
                for (RoleInfoRowResponse r : type.getRows()) {
                    if (r.getId() == roleInfoId) return r;
                }

            }

        } catch (Exception ex) {
            _logger.recordException(ex);
            Log.d("getCachedInfo", ex.getMessage(), ex);
        }finally {
            cacheService = null;
        }
        return null;
    }

    public RoleService() {}

    /**
     * Offline, the cached value is returned with status OK, even when it is null or has no types.
     * Online, a non-null response is cached as JSON in the background. A null response falls back
     * to the cache only when it has at least one type, and otherwise gives NODATA. Online without
     * a token, the result is UNAUTHORIZED.
     */
    public ExecutionResult<RoleInfoResponse> getRoleInformations(MembershipsRoleCache member) {

        ExecutionResult<RoleInfoResponse> execResult = new ExecutionResult<>();

        if (!isNetworkConnected())
           return new ExecutionResult<RoleInfoResponse>().setValue(this.getCached(member.getMemberRoleId())).setStatus(Enums.ResponseEnum.OK);


        if (getTokenOrNull() == null)
            return execResult.setStatus(Enums.ResponseEnum.UNAUTHORIZED);
        // The request carries the token and member role id. getTokenOrNull is read again here
        // after the null check above.
        ExecutionResult<RoleInfoResponse> r = execute(FUNC_GET_INFORMATIONS, GSONUtil.toJSON( new RoleInfoRequest(getTokenOrNull().getToken(), member.getMemberRoleId()), false), RoleInfoResponse.class);
        if (r.getValue() != null) {
            execResult
                    .setValue(r.getValue())
                    .setStatus(Enums.ResponseEnum.OK);
            // The response is serialized back to JSON and stored on a new single-thread executor,
            // so the returned result does not wait for the cache write.
            UpdateInformationsTask updateTask = new UpdateInformationsTask(member.getMemberRoleId());
            updateTask.executeOnExecutor(Executors.newSingleThreadExecutor(), GSONUtil.toJSON(r.getValue(), false));
        }else{
            RoleInfoResponse resp = this.getCached(member.getMemberRoleId());

            // Example: a cached response with zero types gives NODATA rather than an empty OK. A
            // null cache also gives NODATA.
            if (resp != null && resp.getTypes().size()>0){
                execResult
                        .setValue(resp)
                        .setStatus(Enums.ResponseEnum.OK);
            }else{
                execResult.setStatus(Enums.ResponseEnum.NODATA);
            }


        }



        return execResult;
    }

    /**
     * Stores the fetched role informations (as JSON) in the cache.
     */
    private class UpdateInformationsTask extends AsyncTask<String, Void, Void> {

        int memberRoleId;

        public UpdateInformationsTask(int memberRoleId){
            this.memberRoleId = memberRoleId;
        }

        @Override
        protected Void doInBackground(String... params){
            // Only params[0], the JSON string, is stored under the member role id.
            CacheService.getInstance().insertOrUpdateInformations(this.memberRoleId, params[0]);

            return null;
        }
    }

    /**
     * Stores an information image in the cache.
     */
    private class UpdateInfoImageTask extends AsyncTask<byte[], Void, Void> {

        int roleInfoId;
        int typeId;
        /**
         * Server timestamp stored next to the bytes, so later requests can send it back and get
         * NOTMODIFIED.
         */
        String timestamp;
        int memberRoleId;

        public UpdateInfoImageTask(int memberRoleId, int roleInfoId, int typeId, String timestamp){
            this.roleInfoId = roleInfoId;
            this.typeId = typeId;
            this.timestamp = timestamp;
            this.memberRoleId = memberRoleId;
        }

        @Override
        protected Void doInBackground(byte[]... params){
            // The cache key is memberRoleId, roleInfoId and typeId in that order.
            // getCachedInfoImage takes the same ids as roleInfoId, typeId, memberRoleId.
            CacheService.getInstance().insertOrUpdateInfoImage(this.memberRoleId, this.roleInfoId, this.typeId, params[0], this.timestamp);

            return null;
        }

    }


    /**
     * Offline, the cached row is returned with OK even when it is null. Online, the result of
     * execute is returned unchanged and the row is not cached. A token is required online, because
     * getTokenOrNull() is dereferenced directly.
     */
    public ExecutionResult<RoleInfoRowResponse> getInformation(int memberRoleId, int roleInfoId) {



        if (!isNetworkConnected()) {
            return new ExecutionResult<RoleInfoRowResponse>().setValue(this.getCachedInfo(memberRoleId, roleInfoId)).setStatus(Enums.ResponseEnum.OK);
        }

        return execute(FUNC_GET_INFORMATION, GSONUtil.toJSON(new RoleInformationRequest(getTokenOrNull().getToken(), memberRoleId, roleInfoId), false), RoleInfoRowResponse.class);

    }

    /**
     * Combines the stored logo bytes and timestamp with the in-memory bitmap cache keyed by
     * memberRoleId. The result is non-null only when logo bytes are stored and a bitmap is
     * available. A bitmap in memory with no stored bytes still gives null.
     */
    public Pair<WeakReference<Bitmap>, String> getCachedThumbnail(int memberRoleId) {



        Pair<byte[], String> imagePair = CacheService.getInstance().getLogo(memberRoleId);
        WeakReference<Bitmap> res = new WeakReference<Bitmap>(ConfigurationProvider.getInstance().mBitmapCache.get(memberRoleId));

        // Decodes only when bytes exist and the memory cache holds no bitmap or a recycled one, so
        // repeated calls reuse the decoded bitmap.
        if (imagePair != null && (res.get() == null || res.get().isRecycled())) {
            res = new WeakReference<Bitmap>(BitmapUtils.decodeSampledBitmapFromArray(imagePair.first, 100, 20));

            /// CACHE the image
            ConfigurationProvider.getInstance().mBitmapCache.put(memberRoleId, res.get());
        }


        // A decode that yields null also ends in null here.
        if (imagePair != null && res.get() != null) {
            return new Pair<>(res, imagePair.second);

        }

        return null;

    }

    /**
     * Stores the changed information status in the cache.
     */
    private class UpdateInformationStatusTask extends AsyncTask<Boolean, Void, Void> {

        int infoId;
        String code;
        Enums.MemberInformationStatusType statusType;


        public UpdateInformationStatusTask(int infoId, String code, Enums.MemberInformationStatusType statusType){
            this.infoId = infoId;
            this.code = code;
            this.statusType = statusType;
        }

        @Override
        protected Void doInBackground(Boolean... params){

            // Only the info id and the status type reach the cache. The Boolean parameter is not
            // read.
            CacheService.getInstance().insertOrUpdateInfoStatus(infoId, this.statusType);

            return null;
        }
    }

    /**
     * Unlike updateInformationStatus, this has no offline check and does not update the cache. It
     * also sends amount and memberDiscountInformationId.
     */
    public Observable<UpdateStatusResponseR> postUpdateInformationStatusRetrofit(Enums.MemberInformationStatusType statusType, int memberId, int roleInfoId, String code, Integer amount, Integer memberDiscountInformationId){
        // Requires a token, because getTokenOrNull() is dereferenced without a check.
        UpdateStatusRequestR req = new UpdateStatusRequestR(getTokenOrNull().getToken(),  statusType.getValue(), memberId, roleInfoId, code, amount, memberDiscountInformationId);
        return GetRetrofit(RoleApi.class).updateStatus(req);
    }

    /**
     * Offline, an empty UpdateStatusResponse is returned with OK, and nothing is sent or cached.
     * Online, only an OK result starts the cache write, so the cache records only statuses the
     * server accepted. Any other result is returned as-is.
     */
    public ExecutionResult<UpdateStatusResponse> updateInformationStatus(Enums.MemberInformationStatusType statusType, int memberId, int roleInfoId, String code) {

        ExecutionResult<UpdateStatusResponse> result;


        if (!isNetworkConnected()) {
            return new ExecutionResult<UpdateStatusResponse>().setValue(new UpdateStatusResponse()).setStatus(Enums.ResponseEnum.OK);
        }

        result = execute(FUNC_UPDATE_INFO_STATUS, GSONUtil.toJSON(new UpdateStatusRequest(getTokenOrNull().getToken(),  statusType.getValue(), memberId, roleInfoId, code), false),  UpdateStatusResponse.class);
        if (result.getStatus() == Enums.ResponseEnum.OK){

            UpdateInformationStatusTask task = new UpdateInformationStatusTask(roleInfoId, code, statusType);
            task.executeOnExecutor(Executors.newSingleThreadExecutor(), true);
        }


        return result;
    }



    /**
     * Sends the cached logo's timestamp so the server may answer NOTMODIFIED. Any status other
     * than OK falls back to the cached bitmap, reported as OK, when one exists. Otherwise the
     * server status and error message are passed through. A fresh image is decoded, returned and
     * stored back through UpdateCacheExecutor.
     */
    public ExecutionResult<WeakReference<Bitmap>> getThumbnail(int memberRoleId, boolean forceUpdate) {

        ExecutionResult<WeakReference<Bitmap>> execResult = new ExecutionResult<>();
        Pair<WeakReference<Bitmap>, String> imagePair = this.getCachedThumbnail(memberRoleId);


        try {

                    // A missing token throws here, and the catch below turns it into MESSAGEERROR.
                    RoleLogoLoadItem logoItem = new RoleLogoLoadItem();
                    logoItem.setToken(getTokenOrNull().getToken());
                    logoItem.setMemberRoleId(memberRoleId);

                    // With nothing cached, no timestamp is set and the server is asked for the
                    // full image.
                    if (imagePair != null) {
                        logoItem.setTimestamp(imagePair.second);
                    }

                    ExecutionResult<HttpResponse> result = execute(FUNC_GET_ROLE_IMAGE, GSONUtil.toJSON(logoItem, false));
                    if (result.getStatus() == Enums.ResponseEnum.NOTMODIFIED || result.getStatus() != Enums.ResponseEnum.OK) {
                        if (imagePair != null) {
                            return execResult.setValue(imagePair.first).setStatus(Enums.ResponseEnum.OK);
                            }
                       return execResult.setStatus(result.getStatus()).setErrorMessage(result.getErrorMessage());
                     }
                    // Held strongly until the cache write has its bytes.
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromInputStream(result.getValue().getEntity(), 100 , 80 );
                    WeakReference<Bitmap> res = new WeakReference<>(bitmap);

                    execResult
                            .setStatus(Enums.ResponseEnum.OK);

                    // The stored bytes are re-encoded from the decoded bitmap, not the raw
                    // response, and are paired with a null timestamp. The write runs through the
                    // CacheService method handle on a new single-thread executor.
                    Pair<byte[], String> pair = new Pair<byte[], String>(BitmapUtils.bitmapToByteArray(bitmap), null);
                    UpdateCacheExecutor<Pair<byte[], String>, Integer> executor  = new UpdateCacheExecutor<Pair<byte[], String>, Integer>(CacheService.getInsertOrUpdateLogoMethod(), this.getContext(), memberRoleId);
                    executor.executeOnExecutor(Executors.newSingleThreadExecutor(), pair);

                // Callers must check get() on the reference, since the bitmap can be cleared once
                // nothing else holds it.
                execResult.setValue(res);

        } catch (Exception ex) {
            _logger.recordException(ex);
            execResult.setStatus(Enums.ResponseEnum.MESSAGEERROR).setErrorMessage(ex.getMessage());
        }

        return execResult;

    }

    /**
     * getMethod finds only public methods whose parameter types match exactly. Primitive int.class
     * and boolean.class must match the declared primitive parameters, here getThumbnail(int,
     * boolean). NoSuchMethodException is thrown when nothing matches.
     */
    public static Method getMemberRoleThumbnailMethod() throws NoSuchMethodException {

        Class<?>[] params = new Class[]{int.class, boolean.class};

        return RoleService.class.getMethod("getThumbnail", params);

    }

    /**
     * Matches getRoleInformations(MembershipsRoleCache).
     */
    public static Method getRoleInformationsMethod() throws NoSuchMethodException{
        Class<?>[] params = new Class[]{MembershipsRoleCache.class};
        return RoleService.class.getMethod("getRoleInformations", params);
    }

    /**
     * Matches getInformation(int, int).
     */
    public static Method getInformationMethod() throws NoSuchMethodException{
        Class<?>[] params = new Class[]{int.class, int.class};
        return RoleService.class.getMethod("getInformation", params);
    }


    /**
     * Matches getInfoAttachment(int, int, int): memberRoleId, roleInfoId, imageType.
     */
    public static Method getInfoAttachmentMethod() throws NoSuchMethodException{
        Class<?>[] params = new Class[]{int.class, int.class, int.class};
        return RoleService.class.getMethod("getInfoAttachment", params);
    }

    public static Method getLogosMethod() throws NoSuchMethodException{
        Class<?>[] params = new Class[]{Integer.class, Boolean.class};
        return RoleService.class.getMethod("getLogosMethod", params);
    }

    /**
     * Matches getInfoAttachmentLarge, which has the same three int parameters as
     * getInfoAttachment.
     */
    public static Method getInfoAttachmentLargeMethod() throws NoSuchMethodException{
        Class<?>[] params = new Class[]{int.class, int.class, int.class};
        return RoleService.class.getMethod("getInfoAttachmentLarge", params);
    }

    /**
     * Matches the four-argument updateInformationStatus, not the Retrofit variant.
     */
    public static Method getUpdateInformationStatusMethod() throws NoSuchMethodException{
        Class<?>[] params = new Class[]{Enums.MemberInformationStatusType.class, int.class, int.class, String.class};
        return RoleService.class.getMethod("updateInformationStatus", params);
    }

    /**
     * Matches getCardImage(int, int): memberRoleId, pageIndex.
     */
    public static Method getCardImageMethod() throws NoSuchMethodException{
        Class<?>[] params = new Class[]{int.class, int.class};
        return RoleService.class.getMethod("getCardImage", params);
    }



    @Override
    protected String getServiceRoute() {
        return "Role";
    }

    /**
     * Uses the cached card, including its timestamp and image, as the request body after
     * refreshing its token. With no cached card, it builds a new one for the page. This call
     * serializes with the flag true, while the other calls use false.
     */
    public ExecutionResult<WeakReference<Bitmap>> getCardImage(int memberRoleId, int pageIndex) {
        ExecutionResult<WeakReference<Bitmap>> execResult = new ExecutionResult<WeakReference<Bitmap>>();
        try {

            // Try cached
            RoleCard card = this.getCachedCard(memberRoleId, pageIndex);

            if (card != null) {
                card.setToken(this.getTokenOrNull().getToken());
            }  else {
                card = new RoleCard(memberRoleId, this.getTokenOrNull().getToken());
                card.setPageIndex(pageIndex);
            }
            // Starts as the cached timestamp and is replaced by the server's timestamp when a new
            // image arrives.
            String timestamp = card.getTimestamp();



            // Get
            ExecutionResult<HttpResponse> result = execute(FUNC_GET_CARD_IMAGE, GSONUtil.toJSON(card, true));

            boolean callUpdate = true;
            WeakReference<Bitmap> res = null;

            // Any result other than OK uses the cached image. Example: with no network and no
            // cached card, this returns OK with a null value.
            if (result.getStatus() == Enums.ResponseEnum.NOTMODIFIED || result.getStatus() != Enums.ResponseEnum.OK) {
                // Call the cached
                callUpdate = false;

                if (card.getImage() != null) {
                    res = new WeakReference<>(BitmapUtils.decodeSampledBitmapFromArray(card.getImage(), 600, 400));
                    // The decoded cached page is also placed in the in-memory bitmap cache under
                    // memberRoleId and pageIndex.
                    ConfigurationProvider.getInstance().mBitmapCache.putMemberRoleImage(memberRoleId, pageIndex, res.get());
                }
                execResult.setStatus(Enums.ResponseEnum.OK);

            } else {

                res = new WeakReference<>(BitmapUtils.decodeSampledBitmapFromInputStream(result.getValue().getEntity(), 600 , 400 ));
                timestamp = result.getValue().getTimestamp();
                execResult.setStatus(Enums.ResponseEnum.OK);
            }

            if (callUpdate && res != null) {
                UpdateMemberRoleCardImageTask task = new UpdateMemberRoleCardImageTask(this.getContext(), memberRoleId, pageIndex, timestamp);
                // The task receives the bitmap read from the weak reference at this moment,
                // together with the server timestamp.
                task.executeOnExecutor(Executors.newSingleThreadExecutor(), res.get());
            }
            return execResult.setValue(res);
        }catch (Exception ex){
            _logger.recordException(ex);
            execResult.setStatus(Enums.ResponseEnum.MESSAGEERROR).setErrorMessage(ex.getMessage());
        }
        return execResult;
    }

    /**
     * Decodes any cached image first, so the returned value holds data even if the request fails.
     * NOTMODIFIED returns that cached data with NOTMODIFIED status and skips the cache write. A
     * missing token or any exception leaves only an error message, and the status stays as the new
     * ExecutionResult set it.
     */
    public ExecutionResult<RoleInfoImageResponse> getInfoAttachment(int memberRoleId, int roleInfoId, int imageType) {
        Token token = getTokenOrNull();
        ExecutionResult<RoleInfoImageResponse> result = new ExecutionResult<RoleInfoImageResponse>();


        try {

            if (token == null){
                throw new Exception("Token is missing..");
            }
            // Stays empty when nothing is cached, so the server receives no timestamp to compare.
            String timestamp = "";
            Pair<String, byte[]> pair = this.getCachedInfoImage(roleInfoId, imageType, memberRoleId);
            byte[] image = (pair != null) ? pair.second : null;

            RoleInfoImageResponse infoImg = new RoleInfoImageResponse(roleInfoId, imageType, memberRoleId);
            result.setValue(infoImg);

            if (image != null) {


                infoImg.setImageData(image, 150, 150);
                infoImg.setTimestamp(pair.first);
            }


            if (pair != null) {
                timestamp = pair.first;
            }


            ExecutionResult<HttpResponse> requestResult =  execute(FUNC_GET_ATTACHMENTS, GSONUtil.toJSON(new RoleInfoImageRequest(token.getToken(), memberRoleId, roleInfoId, imageType, timestamp), false));

            // On OK, the fresh bytes and the server timestamp replace the cached ones in the
            // value.
            if (requestResult.getStatus() == Enums.ResponseEnum.OK) {

                image = Util.toByteArray(requestResult.getValue().getEntity());
                infoImg.setImageData(image, 150, 150);
                infoImg.setTimestamp(requestResult.getValue().getTimestamp());
                result.setStatus(Enums.ResponseEnum.OK);

            } else if (requestResult.getStatus() == Enums.ResponseEnum.NOTMODIFIED) {

                result.setStatus(Enums.ResponseEnum.NOTMODIFIED);
                result.setValue(infoImg);

                return result;
            }
            // Reached on OK and also on failure when cached bytes exist. In the failure case, the
            // cached bytes are stored again with their own timestamp and the result reports OK.
            // The write runs on the shared AsyncTask thread pool.
            if (image != null) {
                UpdateInfoImageTask imageTask = new    UpdateInfoImageTask(memberRoleId, roleInfoId, imageType, infoImg.getTimestamp());
                imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, image);
                result.setStatus(Enums.ResponseEnum.OK);
            } else {
                // With no image from either source, only the server's error message is set and the
                // status stays as it was initialised.
                result.setErrorMessage(requestResult.getErrorMessage());
            }

        } catch (Exception ex) {
            _logger.recordException(ex);
            result.setErrorMessage(ex.getMessage());
        }

        return result;
    }

    /**
     * Follows the same flow as getInfoAttachment, but passes 0, 0 to setImageData instead of 150,
     * 150. The cache write runs on a new single-thread executor instead of the shared pool.
     */
    public ExecutionResult<RoleInfoImageResponse> getInfoAttachmentLarge(int memberRoleId, int roleInfoId, int imageType) {
        Token token = getTokenOrNull();
        ExecutionResult<RoleInfoImageResponse> result = new ExecutionResult<RoleInfoImageResponse>();


        try {

            if (token == null){
                throw new Exception("Token is missing..");
            }
            String timestamp = "";
            Pair<String, byte[]> pair = this.getCachedInfoImage(roleInfoId, imageType, memberRoleId);
            byte[] image = (pair != null) ? pair.second : null;

            RoleInfoImageResponse infoImg = new RoleInfoImageResponse(roleInfoId, imageType, memberRoleId);
            result.setValue(infoImg);

            if (image != null) {

                // The cached timestamp is kept on the value so a NOTMODIFIED answer still returns
                // it.
                infoImg.setImageData(image, 0, 0);
                infoImg.setTimestamp(pair.first);

            }


            if (pair != null) {
                timestamp = pair.first;
            }


            ExecutionResult<HttpResponse> requestResult =  execute(FUNC_GET_ATTACHMENTS, GSONUtil.toJSON(new RoleInfoImageRequest(token.getToken(), memberRoleId, roleInfoId, imageType, timestamp), false));

            if (requestResult.getStatus() == Enums.ResponseEnum.OK) {

                image = Util.toByteArray(requestResult.getValue().getEntity());
                infoImg.setImageData(image, 0, 0);
                infoImg.setTimestamp(requestResult.getValue().getTimestamp());
                result.setStatus(Enums.ResponseEnum.OK);

            } else if (requestResult.getStatus() == Enums.ResponseEnum.NOTMODIFIED) {

                result.setStatus(Enums.ResponseEnum.NOTMODIFIED);
                result.setValue(infoImg);

                return result;
            }
            // Either fresh bytes or, after a failed request, the cached bytes are written back
            // with the timestamp now on infoImg.
            if (image != null) {
                UpdateInfoImageTask imageTask = new    UpdateInfoImageTask(memberRoleId, roleInfoId, imageType, infoImg.getTimestamp());
                imageTask.executeOnExecutor(Executors.newSingleThreadExecutor(), image);
                result.setStatus(Enums.ResponseEnum.OK);
            } else {
                result.setErrorMessage(requestResult.getErrorMessage());
            }

        } catch (Exception ex) {
            _logger.recordException(ex);
            result.setErrorMessage(ex.getMessage());
        }

        return result;
    }

    /**
     * Sends the enum's integer value with the token and ids through Retrofit and returns the raw
     * body Observable. Nothing is read from or written to the cache, and a missing token fails
     * when the request item is built.
     */
    public Observable<ResponseBody> postRoleInfoImageRetrofit(Enums.RoleInformationImageTypeEnum roleInformationImageTypeEnum, String consumeUi, int memberRoleId, int roleInformationId, Integer consumeTypeId) {
        RoleInfoImageRequestItem item = new RoleInfoImageRequestItem(getTokenOrNull().getToken(), consumeUi, memberRoleId, roleInformationId, roleInformationImageTypeEnum.getValue(), consumeTypeId);
        return GetRetrofit(RoleApi.class).roleInfoImage(item);
    }





}
