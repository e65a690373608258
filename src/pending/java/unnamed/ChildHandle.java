package unnamed;

public interface ChildHandle extends DisposableHandle {
    CoroutineJob getParent();

    boolean childCancelled(Throwable th);
}
