package unnamed

/** One change of the recycle bin (restore, delete, empty...): run by the view model, which shows its failure and reloads after a success. */
typealias DataUpdate = suspend () -> Result<Unit>
