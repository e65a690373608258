/*
 * Composable singleton that draws the auto-mirrored back arrow icon with a localized "Back"
 * content description. If the change flags show unchanged inputs and the composer allows skipping,
 * it skips its group. Otherwise it emits the icon, with trace start and end calls around it only
 * while tracing is active.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dalmetix.android.R;

public final class BackIconComposable implements ComposableFunction {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // Low two bits equal to 2 mean this call's inputs are unchanged. Only then, and only if
        // the composer is skipping, does the else branch skip to the group end.
        if ((intValue & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1477030951, intValue, -1, "com.dalmetix.android.v6.ui.auth.recover.ComposableSingletons$RecoverAccountActivityKt.lambda-2.<anonymous> (RecoverAccountActivity.kt:214)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.Back, composer2, 6), null, 0L, composer2, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
