/*
 * Static helpers: one makes a random UUID string, the other opens a named resource from the class
 * path.
 */
package app.util2;

import java.io.InputStream;
import java.util.UUID;

public final class SystemUtils {
    private SystemUtils() { }

    public static String randomUuid() { return UUID.randomUUID().toString(); }

    /**
     * Tries this class's loader first, which is null when the class is loaded by the bootstrap
     * loader, then falls back to the system loader. Returns null if neither finds the resource;
     * the caller owns and must close the returned stream.
     */
    public static InputStream getResourceStream(String resourceName) {
        InputStream s = null;
        final ClassLoader c = SystemUtils.class.getClassLoader();

        if (c != null)
            s = c.getResourceAsStream(resourceName);
        return s != null ? s : ClassLoader.getSystemResourceAsStream(resourceName);
    }
}
