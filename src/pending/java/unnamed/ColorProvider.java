package unnamed;

/** The colors of a tab strip per tab position: the selected tab's indicator and the dividers. */
public interface ColorProvider {
    int getAccentColor(int position);

    int getDefaultColor(int position);
}
