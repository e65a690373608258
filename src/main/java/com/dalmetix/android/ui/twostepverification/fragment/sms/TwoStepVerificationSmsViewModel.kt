/*
 * Backs the SMS two-step verification screen. On creation it loads the active countries and a
 * default country. It then tracks the typed phone number, sends a verification SMS with a
 * 30-second resend countdown, and enables two-step SMS with the entered code. Database and network
 * work runs on the injected IO dispatcher inside runCatching, so failures come back as Result
 * values rather than as exceptions. Every outcome is written into one immutable UI state through
 * copy, and sendCode needs parsePhoneNumber(String) to have filled detectedPhoneNumber first.
 */
package com.dalmetix.android.ui.twostepverification.fragment.sms

import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.database.beans.Country
import com.dalmetix.android.database.beans.Settings
import com.dalmetix.android.http.api.AccountApi
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import com.dalmetix.android.http.beans.TwoStepSmsEnableRequest
import com.dalmetix.android.http.beans.TwoStepSmsEnableResponse
import com.dalmetix.android.store.MemoryStore
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber
import java.sql.SQLException
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.AppComponentProvider
import unnamed.CountryCode
import unnamed.DaoUpdater
import unnamed.DatabaseHelper
import unnamed.Logger2
import unnamed.TwoStepVerificationSmsUiState

