/*
 * Stand-in for the Logger of the SafeDK ad-SDK instrumentation, which is not available. The
 * instrumented calls only write a debug line; this one writes it to logcat under the same tag.
 */
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static int d(String message) {
        return Log.d("SafeDK", message);
    }
}
