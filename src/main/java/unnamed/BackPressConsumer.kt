package unnamed

/**
 * A fragment that handles the back press itself; returns true when it consumed it.
 */
interface BackPressConsumer {
    fun consumeBackPress(): Boolean
}
