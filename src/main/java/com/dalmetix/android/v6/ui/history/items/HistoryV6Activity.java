/*
 * Builds the history screen's content fragment from three intent extras: secureItemId, containerId
 * and type. The three values are copied into the fragment's arguments under the same keys. If an
 * extra is missing, the activity calls finish() but still substitutes a fallback ("" or
 * HistoryType.PASSWORD), because this method must return a fragment. finish() only schedules the
 * close, so the fragment is still built and attached.
 */
package com.dalmetix.android.v6.ui.history.items;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;

import java.io.Serializable;

import androidx.core.content.IntentCompat;

@StabilityInferred(parameters = 1)
public final class HistoryV6Activity extends ToolbarWrappedFragmentActivity {
    @Override
    public final Fragment createContentFragment() {
        String stringExtra = getIntent().getStringExtra("secureItemId");
        if (stringExtra == null) {
            finish();
            stringExtra = "";
        }
        String stringExtra2 = getIntent().getStringExtra("containerId");
        if (stringExtra2 == null) {
            finish();
            stringExtra2 = "";
        }
        Intent intent = getIntent();
        Serializable serializable;
        // API 33 and above use the type-checked getter. Older versions read the extra without a
        // type check and treat any value that is not a HistoryType as missing, which leads to
        // finish() below.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = IntentCompat.getSerializableExtra(intent, "type", HistoryType.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("type");
            serializable = serializableExtra instanceof HistoryType ? serializableExtra : null;
        }
        HistoryType historyType = (HistoryType) serializable;
        if (historyType == null) {
            finish();
            historyType = HistoryType.PASSWORD;
        }
        // All three keys are always written, so the fragment's arguments contain them even when
        // the fallbacks were used.
        Fragment fragment = new HistoryV6Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("secureItemId", stringExtra);
        bundle.putString("containerId", stringExtra2);
        bundle.putSerializable("type", historyType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
