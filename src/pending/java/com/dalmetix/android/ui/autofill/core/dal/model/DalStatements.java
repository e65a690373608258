package com.dalmetix.android.ui.autofill.core.dal.model;

import java.util.List;

import unnamed.JsonName;

/**
 * Statements stay as untyped objects and are not mapped to a model.
 */
public class DalStatements {
    @JsonName("statements")
    public List<Object> statements;
}
