package unnamed;

/** Asked for a new generated password (the refresh icon of a password box). */
public interface RefreshListener {
    void onRefresh();
}
