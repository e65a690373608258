package unnamed;

import android.view.View;

import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;
import com.dalmetix.android.ui.securityscore.adapter.ScoreExpandableItem;

/**
 * A tap on a section header of the security score opens or closes its list of passwords.
 */
public final class ScoreHeaderClickListener extends ScoreExpandableItem.ScoreItemBase {
    public final SecurityScoreFragment fragment;

    public ScoreHeaderClickListener(SecurityScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        fragment.expandableAdapter.toggleExpandable(position);
    }
}
