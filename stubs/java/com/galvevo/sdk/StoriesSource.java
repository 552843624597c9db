// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk;

import com.galvevo.sdk.stories.ui.views.IGetFavoriteListItem;
import com.galvevo.sdk.stories.ui.views.IStoriesListItem;

import java.util.List;

/** Gives the stories list what it needs from the manager and the appearance. */
public final class StoriesSource {
    /** Posted on CsEventBus when favorites are removed, so the lists show what is left. */
    public static final Object FAVORITES_CHANGED = new Object();

    private StoriesSource() {
    }

    public static List<GalveVoManager.Story> stories(GalveVoManager manager) {
        return manager.getStories();
    }

    public static List<GalveVoManager.Story> favorites(GalveVoManager manager) {
        return manager.getFavorites();
    }

    public static void load(GalveVoManager manager, Runnable done) {
        manager.load(done);
    }

    /** The favorites grid is the draggable list; the others show all stories and a favorites cell. */
    public static boolean isFavoriteList(AppearanceManager appearance) {
        return appearance.draggable;
    }

    public static IGetFavoriteListItem favoriteItem(AppearanceManager appearance) {
        return appearance.hasFavorite ? appearance.favoriteListItemInterface : null;
    }

    public static IStoriesListItem listItem(AppearanceManager appearance) {
        return appearance.listItemInterface;
    }
}
