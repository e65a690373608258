/*
 * Abstract source of 8-bit grayscale pixels, read whole through getMatrix or a row at a time
 * through getRow; toString renders the pixels as ASCII art.
 */
package unnamed;

public abstract class GrayscaleImageSource {
    public final int height;
    public final int width;

    public GrayscaleImageSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract byte[] getMatrix();

    public abstract byte[] getRow(int y, byte[] row);

    /**
     * The base class reports false; subclasses that can crop override this.
     */
    public boolean isCropSupported() {
        return false;
    }

    /**
     * By default rotation is rejected; only subclasses that override this can rotate.
     */
    public GrayscaleImageSource rotateCounterClockwise() {
        throw new UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.");
    }

    public final String toString() {
        byte[] row = new byte[this.width];
        int height = this.height;
        StringBuilder sb = new StringBuilder(height * (this.width + 1));
        for (int y = 0; y < height; y++) {
            // Keeps whichever array getRow returns, since it may differ from the one passed in.
            row = getRow(y, row);
            for (int x = 0; x < this.width; x++) {
                int i = row[x] & 255;
                // Below 64 gives '#', below 128 gives '+', below 192 gives '.', and anything else
                // a space; 100 gives '+'.
                char c = i < 64 ? '#' : (i < 128 ? 43 : (i < 192 ? 46 : ' '));
                sb.append(c);
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
