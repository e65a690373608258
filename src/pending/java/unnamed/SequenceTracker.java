package unnamed;

public final class SequenceTracker extends FlowSlot {
    public long slotIndex;
    public WebRouter pending;

    @Override // unnamed.FlowSlot
    public final boolean reserveSlot(SharedFlowBase flowBase) {
        if (this.slotIndex >= 0) {
            return false;
        }
        kotlinx.coroutines.flow.b0 flow = (kotlinx.coroutines.flow.b0) flowBase;
        long index = flow.k;
        if (index < flow.o) {
            flow.o = index;
        }
        this.slotIndex = index;
        return true;
    }

    @Override // unnamed.FlowSlot
    public final Continuation[] takeReservedSlots(SharedFlowBase flowBase) {
        kotlinx.coroutines.flow.b0 flow = (kotlinx.coroutines.flow.b0) flowBase;
        long index = this.slotIndex;
        this.slotIndex = -1L;
        this.pending = null;
        return flow.u(index);
    }
}
