package unnamed

import java.util.Date

/** One past value (password or note) of a v6 secure item, from its history on the server. */
data class HistoryItem(val id: String, val created: Date?, val name: String?, val value: String) {
    val date: Date? get() = created
}
