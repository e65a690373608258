package unnamed;

/** Writes share log entries to the debug log: the batch, the share and the payload size, never the payload. */
public final class ShareLogWriter {

    private ShareLogWriter() {}

    public static void write(ShareLogEntry entry) {
        String group = entry instanceof ShareLog && ((ShareLog) entry).batch != null ? ((ShareLog) entry).batch.getShareGroup() : null;
        String share = entry.share == null ? null : entry.share.getUuid();
        AppLogger.debug("share log: %s, group: %s, share: %s, payload: %s chars", entry.message, group, share,
            entry.payload == null ? 0 : entry.payload.length());
    }
}
