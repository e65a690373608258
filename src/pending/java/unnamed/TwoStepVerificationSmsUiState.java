package unnamed;

import java.util.List;

/**
 * Immutable state of the SMS verification screen. Every field is final, so any change means
 * building a new object, usually through copy.
 */
public final class TwoStepVerificationSmsUiState {
   public final boolean isLoading;
   public final String errorPlaceHolder;
   public final List countries;
   public final CountryCode selectedCountry;
   public final String phoneNumber;
   public final String detectedPhoneNumber;
   public final boolean isLoadingCode;
   public final String errorGettingCode;
   public final int secondsLeftToRequestCode;
   public final boolean showEnterCode;
   public final String code;
   public final boolean isEnablingCode;
   public final String errorEnablingCode;
   public final boolean incorrectCode;
   public final List selectableItems;

   public TwoStepVerificationSmsUiState(boolean isLoading, String errorPlaceHolder, List countries, CountryCode selectedCountry, String phoneNumber, String detectedPhoneNumber, boolean isLoadingCode, String errorGettingCode, int secondsLeftToRequestCode, boolean showEnterCode, String code, boolean isEnablingCode, String errorEnablingCode, boolean incorrectCode, List selectableItems) {
      // The check label for phoneNumber is "inputPhoneNumber", not the field name, so anything
      // reported from that check uses that label.
      d22.o(phoneNumber, "inputPhoneNumber");
      d22.o(code, "code");
      this.isLoading = isLoading;
      this.errorPlaceHolder = errorPlaceHolder;
      this.countries = countries;
      this.selectedCountry = selectedCountry;
      this.phoneNumber = phoneNumber;
      this.detectedPhoneNumber = detectedPhoneNumber;
      this.isLoadingCode = isLoadingCode;
      this.errorGettingCode = errorGettingCode;
      this.secondsLeftToRequestCode = secondsLeftToRequestCode;
      this.showEnterCode = showEnterCode;
      this.code = code;
      this.isEnablingCode = isEnablingCode;
      this.errorEnablingCode = errorEnablingCode;
      this.incorrectCode = incorrectCode;
      this.selectableItems = selectableItems;
   }

