/*
 * Checks the invite screen opened from the More page: the backend holds an invited-friends count
 * for the client, and the screen's title must show it out of three. The test then registers an
 * ACTION_SEND text/plain handler and presses the screen's own share button. It expects a chooser
 * whose wrapped intent carries the share text, formatted with the client's invite link.
 */
package welrera.ru.commonapp.ui.invitefriend

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import backend.ProfileRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.R

/** J105: invite a friend from the More page: the client's progress, and the share sheet with the client's own link. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InviteFriendsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun morePage_invite_showsTheProgress_andSharesTheClientsLink() {
        val seeded = AccountsSteps.client()
        // The count is keyed by the client's id, so only this client's screen shows 2.
        ProfileRoutes.state(AppHarness.backend.bank()).invitedFriends[seeded.client.id] = 2
        val activity = AccountsSteps.signIn(seeded)
        // A messenger that takes shared text is installed on the phone.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.messenger"; name = "Share" } })
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnInviteContacts") != null }
        AppHarness.tap(activity, "btnInviteContacts")
        // Waits for the invite fragment to be shown and its title to carry the count.
        AppHarness.until { ProductSteps.shown(activity) == InviteFriendsFragment::class.java && "2 of 3" in ProductSteps.texts(activity, "titleView") }
        assertEquals(listOf("2 of 3"), ProductSteps.texts(activity, "titleView"))

        // The screen's own share button, below the steps (each step has an action button of that name too).
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(ProductSteps.screen(activity)!!.requireView()).last { it.id == R.id.actionButton }.performClick()
        AppHarness.idle()

        // The share goes out as an ACTION_CHOOSER wrapping the ACTION_SEND intent in EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The link is the backend address, "invite/" and the first eight characters of the client
        // id; substring throws if the id is shorter.
        val link = AppHarness.backend.url() + "invite/" + seeded.client.id.substring(0, 8)
        assertEquals(activity.getString(R.string.invite_friend_share_text, link),
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
