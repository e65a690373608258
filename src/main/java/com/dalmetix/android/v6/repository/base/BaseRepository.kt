/*
 * Wraps a suspending Retrofit call in a Kotlin Result, so repositories get either the response
 * body or a ServerExceptionV6 instead of a thrown error. A successful response yields its body, or
 * Unit when the body is null, cast unchecked to T. On an error status the error body is read once,
 * its 'details' field is preferred when it parses, and the status code picks the exception
 * subtype. For 500, 502 and 504, and for connection failures, the message comes from the Context's
 * string resources rather than from the server. EOFException and other IOExceptions thrown by the
 * call are caught and mapped as well.
 */
package com.dalmetix.android.v6.repository.base

import android.content.Context
import com.dalmetix.android.R
import com.dalmetix.android.v6.api.model.ErrorDetailsResponse
import java.io.EOFException
import java.io.IOException
import retrofit2.Response
import unnamed.JsonConverter
import unnamed.Logger2

abstract class BaseRepository(private val context: Context) {

    /**
     * Calls Retrofit2 API service, returns [Result] with appropriate exception describing error
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> callApi(block: suspend () -> Response<T>): Result<T> {
        return try {
            val response = block()
            // A null body becomes Unit, so calls with no content, such as a Response<Unit>, still
            // succeed.
            val body = response.body() ?: Unit
            if (response.isSuccessful) {
                Result.success(body as T)
            } else {
                //get default server error message
                val defaultErrorResId = R.string.ErrorUnexpectedError
                // The body is read here once and kept, because the stream behind an error body can
                // be consumed only once.
                val errorBody: String? = response.errorBody()?.string()
                var errorMessage: String
                if (errorBody == null) {
                    errorMessage = context.getString(defaultErrorResId)
                    Logger2.logWarning("Cannot parse response error: ${response.errorBody()?.string()}")
                } else {
                    errorMessage = errorBody
                    // A 504 skips parsing, because the exception chosen below replaces its text
                    // with a localized string; only the log line still shows the raw body.
                    if (response.code() != 504 /* No internet connection */) {
                        //Try to get 'details' tag from response
                        try {
                            val map = JsonConverter().fromJson(ErrorDetailsResponse::class.java, errorMessage)
                            // For example, the body {"details":"Bad token"} gives "Bad token"; a
                            // null or missing details keeps the raw body, and text that is not
                            // JSON throws, is logged and also keeps the raw body.
                            errorMessage = map.details ?: errorMessage
                        } catch (e: Exception) {
                            Logger2.logException(e)
                        }
                    }
                }

                Logger2.logError("ApiResponse.Error with message: $errorMessage, code: ${response.code()}")

                // For example, a 401 whose details are "Bad token" becomes Api401Exception("Bad
                // token"), while 500 and 502 ignore the server text entirely.
                val exception: ServerExceptionV6 = when (response.code()) {
                    400 -> ServerExceptionV6.Api400Exception(errorMessage)
                    401 -> ServerExceptionV6.Api401Exception(errorMessage)
                    403 -> ServerExceptionV6.Api403Exception(errorMessage)
                    404 -> ServerExceptionV6.Api404Exception(errorMessage)
                    502, 500 -> {
                        ServerExceptionV6.ServerUnreachableException(context.getString(R.string.ServerIsNotAvailable))
                    }
                    504 -> {
                        ServerExceptionV6.NoConnectionException(context.getString(R.string.NoInternetConnection))
                    }
                    else -> ServerExceptionV6.UnknownServerException(errorMessage)
                }
                Result.failure(exception)
            }
        } catch (e: EOFException) {
            Logger2.logUnexpectedException(e)
            val exception = ServerExceptionV6.UnknownServerException(e.message ?: "")
            Result.failure(exception)
        } catch (e: IOException) {
            Logger2.logException(e)
            // Any message containing "canceled" in any case gives a CancelledException with an
            // empty message; every other IOException counts as a lost connection.
            if (e.message?.lowercase()?.contains("canceled") == true) {
                Result.failure(ServerExceptionV6.CancelledException(""))
            } else {
                //No internet connection
                val exception = ServerExceptionV6.NoConnectionException(
                    context.getString(
                        R.string.NoInternetConnection
                    )
                )
                Result.failure(exception)
            }
        }
    }
}
