/*
 * Shows the icon colour picker as a grid of round swatches, one for each entry of colors. Each
 * swatch is built in code, so there is no layout file behind it. A tap posts a sticky
 * ChooseIconColorResultEvent that carries the swatch's index, not its colour.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.event.ChooseIconColorResultEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The icon colour picker: one round swatch per item colour; a tap reports the colour's index.
 */
public final class ItemColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List colors;

    public ItemColorAdapter(List colors) {
        this.colors = colors;
    }

    /** An item colour as the item keeps it ("#RRGGBB"). */
    public static String colorString(Object color) {
        // The alpha byte is masked off and six hex digits are padded, so the Integer 0xFFF44336
        // gives "#F44336". Any other value is cast to String and returned as it is.
        return color instanceof Integer ? String.format("#%06X", 0xFFFFFF & (Integer) color) : (String) color;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The dimension resource is in pixels and sets a square swatch, with a quarter of that
        // size as margin on each side; for example, 144 px gives 36 px margins.
        int size = parent.getResources().getDimensionPixelSize(R.dimen.dp_48);
        View swatch = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        swatch.setLayoutParams(params);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the plain View.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Color.parseColor throws IllegalArgumentException for a string that is not a colour it
        // knows, so every entry must be in a form it accepts.
        circle.setColor(Color.parseColor(colorString(colors.get(position))));
        holder.itemView.setBackground(circle);
        // Named by its colour, for screen readers.
        holder.itemView.setContentDescription(colorString(colors.get(position)));
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time instead of using the bound position, which may be
            // stale once rows move; NO_POSITION means the row is no longer in the adapter.
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                // Because the event is sticky, a subscriber that registers after the tap still
                // receives the latest choice.
                EventBus.getDefault().postSticky(new ChooseIconColorResultEvent(index));
            }
        });
    }
}
