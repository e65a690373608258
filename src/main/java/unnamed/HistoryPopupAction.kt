package unnamed

/** The history popup's dismiss request (Back, a tap outside): closes the popup. */
class HistoryPopupAction(
    @JvmField val callbacks: ComposableListRenderer,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        callbacks.close()
    }
}
