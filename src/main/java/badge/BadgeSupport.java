/*
 * Contract for setting a launcher badge count for a component and for reporting a list of package
 * names.
 */
package badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public interface BadgeSupport {
    void setBadge(Context context, ComponentName componentName, int count) throws ShortcutBadgeException;

    List<String> getPackageNames();
}
