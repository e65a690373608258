/*
 * Wraps another iterator, passing hasNext and next through to it, casting each element to String
 * and refusing removal. The kind value picks a branch, but all three branches behave alike apart
 * from the message of the removal error. The constructor leaves delegate unset, so it must be
 * assigned before iterating.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final int kind;
    public Iterator delegate;

    public StringIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: {
                return delegate.hasNext();
            }
            case 1: {
                return delegate.hasNext();
            }
            default: {
                return delegate.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                // An element that is not a String throws ClassCastException here.
                return (String) delegate.next();
            }
            case 1: {
                return (String) delegate.next();
            }
            default: {
                return (String) delegate.next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException("Remove not supported");
            }
        }
    }
}
