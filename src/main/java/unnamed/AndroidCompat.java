package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.service.autofill.Dataset;
import android.service.autofill.Field;
import android.service.autofill.Presentations;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.autofill.AutofillId;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedDispatcher;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.ui.autofill.AutofillDialogActivity;
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity;
import com.dalmetix.android.v6.ui.history.items.HistoryType;

import java.io.Serializable;

import org.joda.time.DateTime;

public abstract class AndroidCompat {
    public static Object getKeyShare(Intent intent) {
        return intent.getParcelableExtra("keyShare", Share.class);
    }

    public static Object getAssistStructure(Intent intent, Class cls) {
        return intent.getParcelableExtra("EXTRA_ASSIST_STRUCTURE", cls);
    }

    public static Serializable getExpirationDate(Intent intent) {
        return intent.getSerializableExtra("INTENT_EXPIRATION_DATE", DateTime.class);
    }

    public static Serializable getHistoryType(Intent intent) {
        return intent.getSerializableExtra("type", HistoryType.class);
    }

    public static Dataset.Builder newDatasetBuilder(Presentations presentations) {
        return new Dataset.Builder(presentations);
    }

    public static Field.Builder newFieldBuilder() {
        return new Field.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return new BoringLayout(text, paint, outerWidth, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Serializable getAutofillType(Intent intent) {
        return intent.getSerializableExtra("EXTRA_TYPE", AutofillDialogActivity.Type.class);
    }

    public static Object getSecureItemExtra(Intent intent) {
        return intent.getParcelableExtra("EXTRA_SECURE_ITEM", SecureItem.class);
    }

    public static Object getAssistStructureExtra(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.view.autofill.extra.ASSIST_STRUCTURE", cls);
    }

    public static void setField(Dataset.Builder builder, AutofillId autofillId, Field field) {
        builder.setField(autofillId, field);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, android.window.OnBackInvokedCallback dispatchable) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, dispatchable);
    }

    public static Serializable getFlow(Intent intent) {
        return intent.getSerializableExtra("EXTRA_FLOW", ChangeMasterPasswordActivity.Flow.class);
    }

    /** The following calls exist only from API level 33, so callers must check the SDK version first. */
    public static PackageManager.ResolveInfoFlags getMatchDefaultOnlyFlags() {
        // 65536 is the value of PackageManager.MATCH_DEFAULT_ONLY.
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static Serializable getSyncFlowExtra(Intent intent) {
        return intent.getSerializableExtra("INTENT_SYNC_FLOW", SyncFlow.class);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
