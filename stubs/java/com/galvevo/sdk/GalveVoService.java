// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk;

import com.galvevo.sdk.cache.CommonCache;
import com.galvevo.sdk.stories.api.models.ImagePlaceholderValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's service side: the values given for image placeholders and the cache that slide
 * resources are downloaded into. The last one created is the current instance.
 */
public class GalveVoService {
    private static volatile GalveVoService instance;

    private final CommonCache commonCache;
    private final Map<String, ImagePlaceholderValue> imagePlaceholders = new HashMap<>();

    public GalveVoService(CommonCache commonCache) {
        this.commonCache = commonCache;
        instance = this;
    }

    public static GalveVoService getInstance() {
        return instance;
    }

    public static boolean isNull() {
        return instance == null;
    }

    public static boolean isNotNull() {
        return instance != null;
    }

    /** A copy, so callers may read it without holding the service's lock. */
    public Map<String, ImagePlaceholderValue> getImagePlaceholdersValues() {
        synchronized (imagePlaceholders) {
            return new HashMap<>(imagePlaceholders);
        }
    }

    public void setImagePlaceholder(String name, ImagePlaceholderValue value) {
        synchronized (imagePlaceholders) {
            imagePlaceholders.put(name, value);
        }
    }

    public CommonCache getCommonCache() {
        return commonCache;
    }
}
