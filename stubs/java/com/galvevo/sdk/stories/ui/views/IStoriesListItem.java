// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.ui.views;

import android.view.View;

/** Builds and fills the cell of one story in a stories list. */
public interface IStoriesListItem {
    View getView();

    View getVideoView();

    void setId(View itemView, int id);

    void setTitle(View itemView, String title, Integer fontColor);

    void setImage(View itemView, String path, int backColor);

    void setVideo(View itemView, String videoUrl);

    void setHasAudio(View itemView, boolean hasAudio);

    void setOpened(View itemView, boolean isOpened);
}
