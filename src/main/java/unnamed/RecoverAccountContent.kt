/*
 * Builds the account-recovery screen in Compose: a shadowed header surface on top, then a centred
 * column whose body the activity draws from the account and progress flags in the shared state
 * object.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.unit.dp
import com.dalmetix.android.R
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity

class RecoverAccountContent(
    private val activity: RecoverAccountActivity,
    private val state: RecoverAccountState
) {

    /**
     * Declaring invoke as an operator lets a holder call the instance like a composable function,
     * so recomposition re-reads the current state fields.
     */
    @Composable
    operator fun invoke() {

        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 4dp shadow separates the header from the scrolling-free body column below it.
            Surface(
                shadowElevation = 4.dp
            ) {
                RecoverAccountSurfaceContent(activity)
            }

            // On tablets the content column is limited to 500dp
            Column(
                modifier = Modifier
                    .then(
                        if (booleanResource(R.bool.tablet)) {
                            // Because this fixed width comes first in the chain, the later
                            // fillMaxWidth fills only those 500dp rather than the screen.
                            Modifier.width(500.dp)
                        } else Modifier.fillMaxWidth()
                    )
                    .fillMaxWidth().fillMaxHeight().padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no account yet, the body column stays empty and only the header shows.
                state.account?.also {
                    activity.content(
                        it,
                        state.gettingRecoveryCode,
                        state.recoveringState
                    )

                }

            }
        }
    }
}
