/*
 * FrameSource with nothing to read: start does nothing and both reads return null.
 */
package unnamed;

public final class EmptyFrameSource implements FrameSource {
    @Override
    public final void start() {
    }

    @Override
    public final FrameHead readHead() {
        return null;
    }

    @Override
    public final FrameBody readBody() {
        return null;
    }
}
