package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * An activity that owns the floating action button its fragments use: a FabHolder under the name
 * some fragments ask for.
 */
public interface FabHost extends FabHolder {
    default FloatingActionButton getFab() {
        return getFloatingActionButton();
    }
}
