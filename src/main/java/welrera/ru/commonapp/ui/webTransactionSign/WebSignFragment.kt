package welrera.ru.commonapp.ui.webTransactionSign

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication as ComponentHolder
import welrera.ru.commonapp.databinding.FragmentWebSignBinding
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.ui.main.MainActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.attachments.PickerCallback
import security.PinRequirement

class WebSignFragment : BaseFragment(R.layout.fragment_web_sign), WebSignView, PinRequirement, PickerCallback {

    @Inject
    lateinit var presenterProvider: Provider<WebSignPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    private val binding by viewBinding(FragmentWebSignBinding::bind)
    /**
     * A missing argument becomes an empty string. For example, a deeplink without signCode gives
     * "" and no digits are filled in.
     */
    private val requestId by lazy { arguments?.getString("signRequestId") ?: "" }
    private val signCode by lazy { arguments?.getString("signCode") ?: "" }
    private val signDetails by lazy { arguments?.getString("signMessage") ?: "" }
    private lateinit var receiver: BroadcastReceiver

    @InjectPresenter(tag = "WebTransactionSignPresenter")
    lateinit var presenter: WebSignPresenter

    /**
     * The lazy arguments are read here, so the module's factory gets the values passed in when the
     * fragment was created.
     */
    override fun onPreCreate() {
        ComponentHolder.component
            .buildWebTransactionSignModule(
                WebSignPresenterFactory(
                    signRequestId = requestId,
                    signCode = signCode
                )
            ).bindFragment(this)
    }

    /**
     * The tag matches the InjectPresenter tag, so Moxy creates the presenter through the injected
     * provider.
     */
    @ProvidePresenter(tag = "WebTransactionSignPresenter")
    fun createSignPresenter(): WebSignPresenter = presenterProvider.get()

    private fun registerReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent?.run {
                    // Intents without the extra are ignored; an extra that is present but null is
                    // passed on as "".
                    if (hasExtra("confirmedRequestId")){
                        presenter.onSignRequestResult(getStringExtra("confirmedRequestId")?:"")
                    }
                }
            }
        }
        // The action string matches createConfirmIntent, and RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts from this app.
        ContextCompat.registerReceiver(
                requireContext(),
                receiver,
                IntentFilter("WebTransactionSignActivity"),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // Registered with requireContext(), which for an attached fragment is the hosting
        // activity, so it is unregistered through the activity.
        requireActivity().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // onViewCreated runs again each time the view is recreated, so the guard keeps one
        // registration per fragment instance.
        if (!::receiver.isInitialized) registerReceiver()
    }

    private fun setupViews() {
        with(binding) {
            hintText.text = signDetails
            smsFields.setListener(this@WebSignFragment)
            // Each character of the code from the arguments is added as a digit to the input.
            signCode.forEach { smsFields.addDigit(it) }

            button.setOnClickListener {
                // The plain button cancels the request at the bank; loadingButton signs it.
                presenter.requestSign(sign = false)
            }
            loadingButton.setOnClickListener {
                presenter.requestSign(sign = true)
            }
        }
    }

    override fun onInputChanged(cs: CharArray) {
    }

    override fun onConfirmClicked() {
        
    }

    override fun onCancelClicked() {
        
    }

    /**
     * Both buttons are disabled while loading so the request cannot be sent twice.
     */
    override fun showLoader() {
        binding.button.isEnabled=false
        binding.loadingButton.isEnabled =false
        binding.loadingButton.startLoading()
    }

    override fun hideLoader() {
        binding.button.isEnabled =true
        binding.loadingButton.isEnabled=true
        binding.loadingButton.stopLoading()
    }

    /**
     * true finishes the whole task, or only closes the screen when there is no activity; false
     * always only closes the screen.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            activity?.finishAndRemoveTask() ?: run {
                navigationManager.closeScreen(this)
            }
        } else {
            navigationManager.closeScreen(this)
        }
    }

    companion object {
        private fun buildSignParams(
            requestId: String,
            code: String,
            message: String?
        ): List<Pair<String, String?>> = listOf(
            "signRequestId" to requestId,
            "signCode" to code,
            "signMessage" to message
        )

        /**
         * Keys missing from the URI are left out of the Bundle, and the fragment then falls back
         * to "".
         */
        private fun parseDeeplinkExtras(keys: List<String>, deeplink: Uri): Bundle =
            Bundle().apply {
                keys.forEach { key ->
                    deeplink.getQueryParameter(key)?.let { putString(key, it) }
                }
            }


        /**
         * Pairs with the receiver in registerReceiver: same action and same extra key.
         */
        fun createConfirmIntent(requestId: String): Intent = Intent("WebTransactionSignActivity").apply {
            putExtra("confirmedRequestId", requestId)
        }

        /**
         * These keys match buildSignParams and the names of the fragment's arguments.
         */
        fun parseDeeplink(deeplink: Uri): Bundle = parseDeeplinkExtras(
            listOf(
                "signRequestId",
                "signCode",
                "signMessage"
            ),
            deeplink
        )

        fun createPushIntent(requestId: String, pushMessage: PushMessage, context: Context): Intent {
            val scheme = "exampleapp"
            val host = "websign"
            // A push without a code sends an empty code, so no digits are filled in.
            val code = pushMessage.code ?: ""
            
            val params = buildSignParams(
                requestId = requestId,
                code = code,
                message = pushMessage.signTitle
            )
            val uri = Uri.Builder()
                .scheme(scheme)
                .authority(host)
                .apply {
                    params.forEach { (key, value) -> 
                        appendQueryParameter(key, value)
                    }
                }
                .build()
            
            return Intent(context, MainActivity::class.java).apply {
                data = uri
                // Needed to start an activity from a non-activity context such as a push handler.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("ALLOW_ANONYMOUS", true)
            }
        }
    }
}
