/*
 * An abstract node that can sit in a lock-free linked list and can also be a job's state. It
 * always reports itself active and without a list. dispose() removes it in one of two ways. If the
 * node is the job's state itself, the state is swapped to EMPTY_ACTIVE. If the state is a
 * ListState with a list, the node's next pointer is replaced with a Removed marker and d() is
 * called on the successor. job must be assigned before dispose, parent or toString are used, or
 * lateinit throws.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class JobCancellationNode : LockFreeLinkedListNode(), IncompleteState, ListState {
    lateinit var job: kotlinx.coroutines.c

    abstract fun isInstalled(): Boolean
    abstract fun handleCancellation(cause: Throwable)

    open val parent: Job get() = job

    final override val list: NodeList? get() = null

    final override val isActive: Boolean get() = true

    final override fun dispose() {
        val job = this.job
        while (true) { // lock-free loop on the job state
            val stateUpdater = kotlinx.coroutines.c.a_2
            val state = stateUpdater.get(job)
            if (state !is JobCancellationNode) {
                if (state is ListState && state.list != null) {
                    // unlink this node from the job's list
                    while (true) {
                        val nodeUpdater = LockFreeLinkedListNode.a_2
                        val next = nodeUpdater.get(this)
                        if (next is Removed) return
                        // A node whose next pointer is itself is not linked to anything, so there
                        // is nothing to remove.
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.d
                        // The Removed wrapper is stored on the successor through this updater and
                        // reused, so it is created once per successor.
                        var removed = removedUpdater.get(nextNode) as Removed?
                        if (removed == null) {
                            removed = Removed(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        do {
                            if (nodeUpdater.compareAndSet(this, next, removed)) {
                                nextNode.d()
                                return
                            }
                        } while (nodeUpdater.get(this) === next)
                    }
                }
                return
            }
            // A different node is the job's state, so this node is not installed and nothing is
            // changed.
            if (state !== this) return
            do {
                // If the state changes while retrying, the outer loop reads it again and may take
                // the list branch instead.
                if (stateUpdater.compareAndSet(job, state, EMPTY_ACTIVE)) return
            } while (stateUpdater.get(job) === state)
        }
    }

    final override fun toString() = "${this::class.java.simpleName}@${this.hex()}[job@${this.job.hex()}]"
}
