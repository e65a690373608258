/*
 * Checked exception whose message is always the fixed text "No items selected" and which carries
 * no other state.
 */
package com.dalmetix.android.v6.domain.container;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NoItemsInContainerException extends Exception {

    public static final int $stable = 0;

    public NoItemsInContainerException() {
        super("No items selected");
    }
}
