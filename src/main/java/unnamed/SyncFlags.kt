package unnamed

/** Process-wide sync switches. noSync keeps the scheduler off the quick v6 sync; nothing in this version turns it on. */
object SyncFlags {
    @JvmField
    var noSync: Boolean = false
}
