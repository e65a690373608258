package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The first names of a list for a one-line summary: at most max names, then "(+n)" for the n
 * left out, as the v6 share summary writes it ("A, B, C, (+1)").
 */
public final class ListTruncator {
    private final List<String> names;
    private final int max;

    public ListTruncator(List<String> names, int max) {
        this.names = names;
        this.max = max;
    }

    public List<String> truncate() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (i >= max) {
                shown.add("(+" + (names.size() - max) + ")");
                break;
            }
            shown.add(names.get(i));
        }
        return shown;
    }
}
