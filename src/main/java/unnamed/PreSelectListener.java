package unnamed;

/**
 * Asked before ProfileSelectorView takes a picked profile; a screen that must refuse some
 * profiles sets one (the share items screen, SharePreSelectListener).
 */
public interface PreSelectListener {
}
