package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.service.autofill.Dataset
import android.service.autofill.FillResponse
import android.service.autofill.SaveInfo
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.RemoteViews
import com.dalmetix.android.ui.autofill.model.AutofillDataCollection

/**
 * Builds the autofill answer for a form: one dataset per matching item (its values set into the
 * form's fields by hint), and a save request for the login fields.
 */
@TargetApi(26)
class FillResponseFactory(private val context: Context) {

    /** The row the system shows for a dataset or an authentication entry. */
    fun buildPresentation(title: String?, subtitle: String?): RemoteViews {
        return if (subtitle.isNullOrEmpty()) {
            RemoteViews(context.packageName, android.R.layout.simple_list_item_1).apply {
                setTextViewText(android.R.id.text1, title.orEmpty())
            }
        } else {
            RemoteViews(context.packageName, android.R.layout.two_line_list_item).apply {
                setTextViewText(android.R.id.text1, title.orEmpty())
                setTextViewText(android.R.id.text2, subtitle)
            }
        }
    }

    /** Null when there is nothing to offer and nothing to save. */
    @Suppress("DEPRECATION")
    fun createFillResponse(form: FillDataBuilder, collections: List<AutofillDataCollection>): FillResponse? {
        val response = FillResponse.Builder()
        var hasContent = false
        for (collection in collections) {
            val dataset = Dataset.Builder(buildPresentation(collection.title, collection.subtitle))
            var filled = false
            for (entry in form.entries) {
                val id = entry.autofillId ?: continue
                val value = entry.hints.firstNotNullOfOrNull { collection.getHintValue(it) } ?: continue
                dataset.setValue(id, AutofillValue.forText(value))
                filled = true
            }
            if (filled) {
                response.addDataset(dataset.build())
                hasContent = true
            }
        }
        val loginIds = form.entries
            .filter { entry -> entry.hints.any { it in LOGIN_HINTS } }
            .mapNotNull { it.autofillId }
        if (loginIds.isNotEmpty()) {
            response.setSaveInfo(
                SaveInfo.Builder(SaveInfo.SAVE_DATA_TYPE_PASSWORD or SaveInfo.SAVE_DATA_TYPE_USERNAME, loginIds.toTypedArray<AutofillId>())
                    .build(),
            )
            hasContent = true
        }
        return if (hasContent) response.build() else null
    }

    private companion object {
        val LOGIN_HINTS = setOf("username", "emailAddress", "email_phone_node", "password")
    }
}
