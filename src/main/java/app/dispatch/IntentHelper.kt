/*
 * Declares the contract for launching work outside the current screen: checking an implicit
 * intent, opening URIs, links, files and dialogs, sharing one or many URIs or plain text,
 * finishing an activity and opening a list screen. Only signatures are given here, so behaviour
 * rests with implementers. Each call takes its own Context, Activity or Fragment, and the
 * interface itself holds no state.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.sharing.ViewMode
import java.io.File
import navigation.NavigationManager

interface IntentHelper {

    /**
     * defaultPackage defaults to null, so callers may leave it out; the Boolean result is the
     * implementer's answer for the given intent.
     */
    fun checkImplicitIntent(context: Context, intent: Intent, defaultPackage: String? = null): Boolean

    fun openUri(context: Context, uri: Uri)

    fun openLink(context: Context, url: String)

    fun openWithChooser(context : Context, url: String, navigationManager: NavigationManager)

    fun openWithDialog(context: Context, url: String, navigationManager: NavigationManager)

    fun openDialog(activity: Activity, navigationManager: NavigationManager)

    fun shareUri(context: Context, uri: Uri)

    fun shareUris(context: Context, uris: List<Uri>)

    fun shareText(context: Context, text: String)

    fun openFile(activity: Activity, file: File): Boolean

    fun finishActivity(activity: Activity)

    /**
     * accountId defaults to null, so callers may leave it out.
     */
    fun openLorreVoListScreen(fragment: Fragment, router: NavigationManager, viewModeOnly: ViewMode, accountId: String? = null)

}
