package unnamed;

/**
 * A fragment that handles the back key itself (the two-step wizard pops its steps, the master
 * password change guards its steps); the host activity asks it first and goes back only when it
 * answers false.
 */
public interface BackPressListener {
    boolean handleBackPress();
}
