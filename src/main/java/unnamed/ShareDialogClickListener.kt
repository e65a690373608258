/*
 * Handles clicks on the share edit screen, with action choosing the behavior. Action 0 opens a
 * date picker, 1 posts an event to edit recipients, and any other value posts an event to edit the
 * shared items. Each branch reads the fragment's binding, adapters or share batch at click time,
 * and the posting branches go through the fragment's bus.
 */
package unnamed

import android.app.DatePickerDialog
import android.view.View
import com.dalmetix.android.event.ShareEditItemsEvent
import com.dalmetix.android.ui.profile.ProfileSelectorView
import com.dalmetix.android.ui.profile.Profiles
import com.dalmetix.android.ui.share.ShareEditFragment
import com.dalmetix.android.ui.share.event.RecipientNewEvent
import com.dalmetix.android.ui.share.model.ShareRecipient
import com.dalmetix.android.ui.share.model.RecipientSwipeItem
import com.dalmetix.android.adapter.item.SecureItemRowItem
import com.dalmetix.android.widget.AppHowLongView
import org.joda.time.DateTime

class ShareDialogClickListener(
    @JvmField val fragment: ShareEditFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                val binding = fragment.binding!!
                // The picker starts at the chosen date, or at today when none is set. Joda months
                // run 1 to 12 while the picker's run 0 to 11, so March (3) is passed as 2.
                val selected = ((binding.howLongView as AppHowLongView).dateTime ?: DateTime.now())
                val picker = DatePickerDialog(fragment.requireContext(),
                    DatePickerListener(fragment, 0), selected.year, selected.monthOfYear - 1, selected.dayOfMonth)
                // Dates before the current moment cannot be picked.
                picker.datePicker.minDate = DateTime.now().toDate().time
                picker.setTitle("")
                picker.show()
            }
            1 -> {
                val binding = fragment.binding!!
                val p = (binding.profileSelector as ProfileSelectorView).profile
                // Without an organization profile, only the names of ACCOUNT recipients in the
                // adapter are sent; otherwise the batch's recipients, fetched with true, are sent.
                if (Profiles.INSTANCE.organizationProfile == null) {
                    fragment.bus.post(RecipientNewEvent(p, ArrayList(fragment.recipientsAdapterList.itemList.items.map { it as RecipientSwipeItem }.filter {
                        it.recipient.type == ShareRecipient.Type.ACCOUNT
                    }.map {
                        it.recipient.recipientName
                    })))
                } else {
                    fragment.bus.post(RecipientsEditEvent(p, ArrayList(fragment.shareBatch.getShareRecipients(true))))
                }
            }
            else -> {
                fragment.bus.post(ShareEditItemsEvent(fragment.shareBatch.profileId, fragment.shareBatch.shareItems,
                    fragment.itemsAdapterList.itemList.items.map {
                        (it as SecureItemRowItem).itemKey
                    }.toMutableList<String>().apply {
                            // When shared data and its folders exist, folder ids are appended
                            // after the item keys in the same array.
                            fragment.sharedData?.folders?.let {
                                addAll(it.map {
                                    it.id
                                })
                            }
                        }.toTypedArray()))
            }
        }
    }
}
