// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk;

import com.galvevo.sdk.stories.ui.views.IStoriesListItem;

import java.util.List;

/** Gives the stories list what it needs from the manager and the appearance. */
public final class StoriesSource {
    private StoriesSource() {
    }

    public static List<GalveVoManager.Story> stories(GalveVoManager manager) {
        return manager.getStories();
    }

    public static IStoriesListItem listItem(AppearanceManager appearance) {
        return appearance.listItemInterface;
    }
}
