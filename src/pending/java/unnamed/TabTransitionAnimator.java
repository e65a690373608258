/*
 * Moves a TabLayout selection indicator as the offset runs from 0 at the start tab to 1 at the end
 * tab. Mode 0 moves the left and right edges at different rates, so the indicator stretches toward
 * the target and then shrinks onto it; any other mode keeps it over one tab at a time and fades it
 * out and back in. Only the horizontal bounds and, when fading, the alpha change; top and bottom
 * are kept from the current bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabTransitionAnimator extends TabIndicatorInterpolator {
   // 0: stretch the indicator between tabs; otherwise fade it out and in
   public final int mode;

   public TabTransitionAnimator(int mode) {
      this.mode = mode;
   }

   @Override
   public final void updateIndicatorForOffset(TabLayout layout, View startView, View endView, float offset, Drawable indicator) {

      switch (mode) {
         case 0 -> {
            RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, startView);
            RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, endView);
            float leftFraction;
            float rightFraction;
            // Moving right, the leading right edge follows sin, which rises fast, and the trailing
            // left edge 1-cos, which rises slowly; at offset 0.5 rightFraction is about 0.71 and
            // leftFraction about 0.29. Moving left the two curves swap; both are 0 at offset 0 and
            // 1 at offset 1.
            if (startBounds.left < endBounds.left) {
               leftFraction = (float)(1.0D - Math.cos(offset * 3.141592653589793D / 2.0D));
               rightFraction = (float)Math.sin(offset * 3.141592653589793D / 2.0D);
            } else {
               leftFraction = (float)Math.sin(offset * 3.141592653589793D / 2.0D);
               rightFraction = (float)(1.0D - Math.cos(offset * 3.141592653589793D / 2.0D));
            }

            indicator.setBounds(MathUtils.lerp((int)startBounds.left, (int)endBounds.left, leftFraction), indicator.getBounds().top, MathUtils.lerp((int)startBounds.right, (int)endBounds.right, rightFraction), indicator.getBounds().bottom);
         }
         default -> {
            // Below 0.5 the bounds stay on the start tab while alpha runs from 1 toward 0; from
            // 0.5 on they jump to the end tab and alpha runs from 0 back to 1.
            RectF bounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, offset < 0.5F ? startView : endView);
            float alpha;
            if (offset < 0.5F) {
               alpha = MathUtils.lerpBetweenFractions(1.0F, 0.0F, 0.0F, 0.5F, offset);
            } else {
               alpha = MathUtils.lerpBetweenFractions(0.0F, 1.0F, 0.5F, 1.0F, offset);
            }

            indicator.setBounds((int)bounds.left, indicator.getBounds().top, (int)bounds.right, indicator.getBounds().bottom);
            // Scales the 0 to 1 alpha to the 0 to 255 range Drawable.setAlpha takes.
            indicator.setAlpha((int)(alpha * 255.0F));
         }
      }
   }
}
