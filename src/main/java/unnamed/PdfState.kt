package unnamed

/** Progress of the recovery PDF export: running, or the error of the last attempt. */
data class PdfState(val isLoading: Boolean, val errorMessage: String?)
