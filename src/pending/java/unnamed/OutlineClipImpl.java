package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DoNotInline;

public final class OutlineClipImpl extends OutlineClip {

    public OutlineClipImpl(FrameLayout frameLayout) {
        applyOutlineProvider(frameLayout);
    }

    @DoNotInline
    private void applyOutlineProvider(View view) {
        view.setOutlineProvider(new ClipOutlineProvider(this, 3));
    }

    @Override
    public final void applyClip(FrameLayout frameLayout) {
        boolean enabled = this.clipEnabled;
        frameLayout.setClipToOutline(!enabled);
        if (enabled) {
            frameLayout.invalidate();
        } else {
            frameLayout.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipEnabled() {
        return this.clipEnabled;
    }
}
