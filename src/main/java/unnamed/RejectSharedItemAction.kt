package unnamed

import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment
import unnamed.SharedWithMeItem2 as SharedWithMeItemV6

class RejectSharedItemAction(private val host: ShareCenterFragment,
                             private val item: Any) : DialogCallback {
    /**
     * The item must be a SharedWithMeItemV6. Any other row makes the cast throw.
     */
    override fun onConfirm() {
        host.viewModel.changeShareStatus((item as SharedWithMeItemV6).containerId,
            item.share, ContainerStatus.REJECTED)
    }
}
