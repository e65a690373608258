/*
 * Final class with no fields, no methods and no state.
 */
package com.dalmetix.android.ui.main;

public final class DrawerIdentifierHolder {
}
