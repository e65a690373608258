/*
 * A Retrofit converter factory that turns every response body into a String, whatever return type
 * is declared, by reading the whole body through readBodyString.
 */
package com.dalmetix.android.ui.auth.core

import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.ResponseBody
import java.io.IOException
import java.lang.reflect.Type

class StringResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // The type and annotations are ignored, so this factory claims every response type, and
        // converter factories added after it are never consulted.
        return Converter<ResponseBody, String> { body -> readBodyString(body) }
    }

    companion object {
        @Throws(IOException::class)
        fun readBodyString(body: ResponseBody): String = body.string()
    }
}
