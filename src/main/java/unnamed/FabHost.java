package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * An activity that owns the floating action button its fragments use.
 */
public interface FabHost {
    FloatingActionButton getFab();
}
