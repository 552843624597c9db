// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.galvevo.sdk.eventbus.CsEventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The stories session of one user. The SDK's own story service can't be reached, so the stories
 * are read from the bank's backend stand-in (GET galvevo/stories at the address in the system
 * property "welrera.backend.url"); the favorites it marks are then kept in memory.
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
    /** Stories already read once: their favorite mark from the source is taken only the first time. */
    private final Set<Integer> known = new LinkedHashSet<>();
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

    /** Opens the story reader on the stories read so far; the stand-in has no reader to show. */
    public void showOnboardingStories(Context context, List<String> tags) {
        readerOpen = !stories.isEmpty();
    }

    public void removeAllFavorites() {
        favorites.clear();
        CsEventBus.getDefault().post(StoriesSource.FAVORITES_CHANGED);
    }

    public void removeFromFavorite(int storyId) {
        favorites.remove(storyId);
        CsEventBus.getDefault().post(StoriesSource.FAVORITES_CHANGED);
    }

    List<Story> getStories() {
        return stories;
    }

    List<Story> getFavorites() {
        List<Story> list = new ArrayList<>();
        for (Story story : stories) {
            if (favorites.contains(story.id)) list.add(story);
        }
        return list;
    }

    /** Reads the stories on a worker thread; on success replaces them and runs done on the main thread. */
    void load(Runnable done) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String base = System.getProperty("welrera.backend.url", "http://localhost:8080/").trim();
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        (base.endsWith("/") ? base : base + "/") + "galvevo/stories").openConnection();
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } finally {
                    connection.disconnect();
                }
                JSONArray array = new JSONArray(body);
                main.post(() -> {
                    stories.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        int id = item.optInt("id");
                        stories.add(new Story(id, item.optString("title"), null, Color.parseColor(item.optString("color", "#9E9E9E"))));
                        if (known.add(id) && item.optBoolean("favorite")) favorites.add(id);
                    }
                    done.run();
                });
            } catch (Exception e) {
                android.util.Log.w("GalveVoManager", "stories not loaded: " + e);
            }
        }, "galvevo-stories").start();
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
