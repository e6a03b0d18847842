package com.garroto.media.util;

/**
 * Told when an operation has started (or, for SyncOperation, finished).
 */
public interface OnStart {
    /**
     * The type and contents of args depend on the operation that reports.
     */
    void onStart(Object args);
}
