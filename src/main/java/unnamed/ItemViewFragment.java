package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.secure_item.view.ViewSecureItemBaseFragment;
import com.dalmetix.android.ui.secure_item.view.ViewSecureItemBaseFragment_ViewBinding;

/**
 * The read-only item screens name ViewSecureItemBaseFragment and its members under other names:
 * this is that base under the name they extend. The bind step is reached as showItem,
 * fillFields, bindSecureItem or bindProperties and ends in ViewSecureItemBaseFragment.bindItem;
 * the text setters all hand on to setTextViewText.
 */
public abstract class ItemViewFragment extends ViewSecureItemBaseFragment {

    /** The "argId" argument, read when the fragment is created. */
    public String itemId;

    /** Set by a screen that inflates its header through its own view binding. */
    public boolean hasCustomView;

    @Nullable
    public static ViewSecureItemBaseFragment newInstance(@NonNull SecureItem secureItem) {
        return createFragmentFor(secureItem);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getItemId();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The screens' own _ViewBinding classes bind only their fields, not the shared header.
        new ViewSecureItemBaseFragment_ViewBinding(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void bindItem(@NonNull SecureItem secureItem, @NonNull SecureItemProperties properties) {
        showItem(secureItem, properties);
    }

    public void showItem(SecureItem secureItem, SecureItemProperties properties) {
        fillFields(secureItem, properties);
    }

    public void fillFields(SecureItem secureItem, SecureItemProperties properties) {
        bindSecureItem(secureItem, properties);
    }

    public void bindSecureItem(SecureItem secureItem, SecureItemProperties properties) {
        bindProperties(secureItem, properties);
    }

    public void bindProperties(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
    }

    public SecureItem getSecureItem() {
        return currentItem;
    }

    public final void setFieldText(@IdRes int viewId, String text) {
        setTextViewText(viewId, text);
    }

    public final void showField(@IdRes int viewId, String text) {
        setTextViewText(viewId, text);
    }

    public final void bindText(@IdRes int viewId, String text) {
        setTextViewText(viewId, text);
    }

    public final void setTextById(@IdRes int viewId, String text) {
        setTextViewText(viewId, text);
    }

    public final void onCopied(SecureItem secureItem) {
        trackWebsiteUsage(secureItem);
    }

    public final void markItemUsed(SecureItem secureItem) {
        trackWebsiteUsage(secureItem);
    }
}
