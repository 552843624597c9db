/*
 * Writes the boolean notify_root as true into PreferencesStorage through edit2 and commit.
 * RootNotificationDialog calls it from confirm.
 */
package app.notifications2;

import app.formatting.PreferencesStorage;

public class NotificationSettings {

    private PreferencesStorage preferences;

    public NotificationSettings(PreferencesStorage preferences) {
        this.preferences = preferences;
    }

    public void markRootNotified() {
        preferences.edit2().putBoolean("notify_root", true).commit();
    }

}
