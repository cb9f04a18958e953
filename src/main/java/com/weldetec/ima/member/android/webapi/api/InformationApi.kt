/*
 * Retrofit endpoints that post discount and redeem requests as bodies and emit decoded responses
 * through RxJava Observables. Each @Annotated class is read by ResponseConverterFactory as the raw
 * type used to decode the response.
 */
package com.weldetec.ima.member.android.webapi.api

import com.weldetec.ima.member.android.webapi.retrofit.Annotated
import com.weldetec.ima.member.android.webapi.types.informations.DiscountRequest
import com.weldetec.ima.member.android.webapi.types.informations.DiscountResponse
import com.weldetec.ima.member.android.webapi.types.informations.RedeemRequest
import com.weldetec.ima.member.android.webapi.types.informations.RedeemResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface InformationApi {
    @POST("Information/Discount")
    @Annotated(DiscountResponse::class)
    fun discount(@Body request: DiscountRequest): Observable<DiscountResponse>

    @POST("Information/Redeem")
    @Annotated(RedeemResponse::class)
    fun redeem(@Body request: RedeemRequest): Observable<RedeemResponse>
}
