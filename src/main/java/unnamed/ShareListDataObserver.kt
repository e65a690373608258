package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment

/**
 * Keeps a list screen's list at its top when rows arrive there (a reload puts new shares and
 * invitations first), so they are not inserted out of sight.
 */
class ShareListDataObserver(private val list: () -> RecyclerView?) : RecyclerView.AdapterDataObserver() {
    constructor(fragment: ShareCenterFragment) : this({ fragment.binding?.recyclerView })
    constructor(fragment: EmergencyFragment) : this({ fragment.binding?.recyclerView })

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            list()?.scrollToPosition(0)
        }
    }
}
