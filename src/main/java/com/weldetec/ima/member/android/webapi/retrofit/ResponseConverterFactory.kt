/*
 * Converter factory that passes request bodies straight to Moshi and builds response decoders for
 * a synthetic parameterized type. The raw type comes from the method's @Annotated class, and the
 * declared return type becomes its only type argument, so Moshi needs an adapter for that
 * combination. The resulting Moshi converter is wrapped in ResponseBodyConverter, which rejects
 * null results.
 */
package com.weldetec.ima.member.android.webapi.retrofit

import android.util.Log
import com.squareup.moshi.Moshi
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResponseConverterFactory(moshi: Moshi) : Converter.Factory() {
    private val moshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    override fun requestBodyConverter(
        type: Type?, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // A null type throws here before Moshi is consulted.
        return moshiConverterFactory.requestBodyConverter(
            type!!,
            parameterAnnotations,
            methodAnnotations,
            retrofit
        )
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        var innerClass: Class<*> = type::class.java
        for (annotation: Annotation in annotations) {
            if (annotation is Annotated) {
                innerClass = annotation.kType.java
            }
        }
        // Raw type comes from the @Annotated class, the declared type becomes its type argument
        val wrappedType: ParameterizedType = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                // The declared return type is the only type argument. For example,
                // @Annotated(DiscountResponse::class) on Observable<DiscountResponse> yields
                // DiscountResponse<DiscountResponse>.
                return arrayOf(type)
            }

            // No owner type, so the raw class is treated as top-level when Moshi resolves it.
            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type? {
                return innerClass
            }
        }
        // Debug log of the chosen raw class, useful when an adapter lookup fails.
        Log.d("ConverterResult", wrappedType.rawType.toString());
        // The cast is unchecked; a wrong adapter shows up only at decode time.
        val converter = moshiConverterFactory.responseBodyConverter(
            wrappedType, annotations, retrofit
        ) as Converter<ResponseBody, Any>
        return ResponseBodyConverter(converter)
    }
}
