/*
 * Seeds four stories, three of them marked as favourites, and opens the favourites grid from its
 * cell on the main screen. The test reads the items' titles, then asks to delete the second item
 * twice: first it cancels the dialog, then it confirms. tapInDialog finds a button in the latest
 * dialog by its exact text and clicks it.
 */
package welrera.ru.commonapp.ui.main.stories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StoryRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness

/** J013: the favourites cell of the main screen's stories opens the favourites; one is deleted, after a cancelled try. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FavoriteStoriesFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Reads each laid-out child's storyTitle in child order, which is the on-screen order.
     */
    private fun titles(list: ViewGroup) = (0 until list.childCount).map {
        (AppHarness.find(list.getChildAt(it), "storyTitle") as TextView).text.toString()
    }

    private fun tapInDialog(text: String) {
        // Depth-first search for a TextView with exactly this text. It returns null when none
        // matches, and the !! below then throws.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        AppHarness.idle(300)
    }

    @Test
    fun favourites_deleteOne_afterACancelledTry() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        // Only the stories added with true are expected in the favourites, so the grid holds three
        // items.
        listOf("Кредиты", "Кэшбэк", "Вклады").forEach { StoryRoutes.addStory(bank, it, "#3366CC", true) }
        StoryRoutes.addStory(bank, "Новости", "#3366CC", false)
        val activity = AccountsSteps.signIn(seeded)

        AppHarness.until { AppHarness.find(AppHarness.root(activity), "favoriteGrid") != null }
        (AppHarness.view(activity, "favoriteGrid").parent as View).performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "list") != null }
        val list = AppHarness.view(activity, "list") as FavoriteStoriesGridList
        AppHarness.until { list.childCount == 3 }
        assertEquals(listOf("Кредиты", "Кэшбэк", "Вклады"), titles(list))

        AppHarness.tap(activity, "title")
        // Child 1 is the second item, the one titled with the second name in the list.
        AppHarness.find(list.getChildAt(1), "favorite_story_delete_button")!!.performClick()
        AppHarness.idle(300)
        tapInDialog(activity.getString(welrera.ru.commonapp.R.string.favorite_stories_delete_cancel))
        // Cancelling must leave all three items in the adapter.
        assertEquals(3, list.adapter!!.itemCount)

        AppHarness.find(list.getChildAt(1), "favorite_story_delete_button")!!.performClick()
        AppHarness.idle(300)
        tapInDialog(activity.getString(welrera.ru.commonapp.R.string.favorite_stories_delete_confirm))
        // After confirming, the adapter drops to two, and the remaining titles keep their original
        // order.
        AppHarness.until { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Кредиты", "Вклады"), titles(list))
    }
}
