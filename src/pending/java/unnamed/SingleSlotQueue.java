package unnamed;

/**
 * Holds at most one element, always in the first buffer slot. Whether that slot is null decides
 * offer and poll; each index advances by one per stored or removed element.
 */
public final class SingleSlotQueue extends ConsumerIndexField {

  public SingleSlotQueue(int capacity) {
    super(capacity);
  }

  public final long lvConsumerIndex() {
    return UnsafeHolder.U.getLongVolatile(this, C_INDEX_OFFSET);
  }

  public final long lvProducerIndex() {
    return UnsafeHolder.U.getLongVolatile(this, ProducerIndexField.P_INDEX_OFFSET);
  }

  public final void soConsumerIndex() {
    UnsafeHolder.U.putOrderedLong(this, C_INDEX_OFFSET, lvConsumerIndex() + 1);
  }

  public final void soProducerIndex() {
    UnsafeHolder.U.putOrderedLong(this, ProducerIndexField.P_INDEX_OFFSET, lvProducerIndex() + 1);
  }

  @Override
  public final boolean isEmpty() {
    return lvProducerIndex() == lvConsumerIndex();
  }

  @Override
  public final boolean offer(Object e) {
    // Null marks the empty slot, so it cannot be stored as an element.
    if (null == e) {
      throw new NullPointerException("null elements not allowed");
    }

    Object[] buffer = this.buffer;
    long offset = SparseCircularArrayQueue.ARRAY_BASE;
    Object c = SparseCircularArrayQueue.lvRefElement(buffer, offset);
    // A full slot makes offer return false at once instead of waiting.
    if (null == c) {
      // The element is stored before the producer index, and both are ordered writes.
      SparseCircularArrayQueue.soRefElement(buffer, offset, e);
      soProducerIndex();
      return true;
    }
    return false;
  }

  @Override
  public final Object peek() {
    return SparseCircularArrayQueue.lvRefElement(this.buffer, SparseCircularArrayQueue.ARRAY_BASE);
  }

  @Override
  public final Object poll() {
    Object[] buffer = this.buffer;
    long offset = SparseCircularArrayQueue.ARRAY_BASE;
    Object removedValue = SparseCircularArrayQueue.lvRefElement(buffer, offset);
    // An empty slot returns null and leaves both indices untouched.
    if (null == removedValue) {
      return null;
    }
    // Clearing the slot is what lets the next offer succeed.
    SparseCircularArrayQueue.soRefElement(buffer, offset, null);

    soConsumerIndex();
    return removedValue;
  }

  @Override
  public final int size() {
    // Loop until the entire queue size calc can be done within the same 'modification' 
    // cycle of the producer.
    long before = lvConsumerIndex();
    while (true) {
      long after = lvProducerIndex();
      long currentConsumerIndex = lvConsumerIndex();
      if (before == currentConsumerIndex) {
        // Each index advances by one per element, so their difference is the number stored.
        return (int) (after - currentConsumerIndex);
      }
      before = currentConsumerIndex;
    }
  }
}
