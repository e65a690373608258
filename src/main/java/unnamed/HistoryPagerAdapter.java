package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;

public final class HistoryPagerAdapter extends FragmentStatePagerAdapter {
    public final PagerTab[] tabs;
    public final int type;

    public HistoryPagerAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;

        PagerTab[] tabs;
        switch (type) {
            case 0:
                BrowserTabFactory favoritesFactory = new BrowserTabFactory(4);
                BrowserTabFactory recentFactory = new BrowserTabFactory(5);
                tabs = new PagerTab[] {
                        new PagerTab(favoritesFactory, R.string.Favorites, 8),
                        new PagerTab(recentFactory, R.string.SecureBrowserRecentlyUsed, 8)
                };
                break;
            default:
                HistoryTabFactory passwordFactory = new HistoryTabFactory(11);
                HistoryTabFactory notesFactory = new HistoryTabFactory(12);
                tabs = new PagerTab[]{
                        new PagerTab(passwordFactory, R.string.PasswordHistory, 8),
                        new PagerTab(notesFactory, R.string.NotesHistory, 8)
                };
        }
        this.tabs = tabs;
    }

    @Override
    public final int getCount() {
        return tabs.length;
    }

    @Override
    public final Fragment getItem(int position) {
        FragmentFactory creator = (FragmentFactory) tabs[position].factory;
        return creator.newInstance();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        App app = App.instance;
        return AppComponentHolder.getContext().getText(tabs[position].titleRes);
    }
}
