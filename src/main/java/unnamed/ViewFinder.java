/*
 * Lets the generated view bindings look up and cast views under several method names, each
 * forwarding to one of four ButterKnife Utils calls in source, id, description order. Required
 * lookups and casts throw on a missing id or a wrong class, and the description string is used
 * only in the error message; optional lookups return null for a missing id.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups of the generated *_ViewBinding classes, under the names those classes call them by;
 * each hands on to ButterKnife's {@link Utils}. Some bindings pass the id before the source view.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findRequiredView(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Goes through findRequiredView like every untyped lookup here, so a missing id throws instead
     * of returning null.
     */
    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findView(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View requireView(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View find(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View c(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findViewUntyped(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Finds and casts in one call, throwing if the id is absent or the view is not of cls; the
     * other typed lookups down to d behave the same.
     */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findTyped(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T requireViewAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T requireViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /**
     * Returns null when no view has the id, yet still throws when the view found is not of cls;
     * findOptionalView below is the same call.
     */
    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T findOptionalView(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    /**
     * Casts a view already found, with no lookup; id and who only feed the message thrown when the
     * view is not of cls.
     */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T cast(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castTo(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castToType(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** The clicked view handed to a listener method, as ButterKnife's castParam passes it. */
    public static View findItemView(View view) {
        // The method names and indices passed to castParam only go into its error message; casting
        // to View passes any View through unchanged.
        return Utils.castParam(view, "doClick", 0, "onClick", 0, View.class);
    }
}
