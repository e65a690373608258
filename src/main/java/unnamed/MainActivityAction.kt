package unnamed

import com.dalmetix.android.ui.main.MainActivity

/**
 * Actions the main screen's dialogs call back; kind 3 drops the changes of the open pane.
 */
class MainActivityAction(@JvmField val activity: MainActivity, @JvmField val kind: Int) : DialogCallback {
    override fun onConfirm() {
        when (kind) {
            3 -> activity.discardChanges()
        }
    }
}
