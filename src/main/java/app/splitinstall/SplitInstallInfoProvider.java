/*
 * Keeps a Context and the package name read from it once at construction; a single static Logger
 * is shared by every instance.
 */
package app.splitinstall;

import android.content.Context;

import app.splitinstall.internal.Logger;

public final class SplitInstallInfoProvider {

    private final String packageName;
    private final Context context;

    private static final Logger logger =
            new Logger("SplitInstallInfoProvider");

    public SplitInstallInfoProvider(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }


}
