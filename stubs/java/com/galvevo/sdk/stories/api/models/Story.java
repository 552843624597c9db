// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A story with its slides (pages), the resources each slide shows and the image placeholders it
 * names. lastIndex is the slide the user stopped at.
 */
public class Story {
    /** A resource of one slide; type is null for an image and "video" for a video. */
    public static final class Resource {
        public final int index;
        public final String url;
        public final String type;

        public Resource(int index, String url, String type) {
            this.index = index;
            this.url = url;
            this.type = type;
        }
    }

    /** An image placeholder named on one slide. */
    public static final class Placeholder {
        public final int index;
        public final String name;

        public Placeholder(int index, String name) {
            this.index = index;
            this.name = name;
        }
    }

    public int id;
    public int lastIndex;
    public List<String> pages = new ArrayList<>();
    public List<Resource> srcList = new ArrayList<>();
    public List<Placeholder> imagePlaceholders = new ArrayList<>();

    public int getSlidesCount() {
        return pages.size();
    }

    /** The URLs of slide index whose type equals type (null: images); a new list each call. */
    public ArrayList<String> getSrcListUrls(int index, String type) {
        ArrayList<String> urls = new ArrayList<>();
        for (Resource resource : srcList) {
            if (resource.index != index) continue;
            if (type == null ? resource.type == null : type.equals(resource.type)) urls.add(resource.url);
        }
        return urls;
    }

    public List<String> getPlaceholdersListNames(int index) {
        List<String> names = new ArrayList<>();
        for (Placeholder placeholder : imagePlaceholders) {
            if (placeholder.index == index) names.add(placeholder.name);
        }
        return names;
    }
}
