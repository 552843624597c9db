// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.ui.views;

import android.view.View;

import java.util.List;

/** Builds and fills the "favorites" cell of a stories list. */
public interface IGetFavoriteListItem {
    View getFavoriteItem();

    void bindFavoriteItem(View favCell, List<Integer> backColors, int count);

    void setImages(View favCell, List<String> paths, List<Integer> backColors, int count);
}
