package unnamed;

/** ButterKnife's DebouncingOnClickListener (one click per frame; the work goes in doClick) under the name the bindings use. */
public abstract class DebouncingClickListener extends butterknife.internal.DebouncingOnClickListener {
}
