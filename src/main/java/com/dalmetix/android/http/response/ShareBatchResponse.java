package com.dalmetix.android.http.response;

/**
 * Answer of the share_batch link. It comes in the same envelope as the share link's answer: the
 * batches as the server now holds them and the shares sent with them.
 */
public class ShareBatchResponse extends SharesResponse {
}
