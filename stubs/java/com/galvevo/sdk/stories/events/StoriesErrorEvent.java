// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.events;

/** An SDK failure posted on the event bus; type tells which kind (6: a cache download failed). */
public class StoriesErrorEvent {
    private final int type;

    public StoriesErrorEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
