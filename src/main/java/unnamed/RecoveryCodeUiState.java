/*
 * Holds the immutable UI state of the recovery code screen. It has Kotlin data-class style copy,
 * equals, hashCode and toString. pdfProcessing and generatingKey are non-null, while errorMessage
 * and data may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RecoveryCodeUiState {
    public final boolean isLoading;
    public final String errorMessage;
    public final RecoveryCodeData data;
    public final PdfState pdfProcessing;
    public final RecoveryCodeEvent generatingKey;

    /**
     * pdfProcessing and generatingKey are passed to Intrinsics.checkNotNullParameter by name; errorMessage and data may be
     * null.
     */
    public RecoveryCodeUiState(boolean isLoading, String errorMessage, RecoveryCodeData data, PdfState pdfProcessing, RecoveryCodeEvent generatingKey) {
        Intrinsics.checkNotNullParameter(pdfProcessing, "pdfProcessing");
        Intrinsics.checkNotNullParameter(generatingKey, "generatingKey");
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.data = data;
        this.pdfProcessing = pdfProcessing;
        this.generatingKey = generatingKey;
    }

    /**
     * Each mask bit keeps the old value of one field: 1 isLoading, 2 errorMessage, 4 data, 8
     * pdfProcessing, 16 generatingKey. A clear bit takes the argument instead. isLoading has no
     * argument, so a clear bit 1 sets it to false. For example, mask 30 keeps every field but
     * resets isLoading, and mask 29 replaces only errorMessage.
     */
    public static RecoveryCodeUiState copy(RecoveryCodeUiState recoveryCodeUiState, String errorMessage, RecoveryCodeData data, PdfState pdfProcessing, RecoveryCodeEvent generatingKey, int mask) {
        boolean newIsLoading = (mask & 1) != 0 ? recoveryCodeUiState.isLoading : false;
        String newErrorMessage = (mask & 2) != 0 ? recoveryCodeUiState.errorMessage : errorMessage;
        RecoveryCodeData newData = (mask & 4) != 0 ? recoveryCodeUiState.data : data;
        PdfState newPdfProcessing = (mask & 8) != 0 ? recoveryCodeUiState.pdfProcessing : pdfProcessing;
        // With mask 0 the source state has not been dereferenced yet, so this call is what raises
        // a NullPointerException when it is null.
        recoveryCodeUiState.getClass();
        // The null checks run on the values chosen by the mask, so a null argument is accepted
        // whenever its bit keeps the old value.
        Intrinsics.checkNotNullParameter(newPdfProcessing, "pdfProcessing");
        RecoveryCodeEvent newGeneratingKey = (mask & 16) != 0 ? recoveryCodeUiState.generatingKey : generatingKey;
        Intrinsics.checkNotNullParameter(newGeneratingKey, "generatingKey");
        return new RecoveryCodeUiState(newIsLoading, newErrorMessage, newData, newPdfProcessing, newGeneratingKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoveryCodeUiState)) {
            return false;
        }
        RecoveryCodeUiState other = (RecoveryCodeUiState) obj;
        boolean otherIsLoading = other.isLoading;
        boolean thisIsLoading = this.isLoading;
        if (thisIsLoading != otherIsLoading) {
            return false;
        }
        // areEqual is null-safe, so two null errorMessage or data values count as equal.
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(pdfProcessing, other.pdfProcessing)) {
            return false;
        }
        if (!Intrinsics.areEqual(generatingKey, other.generatingKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int dataHash = 0;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Fields are
        // combined in declaration order with multiplier 31, and a null field contributes 0, which
        // keeps the hash consistent with equals.
        int loadingHash = (this.isLoading ? 1231 : 1237) * 31;
        String errorMessage = this.errorMessage;
        int hashCode = (loadingHash + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        RecoveryCodeData recoveryCodeData = this.data;
        if (recoveryCodeData != null) {
            dataHash = recoveryCodeData.hashCode();
        }
        return this.generatingKey.hashCode() + ((this.pdfProcessing.hashCode() + ((hashCode + dataHash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // errorMessage and data appear verbatim, including as "null".
        return "RecoveryCodeUiState(isLoading=" + this.isLoading + ", errorMessage=" + this.errorMessage + ", data=" + this.data + ", pdfProcessing=" + this.pdfProcessing + ", generatingKey=" + this.generatingKey + ")";
    }
}
