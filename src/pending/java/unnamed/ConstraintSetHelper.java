/*
 * Static entry points for DerivedConstraintSet: applying one to a State, plus pass-throughs to
 * ConstraintSetDefaults for transitions, dirty checks and value overrides.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstraintSet;
import androidx.constraintlayout.compose.DerivedConstraintSet;
import androidx.constraintlayout.compose.State;
import androidx.constraintlayout.core.state.Transition;

import java.util.List;

public abstract class ConstraintSetHelper {
	public static void applyConstraintSet(DerivedConstraintSet derivedConstraintSet, State state, List list) {
		// A parent set, if present, is applied first, so the derived set's own entries reach the
		// State last; with no parent only its own entries are applied.
		ConstraintSet extendFrom = derivedConstraintSet.getExtendFrom();
		if (extendFrom != null) {
			extendFrom.applyTo(state, list);
		}
		derivedConstraintSet.applyToState(state);
	}

	public static void applyDerivedSet(DerivedConstraintSet derivedConstraintSet, State state, List list) {
		applyConstraintSet(derivedConstraintSet, state, list);
	}

	public static void applyTransition(DerivedConstraintSet derivedConstraintSet, Transition transition, int i) {
		ConstraintSetDefaults.applyToTransition(derivedConstraintSet, transition, i);
	}

	public static boolean isValidSet(DerivedConstraintSet derivedConstraintSet, List list) {
		return ConstraintSetDefaults.checkDirty(derivedConstraintSet, list);
	}

	public static ConstraintSet createConstraintSet(DerivedConstraintSet derivedConstraintSet, String str, float f) {
		return ConstraintSetDefaults.overrideValue(derivedConstraintSet, str, f);
	}
}
