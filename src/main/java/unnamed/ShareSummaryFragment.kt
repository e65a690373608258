/*
 * Shows the summary step of creating a share, built from a ShareNewData parcel: recipients,
 * folders and items, a name field, an end-date picker and a share button. onCreate pulls
 * dependencies from the app component and takes the parcel out of the arguments, and
 * onSaveInstanceState writes it back so recreation can find it. onCreateView binds the layout into
 * ShareSummaryBinding, onViewCreated fills in the text and wires the listeners, and onDestroyView
 * drops the binding. A SharesRefreshEvent that arrives while the progress dialog is shown closes
 * the dialog and posts follow-up events.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import butterknife.ButterKnife
import com.google.common.base.Joiner
import com.google.common.collect.Lists
import com.dalmetix.android.R
import com.dalmetix.android.toolbar.AppToolbar
import com.dalmetix.android.ui.dialog.rate.ShowRateDialogEvent
import com.dalmetix.android.ui.share.ShareNewData
import com.dalmetix.android.ui.share.model.ShareRecipient
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.ui.share.event.SharesRefreshEvent
import com.dalmetix.android.v6.domain.container.CreateContainerUseCase
import com.dalmetix.android.v6.ui.sharing.new_share.ShareNewSaveClickListener
import com.dalmetix.android.widget.AppHowLongView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

class ShareSummaryFragment : ToolbarFragment(), BackInterceptable {
    /**
     * A new random value is made for each fragment instance, and it is not saved in the instance
     * state, so a recreated fragment gets a new one.
     */
    @JvmField val uuid = UUID.randomUUID().toString()
    lateinit var authV6Store: AuthV6Store
    lateinit var syncScheduler: SyncScheduler
    /**
     * This is non-null only between onCreateView and onDestroyView, and the binding!! uses below
     * rely on that window.
     */
    @JvmField var binding: ShareSummaryBinding? = null
    lateinit var bus: MessageBus
    lateinit var createContainerUseCase: CreateContainerUseCase
    lateinit var data: ShareNewData

    fun isToolbarEnabled() = true
    /**
     * The reset comes first so nothing from an earlier toolbar setup remains before the title and
     * close icon are set.
     */
    override fun setupToolbar(toolbar: AppToolbar) {
        toolbar.reset()
        setTitleRes(R.string.ShareNewSharedItemHeadline)
        toolbar.showCloseIcon()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All lateinit dependencies are filled here, so none of them can be read before onCreate
        // runs.
        val component = AppComponentHolder.appComponent()
        authV6Store = component.authV6StoreProvider.get()
        bus = component.eventBusProvider.get()
        // The use case comes from the object graph, built with its repositories and crypto.
        createContainerUseCase = component.createContainerUseCaseProvider.get()
        syncScheduler = component.syncSchedulerProvider.get()

        // The argument, or the saved state after recreation, must be present, or the `!!` throws.
        // The key is then set to null, so after this point the parcel is kept in `data` and the saved state.
        data = BundleCompat.getParcelable(savedInstanceState ?: safeArguments, "argData", ShareNewData::class.java)!!
        safeArguments.putParcelable("argData", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This uses the same key that onCreate reads, and onCreate prefers this bundle over the
        // arguments, so the parcel survives recreation even though the argument was cleared.
        outState.putParcelable("argData", data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_share_summary_data, container, false)
        // Bind the layout's views, failing on the first one that is missing
        var id = R.id.fr_shsm_button_share
        val shareButton = ViewBindings.findChildViewById<Button>(view, R.id.fr_shsm_button_share)
        if (shareButton != null) {
            id = R.id.fr_shsm_how_long
            val howLong = ViewBindings.findChildViewById<AppHowLongView>(view, R.id.fr_shsm_how_long)
            if (howLong != null) {
                id = R.id.fr_shsm_share_name
                val shareName = ViewBindings.findChildViewById<EditText>(view, R.id.fr_shsm_share_name)
                if (shareName != null) {
                    id = R.id.it_shsm_items
                    val itemsView = ViewBindings.findChildViewById<TextView>(view, R.id.it_shsm_items)
                    if (itemsView != null) {
                        id = R.id.it_shsm_recipients
                        val recipientsView = ViewBindings.findChildViewById<TextView>(view, R.id.it_shsm_recipients)
                        if (recipientsView != null) {
                            id = R.id.it_shsm_sharing_v5
                            val sharingV5 = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.it_shsm_sharing_v5)
                            if (sharingV5 != null) {
                                // The root must be a LinearLayout, because any other root type
                                // makes this cast throw.
                                val root = view as LinearLayout
                                binding = ShareSummaryBinding(
                                    root, shareButton, howLong, shareName, itemsView, recipientsView, sharingV5
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of whichever id was assigned last.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here means any later binding!! throws instead of touching views
        // that are gone.
        binding = null
    }

    /**
     * Runs on the main thread because it dismisses a dialog. Listeners get ShareChangedEvent
     * before ShowRateDialogEvent. A refresh while no save's dialog shows (a sync's) is not this
     * share's end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SharesRefreshEvent) {
        val dialog = LoadingDialog(this)
        // The method returns when no fragment with the progress-dialog tag is in that fragment
        // manager, so the events below are posted only while such a dialog is up.
        if (dialog.fragmentManager.findFragmentByTag("tagDialogProgress") == null) return
        dialog.dismiss()

        bus.post(ShareChangedEvent())
        // The event is posted sticky, so a subscriber that registers later still receives it.
        bus.postSticky(ShowRateDialogEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        val items0 = data.recipients
        // Guava's transform gives a lazy view, so getRecipientName runs on every access, not once.
        val items = Lists.transform(items0, ShareRecipient::getRecipientName)
        val itemsToShow = mutableListOf<Any>()
        // Keeps at most two names and folds the rest into a count. Five recipients A to E give A,
        // B, (+3), and two or fewer give no suffix.
        for (i in items.indices) {
            if (i >= 2) {
                itemsToShow.add("(+" + (items.size - 2) + ")")
                break
            }
            itemsToShow.add(items[i])
        }

        // skipNulls drops null names from the text, but the (+N) count still includes them.
        val itemsToShow2 = Joiner.on(", ").skipNulls().join(itemsToShow);

        val requestedPermissionsString = getString(R.string.Recipients) + ": "
        val recipientsModified = SpannableStringBuilder(
            requestedPermissionsString
        )
        // Only the label prefix gets the text colour, and the appended names keep the view's
        // default colour.
        recipientsModified.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context!!,
                    R.color.textColor
                )
            ), 0, requestedPermissionsString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        recipientsModified.append(itemsToShow2)
        binding!!.recipientsView.text = recipientsModified


        val itemsName = SpannableStringBuilder()
        val folders = data.folders
        // The items view gets up to two lines, folders first and then items, and either line is
        // left out when its list is null or empty.
        if (!folders.isNullOrEmpty()) {
            val folderSpan = getString(R.string.SettingsFolders) + ": "
            val folderNames = Lists.transform(folders) { folder ->
                folder.name
            }
            val folderNamesToShow = mutableListOf<Any>()
            for (i in folderNames.indices) {
                // This uses the same cut-off scheme as the recipients, but with three names: five
                // folders give the first three and (+2).
                if (i >= 3) {
                    folderNamesToShow.add("(+" + (folderNames.size - 3) + ")")
                    break
                }
                folderNamesToShow.add(folderNames[i])
            }

            // Without skipNulls, Guava's Joiner throws on a null folder name.
            val folderNamesToShowFinal = Joiner.on(", ").join(folderNamesToShow);

            val folderNameModified = SpannableStringBuilder(
                folderSpan
            )
            folderNameModified.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        R.color.textColor
                    )
                ), 0, folderSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            folderNameModified.append(folderNamesToShowFinal)
            itemsName.append(folderNameModified)
        }

        val recipients = data.secureItems
        if (!recipients.isNullOrEmpty()) {
            val folderSpan = getString(R.string.Items) + ": "
            // This block lists the secure items under the Items label, with the same three-name
            // cut-off as the folders.
            val folderNames = Lists.transform(recipients) { folder ->
                folder.name
            }
            val folderNamesToShow = mutableListOf<Any>()
            for (i in folderNames.indices) {
                if (i >= 3) {
                    folderNamesToShow.add("(+" + (folderNames.size - 3) + ")")
                    break
                }
                folderNamesToShow.add(folderNames[i])
            }

            val folderNamesToShowFinal = Joiner.on(", ").join(folderNamesToShow);

            val folderNameModified = SpannableStringBuilder(
                folderSpan
            )
            folderNameModified.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        R.color.textColor
                    )
                ), 0, folderSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            folderNameModified.append(folderNamesToShowFinal)
            // The newline is added only when a folders line was written, so a lone items line has
            // no leading break.
            if (itemsName.isNotEmpty()) {
                itemsName.append("\n")
            }
            itemsName.append(folderNameModified)
        }
        binding!!.itemsView.text = itemsName

        binding!!.shareName.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT only requests the keyboard, and the input method may decline to show it.
        imm.showSoftInput(binding!!.shareName, InputMethodManager.SHOW_IMPLICIT)

        binding!!.howLong.setOnClickListener { v ->
            // The end date is picked in a date dialog; DatePickerListener puts it in the field.
            val date = binding!!.howLong.dateTime ?: org.joda.time.DateTime.now()
            // Joda months run from 1 to 12 and DatePickerDialog months from 0 to 11, hence the
            // minus one: March, 3, opens as month 2. When no date is set yet, the dialog opens on
            // today.
            android.app.DatePickerDialog(requireContext(), DatePickerListener(this, 2), date.year, date.monthOfYear - 1, date.dayOfMonth).show()
        }

        FabHelper.applyStyle(binding!!.shareButton)
        binding!!.shareButton.setOnClickListener(ShareNewSaveClickListener(this))
    }
}
