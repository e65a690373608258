package unnamed;

import android.view.ViewGroup;

public interface LayoutMetrics {
    int getPaddingStart();

    int getPaddingEnd();

    int getWidth();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();
}