   /**
    * Each set bit in flags keeps the value from state instead of the argument. Bit 1 is isLoading,
    * 2 errorPlaceHolder, 4 countries, and so on in field order up to 16384 for selectableItems.
    * For example, flags 1025 (1 + 1024) keeps isLoading and code and takes every other field from
    * the arguments.
    */
   public static TwoStepVerificationSmsUiState copy(TwoStepVerificationSmsUiState state, String errorPlaceHolder, List countries, CountryCode selectedCountry, String phoneNumber, String detectedPhoneNumber, boolean isLoadingCode, String errorGettingCode, int secondsLeftToRequestCode, boolean showEnterCode, String code, boolean isEnablingCode, String errorEnablingCode, boolean incorrectCode, List selectableItems, int flags) {
      // There is no isLoading argument, so leaving bit 1 clear always sets isLoading to false.
      boolean isLoading = (flags & 1) != 0 ? state.isLoading : false;
      if ((flags & 2) != 0) {
         errorPlaceHolder = state.errorPlaceHolder;
      }

      if ((flags & 4) != 0) {
         countries = state.countries;
      }

      if ((flags & 8) != 0) {
         selectedCountry = state.selectedCountry;
      }

      if ((flags & 16) != 0) {
         phoneNumber = state.phoneNumber;
      }

      if ((flags & 32) != 0) {
         detectedPhoneNumber = state.detectedPhoneNumber;
      }

      if ((flags & 64) != 0) {
         isLoadingCode = state.isLoadingCode;
      }

      if ((flags & 128) != 0) {
         errorGettingCode = state.errorGettingCode;
      }

      if ((flags & 256) != 0) {
         secondsLeftToRequestCode = state.secondsLeftToRequestCode;
      }

      if ((flags & 512) != 0) {
         showEnterCode = state.showEnterCode;
      }

      if ((flags & 1024) != 0) {
         code = state.code;
      }

      if ((flags & 2048) != 0) {
         isEnablingCode = state.isEnablingCode;
      }

      if ((flags & 4096) != 0) {
         errorEnablingCode = state.errorEnablingCode;
      }

      if ((flags & 8192) != 0) {
         incorrectCode = state.incorrectCode;
      }

      if ((flags & 16384) != 0) {
         selectableItems = state.selectableItems;
      }

      int i = secondsLeftToRequestCode;
      boolean b = showEnterCode;
      // Makes a null state fail here even when no flag bit caused it to be read.
      state.getClass();
      d22.o(phoneNumber, "inputPhoneNumber");
      d22.o(code, "code");
      return new TwoStepVerificationSmsUiState(isLoading, errorPlaceHolder, countries, selectedCountry, phoneNumber, detectedPhoneNumber, isLoadingCode, errorGettingCode, i, b, code, isEnablingCode, errorEnablingCode, incorrectCode, selectableItems);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TwoStepVerificationSmsUiState)) {
         return false;
      } else {
         TwoStepVerificationSmsUiState state = (TwoStepVerificationSmsUiState)other;
         boolean otherIsLoading = state.isLoading;
         if (this.isLoading != otherIsLoading) {
            return false;
         } else if (!d22.h(this.errorPlaceHolder, state.errorPlaceHolder)) {
            return false;
         } else if (!d22.h(this.countries, state.countries)) {
            return false;
         } else if (!d22.h(this.selectedCountry, state.selectedCountry)) {
            return false;
         } else if (!d22.h(this.phoneNumber, state.phoneNumber)) {
            return false;
         } else if (!d22.h(this.detectedPhoneNumber, state.detectedPhoneNumber)) {
            return false;
         } else if (this.isLoadingCode != state.isLoadingCode) {
            return false;
         } else if (!d22.h(this.errorGettingCode, state.errorGettingCode)) {
            return false;
         } else if (this.secondsLeftToRequestCode != state.secondsLeftToRequestCode) {
            return false;
         } else if (this.showEnterCode != state.showEnterCode) {
            return false;
         } else if (!d22.h(this.code, state.code)) {
            return false;
         } else if (this.isEnablingCode != state.isEnablingCode) {
            return false;
         } else if (!d22.h(this.errorEnablingCode, state.errorEnablingCode)) {
            return false;
         } else if (this.incorrectCode != state.incorrectCode) {
            return false;
         } else {
            return d22.h(this.selectableItems, state.selectableItems);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      int loadingHash = this.isLoading ? 1231 : 1237;
      String errorPlaceHolder = this.errorPlaceHolder;
      int result = loadingHash;
      result *= 31;
      int i = errorPlaceHolder == null ? 0 : errorPlaceHolder.hashCode();
      result = (result + i) * 31;
      List countries = this.countries;
      i = countries == null ? 0 : countries.hashCode();
      result = (result + i) * 31;
      CountryCode selectedCountry = this.selectedCountry;
      i = selectedCountry == null ? 0 : selectedCountry.hashCode();
      result = VectorPathHelper.hashString((result + i) * 31, 31, this.phoneNumber);
      String detectedPhoneNumber = this.detectedPhoneNumber;
      i = detectedPhoneNumber == null ? 0 : detectedPhoneNumber.hashCode();
      result = (result + i) * 31;
      i = this.isLoadingCode ? 1231 : 1237;
      result = (result + i) * 31;
      String errorGettingCode = this.errorGettingCode;
      i = errorGettingCode == null ? 0 : errorGettingCode.hashCode();
      // secondsLeftToRequestCode is added as the raw int, with no null or boolean mapping.
      i = VectorPathHelper.hashString((((result + i) * 31 + this.secondsLeftToRequestCode) * 31 + (this.showEnterCode ? 1231 : 1237)) * 31, 31, this.code);
      result = this.isEnablingCode ? 1231 : 1237;
      result = (i + result) * 31;
      String errorEnablingCode = this.errorEnablingCode;
      if (errorEnablingCode != null) {
         hash = errorEnablingCode.hashCode();
      }

      hash = ((result + hash) * 31 + (this.incorrectCode ? 1231 : 1237)) * 31;
      List selectableItems = this.selectableItems;
      if (selectableItems != null) {
         hash += selectableItems.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      Integer countryCount;
      List countries = this.countries;
      if (countries != null) {
         countryCount = countries.size();
      } else {
         countryCount = null;
      }

      return MessageFormatter2.format(
         new StringBuilder(
               "TwoStepVerificationSmsUiState(isLoading="
         )
            .append(this.isLoading)
            .append(", errorPlaceHolder=")
            .append(this.errorPlaceHolder)
            .append(", countries=")
            .append(countryCount)
            .append(", selectedCountry=")
            .append(this.selectedCountry)
            .append(", phoneNumber='")
            .append(this.phoneNumber)
            .append(", detectedPhoneNumber='")
            .append(this.detectedPhoneNumber)
            .append(", isLoadingCode=")
            .append(this.isLoadingCode)
            .append(", errorGettingCode=")
            .append(this.errorGettingCode)
            .append(", secondsLeftToRequestCode=")
            .append(this.secondsLeftToRequestCode)
            .append(", showEnterCode=")
            .append(this.showEnterCode)
            .append(", code='")
            .append(this.code)
            .append(", isEnablingCode=")
            .append(this.isEnablingCode)
            .append(", incorrectCode=")
            .append(this.incorrectCode)
            .append(", errorEnablingCode="),
         this.errorEnablingCode,
         ")"
      );
   }
}
