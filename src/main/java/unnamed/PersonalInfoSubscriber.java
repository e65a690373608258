package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;
import com.dalmetix.android.fragment.PersonaInfoSplashFragment;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Shows the personal info section from the number of its items: the splash while there are none,
 * else the list. Kind 1 puts the first screen in; kind 0 swaps it when the count crossed zero.
 */
public final class PersonalInfoSubscriber extends DisposableSubscriber<Object> {
    public final PersonalInfoFragment fragment;
    public final Context context;
    public final int kind;

    public PersonalInfoSubscriber(PersonalInfoFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onNext(Object value) {
        boolean empty = ((Number) value).longValue() == 0L;
        Fragment current = fragment.getChildFragmentManager().findFragmentById(R.id.fr_fr_fragment);
        if (kind == 0 && (empty ? current instanceof PersonaInfoSplashFragment : current instanceof SecureItemsFragment)) {
            return;
        }
        Fragment next = empty ? new PersonaInfoSplashFragment() : SecureItemsFragment.newInstance(ItemType.PersonalInfo);
        if (kind == 0) {
            fragment.getChildFragmentManager().beginTransaction().replace(R.id.fr_fr_fragment, next).commit();
        } else {
            fragment.getChildFragmentManager().beginTransaction().add(R.id.fr_fr_fragment, next).commit();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.log(throwable);
    }

    @Override
    public void onComplete() {
    }
}
