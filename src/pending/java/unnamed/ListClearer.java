package unnamed;

import java.util.List;

public final class ListClearer implements ContainerAction {
    @Override
    public final void clearContainer(Object container) {
        ((List) container).clear();
    }
}
