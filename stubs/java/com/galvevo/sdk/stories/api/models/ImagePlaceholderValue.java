// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.api.models;

/** The picture the app gives for an image placeholder of the slides. */
public class ImagePlaceholderValue {
    private final ImagePlaceholderType type;
    private final String url;
    private final int resourceId;

    private ImagePlaceholderValue(ImagePlaceholderType type, String url, int resourceId) {
        this.type = type;
        this.url = url;
        this.resourceId = resourceId;
    }

    public static ImagePlaceholderValue createByUrl(String url) {
        return new ImagePlaceholderValue(ImagePlaceholderType.URL, url, 0);
    }

    public static ImagePlaceholderValue createByResource(int resourceId) {
        return new ImagePlaceholderValue(ImagePlaceholderType.RESOURCE, null, resourceId);
    }

    public ImagePlaceholderType getType() {
        return type;
    }

    /** Null unless the type is URL. */
    public String getUrl() {
        return url;
    }

    /** 0 unless the type is RESOURCE. */
    public int getResourceId() {
        return resourceId;
    }
}
