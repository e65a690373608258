/*
 * Collects objects into one ArrayList, either one at a time or spread out of arrays, collections,
 * iterables and iterators; a constructor can also fill it from a JSONArray, and build turns the
 * contents into a SqlStatementSplitter over ByteKeyBase elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ObjectListBuilder {
    public final ArrayList items;

    public ObjectListBuilder(int i) {
        items = new ArrayList(i);
    }

    /**
     * Every kind ends with an empty list, so neither kind nor marker changes what is stored.
     */
    public ObjectListBuilder(int kind, boolean marker) {
        switch (kind) {
            case 1:
                items = new ArrayList();
                new ArrayList();
                new ArrayList();
                return;
            case 2:
                items = new ArrayList();
                return;
            default:
                items = new ArrayList();
                return;
        }
    }

    public void add(Object obj) {
        items.add(obj);
    }

    public void addSpread(Object obj) {
        if (obj == null) {
            return;
        }
        // Object arrays are copied in order after one capacity increase; primitive arrays are not
        // Object[] and end at the exception below.
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length > 0) {
                items.ensureCapacity(items.size() + objArr.length);
                Collections.addAll(items, objArr);
                return;
            }
            return;
        }
        if (obj instanceof Collection) {
            items.addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object obj2 : (Iterable) obj) {
                items.add(obj2);
            }
        } else if (obj instanceof Iterator) {
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                items.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
        }
    }

    public SqlStatementSplitter build() {
        ArrayList arrayList = this.items;
        // Every item must be a ByteKeyBase, or toArray throws ArrayStoreException.
        return new SqlStatementSplitter((ByteKeyBase[]) arrayList.toArray(new ByteKeyBase[arrayList.size()]), 8);
    }

    public ObjectListBuilder(JSONArray arr) {
        items = new ArrayList();
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                // A null array gives an empty list, and entries that are not JSON objects are
                // skipped.
                if (obj != null) {
                    items.add(new h73(obj));
                }
            }
        }
    }
}
