/*
 * Captures the generic type List<? extends CustomField> at runtime as a Guava TypeToken subclass.
 */
package com.dalmetix.android.v6.mapper.item;

import com.google.common.reflect.TypeToken;
import com.dalmetix.android.v6.model.CustomField;

import java.util.List;

public final class IdentifierMapper$mapToV6$1$1 extends TypeToken<List<? extends CustomField>> {
}
