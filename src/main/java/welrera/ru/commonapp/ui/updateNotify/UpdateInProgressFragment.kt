/*
 * Shows a non-cancelable, rounded dialog card with one action button, and decides where the user
 * goes when it closes. Tapping the button navigates to the getCall destination and pops the
 * current destination, while any other dismissal navigates to login. The navigateOnDismiss flag,
 * shared between the click listener and onDismiss, keeps the two paths apart. The component is
 * fetched from ComponentRegistry and injected before super.onCreate so that providePresenter has
 * it when Moxy asks. The companion builds a Message whose main-thread handler opens MainActivity
 * with a custom-scheme URI.
 */
package welrera.ru.commonapp.ui.updateNotify

import android.app.Dialog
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
import android.view.ViewGroup
import app.analytics3.UpdateInProgressComponentProvider
import app.ui.binding.ButtonCardBinding
import welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragment
import welrera.ru.commonapp.ui.main.MainActivity
import moxy.MvpAppCompatDialogFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import security.PinRequirement
import app.di2.ComponentRegistry
import res.R
import app.ui.inject.UpdateInProgressComponent

class UpdateInProgressFragment : MvpAppCompatDialogFragment(), PinRequirement, MvpView {

    /**
     * Key used to look up this screen's component in ComponentRegistry.
     */
    private val helper = UpdateInProgressComponentProvider()

    private lateinit var updateInProgressUiComponent: UpdateInProgressComponent

    @InjectPresenter
    lateinit var presenter: UpdateInProgressPresenter

    @ProvidePresenter
    fun providePresenter() = updateInProgressUiComponent.presenter

    /**
     * Nothing in this file assigns it, yet onDismiss and the click listener both use it, so it
     * must be set before either runs.
     */
    lateinit var navigationManager: NavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // This has to happen before super.onCreate, because Moxy's delegate attaches presenters
        // there and calls providePresenter.
        updateInProgressUiComponent = ComponentRegistry.getLazyInstance().get(helper)
        updateInProgressUiComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corners)
        return dialog
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonCardBinding.inflate(layoutInflater, container, false)
        // The binding is non-null only between onCreateView and onDestroyView, and every !! in
        // this class relies on that window.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Starts true, so every dismissal except one caused by the action button navigates to login.
     */
    private var navigateOnDismiss = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (navigateOnDismiss) {
            navigationManager.navigate(
                    NavigationCommand(
                            NavigationHelper.sourceOf(this),
                            R.id.login,
                            AuthBaseFragment.createBundle(),
                    ),
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is shown during super.onStart, so the size is set afterwards to make
        // the window wrap the card.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private var binding: ButtonCardBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog.
        isCancelable = false
        binding!!.actionButton.setOnClickListener {
            // Cleared first so that, if the navigation below dismisses this dialog, onDismiss
            // skips the login navigation.
            navigateOnDismiss = false
            navigationManager.navigate(
                    NavigationCommand(
                            NavigationHelper.sourceOf(this),
                            destinationId = R.id.getCall,
                            navOptions = navigationManager.createNavOptions(
                                    NavigationHelper.sourceOf(this),
                                    isRestoreState = false,
                                    popUpToInclusive = true,
                                    popUpToSaveState = false,
                                    useCurrentDestinationId = true)))
        }
    }

    companion object {

        @JvmStatic
        fun createMessage(context: Context): Message {
            // The callback runs on the main thread when the returned Message is dispatched. It
            // returns false, so the handler's own handleMessage still runs afterwards.
            return Handler(Looper.getMainLooper()) { _ ->
                val data = Uri.Builder()
                        .scheme("Welrera")
                        .authority("updateinprogress")
                        .build()
                val intent = Intent(context, MainActivity::class.java)
                intent.data = data
                // NEW_TASK is required because context may not be an Activity; the assignment
                // replaces any existing flags.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("ALLOW_ANONYMOUS", true)
                context.startActivity(intent)
                false
            }.obtainMessage()
        }
    }
}
