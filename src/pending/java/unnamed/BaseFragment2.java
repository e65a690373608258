package unnamed;

import com.dalmetix.android.toolbar.AppToolbar;

/**
 * A fragment with the toolbar of its screen ({@link ToolbarFragment}) under the names part of the
 * app's fragments use: getToolbar, setToolbarTitle and the onSetupToolbar hook.
 */
public abstract class BaseFragment2 extends ToolbarFragment {
    public AppToolbar getToolbar() {
        return toolbar;
    }

    public final void setToolbarTitle(int titleRes) {
        setTitleRes(titleRes);
    }

    @Override
    public void setupToolbar(AppToolbar appToolbar) {
        super.setupToolbar(appToolbar);
        onSetupToolbar(appToolbar);
    }

    /** Called once the screen's toolbar is reset for this fragment. */
    public void onSetupToolbar(AppToolbar appToolbar) {
    }
}
