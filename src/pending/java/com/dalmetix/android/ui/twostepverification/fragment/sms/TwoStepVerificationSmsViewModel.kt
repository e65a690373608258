package com.dalmetix.android.ui.twostepverification.fragment.sms

import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import java.util.Locale

class TwoStepVerificationSmsViewModel(
    private val apiV5: ApiClient,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    var state by mutableStateOf(
        TwoStepVerificationSmsUiState(true, null, null, null, "", null, false, null, 0, false, "", false, null, false, null)
    )

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    init {
        // The countries load before the country code. Both run in order, on the IO dispatcher,
        // inside one coroutine.
        viewModelScope.launch {
            loadCountries()
            loadCountryCode()
        }
    }

    suspend fun loadCountries() = withContext(ioDispatcher) {
        fetchCountries()
    }

    suspend fun loadCountryCode() = withContext(ioDispatcher) {
        fetchCountryCode()
    }

    companion object {

        internal fun parsePhoneNumber(phone: String, countryIso: String?): Phonenumber.PhoneNumber? {
            // Text not matching Android's phone pattern is rejected before parsing and yields
            // null.
            if (Patterns.PHONE.matcher(phone).matches()) {
                return PhoneNumberUtil.getInstance().run {
                    val number = try {
                        y(
                            phone,
                            if (countryIso != null) countryIso.uppercase() else Locale.getDefault().country ?: ""
                        )
                    } catch (e: Exception) {
                        // Any exception while parsing yields null instead of propagating.
                        return null
                    }
                    // The parsed number is returned only when s accepts it.
                    number.takeIf { s(it) }
                }
            }
            return null
        }
    }
}
