/*
 * Wraps AppCompat's dialog builder so every setter, and each alias, returns this subclass rather
 * than the base builder. That keeps a chain typed as AlertDialogBuilder, so alias calls stay
 * reachable after any standard setter; the dialog itself is still built and shown by the base
 * class's create or show.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog.Builder under the names the screens call (withTitle, title, n and o for
 * setTitle; withMessage, message, e for setMessage; k and g for the positive and negative
 * buttons; a for setAdapter...). Each returns this builder, so the calls chain in any order.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    /**
     * With no theme id given, the dialog theme comes from the context's theme.
     */
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    /**
     * The covariant return lets a chain such as setTitle(id).k(id, listener) compile; without it
     * the result would be the base builder, which has no k.
     */
    @Override
    public AlertDialogBuilder setTitle(int titleId) {
        super.setTitle(titleId);
        return this;
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(int messageId) {
        // The resource id is resolved against the builder's context.
        super.setMessage(messageId);
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public AlertDialogBuilder setView(View view) {
        super.setView(view);
        return this;
    }

    /**
     * A null listener is allowed; a tap on the button still closes the dialog.
     */
    @Override
    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    /**
     * The listener gets the tapped row's position as its which argument, and the dialog closes
     * after the tap.
     */
    @Override
    public AlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        super.setAdapter(adapter, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        super.setItems(items, listener);
        return this;
    }

    /**
     * With false, back presses and outside touches no longer dismiss the dialog, so the cancel
     * listener does not fire for them.
     */
    @Override
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    /**
     * Called only when the dialog is cancelled, not on every dismissal such as a button tap.
     */
    @Override
    public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        return this;
    }

    /**
     * The aliases below add no behaviour; each returns the matching setter's result, which is this
     * builder.
     */
    public AlertDialogBuilder withTitle(int titleId) {
        return setTitle(titleId);
    }

    public AlertDialogBuilder title(int titleId) {
        return setTitle(titleId);
    }

    public AlertDialogBuilder n(int titleId) {
        return setTitle(titleId);
    }

    public AlertDialogBuilder setTitleRes(int titleId) {
        return setTitle(titleId);
    }

    /**
     * Takes text rather than a resource id, so it reaches the CharSequence overload of setTitle.
     */
    public AlertDialogBuilder setTitleText(CharSequence title) {
        return setTitle(title);
    }

    public AlertDialogBuilder o(CharSequence title) {
        return setTitle(title);
    }

    public AlertDialogBuilder withMessage(int messageId) {
        return setMessage(messageId);
    }

    public AlertDialogBuilder message(int messageId) {
        return setMessage(messageId);
    }

    public AlertDialogBuilder e(int messageId) {
        return setMessage(messageId);
    }

    public AlertDialogBuilder setMessageRes(int messageId) {
        return setMessage(messageId);
    }

    public AlertDialogBuilder withView(View view) {
        return setView(view);
    }

    public AlertDialogBuilder withPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textId, listener);
    }

    public AlertDialogBuilder positiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textId, listener);
    }

    public AlertDialogBuilder k(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textId, listener);
    }

    public AlertDialogBuilder withNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(textId, listener);
    }

    public AlertDialogBuilder negativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(textId, listener);
    }

    public AlertDialogBuilder g(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(textId, listener);
    }

    /**
     * Routes to setAdapter, so the same tap-then-close rule applies.
     */
    public AlertDialogBuilder a(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        return setAdapter(adapter, listener);
    }

    public AlertDialogBuilder withItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        return setItems(items, listener);
    }

    /**
     * Passing false leaves a button, a list tap or code as the only ways to close the dialog.
     */
    public AlertDialogBuilder withCancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public AlertDialogBuilder onCancel(DialogInterface.OnCancelListener listener) {
        return setOnCancelListener(listener);
    }
}
