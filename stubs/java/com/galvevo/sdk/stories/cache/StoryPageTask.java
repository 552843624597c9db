// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.cache;

import java.util.ArrayList;
import java.util.List;

/** The download of one slide: its state and the URLs it needs. */
class StoryPageTask {
    // 0 - pending, 1 - loading, 2 - loaded, -1 - error
    int loadType;
    List<String> urls = new ArrayList<>();
    List<String> videoUrls = new ArrayList<>();
}
