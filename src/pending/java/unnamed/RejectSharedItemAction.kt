package unnamed

import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment
import com.dalmetix.android.v6.ui.sharing.main.item.SharedWithMeItemV6

class RejectSharedItemAction(private val host: ShareCenterFragment,
                             private val item: nq) : RejectCallback {
    /**
     * The item must be a SharedWithMeItemV6. Any other nq makes the cast throw.
     */
    override fun onReject() {
        host.viewModel.changeShareStatus((item as SharedWithMeItemV6).containerId,
            item.share, ContainerStatus.REJECTED)
    }
}
