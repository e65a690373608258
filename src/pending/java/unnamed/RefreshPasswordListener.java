package unnamed;

/** The refresh icon of a password box: asks for a new generated password. */
public interface RefreshPasswordListener {
    void onRefresh();
}
