/*
 * Picks a Rewinder by the type given at construction: 0 wraps a ByteBuffer, 1 a BottomSheetWrapper
 * around the raw data, and any other value a ParcelFileDescriptor. getDataClass reports the
 * matching class but throws UnsupportedOperationException for type 1.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class LoaderFactory implements RewinderFactory {

    public final int type;

    public LoaderFactory(int i) {
        this.type = i;
    }

    @Override
    public final Rewinder build(Object data) {
        int i = this.type;

        // Data of the wrong class fails the cast.
        if (i == 0) {
            return new BufferRewinder((ByteBuffer) data);
        } else if (i != 1) {
            return new com.bumptech.glide.load.data.a((ParcelFileDescriptor) data);
        } else {
            return new BottomSheetWrapper(data);
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

}
