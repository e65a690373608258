/*
 * Checks an email against the v6 account endpoint; an ApiId412Exception yields null, while other
 * exceptions propagate to the caller.
 */
package com.dalmetix.android.v6.domain.account

import com.dalmetix.android.http.beans.AccountsCheckV6HttpBean
import com.dalmetix.android.http.exception.ApiId412Exception

suspend fun CreateAccountUseCaseV6.checkResponse(email: String): AccountsCheckV6HttpBean? {
	var checkResponse: AccountsCheckV6HttpBean? = null
	try {
		checkResponse = apiV5.checkAccountV6(email)
	} catch (ignore: ApiId412Exception) {
		// a 412 response leaves the result null
	}
	return checkResponse
}
