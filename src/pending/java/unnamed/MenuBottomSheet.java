package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AdapterView;

import de.mrapp.android.bottomsheet.BottomSheet;

/**
 * The bottom-sheet menu the share center opens on a row: a titled sheet with an icon, a list of
 * menu items and a click listener for them (the bottom-sheet library's BottomSheet).
 */
public class MenuBottomSheet extends BottomSheet {

    /** Colour of the menu entries; set textColor, then notifyDataSetChanged. */
    public final MenuAdapter menuAdapter = new MenuAdapter();

    public MenuBottomSheet(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setTitleIcon(Bitmap icon) {
        setIcon(new BitmapDrawable(getContext().getResources(), icon));
    }

    public void setSheetBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    private AdapterView.OnItemClickListener itemClickListener;

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        setOnItemClickListener(listener);
    }

    public final class MenuAdapter {
        public int textColor;

        public void notifyDataSetChanged() {
            setItemColor(textColor);
        }
    }
}
