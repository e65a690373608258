/*
 * A dialog lists the stored secure items that have a login URL, lets the user narrow them with a
 * search field, and passes the tapped item to the autofill repository. show() packs the package
 * name, URL and assist structure into the fragment arguments, and onCreateView reads them back
 * before inflating the view binding. onViewCreated reads the items on an IO coroutine, then builds
 * the adapter on the main thread and attaches it to the list. Search text is forwarded to the
 * adapter's filter; before the adapter exists, queries are ignored.
 */
package com.dalmetix.android.ui.autofill

import android.app.assist.AssistStructure
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import com.dalmetix.android.R
import com.dalmetix.android.app.App
import com.dalmetix.android.ui.autofill.core.AutofillDataRepository
import com.dalmetix.android.ui.dialog.ActivityDialogFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import unnamed.SecureDatabaseHelper
import unnamed.SearchPopupBinding
import unnamed.SecureItemSearchAdapter
import unnamed.UserPrefsDataStore

class SearchPopup : ActivityDialogFragment() {
    private var binding: SearchPopupBinding? = null
    private var adapter: SecureItemSearchAdapter? = null
    private var assistStructure: AssistStructure? = null
    private var packageName: String? = null
    private var url: String? = null

    @Inject
    lateinit var preferences: UserPrefsDataStore

    @Inject
    lateinit var autofillDataRepository: AutofillDataRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the repository is set before onViewCreated's selection callback
        // can use it.
        App.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        packageName = safeArguments.getString(ARG_PACKAGE_NAME)
        url = safeArguments.getString(ARG_URL)
        val arguments = safeArguments
        // From Tiramisu the typed overload is used; older releases use the untyped call, where the
        // safe cast yields null for a missing or mismatched value.
        assistStructure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(ARG_ASSIST_STRUCTURE, AssistStructure::class.java)
        } else {
            arguments.getParcelable(ARG_ASSIST_STRUCTURE) as? AssistStructure
        }
        binding = SearchPopupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding!! access assumes a live view, so the reference is dropped once the view is
        // gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.closeButton.setOnClickListener { onDismissClicked(it) }

        AppLogger.d("loadAllSecureItems")
        // Items are read off the main thread; the adapter is attached on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // When the secure database is not open, no adapter is ever attached and the list stays
            // empty.
            if (!SecureDatabaseHelper.isInstanceOpen()) return@launch
            @Suppress("UNCHECKED_CAST")
            val list = SecureItemBll(SecureDatabaseHelper.getHelper()).getAllActiveWithLoginUrl() as List<SecureItem>
            withContext(Dispatchers.Main) {
                // The fragment may have been detached while the read ran; without this check
                // requireContext would throw.
                if (!isAdded) return@withContext
                adapter = SecureItemSearchAdapter(requireContext(), list) { selectedItem ->
                    if (assistStructure != null) {
                        CoroutineScope(Dispatchers.Main).launch { autofillDataRepository.autoFillAuthSuccessful(assistStructure!!, selectedItem) }
                    } else {
                        dismiss()
                    }
                }
                binding!!.recyclerView.adapter = adapter
            }
        }

        binding!!.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.dp_0_5)
                .build()
        )

        binding!!.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting removes focus from the field and applies the same filter as typing.
                binding!!.searchView.clearFocus()
                adapter?.filter(query)
                return true
            }

            // Filtering runs on each change; returning true marks the event as handled.
            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter(newText)
                return true
            }
        })
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    companion object {
        private const val ARG_PACKAGE_NAME = "ARG_PACKAGE_NAME"
        private const val ARG_URL = "ARG_URL"
        private const val ARG_ASSIST_STRUCTURE = "ARG_ASSIST_STRUCTURE"

        @RequiresApi(Build.VERSION_CODES.M)
        fun show(fm: FragmentManager, packageName: String?, url: String?, assistStructure: AssistStructure?) {
            val fragment = SearchPopup()
            // Null arguments are stored as null, so an absent URL or structure reads back as null.
            fragment.arguments = Bundle().apply {
                putString(ARG_PACKAGE_NAME, packageName)
                putString(ARG_URL, url)
                putParcelable(ARG_ASSIST_STRUCTURE, assistStructure)
            }
            // The class name serves as the fragment tag.
            fragment.show(fm, SearchPopup::class.java.name)
        }
    }
}
