/*
 * Shared, stateless content for an outlined button: each invocation draws the localized
 * DownloadPdf string as 16 sp medium-weight text and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.dalmetix.android.R;

public final class DownloadPdfButtonContent implements TriFunction {
    public static final DownloadPdfButtonContent INSTANCE = new DownloadPdfButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope OutlinedButton = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        Checks.paramNotNull(OutlinedButton, "$this$OutlinedButton");
        // Skips drawing when the change flags have bit 4 set and bit 0 clear and the composer
        // allows skipping: 16 skips, while 17 or 0 draws.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace begin and end run only while a composition trace is recording, around the
            // text.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(359766841, i, -1, "com.dalmetix.android.v6.ui.settings.recovery.ComposableSingletons$RecoveryCodeFragmentKt.lambda-1.<anonymous> (RecoveryCodeFragment.kt:205)");
            }
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.DownloadPdf, composer, 6), null, 0L, TextUnitKt.getSp(16), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
