// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.cache;

import java.io.File;
import java.io.IOException;

/**
 * The cache slide resources are downloaded into, keyed by their URL. A key may stay known after
 * its file is gone; get then returns null.
 */
public interface CommonCache {
    boolean hasKey(String key);

    File get(String key) throws IOException;
}
