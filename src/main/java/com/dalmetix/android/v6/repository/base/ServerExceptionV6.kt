/*
 * Lists the failure types that callApi places in Result.failure, with one subtype per handled
 * status code or transport failure. The log flag defaults to true; the 400, 401, 403, 404 and
 * cancellation types pass false. Each data class overrides message, so equality and copy include
 * the text.
 */
package com.dalmetix.android.v6.repository.base

sealed class ServerExceptionV6(message: String, val log: Boolean = true) : Exception(message) {
    data class Api400Exception(override val message: String) : ServerExceptionV6(message, false)
    data class Api401Exception(override val message: String) : ServerExceptionV6(message, false)
    data class Api403Exception(override val message: String) : ServerExceptionV6(message, false)
    data class Api404Exception(override val message: String) : ServerExceptionV6(message, false)
    data class CancelledException(override val message: String) : ServerExceptionV6(message, false)
    data class NoConnectionException(override val message: String) : ServerExceptionV6(message)
    data class ServerUnreachableException(override val message: String) : ServerExceptionV6(message)
    data class UnknownServerException(override val message: String) : ServerExceptionV6(message)
}
