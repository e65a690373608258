/*
 * Sorts a list in place with SortComparator(0); subclasses filter by name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public abstract class ListProvider {
    public static void sortByPriority(ArrayList arrayList) {
        Collections.sort(arrayList, new SortComparator(0));
    }

    public abstract ArrayList filterByName(String str);
}
