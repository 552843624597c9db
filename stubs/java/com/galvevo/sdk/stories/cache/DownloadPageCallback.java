// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.cache;

/** Downloads the resources of a slide for the page loader and hears of failed slides. */
interface DownloadPageCallback {
    /** Downloads url into the cache; storyId may be null. Returns whether it succeeded. */
    boolean downloadFile(String url, String storyId, Integer index);

    void onError(int storyId);
}
