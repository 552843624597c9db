/*
 * Argument checks used by the slice class that throw IllegalArgumentException with a message
 * naming the failing argument. In the MessageFormat patterns, the doubled apostrophe prints as a
 * single quote, and {0} is replaced by the name.
 */
package app.util2;

import java.text.MessageFormat;

public final class Preconditions {

    /** Checks the argument to be >= 0. */
    public static void checkNotNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(
                    MessageFormat
                            .format("Argument {0} can''t be negative.",
                                    name));
        }
    }

    /** Checks the argument to be not null. */
    public static void checkNotNull(String name, Object arg)
            throws IllegalArgumentException
    {
        if (arg == null) {
            throw new IllegalArgumentException(
                    MessageFormat.format("Argument {0} can''t be null.", name));
        }
    }
}
