/*
 * Captures the arguments of one passwordWithStrength call on the activity so the call can be
 * replayed with a Composer. invoke casts its first argument to Composer, passes on the stored
 * values and the adjusted changed flags, and returns the shared unit value.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity;

public final class RecoverAccountComposable implements BinaryFunction {
   public final RecoverAccountActivity activity;
   public final String email;
   public final String masterPassword;
   public final String recoveryKey;
   public final boolean enabled;
   public final ScrollState scrollState;
   /**
    * Changed bits from the original call, reused on every replay.
    */
   public final int changedFlags;

   public RecoverAccountComposable(RecoverAccountActivity activity, String email, String masterPassword, String recoveryKey, boolean enabled, ScrollState scrollState, int changedFlags) {
      this.activity = activity;
      this.email = email;
      this.masterPassword = masterPassword;
      this.recoveryKey = recoveryKey;
      this.enabled = enabled;
      this.scrollState = scrollState;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      int scrollOffset = RecoverAccountActivity.defaultScrollOffset;
      // ORs in bit 1 and passes the result through updateChangedFlags before it reaches the
      // activity as its changed argument.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      String email = this.email;
      String masterPassword = this.masterPassword;
      boolean enabled = this.enabled;
      ScrollState scrollState = this.scrollState;
      activity.passwordWithStrength(email, masterPassword, recoveryKey, enabled, scrollState, composer, updateChangedFlags);
      return UnitValue.INSTANCE;
   }
}
