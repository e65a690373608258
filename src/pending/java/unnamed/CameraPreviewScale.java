package unnamed;

import android.graphics.Rect;
import android.util.Log;

public final class CameraPreviewScale extends PreviewScaler {
    public final int kind;

    public CameraPreviewScale(int kind) {
        this.kind = kind;
    }

    @Override
    public final float score(PreviewSize camerapreview, PreviewSize camerapreview2) {
        switch (this.kind) {
            case 0:
                float f = 0;
                if (camerapreview.width > 0 && camerapreview.height > 0) {
                    PreviewSize camerapreview3 = camerapreview.scaleCrop(camerapreview2);
                    float f2 = ((float) camerapreview3.width) * 1;
                    float f3 = f2 / ((float) camerapreview.width);
                    float f4 = f3 > 1 ? (float) Math.pow((float) (1 / f3), 1.1) : f3;
                    float f5 = (f2 / ((float) camerapreview2.width)) + ((((float) camerapreview3.height) * 1) / ((float) camerapreview2.height));
                    f = 1 / f5 / f5 * f4;
                }
                return f;
            case 1:
                float f6 = 0;
                if (camerapreview.width > 0 && camerapreview.height > 0) {
                    PreviewSize camerapreview4 = camerapreview.scaleFit(camerapreview2);
                    float f7 = ((float) camerapreview4.width) * 1;
                    float f8 = f7 / ((float) camerapreview.width);
                    float f9 = f8 > 1 ? (float) Math.pow((float) (1 / f8), 1.1) : f8;
                    float f10 = camerapreview2.width;
                    float f11 = f10 / f7;
                    float f12 = f11 * (camerapreview2.height / (((float) camerapreview4.height) * 1));
                    f6 = 1 / f12 / f12 / f12 * f9;
                }
                return f6;
            default:
                float f13 = 0;
                if (camerapreview.width <= 0 || camerapreview.height <= 0) {
                    return f13;
                }
                float f14 = ((float) camerapreview.width) * 1;
                float f15 = ((float) camerapreview2.width) * 1;
                float f16 = f14 / f15;
                float f17 = f16 < 1 ? (float) (1 / f16) : f16;
                float f18 = ((float) camerapreview.height) * 1;
                float f19 = ((float) camerapreview2.height) * 1;
                float f20 = f18 / f19;
                float f21 = 1 / f17 / (f20 < 1 ? (float) (1 / f20) : f20);
                float f22 = f14 / f18 / (f15 / f19);
                if (f22 < 1) {
                    f22 = (float) (1 / f22);
                }
                return (1 / f22 / f22 / f22) * f21;
        }
    }

    @Override
    public final Rect previewRect(PreviewSize camerapreview, PreviewSize camerapreview2) {
        switch (this.kind) {
            case 0:
                PreviewSize camerapreview3 = camerapreview.scaleCrop(camerapreview2);
                Log.i("", "Preview: " + camerapreview + "; Scaled: " + camerapreview3 + "; Want: " + camerapreview2);
                int i = (camerapreview3.width - camerapreview2.width) / 2;
                int i2 = (camerapreview3.height - camerapreview2.height) / 2;
                return new Rect(-i, -i2, camerapreview3.width - i, camerapreview3.height - i2);
            case 1:
                PreviewSize camerapreview4 = camerapreview.scaleFit(camerapreview2);
                Log.i("", "Preview: " + camerapreview + "; Scaled: " + camerapreview4 + "; Want: " + camerapreview2);
                int i3 = (camerapreview4.width - camerapreview2.width) / 2;
                int i4 = (camerapreview4.height - camerapreview2.height) / 2;
                return new Rect(-i3, -i4, camerapreview4.width - i3, camerapreview4.height - i4);
            default:
                return new Rect(0, 0, camerapreview2.width, camerapreview2.height);
        }
    }
}
