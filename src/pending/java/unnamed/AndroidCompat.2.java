package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

import com.dalmetix.android.sync.model.SyncFlow;

import java.io.Serializable;

/**
 * These calls exist only from API level 33, so callers must check the SDK version first.
 */
public abstract class AndroidCompat {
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
