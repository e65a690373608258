/*
 * Text filter for history rows. A null query matches every row. Otherwise a row matches when its
 * searchText contains the lowercased query.
 */
package com.dalmetix.android.ui.history;

import com.google.common.collect.Ordering;

import unnamed.BinaryFunction;

public final class HistoryFilter implements BinaryFunction {
    @Override
    public final Object invoke(Object entry, Object input) {
        HistoryListItem row = (HistoryListItem) entry;
        boolean matches = true;
        CharSequence query = (CharSequence) input;
        Ordering dateOrdering = HistoryBaseFragment.dateOrdering;
        if (query != null) {
            // searchText itself is not lowercased here, so case is ignored only if it is stored in
            // lowercase.
            String text = query.toString().toLowerCase();
            matches = row.searchText.contains(text);
        }
        return Boolean.valueOf(matches);
    }
}
