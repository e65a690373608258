package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

public final class ItemIconViewHolder extends RecyclerView.ViewHolder {
    public final SecureItemIconView icon;
    public final TextView title;

    public ItemIconViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickHandler(4));
        this.icon = (SecureItemIconView) itemView.findViewById(R.id.it_sitl_icon);
        this.title = (TextView) itemView.findViewById(R.id.it_sitl_title);
    }
}
