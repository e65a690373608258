package unnamed;
import kotlinx.coroutines.NodeList;

public final class EmptyState implements ListState
{
    public final boolean active;

    public EmptyState(boolean active)
    {
        this.active = active;
    }

    @Override
    public final NodeList getList()
    {
        // No list is ever held, so callers must handle null.
        return null;
    }

    @Override
    public final boolean isActive()
    {
        return active;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("Empty{");
        // The text is "Active" or "New" depending on the flag.
        return builder.append(active ? "Active" : "New").append('}').toString();
    }
}
