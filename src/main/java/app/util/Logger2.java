/*
 * Wraps android.util.Log so that a message is written only when its priority reaches a
 * process-wide minimum set through setLevel. Priorities 2 to 6 match Log's verbose, debug, info,
 * warn and error constants.
 */
package app.util;

import android.util.Log;

public class Logger2 {
    /**
     * Starts at 5, so until setLevel is called only warn and error are written; debug at priority
     * 3, for example, is dropped.
     */
    private static int level = 5;

    // Only messages whose priority is at least the configured level are written.
    private static boolean isLoggable(int priority) {
        return level <= priority;
    }

    public static void verbose(String tag, String msg) {
        if (isLoggable(2)) {
            Log.v(tag, msg);
        }
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        if (isLoggable(2)) {
            Log.v(tag, msg, tr);
        }
    }

    public static void debug(String tag, String msg) {
        if (isLoggable(3)) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (isLoggable(3)) {
            Log.d(tag, msg, tr);
        }
    }

    public static void info(String tag, String msg) {
        if (isLoggable(4)) {
            Log.i(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (isLoggable(4)) {
            Log.i(tag, msg, tr);
        }
    }

    public static void warn(String tag, String msg) {
        if (isLoggable(5)) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (isLoggable(6)) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (isLoggable(6)) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * The level is static, so this affects every later call from any class; a value above 6
     * silences all output, and 2 or lower lets every message through.
     */
    public static void setLevel(int level) {
        Logger2.level = level;
    }
}
