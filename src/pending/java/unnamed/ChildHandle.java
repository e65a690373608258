package unnamed;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.DisposableHandle;

public interface ChildHandle extends DisposableHandle {
    Job getParent();

    boolean childCancelled(Throwable th);
}