class TwoStepVerificationSmsViewModel(
    private val apiV5: ApiClient,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Compose snapshot state, and each update replaces the whole object, so readers recompose and
     * effects keyed on it, such as BackupCodeEffect, relaunch.
     */
    var state by mutableStateOf(
        TwoStepVerificationSmsUiState(true, null, null, null, "", null, false, null, 0, false, "", false, null, false, null)
    )

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    init {
        // The countries load before the country code. Both run in order, on the IO dispatcher,
        // inside one coroutine, and then fill the state.
        viewModelScope.launch {
            init()
        }
    }

    /**
     * Settings key whose active row value is matched against the country codes in init().
     */
    val PRIMARY_COUNTRY_SETTINGS_KEY: String
        get() = "country"

    suspend fun loadCountries(): Result<List<CountryCode>> {
        return withContext(ioDispatcher) {
            // Any exception, including the DataException that wraps an SQLException, becomes a
            // failed Result, while an empty table gives an empty list.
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
                // Falls back to the device locale's country, e.g. "US" for en_US, when there is no
                // active row or its value is null.
                primaryCountry ?: Locale.getDefault().country
            }
        }
    }

    suspend fun init() {
        val countriesResult = loadCountries()
        val detectedCountryCodeResult = loadCountryCode()

        val countries = countriesResult.getOrNull()
        // Codes must match exactly, so a detected "DE" with a country of code "DE" and dialing
        // code 49 gives the phone field "+49". No match or a failed load leaves no country
        // selected and an empty field.
        val initialCountry = countries?.firstOrNull { it.code == detectedCountryCodeResult.getOrNull() }

        val countriesError =
            countriesResult.exceptionOrNull() ?: detectedCountryCodeResult.exceptionOrNull()
        state = state.copy(
            isLoading = false,
            errorPlaceHolder = countriesError?.message,
            countries = countries,
            selectedCountry = initialCountry,
            phoneNumber = if (initialCountry == null) "" else "+${initialCountry.dialingCode}"
        )
    }

    suspend fun enable() {
        state = state.copy(isEnablingCode = true, errorEnablingCode = null)

        val enableResult: Result<TwoStepSmsEnableResponse> = withContext(ioDispatcher) {
            runCatching {
                // Sends the national part of the typed number, so "+1 650 253 0000" with US gives
                // "6502530000". If it doesn't parse, detectedPhoneNumber is sent as it is, and a
                // null there throws inside runCatching and fails the result.
                val parsedNumber = parsePhoneNumber(
                    phone = state.phoneNumber,
                    countryIso = state.selectedCountry?.code
                )?.nationalNumber?.toString()
                    ?: state.detectedPhoneNumber!!
                apiV5.execute(
                    apiV5.retrofit.create(AccountApi::class.java)
                        .enableTwoStepSms(
                            TwoStepSmsEnableRequest(
                            parsedNumber,
                            state.code,
                            state.selectedCountry?.code.orEmpty(),
                            true
                        )
                        )
                )
            }
        }

        val enableResponse = enableResult.getOrNull()
        // Only a confirmed auth stores the phone number on the local user.
        if (enableResponse?.auth == true) {
            saveDetectedPhoneNumber()
        }

        val enableError = enableResult.exceptionOrNull()
        state = state.copy(
            isEnablingCode = false,
            errorEnablingCode = enableError?.message,
            selectableItems = enableResponse?.oneTimeCodes,
            incorrectCode = enableResult.getOrNull()?.auth == false
        )
    }

    private suspend fun saveDetectedPhoneNumber() {
        withContext(ioDispatcher) {
            try {
                val daoUpdate = DaoUpdater(DatabaseHelper.getHelper())
                val user = daoUpdate.getUserInfo(MemoryStore.INSTANCE.EMAIL)
                user ?: return@withContext
                // A phone number the user already has is not overwritten.
                if (user.phone.isNullOrEmpty()) {
                    user.phone = state.detectedPhoneNumber
                    daoUpdate.update(user)
                }
            } catch (e: Exception) {
                // Errors are only logged, so a failed local save does not change the enable
                // result.
                Logger2.log(e)
            }
        }
    }

    suspend fun sendCode() {
        state = state.copy(
            isLoadingCode = true,
            errorGettingCode = null,
            secondsLeftToRequestCode = 30,
            showEnterCode = false,
            code = ""
        )

        val result: Result<ServerResponseHttpBean> = withContext(ioDispatcher) {
            runCatching {
                // Uses the E.164 number from parsePhoneNumber. If it was never filled, the !!
                // throws and the send is reported as failed.
                apiV5.sendTwoStepSms(state.detectedPhoneNumber!!)
            }
        }
        state = state.copy(
            isLoadingCode = false,
            errorGettingCode = result.exceptionOrNull()?.message,
            secondsLeftToRequestCode = 30,
            showEnterCode = result.isSuccess
        )

        // Count the resend timeout down once per second.
        for (i in 29 downTo 0) {
            // The countdown runs for 30 seconds even when the send failed, and it stops if the
            // calling coroutine is cancelled.
            delay(1000)
            state = state.copy(secondsLeftToRequestCode = i)
        }
    }

    /**
     * The phone number as typed; the number it parses to (for the selected country) is the one the
     * code is sent to.
     */
    fun parsePhoneNumber(newPhone: String) {
        val number = parsePhoneNumber(newPhone, state.selectedCountry?.code)
        state = state.copy(
            phoneNumber = newPhone,
            detectedPhoneNumber = number?.let { phoneUtil.format(it, PhoneNumberFormat.E164) }
        )
    }

    fun setCode(code: String) {
        // Editing the code clears the incorrect-code flag left by an earlier enable.
        state = state.copy(code = code, incorrectCode = false)
    }

    companion object {

        internal fun parsePhoneNumber(phone: String, countryIso: String?): Phonenumber.PhoneNumber? {
            // The Android phone pattern must match the whole text first, and text outside it
            // returns null without being parsed.
            if (Patterns.PHONE.matcher(phone).matches()) {
                return PhoneNumberUtil.getInstance().run {
                    val number = try {
                        parse(
                            phone,
                            if (countryIso != null) countryIso.uppercase() else Locale.getDefault().country ?: ""
                        )
                    } catch (e: Exception) {
                        return null
                    }
                    // The parsed number is returned only when it is a valid number.
                    number.takeIf { isValidNumber(it) }
                }
            }
            return null
        }
    }
}
