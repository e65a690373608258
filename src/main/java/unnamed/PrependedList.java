package unnamed;

import java.util.AbstractList;

public final class PrependedList extends AbstractList {
    public final Object[] elements;
    public final Object first;
    public final Object second;

    public PrependedList(Object first, Object second, Object[] rest) {
        this.elements = rest;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        if (i == 0) {
            return this.first;
        }
        if (i != 1) {
            return this.elements[i - 2];
        }
        return this.second;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.elements.length + 2;
    }
}
