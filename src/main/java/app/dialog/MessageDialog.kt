/*
 * Builds in-app message dialogs whose parameters travel as query parameters of a deeplink. The
 * companion encodes title, text, button labels, sign code, request id, button action, URL and
 * dialog type into a URI and hands it to MainActivity. It does this either from a main-looper
 * Handler that opens an update prompt or as an intent built from a push message. An instance later
 * reads such a URI back into a Bundle, publishes any sign code to ActionResultRepository, and
 * builds a Material alert dialog whose view and buttons are driven by that Bundle. The key strings
 * written in buildUri must match the keys buildDialog reads.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import app.resources.R
import app.transaction2.ActionResultRepository
import app.transaction2.ActionResultRepository.ActionResultEvent
import app.ui.binding.InfoItemBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.design.extensions.show

class MessageDialog(private val context: Context) {

    companion object DialogFactory {

        // Packs the dialog parameters into a deeplink that MainActivity receives as intent data
        private fun buildUri(
            titleText: String? = null,
            message: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            signCode: String? = null,
            requestId: String? = null,
            positiveButtonAction: String? = null,
            urlToOpen: String? = null,
            dialogType: String? = null,
        ): Uri {
            // Only non-null arguments become pairs, so absent parameters are left out of the URI
            // rather than written as empty values.
            val params = mutableListOf<Pair<String, String?>>()
            titleText?.let { params += "title_text_key" to it }
            message?.let { params += "text" to it }
            positiveButtonText?.let { params += "button_text" to it }
            negativeButtonText?.let { params += "negative_button_text" to it }
            signCode?.let { params += "code" to it }
            requestId?.let { params += "requestId" to it }
            positiveButtonAction?.let { params += "positive_button_action" to it }
            urlToOpen?.let { params += "url_to_open" to it }
            dialogType?.let { params += "dialog_type" to it }

            return Uri.Builder().apply {
                scheme("Acme".lowercase())
                authority("dialogmessage")
                params.forEach {
                    appendQueryParameter(it.first, it.second)
                }
            }.build()
        }

        // Any message delivered to this handler opens the update dialog
        @JvmStatic
        fun createHandler(context: Context): Handler =
            Handler(Looper.getMainLooper()) { onUpdateMessage(context, it) }


        /**
         * The Message contents are ignored; any message opens the same update dialog, and
         * returning false lets the Handler's own handleMessage run as well.
         */
        private fun onUpdateMessage(context: Context, message: Message): Boolean {
            val deeplinkUrl = buildUri(
                titleText = context.getString(R.string.update_version_title),
                message = context.getString(R.string.update_version_text),
                positiveButtonText = context.getString(R.string.update_version_button),
                positiveButtonAction = "OPEN_URL",
                urlToOpen = "https://www.rustore.ru/catalog/app/com.acme.mobile",
                dialogType = "UPDATE",
            )

            // FLAG_ACTIVITY_NEW_TASK is needed because the passed context may not be an Activity,
            // and Android rejects starting an activity from such a context without it.
            val mainAppIntent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("ALLOW_ANONYMOUS", true)
                data = deeplinkUrl
            }
            context.startActivity(mainAppIntent)
            return false
        }

        /**
         * Only text, code and requestId are encoded, so the resulting dialog gets no positive
         * button; unlike onUpdateMessage, this neither sets flags nor starts the activity.
         */
        fun createPushIntent(context: Context, pushMessage: PushMessage): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("ALLOW_ANONYMOUS", true)
                data = buildUri(
                    message = pushMessage.alert,
                    signCode = pushMessage.code,
                    requestId = pushMessage.requestId,
                )
            }
        }

    }

    /**
     * Text is shown only when present and non-blank, the title falls back to a default string, and
     * the icon is replaced only for dialog type UPDATE.
     */
    @SuppressLint("InflateParams")
    private fun createDialogView(context: Context, arguments: Bundle): View {
        val binding = InfoItemBinding.inflate(LayoutInflater.from(context))
        arguments.getString("text")?.let { message ->
            if (message.isBlank()) {
                // Leaves only the let lambda, so title and icon setup still run.
                return@let
            }

            binding.dialogMessage.apply {
                show()
                text = message
            }
        }

        val titleText = arguments.getString("title_text_key")
        binding.subtitleView.text = titleText ?: context.getString(R.string.dialog_default_title_text)

        arguments.getString("dialog_type")?.let { dialogType ->
            if(dialogType == "UPDATE"){
                binding.iconView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_icon_32_upd))
            }
        }


        return binding.root
    }


    /**
     * Keys missing from the URI are not stored at all, so later getString calls return null and
     * the default-text fallbacks apply.
     */
    private fun extractArguments(keys: List<String>, deeplink: Uri): Bundle {
        val arguments = Bundle()
        keys.forEach { key ->
            deeplink.getQueryParameter(key)?.let {
                arguments.putString(key, it)
            }
        }
        return arguments
    }

    /**
     * Missing values become empty strings, and an event is built if either one is non-blank;
     * requestId "42" with no code gives ActionResultEvent("42", "").
     */
    private fun buildSignCodeRequest(args: Bundle): ActionResultEvent? {
        val requestId = args.getString("requestId") ?: ""
        val signCode = args.getString("code") ?: ""

        if (requestId.isBlank() && signCode.isBlank()) {
            return null
        }
        return ActionResultEvent(requestId, signCode)
    }

    private fun setPositiveButtonFromArguments(builder: MaterialAlertDialogBuilder, bundle: Bundle) {
        // Without positive_button_action no positive button is added, so push-message dialogs show
        // only the negative button.
        val action = bundle.getString("positive_button_action") ?: return
        builder.setPositiveButton(
            bundle.getString("button_text") ?: builder.context.getString(R.string.dialog_default_positive_button_text)
        ) { dialogInterface, which ->
            onPositiveButtonClick(action, bundle, builder, dialogInterface, which)
        }
    }

    private fun dismissDialog(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    /**
     * Only OPEN_URL does more than dismiss: it opens url_to_open in a viewer when that key is
     * present. Any other action string just dismisses.
     */
    private fun onPositiveButtonClick(
        action: String,
        arguments: Bundle,
        builder: MaterialAlertDialogBuilder,
        di: DialogInterface,
        which: Int
    ) {
        when (action) {
            "OPEN_URL" -> {
                arguments.getString("url_to_open")?.let { requestedUrlToOpen ->
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(requestedUrlToOpen))
                    builder.context.startActivity(webIntent)
                }
                di.dismiss()
            }

            else -> {
                di.dismiss()
            }
        }
    }

    /**
     * Nothing is published when the repository is null or the Bundle holds neither a request id
     * nor a code.
     */
    private fun submitSignCode(bundle: Bundle, signCodeManager: ActionResultRepository?) {
        val signCodeRequest = buildSignCodeRequest(bundle)
        if (signCodeRequest != null && signCodeManager != null) {
            signCodeManager.publish(signCodeRequest)
        }
    }

    /**
     * The sign code is published while the dialog is being built, before it is shown, and again on
     * every call with the same URI.
     */
    fun buildDialog(uri: Uri, signCodeManager: ActionResultRepository?): AlertDialog {
        val dialogParams = listOf(
            "title_text_key",
            "text",
            "button_text",
            "code",
            "requestId",
            "positive_button_action",
            "negative_button_text",
            "url_to_open",
            "dialog_type",
        )
        val bundle: Bundle = extractArguments(dialogParams, uri)

        submitSignCode(bundle, signCodeManager)

        val infoView: View = createDialogView(context, bundle)

        return MaterialAlertDialogBuilder(context)
            .apply {
                setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_dialog_action))
                // The negative button is always added and only dismisses, using a default label
                // when negative_button_text is absent.
                setNegativeButton(bundle.getString("negative_button_text") ?: context.getString(R.string.dialog_default_negative_button_text)) { di, which ->
                    dismissDialog(di, which)
                }
                setPositiveButtonFromArguments(this, bundle)
                setView(infoView)
            }.create()
    }

}
