package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

/**
 * Holder of a favourites row in list mode: the item's icon, name and subtitle.
 */
public final class SecureItemRowViewHolder extends BaseSecureItemViewHolder {
    public final SecureItemIconView iconView;
    public final TextView nameView;
    public final TextView subTitleView;

    public SecureItemRowViewHolder(View view) {
        super(view);
        this.iconView = view.findViewById(R.id.it_sirw_icon);
        this.nameView = view.findViewById(R.id.it_sirw_title);
        this.subTitleView = view.findViewById(R.id.it_sirw_sub_title);
    }
}
