/*
 * Downloads the assets of story slides in the background, one slide at a time, in an order set by
 * playback. Each slide is keyed by a (story id, slide index) pair and has a StoryPageTask in
 * pageTasks whose loadType moves from pending to loading to loaded or error. A polling Runnable on
 * loopHandler takes the first pending task found in pendingPages, then in deferredPages, and hands
 * it to a single-thread executor; the Runnable is not posted again until that download ends.
 * reorderQueue and prioritizeStory reshape the queues, createPageTasks adds tasks, and
 * isPageLoaded checks finished slides against the shared cache, with the queues and pageTasks
 * touched under lock within this class.
 */
package com.galvevo.sdk.stories.cache;

import android.os.Handler;
import android.util.Pair;

import com.galvevo.sdk.GalveVoService;
import com.galvevo.sdk.eventbus.CsEventBus;
import com.galvevo.sdk.stories.api.models.ImagePlaceholderType;
import com.galvevo.sdk.stories.api.models.ImagePlaceholderValue;
import com.galvevo.sdk.stories.api.models.Story;
import com.galvevo.sdk.stories.callbacks.CallbackManager;
import com.galvevo.sdk.stories.events.StoriesErrorEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class PageLoader {
    /**
     * Guards pageTasks, pendingPages and deferredPages, which the handler thread, the download
     * thread and outside callers all touch.
     */
    private final Object lock = new Object();
    /**
     * One worker thread, so at most one slide downloads at a time; the loop also waits for each
     * download before it picks another.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Slides to fetch first, in priority order; findPendingPage scans this list before
     * deferredPages.
     */
    List<Pair<Integer, Integer>> pendingPages = new ArrayList<>();
    /**
     * Lower-priority slides, scanned only when no entry in pendingPages has a task in state 0.
     */
    List<Pair<Integer, Integer>> deferredPages = new ArrayList<>();
    private Runnable pageLoopTask = new Runnable() {
        boolean idle = false;

        @Override
        public void run() {
            final Pair<Integer, Integer> pair = findPendingPage();
            // With no work, poll again in 100 ms; when work is found, the loop is not reposted
            // here but by downloadPage after it finishes.
            if (pair == null) {
                loopHandler.postDelayed(pageLoopTask, 100);
                return;
            }
            // Marking the task as loading keeps findPendingPage from returning it again and tells
            // restartLoop that a download is in flight.
            synchronized (lock) {
                pageTasks.get(pair).loadType = 1;
            }
            // The returned Future is dropped; downloadPage handles its own errors and reschedules
            // the loop.
            executor.submit(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return downloadPage(pair);
                }
            });
        }
    };

    /**
     * Rebuilds the queues around storyId: everything pending moves to the front of deferredPages,
     * then this story's slides are queued with its current and next slide first, followed by the
     * current and next slides of each active story.
     */
    void reorderQueue(Integer storyId, List<Integer> activeStories) {
        synchronized (lock) {
            // Walking backwards while inserting at index 0 keeps the old pending order and skips
            // pages already deferred.
            for (int i = pendingPages.size() - 1; i >= 0; i--) {
                if (!deferredPages.contains(pendingPages.get(i)))
                    deferredPages.add(0, pendingPages.get(i));
            }
            pendingPages.clear();
            Story story = downloadManager.getStoryById(storyId);
            // With an unknown story the pending list stays empty, so only deferred pages get
            // loaded.
            if (story == null)
                return;
            int slidesCount = story.getSlidesCount();
            for (int i = 0; i < slidesCount; i++) {
                Pair<Integer, Integer> nextPage = new Pair<>(storyId, i);
                deferredPages.remove(nextPage);
                int firstIndex = story.lastIndex + 1;
                // Example: with 5 slides and lastIndex 2 this loop adds 0, 1 and 4, and the
                // inserts below turn the list into 2, 3, 0, 1, 4.
                if (i != story.lastIndex && i != (firstIndex))
                    pendingPages.add(nextPage);
            }
            if (slidesCount > story.lastIndex) {
                pendingPages.add(0, new Pair<>(storyId, story.lastIndex));
                if (slidesCount > story.lastIndex + 1)
                    pendingPages.add(1, new Pair<>(storyId, story.lastIndex + 1));
            }
            // m points just past the story's two priority slides; each active story is inserted at
            // m, pushing earlier ones back, so for active stories A then B the order after those
            // slides is B.last, B.last+1, A.last, A.last+1.
            int m = Math.min(pendingPages.size(), 2);
            for (Integer id : activeStories) {
                Story s = downloadManager.getStoryById(id);
                // The next slide is queued only when the current one is not the last.
                if (s.lastIndex < s.getSlidesCount() - 1) {
                    Pair<Integer, Integer> nextPage = new Pair<>(id, s.lastIndex + 1);
                    deferredPages.remove(nextPage);
                    pendingPages.add(m, nextPage);
                }
                Pair<Integer, Integer> nextPage = new Pair<>(id, s.lastIndex);
                deferredPages.remove(nextPage);
                pendingPages.add(m, nextPage);
            }
        }
    }

    /**
     * Applies the same ordering as reorderQueue to this story alone, moving its slides to the
     * front of pendingPages and leaving deferredPages and other stories' entries where they are.
     */
    void prioritizeStory(Integer storyId) {
        synchronized (lock) {
            Story story = downloadManager.getStoryById(storyId);
            int slidesCount = story.getSlidesCount();
            for (int i = 0; i < slidesCount; i++) {
                Pair<Integer, Integer> nextPage = new Pair<>(storyId, i);
                pendingPages.remove(nextPage);
            }
            for (int i = 0; i < slidesCount; i++) {
                Pair<Integer, Integer> nextPage = new Pair<>(storyId, i);
                int firstIndex = story.lastIndex + 1;
                if (i != story.lastIndex && i != (firstIndex))
                    pendingPages.add(nextPage);
            }
            if (slidesCount > story.lastIndex) {
                pendingPages.add(0, new Pair<>(storyId, story.lastIndex));
                if (slidesCount > story.lastIndex + 1)
                    pendingPages.add(1, new Pair<>(storyId, story.lastIndex + 1));
            }
        }
    }

    /**
     * Returns the first queued page whose task is still pending (0); queued pages with no task are
     * passed over, and null means there is nothing to do yet.
     */
    private Pair<Integer, Integer> findPendingPage() {
        synchronized (lock) {
            if (pageTasks == null || pageTasks.size() == 0)
                return null;
            if (pendingPages == null || deferredPages == null)
                return null;
            for (Pair<Integer, Integer> page : pendingPages)
                if (pageTasks.containsKey(page)) {
                    if (pageTasks.get(page).loadType == 0)
                        return page;
                }
            for (Pair<Integer, Integer> page : deferredPages)
                if (pageTasks.containsKey(page)) {
                    if (pageTasks.get(page).loadType == 0)
                        return page;
                }
            return null;
        }
    }

    private Handler loopHandler;
    private Handler taskHandler;
    DownloadPageCallback callback;
    // loadType: 0 - pending, 1 - loading, 2 - loaded, -1 - error
    private HashMap<Pair<Integer, Integer>, StoryPageTask> pageTasks = new HashMap<>();
    StoryDownloadManager downloadManager;

    PageLoader(DownloadPageCallback callback, StoryDownloadManager downloadManager) {
        this.callback = callback;
        // The no-argument Handler binds to the Looper of the thread that builds this object, so
        // pageLoopTask runs on that thread.
        this.loopHandler = new Handler();
        this.taskHandler = new Handler();
        this.downloadManager = downloadManager;
        // Starts the polling loop, which keeps rescheduling itself until cancelLoop removes it.
        loopHandler.postDelayed(pageLoopTask, 100);
    }

    /**
     * Adds tasks in state 0 for a story's slides without replacing existing ones: every page when
     * loadType is 3, otherwise only the first two slides, or one for a single-slide story.
     */
    void createPageTasks(Story story, int loadType) throws Exception {
        // Placeholder values are copied before the lock is taken; those of URL type are downloaded
        // along with the slide's own image sources.
        Map<String, ImagePlaceholderValue> localPlaceholders = new HashMap<>();
        if (GalveVoService.isNotNull())
            localPlaceholders.putAll(GalveVoService.getInstance().getImagePlaceholdersValues());
        synchronized (lock) {
            int storyId = story.id;
            if (loadType == 3) {
                int pagesCount = story.pages.size();
                for (int i = 0; i < pagesCount; i++) {
                    if (pageTasks.get(new Pair<>(storyId, i)) == null) {
                        StoryPageTask pageTask = new StoryPageTask();
                        pageTask.loadType = 0;
                        pageTask.urls = story.getSrcListUrls(i, null);
                        pageTask.videoUrls = story.getSrcListUrls(i, "video");
                        List<String> names = story.getPlaceholdersListNames(i);
                        for (String name : names) {
                            ImagePlaceholderValue value = localPlaceholders.get(name);
                            if (value != null && value.getType() == ImagePlaceholderType.URL) {
                                pageTask.urls.add(value.getUrl());
                            }
                        }
                        pageTasks.put(new Pair<>(storyId, i), pageTask);
                    }
                }
            } else {
                for (int i = 0; i < Math.min(2, story.getSlidesCount()); i++) {
                    if (pageTasks.get(new Pair<>(storyId, i)) == null) {
                        StoryPageTask pageTask = new StoryPageTask();
                        pageTask.loadType = 0;
                        pageTask.urls = story.getSrcListUrls(i, null);
                        pageTask.videoUrls = story.getSrcListUrls(i, "video");
                        List<String> names = story.getPlaceholdersListNames(i);
                        for (String name : names) {
                            ImagePlaceholderValue value = localPlaceholders.get(name);
                            if (value != null && value.getType() == ImagePlaceholderType.URL) {
                                pageTask.urls.add(value.getUrl());
                            }
                        }
                        pageTasks.put(new Pair<>(storyId, i), pageTask);
                    }
                }
            }
        }
    }

    /**
     * Reports a failed slide to the error callback and the event bus, then marks its task -1 so
     * findPendingPage skips it until retryPage resets it.
     */
    private void handleLoadError(int storyId, int index) {
        if (CallbackManager.getInstance().getErrorCallback() != null)
            CallbackManager.getInstance().getErrorCallback().cacheError();
        CsEventBus.getDefault().post(new StoriesErrorEvent(6));
        synchronized (lock) {
            StoryPageTask task = pageTasks.get(new Pair<>(storyId, index));
            if (task != null)
                task.loadType = -1;
            // onError is called while lock is held.
            callback.onError(storyId);
        }
    }

    /**
     * Only a loaded task whose files are all still in the common cache counts; a cached key with a
     * null entry sends the task back to pending for another download, and a key missing from the
     * cache removes the task, so it must be created again before it can load.
     */
    boolean isPageLoaded(Pair<Integer, Integer> page) throws IOException {
        if (GalveVoService.isNull())
            return false;
        synchronized (lock) {
            if (pageTasks.get(page) != null && pageTasks.get(page).loadType == 2) {
                boolean refresh = false;
                for (String url : pageTasks.get(page).urls) {
                    // A missing key doesn't return at once; the scan goes on, so a null entry
                    // later in either list still resets the task to pending.
                    if (!GalveVoService.getInstance().getCommonCache().hasKey(url)) {
                        refresh = true;
                    } else if (GalveVoService.getInstance().getCommonCache().get(url) == null) {
                        synchronized (lock) {
                            pageTasks.get(page).loadType = 0;
                        }
                        return false;
                    }
                }
                for (String url : pageTasks.get(page).videoUrls) {
                    if (!GalveVoService.getInstance().getCommonCache().hasKey(url)) {
                        refresh = true;
                    } else if (GalveVoService.getInstance().getCommonCache().get(url) == null) {
                        synchronized (lock) {
                            pageTasks.get(page).loadType = 0;
                        }
                        return false;
                    }
                }
                if (refresh) {
                    pageTasks.remove(page);
                    return false;
                }
                return true;
            } else return false;
        }
    }

    void clearQueues() {
        synchronized (lock) {
            pageTasks.clear();
            pendingPages.clear();
            deferredPages.clear();
        }
    }

    /**
     * A download already running still posts the loop again when it ends.
     */
    void cancelLoop() {
        if (loopHandler != null) loopHandler.removeCallbacks(pageLoopTask);
    }

    /**
     * Drops any queued run and schedules a fresh one 100 ms later.
     */
    void restartLoop() {
        try {
            if (loopHandler != null) loopHandler.removeCallbacks(pageLoopTask);
        } catch (Exception e) {
        }
        synchronized (lock) {
            // A page being downloaded posts the next run itself when it finishes.
            for (StoryPageTask task : pageTasks.values())
                if (task.loadType == 1) return;
        }
        loopHandler.postDelayed(pageLoopTask, 100);
    }

    /**
     * Runs on the executor thread. URLs are copied under lock so the network calls run without
     * holding it; each URL that fails is removed from the task so isPageLoaded no longer checks
     * it, and the page is marked loaded (2) even if some files failed.
     */
    Object downloadPage(Pair<Integer, Integer> page) {
        try {
            ArrayList<String> urls = new ArrayList<>();
            ArrayList<String> videos = new ArrayList<>();
            synchronized (lock) {
                urls.addAll(pageTasks.get(page).urls);
                videos.addAll(pageTasks.get(page).videoUrls);
            }
            String localOpensCounter = null;

            // The story id, as a string, goes to downloadFile as localOpensCounter, together with
            // the slide index.
            if (page.first != null)
                localOpensCounter = Integer.toString(page.first);
            for (String url : urls) {
                if (callback != null) {
                    boolean urlLoadSuccess = callback.downloadFile(url, localOpensCounter, page.second);
                    synchronized (lock) {
                        if (!urlLoadSuccess) {
                            pageTasks.get(page).urls.remove(url);
                        }
                    }
                }
            }
            for (String url : videos) {
                if (callback != null) {
                    boolean urlLoadSuccess = callback.downloadFile(url, localOpensCounter, page.second);
                    synchronized (lock) {
                        if (!urlLoadSuccess) {
                            pageTasks.get(page).videoUrls.remove(url);
                        }
                    }
                }
            }
            synchronized (lock) {
                pageTasks.get(page).loadType = 2;
            }

            downloadManager.slideLoaded(
                    page.first,
                    page.second
            );

            // Reposting here is what keeps the loop going after a download, with a 200 ms pause
            // after each slide.
            loopHandler.postDelayed(pageLoopTask, 200);
            return null;
        } catch (Throwable t) {
            handleLoadError(page.first, page.second);
            loopHandler.postDelayed(pageLoopTask, 200);
            return null;
        }
    }


    /**
     * Only a task in error state (-1) goes back to pending; the loop then picks it up if the page
     * is still in one of the queues.
     */
    void retryPage(int id, int i) {
        Pair<Integer, Integer> page = new Pair<>(id, i);
        synchronized (lock) {
            if (pageTasks == null)
                pageTasks = new HashMap<>();
            if (pageTasks.get(page) != null && pageTasks.get(page).loadType == -1)
                pageTasks.get(page).loadType = 0;
        }
    }

    void unlockPage(int id, int i) {
        synchronized (lock) {}
    }

    /**
     * Returns the argument unchanged unless it is true and some task is pending or loading; for
     * example true with one task in state 1 gives false, and false always stays false.
     */
    boolean canFinish(boolean canFinish) {
        synchronized (lock) {
            if (pageTasks.isEmpty())
                return canFinish;
            if (canFinish) {
                for (Pair<Integer, Integer> key : pageTasks.keySet()) {
                    if (pageTasks.get(key).loadType == 0 || pageTasks.get(key).loadType == 1)
                        return false;
                }
            }
            return canFinish;
        }
    }
}
