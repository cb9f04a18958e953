/*
 * Retrofit endpoints for role data posted as request bodies; roleInfoImage hands back the
 * undecoded response body, while updateStatus decodes into the class named by its @Annotated
 * annotation through ResponseConverterFactory.
 */
package com.weldetec.ima.member.android.webapi.api

import com.weldetec.ima.member.android.webapi.retrofit.Annotated
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoImageRequestItem
import com.weldetec.ima.member.android.webapi.types.roleinfodata.UpdateStatusRequestR
import com.weldetec.ima.member.android.webapi.types.roleinfodata.UpdateStatusResponseR
import okhttp3.ResponseBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface RoleApi {
    @POST("Role/RoleInfoImage")
    @Annotated(ResponseBody::class)
    fun roleInfoImage(@Body request: RoleInfoImageRequestItem) : Observable<ResponseBody>

    @POST("Role/UpdateStatus")
    @Annotated(UpdateStatusResponseR::class)
    fun updateStatus(@Body request: UpdateStatusRequestR) : Observable<UpdateStatusResponseR>
}
