/*
 * Clicks reach doClick through ButterKnife's debouncing listener, which drops a repeated click
 * that arrives too soon after the first. On each click the target is cast to the class that kind
 * implies and one of its handlers is called. A target of another class throws a ClassCastException
 * at that point.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalmetix.android.fragment.SecureItemPassportFragment;
import com.dalmetix.android.fragment.SecureItemPhoneFragment;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.ui.secure_item.view.ReadOnlyPasswordView;

/**
 * Click listener of the view bindings, picked by kind: 7 edits the profile, 8 switches the
 * password's display mode, 13 picks the nationality and 14 the country.
 */
public final class FieldClickListener extends DebouncingOnClickListener {
    public final Object target;
    public final int kind;

    /**
     * Neither the kind nor the target's class is checked here; a mismatch only shows when the view
     * is clicked.
     */
    public FieldClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        switch (kind) {
            case 7:
                ((ProfileSelectorView) target).onClickProfileEdit();
                return;
            case 8:
                ((ReadOnlyPasswordView) target).onClickMode();
                return;
            case 13:
                ((SecureItemPassportFragment) target).onClickNationality();
                return;
            case 14:
                ((SecureItemPhoneFragment) target).onClickCountry();
                return;
            default:
                // Any kind outside the four handled values fails at click time.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
