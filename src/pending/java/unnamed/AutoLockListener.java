package unnamed;

/** Told which row of the auto-lock time choices was picked (its index). */
public interface AutoLockListener {
    void onItemSelected(int position);
}
