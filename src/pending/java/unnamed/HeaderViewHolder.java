package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;

/**
 * Holder of a section heading of the devices list: the heading and, for the other devices, a
 * line under it; the texts of both headings.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final String headerText;
    public final String footerText;
    public final String footerSubtitle;

    public HeaderViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.it_dh_title);
        this.subtitle = view.findViewById(R.id.it_dh_subtitle);
        this.headerText = view.getContext().getString(R.string.ThisDevice);
        this.footerText = view.getContext().getString(R.string.OtherDevices);
        this.footerSubtitle = view.getContext().getString(R.string.OtherDevicesDescription);
    }
}
