package com.dalmetix.android.ui.twostepverification.fragment.sms

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.database.beans.Country
import com.dalmetix.android.database.beans.Settings
import com.dalmetix.android.http.api.AccountApi
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import com.dalmetix.android.http.beans.TwoStepSmsEnableRequest
import com.dalmetix.android.http.beans.TwoStepSmsEnableResponse
import com.dalmetix.android.store.MemoryStore
import java.sql.SQLException
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AppComponentProvider
import unnamed.CountryCode
import unnamed.DaoUpdater
import unnamed.DatabaseHelper
import unnamed.Logger2

class TwoStepVerificationSmsViewModel {

    val PRIMARY_COUNTRY_SETTINGS_KEY: String
        get() = "country"

    suspend fun loadCountries(): Result<List<CountryCode>> {
        return withContext(ioDispatcher) {
            runCatching {
                val daoCountries = DatabaseHelperNonSecure.getHelper(AppComponentProvider.context()).getDao(
                    Country::class.java
                )
                val activeCountries: List<Country> = try {
                    daoCountries.queryBuilder().run {
                        where().eq("active", true)
                        orderBy("name", true)
                        query()
                    }
                } catch (e: SQLException) {
                    // Wrapped so the failure reaches the caller as a failed Result.
                    throw DataException(e)
                }
                activeCountries.map { country ->
                    CountryCode(
                        name = country.name,
                        code = country.code,
                        dialingCode = country.dialingCode
                    )
                }
            }
        }
    }

    suspend fun loadCountryCode(): Result<String> {
        return withContext(ioDispatcher) {
            runCatching {
                val daoSettings = DatabaseHelper.getHelper().getDao(Settings::class.java)
                val values = try {
                    daoSettings.queryBuilder()
                        .where().eq("key", PRIMARY_COUNTRY_SETTINGS_KEY)
                        .and().eq("active", true)
                        .queryForFirst()
                } catch (e: SQLException) {
                    throw DataException(e)
                }
                val primaryCountry = values?.value
                // Without an active "country" setting row, the device locale's region is used as
                // the detected code.
                primaryCountry ?: Locale.getDefault().country
            }
        }
    }

    suspend fun init() {
        val countriesResult = loadCountries()
        val detectedCountryCodeResult = loadCountryCode()

        val countries = countriesResult.getOrNull()
        // Matching fails when either load failed, leaving no selected country and an empty value
        // instead of a dial prefix.
        val initialCountry = countries?.firstOrNull { it.code == detectedCountryCodeResult.getOrNull() }

        // A country-list failure wins over a settings failure, so only one message reaches the
        // state.
        val countriesError =
            countriesResult.exceptionOrNull() ?: detectedCountryCodeResult.exceptionOrNull()
        state = state.copy(
            error = countriesError?.message,
            countries = countries,
            selectedCountry = initialCountry,
            value = if (initialCountry == null) "" else "+${initialCountry.dialingCode}"
        )
    }

    suspend fun enable() {
        state = state.copy(codeSubmitLoading = true, codeSubmitError = null)

        val enableResult: Result<TwoStepSmsEnableResponse> = withContext(ioDispatcher) {
            runCatching {
                val parsedNumber = parsePhoneNumber(
                    number = state.value,
                    countryShort = state.selectedCountry?.code
                )?.nationalNumber?.toString()
                    ?: state.detectedPhoneNumber!!
                api.execute(
                    api.retrofit.create(AccountApi::class.java)
                        .enableTwoStepSms(
                            TwoStepSmsEnableRequest(
                            phone = parsedNumber,
                            code = state.code,
                            dialingCode = state.selectedCountry?.code.orEmpty(),
                            tryOnly = true
                        )
                        )
                )
            }
        }

        val enableResponse = enableResult.getOrNull()
        if (enableResponse?.auth == true) {
            saveDetectedPhoneNumber()
        }

        val enableError = enableResult.exceptionOrNull()
        state = state.copy(
            codeSubmitLoading = false,
            codeSubmitError = enableError?.message,
            oneTimeCodes = enableResponse?.oneTimeCodes,
            codeSubmitSuccess = enableResult.getOrNull()?.auth == false
        )
    }

    private suspend fun saveDetectedPhoneNumber() {
        withContext(ioDispatcher) {
            try {
                val daoUpdate = DaoUpdater(DatabaseHelper.getHelper())
                val user = daoUpdate.getUserInfo(MemoryStore.EMAIL)
                user ?: return@withContext
                // An existing phone number is never overwritten; only an empty one is filled.
                if (user.phone.isNullOrEmpty()) {
                    user.phone = state.detectedPhoneNumber
                    daoUpdate.update(user)
                }
            } catch (e: Exception) {
                Logger2.log(e)
            }
        }
    }

    suspend fun sendCode() {
        // Clears any previously typed code while a new one is requested.
        state = state.copy(
            codeSendingLoading = true,
            codeSendingError = null,
            timeout = 30,
            codeSent = false,
            code = ""
        )

        val result: Result<ServerResponseHttpBean> = withContext(ioDispatcher) {
            runCatching {
                // A null detected number throws here and surfaces as codeSendingError.
                api.sendTwoStepSms(state.detectedPhoneNumber!!)
            }
        }
        // The countdown starts only after the send returns, and runs even when sending failed: 30,
        // then 29 down to 0 over about 30 seconds.
        state = state.copy(
            codeSendingLoading = false,
            codeSendingError = result.exceptionOrNull()?.message,
            timeout = 30,
            codeSent = result.isSuccess
        )

        // Count the resend timeout down once per second.
        for (i in 29 downTo 0) {
            delay(1000)
            state = state.copy(timeout = i)
        }
    }
}
