// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk;

import com.galvevo.sdk.stories.ui.views.IGetFavoriteListItem;
import com.galvevo.sdk.stories.ui.views.IStoriesListItem;

/** How a stories list and its reader look. Setters return this for chaining. */
public class AppearanceManager {
    boolean hasFavorite;
    boolean hasLike;
    boolean hasShare;
    boolean draggable;
    int navBarColor;
    int listItemRadius;
    int listItemMargin;
    IStoriesListItem listItemInterface;
    IGetFavoriteListItem favoriteListItemInterface;

    public AppearanceManager csHasFavorite(boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
        return this;
    }

    public AppearanceManager csHasLike(boolean hasLike) {
        this.hasLike = hasLike;
        return this;
    }

    public AppearanceManager csHasShare(boolean hasShare) {
        this.hasShare = hasShare;
        return this;
    }

    public AppearanceManager csNavBarColor(int navBarColor) {
        this.navBarColor = navBarColor;
        return this;
    }

    public AppearanceManager csListItemRadius(int radius) {
        this.listItemRadius = radius;
        return this;
    }

    public AppearanceManager csListItemMargin(int margin) {
        this.listItemMargin = margin;
        return this;
    }

    public AppearanceManager csListItemInterface(IStoriesListItem listItemInterface) {
        this.listItemInterface = listItemInterface;
        return this;
    }

    public AppearanceManager csFavoriteListItemInterface(IGetFavoriteListItem favoriteListItemInterface) {
        this.favoriteListItemInterface = favoriteListItemInterface;
        return this;
    }

    public AppearanceManager csIsDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
