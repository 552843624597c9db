// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.api.models;

/** Where an image placeholder's picture comes from: a URL to download or an app resource. */
public enum ImagePlaceholderType {
    URL,
    RESOURCE
}
