// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The stories session of one user. The stories come from the SDK's own service, which this
 * stand-in cannot reach, so the story list stays empty; favorites are kept in memory.
 */
public class GalveVoManager {
    private static GalveVoManager instance;
    private static boolean readerOpen;

    final Context context;
    final String userId;
    final String apiKey;
    final int cacheSize;
    final List<String> tags;
    final List<Story> stories = new ArrayList<>();
    final Set<Integer> favorites = new LinkedHashSet<>();
    private Function1<String, Unit> urlClickCallback;

    private GalveVoManager(Builder builder) {
        this.context = builder.context;
        this.userId = builder.userId;
        this.apiKey = builder.apiKey;
        this.cacheSize = builder.cacheSize;
        this.tags = builder.tags == null ? Collections.emptyList() : new ArrayList<>(builder.tags);
    }

    /** A story as the list shows it. */
    public static final class Story {
        public final int id;
        public final String title;
        public final String imagePath;
        public final int backgroundColor;
        public boolean opened;

        public Story(int id, String title, String imagePath, int backgroundColor) {
            this.id = id;
            this.title = title;
            this.imagePath = imagePath;
            this.backgroundColor = backgroundColor;
        }
    }

    public static GalveVoManager getInstance() {
        return instance;
    }

    public static boolean isNull() {
        return instance == null;
    }

    /** Closes the story reader if one is open. */
    public static void closeStoryReader() {
        readerOpen = false;
    }

    public void setUrlClickCallback(Function1<String, Unit> urlClickCallback) {
        this.urlClickCallback = urlClickCallback;
    }

    /** Opens the onboarding stories for the given tags (or the session's tags); none are loaded. */
    public void showOnboardingStories(Context context, List<String> tags) {
        readerOpen = !stories.isEmpty();
    }

    public void removeAllFavorites() {
        favorites.clear();
    }

    public void removeFromFavorite(int storyId) {
        favorites.remove(storyId);
    }

    List<Story> getStories() {
        return stories;
    }

    /** Builds the session; the user id, context and API key are required. */
    public static class Builder {
        private Context context;
        private String userId;
        private String apiKey;
        private int cacheSize;
        private List<String> tags;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder cacheSize(int cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder tags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public GalveVoManager create() {
            if (context == null || userId == null || apiKey == null || apiKey.isEmpty()) {
                throw new IllegalStateException("context, userId and apiKey are required");
            }
            instance = new GalveVoManager(this);
            return instance;
        }
    }
}
