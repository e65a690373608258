/*
 * Mutable pair of order and index that sorts by order first and breaks ties by index.
 */
package unnamed;

public final class OrderedIndex implements Comparable {
    public int index;
    public int order;

    @Override
    public final int compareTo(Object obj) {
        OrderedIndex orderedIndex = (OrderedIndex) obj;
        int order = this.order;
        int otherOrder = orderedIndex.order;
        if (order != otherOrder) {
            // The sign of the difference decides the sort, e.g. order 2 against 5 gives -3, so
            // this one sorts first.
            return order - otherOrder;
        }
        return this.index - orderedIndex.index;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Order{order=");
        builder.append(this.order);
        builder.append(", index=");
        return StringHelper.appendAndBuild(builder, this.index, '}');
    }
}
