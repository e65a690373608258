package com.dalmetix.android.v6.api.model;

/**
 * Body of a "how to post" query: where a new item goes, by its folder ({@link FolderHowPostRequest})
 * or by its container ({@link ContainerHowPostRequest}).
 */
public abstract class HowPostRequest {
}
