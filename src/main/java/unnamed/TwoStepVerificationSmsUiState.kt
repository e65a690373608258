package unnamed

/**
 * State of the SMS two-step verification screen (TwoStepVerificationSmsViewModel): the country
 * list and phone number, requesting the code (with the seconds left until it may be requested
 * again), and enabling with the typed code. selectableItems holds the one-time backup codes the
 * server returns once enabled.
 */
data class TwoStepVerificationSmsUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val errorPlaceHolder: String?,
    @JvmField val countries: List<CountryCode>?,
    @JvmField val selectedCountry: CountryCode?,
    @JvmField val phoneNumber: String,
    @JvmField val detectedPhoneNumber: String?,
    @JvmField val isLoadingCode: Boolean,
    @JvmField val errorGettingCode: String?,
    @JvmField val secondsLeftToRequestCode: Int,
    @JvmField val showEnterCode: Boolean,
    @JvmField val code: String,
    @JvmField val isEnablingCode: Boolean,
    @JvmField val errorEnablingCode: String?,
    @JvmField val incorrectCode: Boolean,
    @JvmField val selectableItems: List<String>?,
)
