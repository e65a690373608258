/*
 * Static wrappers that keep no state, each forwarding its arguments unchanged to one Android
 * framework call for input methods, cursor anchor info or ad-services builders.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.TrustedBiddingData;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class FrameworkApiHelper {
   public static void acceptStylusHandwriting(InputMethodManager imm, View view) {
      imm.acceptStylusHandwritingDelegation(view);
   }

   public static CustomAudience.Builder newCustomAudienceBuilder() {
      return new CustomAudience.Builder();
   }

   public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
      return new TrustedBiddingData.Builder();
   }

   /**
    * x1, y1, x2 and y2 map in order to the left, top, right and bottom parameters of
    * addVisibleLineBounds.
    */
   public static void addLineBounds(CursorAnchorInfo.Builder builder, float x1, float y1, float x2, float y2) {
      builder.addVisibleLineBounds(x1, y1, x2, y2);
   }
}
