package unnamed;

/** Told which row of a single-choice list was picked. */
public interface FabListener {
    void onItemSelected(int position);
}
