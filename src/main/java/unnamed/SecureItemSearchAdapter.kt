/*
 * Shows secure items in a two-line list row (name above, subtitle below) and narrows them to a
 * search query. The full list passed in is never changed; filter swaps the shown list between that
 * full list and a new filtered copy, then redraws. getItemCount and onBindViewHolder read only the
 * shown list, so positions always refer to the current filter result. A tap on a row hands that
 * row's item to the caller's callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmetix.android.database.beans.SecureItem

/** The items of a search list (name and subtitle); [filter] keeps those whose name or subtitle holds the query. */
class SecureItemSearchAdapter(
    private val context: Context,
    private val items: List<SecureItem>,
    private val onItemClick: (SecureItem) -> Unit,
) : RecyclerView.Adapter<SecureItemSearchAdapter.ViewHolder>() {

    /**
     * Starts as the full list, so every item is shown before filter is first called.
     */
    private var shown: List<SecureItem> = items

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The two-line platform layout inflated in onCreateViewHolder holds text1 and text2, and
         * the `!!` makes a layout without them fail at once.
         */
        val title: TextView = view.findViewById(android.R.id.text1)!!
        val subTitle: TextView = view.findViewById(android.R.id.text2)!!
    }

    fun filter(query: String?) {
        // A null, empty or all-space query restores the full list.
        shown = if (query.isNullOrBlank()) {
            items
        } else {
            items.filter {
                // A null name or subtitle counts as no match, so "mail" keeps an item named
                // "Gmail" or one subtitled "Mail account".
                it.name?.contains(query, ignoreCase = true) == true || it.subTitle?.contains(query, ignoreCase = true) == true
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = shown[position]
        holder.title.text = item.name
        holder.subTitle.text = item.subTitle
        // The listener is set again on each bind, so a recycled holder reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
