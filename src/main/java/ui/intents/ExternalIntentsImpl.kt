/*
 * Launches platform intents and in-app navigation: dialing a number, opening and sharing files and
 * URLs, starting a host screen, and moving to the dialog, card-activation and list destinations.
 * Most intent methods first ask the PackageManager whether any activity can handle the intent, and
 * fall back to a store search, a Toast or a modal dialog instead of starting it blindly.
 * checkImplicitIntent is the shared check that openLink relies on. The navigation methods only
 * build a NavigationCommand from a scope helper, a destination id and an argument bundle, and pass
 * it to the supplied NavigationManager.
 */
package ui.intents

import app.dispatch.IntentHelper
import app.resources.ResourceIds
import app.resources.ResourceIds2
import navigation.NavigationHelper
import navigation.NavigationManager
import navigation.NavigationCommand
import app.sharing.ViewMode
import logging.warnThrowable
import logging.warnThrowableMessage
import app.dialogs.ModalDialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.fragment.app.Fragment

import java.io.File
import java.util.ArrayList

import welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragment
import welrera.ru.commonapp.ui.card.lorrevo.ui.LorreVoListFragment

class ExternalIntentsImpl : IntentHelper {

  override fun openLink(context: Context, phone: String) {
    // ACTION_DIAL opens the dialer with the number filled in and does not place the call. NEW_TASK
    // lets this start from a non-Activity context.
    val callIntent = Intent(Intent.ACTION_DIAL).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
      data = Uri.parse("tel:$phone")
    }
    // It is called without a defaultPackage. If nothing resolves the dial intent, nothing is
    // started.
    if (checkImplicitIntent(context, callIntent)) {
      context.startActivity(callIntent)
    }
  }

  override fun openDialog(activity: Activity, navigationManager: NavigationManager) {
    val navigationCommand =
      NavigationCommand(
        NavigationHelper.forActivity(activity),
        ResourceIds.dialogDestination)
    navigationManager.navigate(navigationCommand)
  }

  override fun checkImplicitIntent(context: Context, intent: Intent, defaultPackage: String?): Boolean {
    // resolveActivity returns null when no activity matches the intent.
    val installed = intent.resolveActivity(context.packageManager) != null
    // No app handles the intent: offer the default package in the store
    if (!installed && !defaultPackage.isNullOrEmpty()) {
      val uri = Uri.parse("market://search?q=pname:$defaultPackage")
      val goToMarket = Intent(Intent.ACTION_VIEW).apply {
        data = uri
      }
      try {
        context.startActivity(goToMarket)
      } catch (e: ActivityNotFoundException) {
        warnThrowableMessage(e, "Google Play не доступен")
      }
    }
    // The result reflects only whether the original intent resolves, not whether the store opened.
    return installed
  }

  /**
   * The exception is declared for Java callers because startActivity can throw it.
   */
  @Throws(ActivityNotFoundException::class)
  override fun openUri(context: Context, fileUri: Uri) {
    // content URIs ask the resolver for their type. Any other URI is guessed from its extension,
    // so ".../report.pdf" gives "pdf" and then "application/pdf". An unknown extension leaves the
    // type null.
    val mimeType: String? = when (fileUri.scheme) {
      ContentResolver.SCHEME_CONTENT -> {
        context.contentResolver.getType(fileUri)
      }
      else -> {
        MimeTypeMap.getSingleton()
          .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileUri.toString()))
      }
    }

    val openIntent = Intent()
    openIntent.action = Intent.ACTION_VIEW
    openIntent.setDataAndType(fileUri, mimeType)
    openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // MATCH_DEFAULT_ONLY keeps only handlers that accept CATEGORY_DEFAULT, which are the ones
    // startActivity can pick.
    val resInfoList =
      context.packageManager.queryIntentActivities(openIntent, PackageManager.MATCH_DEFAULT_ONLY)

    // Files from the app's own provider need read access granted to each handler
    if (fileUri.toString().contains("content://${context.packageName}")) {
      for (resolveInfo in resInfoList) {
        val packageName = resolveInfo.activityInfo.packageName
        context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
    }

    // An empty list means no handler, so a Toast replaces a launch that would throw
    // ActivityNotFoundException.
    if (resInfoList.isNotEmpty()) {
      context.startActivity(openIntent)
    } else {
      Toast.makeText(context, context.getString(ResourceIds2.noAppToOpenFile), Toast.LENGTH_SHORT).show()
    }
  }

  override fun shareUri(context: Context, sharedFileUri: Uri) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, sharedFileUri)
    // The wildcard type lets any share target accept the stream whatever its content.
    shareIntent.type = "*/*"
    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val chooserIntent = Intent.createChooser(shareIntent, context.getString(ResourceIds2.shareChooserTitle))
    // The flags on the inner intent do not apply to launching the chooser, so NEW_TASK is set on
    // the chooser as well.
    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooserIntent)
  }

  /**
   * It views the URL with ACTION_VIEW rather than sending it as text.
   */
  override fun shareText(context: Context, urlString: String) {
    val openIntent = Intent().apply {
      action = Intent.ACTION_VIEW
      data = Uri.parse(urlString)
    }

    if (openIntent.resolveActivity(context.packageManager) != null) {
      context.startActivity(openIntent)
    } else {
      // The dialog shows the URL in its message, and its only button dismisses it.
      ModalDialog.Builder(context)
        .setMainText(context.getString(ResourceIds2.cannotOpenLinkMessage, urlString))
        .setSecondaryButtonRes(ResourceIds2.closeButtonText) { dialog, _ -> dialog.dismiss() }
        .build()
        .show()
    }
  }

  override fun openFile(activity: Activity, file: File): Boolean {
    val openIntent = Intent().apply {
      action = Intent.ACTION_VIEW
      data = Uri.fromFile(file)
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    val manager = activity.packageManager

    return manager.resolveActivity(openIntent, PackageManager.MATCH_DEFAULT_ONLY) != null
  }

  override fun shareUris(context: Context, sharedFileUris: List<Uri>) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND_MULTIPLE
    shareIntent.type = "*/*"
    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The list is copied into an ArrayList because the extra takes an ArrayList.
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(sharedFileUris))
    val chooserIntent = Intent.createChooser(shareIntent, context.getString(ResourceIds2.shareChooserTitle))
    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooserIntent)
  }

  /**
   * It starts an explicit component by fixed package and class names. A failure such as a missing
   * component is logged and swallowed.
   */
  override fun finishActivity(activity: Activity) {
    val intent = Intent().apply {
      setComponent(
        ComponentName(
          "welrera.ru.app",
          "welrera.ru.commonapp.ui.hosts.HostsActivity"
        )
      )
    }
    try {
      activity.startActivity(intent)
    } catch (e: Exception) {
      warnThrowable(e)
    }
  }

  override fun openWithDialog(
    context: Context,
    cardId: String,
    navigationManager: NavigationManager
  ) {
    // The card id and the fixed "Dashboard" string become the activate-card arguments, scoped to
    // the context. openWithChooser reaches the same destination with a request id.
    val navigationCommand =
      NavigationCommand(
        NavigationHelper.forContext(context),
        ResourceIds.activateCardDestination,
        ActivateCardFragment.bundleForCard(
          cardId,
          "Dashboard"
        )
      )
    navigationManager.navigate(navigationCommand)
  }

  override fun openLorreVoListScreen(
    fragment: Fragment,
    navigationManager: NavigationManager,
    type: ViewMode,
    text: String?
  ) {
    // The list screen gets the view mode and optional text as arguments, and navigation is scoped
    // to the calling fragment.
    val navigationCommand = NavigationCommand(
      NavigationHelper.forFragment(fragment),
      ResourceIds.lorreVoListDestination,
      LorreVoListFragment.createArguments(
        type,
        text
      )
    )
    navigationManager.navigate(navigationCommand)
  }

  override fun openWithChooser(
    context: Context,
    requestId: String,
    navigationManager: NavigationManager
  ) {
    val navigationCommand =
      NavigationCommand(
        NavigationHelper.forContext(context),
        ResourceIds.activateCardDestination,
        ActivateCardFragment.bundleForRequest(
          requestId
        ))
    navigationManager.navigate(navigationCommand)
  }
}
