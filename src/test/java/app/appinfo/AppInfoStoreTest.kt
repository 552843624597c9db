/*
 * Checks which variant AppInfoStore picks on a Robolectric application. A store with nothing saved
 * gives the first listed variant, and saveAppInfo switches it for later stores on the same
 * context. A saved key that no listed variant has falls back to the first.
 */
package app.appinfo

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The backend environment the app talks to is the AppInfo variant that AppInfoStore picks.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInfoStoreTest {

    /**
     * Key, flavor and environment all equal the name and the appId embeds it, so asserting on key
     * or appId shows which variant was picked.
     */
    private fun variant(name: String) = object : AppInfo {
        override val isDebug = false
        override val appId = "http://127.0.0.1/$name/"
        override val versionName = "1.0"
        override val build = "1"
        override val flavor = name
        override val key = name
        override val isTest = name != "prod"
        override val environment = name
    }

    private val variants = listOf(variant("prod"), variant("test"))

    @Test
    fun firstVariantUntilOneIsSavedThenTheSavedOneSurvivesARestart() {
        val context = RuntimeEnvironment.getApplication()
        val store = AppInfoStore(context, variants)
        assertEquals("prod", store.appInfo.key)

        assertTrue(store.saveAppInfo(variants[1]).blockingGet())
        assertEquals("test", store.appInfo.key)

        // A new store on the same context still gives the saved variant, so the choice outlives
        // the instance that made it.
        assertEquals("http://127.0.0.1/test/", AppInfoStore(context, variants).appInfo.appId)
    }

    @Test
    fun aSavedKeyThatNoVariantHasFallsBackToTheFirst() {
        val context = RuntimeEnvironment.getApplication()
        // This save goes through a store whose list has "gone", and the store read next lists only
        // prod and test.
        AppInfoStore(context, listOf(variant("gone"))).saveAppInfo(variant("gone")).blockingGet()
        assertEquals("prod", AppInfoStore(context, variants).appInfo.key)
    }
}
