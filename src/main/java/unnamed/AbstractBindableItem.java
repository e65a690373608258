package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.Base;
import com.dalmetix.android.ui.share.item.TreeItemFolder;
import com.mikepenz.fastadapter.IParentItem;
import com.mikepenz.fastadapter.ISubItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the folder and item tree that shares are built from: it wraps one folder or secure
 * item (base), knows its parent folder, depth and sub rows, and can be selected, checked and
 * expanded. Subclasses build and bind their holder through createViewHolder and bindViewHolder,
 * and give its title (getTitle).
 */
public abstract class AbstractBindableItem extends LabeledEntity<RecyclerView.ViewHolder>
        implements pv1<RecyclerView.ViewHolder>, ViewHolderBase2<RecyclerView.ViewHolder> {
    public final Base base;
    public TreeItemFolder parent;
    public int level;
    /** Selectable unless told otherwise, as FastAdapter's items are. */
    public boolean selectable = true;
    public boolean selected;
    public boolean checked;
    public boolean expanded;
    public List subItems = new ArrayList();

    public AbstractBindableItem(Base base) {
        this.base = base;
    }

    /** The id of the wrapped folder or item, which the tree's selection is kept by. */
    public abstract String getItemKey();

    public List getChildren() {
        return subItems;
    }

    @Override
    public List<ISubItem<?>> getSubItems() {
        return subItems;
    }

    @Override
    public void setSubItems(List<ISubItem<?>> subItems) {
        this.subItems = subItems;
    }

    @Override
    public IParentItem<?> getParent() {
        return parent;
    }

    @Override
    public void setParent(IParentItem<?> parent) {
        this.parent = (TreeItemFolder) parent;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /** The check box shows the selection. */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        this.checked = selected;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isAutoExpanding() {
        return true;
    }
}
