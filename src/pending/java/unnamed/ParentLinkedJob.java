/*
 * A coroutine job that is built from a given job and decides once, at construction, whether any
 * ancestor reports J(). Its own J() returns that cached answer, and K() is always true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ParentLinkedJob extends kotlinx.coroutines.c implements JobChild {
    public final boolean parentIsSupervisor;

    public ParentLinkedJob(CoroutineJob coroutineJob) {
        super(true);
        boolean computedParentFlag;
        O(coroutineJob);
        AtomicReferenceFieldUpdater parentHandleUpdater = kotlinx.coroutines.c.c_2;
        ParentHandle handle = (ParentHandle) parentHandleUpdater.get(this);
        JobHandleNode node;
        // Only a ChildHandleEntry handle gives a job to walk; any other handle, or null, makes the
        // flag false.
        if (handle instanceof ChildHandleEntry) {
            node = (ChildHandleEntry) handle;
        } else {
            node = null;
        }

        if (node != null) {
            // Walk up the parent chain until an ancestor reports J() or the chain ends
            kotlinx.coroutines.c topmostJob = node.getJob();
            // Example: if the parent's J() is false but the grandparent's is true, the loop climbs
            // one step and sets the flag; reaching a job without a ChildHandleEntry ends with
            // false.
            while (true) {
                if (topmostJob.J()) {
                    computedParentFlag = true;
                    break;
                }
                ParentHandle nextHandle = (ParentHandle) parentHandleUpdater.get(topmostJob);
                JobHandleNode nextNode;
                if (nextHandle instanceof ChildHandleEntry) {
                    nextNode = (ChildHandleEntry) nextHandle;
                } else {
                    nextNode = null;
                }
                if (nextNode == null) {
                    computedParentFlag = false;
                    break;
                }
                topmostJob = nextNode.getJob();
            }
        } else {
            computedParentFlag = false;
        }

        this.parentIsSupervisor = computedParentFlag;
    }

    @Override
    public final boolean J() {
        return this.parentIsSupervisor;
    }

    @Override
    public final boolean K() {
        return true;
    }
}
