/*
 * Abstract RecyclerView list item that must supply a title string.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LabeledEntity<VH extends RecyclerView.ViewHolder> extends BaseItem<VH> {
    public abstract String getTitle();

}
