/*
 * Delegates conversion and asserts the result non-null, so a null decode throws
 * NullPointerException instead of returning.
 */
package com.weldetec.ima.member.android.webapi.retrofit

import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.EOFException

class ResponseBodyConverter<T : Any?>(private val converter: Converter<ResponseBody, T>) :
    Converter<ResponseBody, T> {
    @Throws(EOFException::class)
    override fun convert(responseBody: ResponseBody): T {
        return converter.convert(responseBody)!!
    }
}
