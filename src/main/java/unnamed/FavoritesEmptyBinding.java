/*
 * inflate builds the layout unattached, adds it to the parent only when asked, then looks up the
 * icon by id and wraps both views; getRoot returns the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;

/**
 * Binding of the empty favourites view (view_favorites_empty): its star icon.
 */
public final class FavoritesEmptyBinding implements ViewBinding {
    public final View root;
    public final ImageView frFavIcon;

    public FavoritesEmptyBinding(View root, ImageView frFavIcon) {
        this.root = root;
        this.frFavIcon = frFavIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FavoritesEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the attachToParent flag alone decide whether the view
        // is added.
        View root = inflater.inflate(R.layout.view_favorites_empty, parent, false);
        // When attachToParent is true the parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        ImageView icon = ViewBindings.findChildViewById(root, R.id.fr_fav_icon);
        // A layout without the icon fails here, naming the missing id, instead of later at first
        // use.
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fr_fav_icon));
        }
        return new FavoritesEmptyBinding(root, icon);
    }
}
