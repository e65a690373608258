/*
 * Read-only view over a LazyStringList. Reads pass through to the delegate, and iterators are
 * wrapped in StringIterator and StringListIterator objects. The raw element list is exposed only
 * through Collections.unmodifiableList. Writes inherited from AbstractList throw
 * UnsupportedOperationException, as does addByteString.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An unmodifiable view of a {@link LazyStringList}.
 */
public final class UnmodifiableStringList extends AbstractList
        implements ProtoStringList, RandomAccess {
    public final LazyStringList delegate;

    public UnmodifiableStringList(LazyStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        // Reads the delegate at call time, so later changes to the delegate show through this
        // view.
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void addByteString(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getRaw(int index) {
        // Returns the stored element as is from the delegate's elements list, bypassing
        // delegate.get.
        return delegate.elements.get(index);
    }

    @Override
    public List getUnderlyingElements() {
        return Collections.unmodifiableList(delegate.elements);
    }

    @Override
    public ProtoStringList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public Iterator iterator() {
        StringIterator stringIterator = new StringIterator(1);
        // The wrapper gets the delegate's iterator through its delegate field, and every call is
        // served from that iterator.
        stringIterator.delegate = delegate.iterator();
        return stringIterator;
    }

    @Override
    public ListIterator listIterator(final int index) {
        StringListIterator stringIterator = new StringListIterator(1);
        stringIterator.delegate = delegate.listIterator(index);
        return stringIterator;
    }
}
