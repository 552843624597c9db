// Stand-in for the story source of the stories SDK (com.galvevo.sdk), whose own service can't be
// had: the SDK's stand-in (stubs/java/com/galvevo/sdk/GalveVoManager) reads the bank's stories here,
// each with its title, its cell's colour and whether it is among the user's favourites.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class StoryRoutes {

    private StoryRoutes() {
    }

    /** A story the dashboard lists; color is "#RRGGBB". */
    public static final class Story {
        public final int id;
        public final String title;
        public final String color;
        public final boolean favorite;

        Story(int id, String title, String color, boolean favorite) {
            this.id = id;
            this.title = title;
            this.color = color;
            this.favorite = favorite;
        }
    }

    private static final Map<Bank, List<Story>> STORIES = Collections.synchronizedMap(new WeakHashMap<>());

    static List<Story> stories(Bank bank) {
        return STORIES.computeIfAbsent(bank, b -> new ArrayList<>());
    }

    /** Adds a story (tests and the host); a bank with stories has the ShowStories feature on. */
    public static Story addStory(Bank bank, String title, String color, boolean favorite) {
        synchronized (bank) {
            List<Story> stories = stories(bank);
            Story story = new Story(stories.size() + 1, title, color, favorite);
            stories.add(story);
            bank.features.add("ShowStories");
            return story;
        }
    }

    public static void register(BackendStandIn s) {
        s.route("GET", "galvevo/stories", false, call -> {
            synchronized (call.bank) {
                return new ArrayList<>(stories(call.bank));
            }
        });
    }
}
