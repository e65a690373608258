/*
 * An event that carries a single flag, passwordRequired, and passes null to BaseEvent; equals and
 * hashCode use only that flag, so any two instances with the same flag are equal.
 */
package com.dalmetix.android.sync.event.error;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class EnterMasterPasswordEvent extends BaseEvent {
    public final boolean passwordRequired;

    public EnterMasterPasswordEvent(boolean passwordRequired) {
        super((Object) null);
        this.passwordRequired = passwordRequired;
    }

    /**
     * An event is equal to itself, or to another EnterMasterPasswordEvent with the same flag. A
     * null argument or any other type fails the instanceof check and gives false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EnterMasterPasswordEvent) || this.passwordRequired != ((EnterMasterPasswordEvent) obj).passwordRequired) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // These are the same values Boolean.hashCode uses, so equal events, which share the flag,
        // get equal hashes.
        return this.passwordRequired ? 1231 : 1237;
    }

    public String toString() {
        // Prints the flag under the label v6 rather than under the field's name.
        return "EnterMasterPasswordEvent(v6=" + this.passwordRequired + ")";
    }
}
