// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.cache;

import com.galvevo.sdk.stories.api.models.Story;

/** Knows the loaded stories and hears when one of their slides is fully downloaded. */
interface StoryDownloadManager {
    Story getStoryById(int id);

    void slideLoaded(int storyId, int index);
}
