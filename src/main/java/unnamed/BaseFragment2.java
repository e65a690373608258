package unnamed;

import com.dalmetix.android.toolbar.AppToolbar;

/** A toolbar screen under the names its subclasses call: setToolbarTitle and getToolbar. */
public abstract class BaseFragment2 extends ToolbarFragment {

    public final void setToolbarTitle(int titleRes) {
        setTitleRes(titleRes);
    }

    public final AppToolbar getToolbar() {
        return toolbar;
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
