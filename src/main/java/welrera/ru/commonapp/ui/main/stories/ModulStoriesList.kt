/*
 * The main stories list backed by the GalveVoManager SDK singleton. configure creates that
 * singleton on first use, installs an appearance manager with separate binders for regular and
 * favourite cells, connects the URL and favourite-cell callbacks, and loads stories. reloadStories
 * and showOnboarding rely on the singleton existing, so configure must run before them. Reloading
 * swallows and logs any Throwable instead of letting it reach the caller.
 */
package welrera.ru.commonapp.ui.main.stories

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.galvevo.sdk.AppearanceManager
import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.stories.ui.list.StoriesList
import logging.warnThrowable
import app.resources.ResourceIds2

class ModulStoriesList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StoriesList(context, attrs, defStyleAttr) {

    fun configure(
        userId: String,
        onUrlClickCallback: (String) -> Unit,
        onFavoriteItemClick: () -> Unit,
        tags: ArrayList<String>?
    ) {
        // The SDK manager is created only if none exists yet
        if (GalveVoManager.getInstance() == null) {
            // Because of the null check, the userId, tags and cache size of the first configure
            // call stay in effect, and later calls with other values do not change them.
            GalveVoManager.Builder()
                .userId(userId)
                .context(context.applicationContext)
                .apiKey(context.getString(ResourceIds2.in_app_story_api_key))
                .cacheSize(1)
                .tags(tags)
                .create()
        }

        setAppearanceManager(
            AppearanceManager()
                .csHasFavorite(true)
                .csHasLike(true)
                .csHasShare(true)
                .csNavBarColor(Color.BLACK)
                .csListItemRadius(4)
                .csListItemMargin(8)
                .csListItemInterface(StoriesItemView(context))
                .csFavoriteListItemInterface(FavoriteCellBinder(context))
        )
        // getInstance is not null here, since the block above creates the manager when missing.
        GalveVoManager.getInstance().setUrlClickCallback(onUrlClickCallback)
        setOnFavoriteItemClick { onFavoriteItemClick.invoke() }
        loadStories()
    }

    fun reloadStories() {
        try {
            loadStories()
        } catch (e: Throwable) {
            // Any failure is logged and the list keeps its current content.
            warnThrowable(e)
        }
    }

    fun showOnboarding() {
        // A null second argument is passed to the SDK for onboarding.
        GalveVoManager.getInstance().showOnboardingStories(context, null);
    }
}
