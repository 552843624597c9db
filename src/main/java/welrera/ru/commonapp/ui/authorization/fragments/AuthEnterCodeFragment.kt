/*
 * Hosts an SMS code-entry child fragment for login, sends the codes it reports to the presenter,
 * and reacts to presenter callbacks by toggling loaders and a progress dialog. Depending on the
 * callback, it also shows an in-place message panel or navigates to the PIN calculation or
 * password screen. The component must be built in onPreCreate before Moxy calls createPresenter.
 * The binding is usable only between onCreateView and onDestroyView, while onViewCreated sets
 * smsFragment and progressDialog. The arguments bundle carries the phone and request id, and
 * showMessage(requestId) rewrites it so later code checks use the new id.
 */
package welrera.ru.commonapp.ui.authorization.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.auth2.SecretKeyHolder
import app.timer.view.CodeInputListener
import app.di2.ComponentRegistry
import app.ui.binding.ProfileBinding
import app.dialogs.MessageDialog
import messaging.ChainFactory
import component.ComponentFactory
import app.dispatch.IntentHelper
import javax.inject.Inject
import logging.debug
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.utils.hideKeyboard
import app.auth.presenters.AuthComponent as AuthUiComponent
import auth.AuthorizationScreen
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view.PinCalculationFragment
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterCodePresenter
import welrera.ru.commonapp.ui.smsFragment.SmsFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navigationSource
import resources.Ids
import resources.Strings
import app.auth3.OperationView

class AuthEnterCodeFragment : BaseFragment(), OperationView, AuthorizationScreen
{
	companion object
	{
		private const val EXT_PHONE = "EXT_PHONE"
		private const val EXT_REQUEST_ID = "EXT_REQUEST_ID"

		// The keys written here are the same ones the phone and requestId getters read back.
		fun createArguments(phone: String, requestId: String): Bundle
		{
			val bundle = Bundle()
			bundle.putString(EXT_PHONE, phone)
			bundle.putString(EXT_REQUEST_ID, requestId)
			return bundle
		}
	}

	@Inject
	lateinit var errorResolver: ChainFactory

	// Looks up the registered factory, builds the auth component and injects this fragment
	override fun onPreCreate()
	{
		val registry = ComponentRegistry.getInstance()
		// The nullable cast lets a missing registry entry fall through to the elvis, so an
		// unregistered factory throws instead of giving a null component.
		val factory = registry.getFactories()[AuthUiComponent::class.java.name] as ComponentFactory?
				?: throw IllegalStateException("Factory for " + AuthUiComponent::class.java.name + " not registered")
		// component is lateinit, so this must run before createPresenter, which reads it.
		component = registry.create(factory) as AuthUiComponent
		component.injectEnterCodeFragment(this)
	}

	// Releases the same factory that onPreCreate built from, and throws the same exception if it
	// is no longer registered.
	override fun onPreDestroy()
	{
		val registry = ComponentRegistry.getInstance()
		val name = AuthUiComponent::class.java.name
		val factory = registry.getFactories()[name] as ComponentFactory?
				?: throw IllegalStateException("Factory for " + AuthUiComponent::class.java.name + " not registered")
		registry.release(factory)
	}

	@InjectPresenter
	lateinit var presenter: AuthEnterCodePresenter

	@Inject
	lateinit var navigationManager: NavigationManager

	@Inject
	lateinit var intentStarter: IntentHelper

	// Reached through the generated presenter binder's providePresenter, not called directly here.
	@ProvidePresenter
	fun createPresenter(): AuthEnterCodePresenter = component.provideEnterCodePresenter()

	private lateinit var component: AuthUiComponent

	// Non-null only between onCreateView and onDestroyView; the !! uses below throw if they are
	// called outside that window.
	private var binding: ProfileBinding? = null
	// Yields an empty string when there are no arguments or the key is absent.
	private val phone get() = arguments?.getString(EXT_PHONE) ?: ""
	private val requestId get() = arguments?.getString(EXT_REQUEST_ID) ?: ""

	private lateinit var progressDialog: MessageDialog

	private lateinit var smsFragment: SmsFragment

	private fun checkEnteredCode(code: String, requestId: String)
	{
		presenter.requestCode(code, requestId)
	}

	// Always clears the loader and the input first; true then shows the empty state, and false
	// restores the form.
	override fun setProgressVisible(show: Boolean)
	{
		smsFragment.hideLoader()
		smsFragment.resetInput()
		if (show)
			smsFragment.showEmptyState()
		else
			smsFragment.showForm()
	}

	override fun clearForm()
	{
		progressDialog.dismiss()
		smsFragment.hideLoader()
		openPinCalculation()
	}

	// Replaces the arguments with a bundle that keeps the current phone, so the next onCodeEntered
	// or resendCode reads this new requestId.
	override fun showMessage(requestId: String)
	{
		progressDialog.dismiss()
		smsFragment.showForm()
		val bundle = Bundle()
		bundle.putString(EXT_PHONE, phone)
		bundle.putString(EXT_REQUEST_ID, requestId)
		arguments = bundle
	}

	override fun showLoadError(error: Throwable)
	{
		smsFragment.hideLoader()
		progressDialog.dismiss()
		handleError(error)
	}

	override fun showSuccess()
	{
		progressDialog.showTextOnly(getString(Strings.progressTitle), getString(Strings.progressMessage))
	}

	private fun initSmsListener()
	{
		smsFragment.setRouter(object : CodeInputListener
		{
			override fun onPhoneEntered(s: String?)
			{
				requireActivity().onBackPressed()
			}

			override fun onCanceled()
			{
				debug("onCanceled")
			}

			override fun onCodeEntered(code: String?)
			{
				// Throws if the child reports a null code.
				checkEnteredCode(code!!, requestId)
			}

			override fun onCodeError(phoneNumber: String)
			{
				// The value received as phoneNumber is submitted as the code.
				checkEnteredCode(phoneNumber, requestId)
			}

			override fun onDataSubmitted(enterValue: String, phone: String?)
			{
				// The phone parameter is ignored; resendCode uses this fragment's own phone.
				resendCode(enterValue)
			}
		})
	}

	private fun openPinCalculation()
	{
		navigationManager.navigate(
				NavigationCommand(
						navController = navigationSource(this@AuthEnterCodeFragment),
						destinationId = Ids.pinCalculation,
						args = PinCalculationFragment.createArguments(),
						allowAnonymous = true
				)
		)
	}

	private fun handleError(error: Throwable)
	{
		// Builds the error chain over the fragment's root view, so it needs a live binding.
		errorResolver.build(requireActivity(), binding!!.root).build().resolve(error)
	}

	override fun finishScreen()
	{
		smsFragment.showLoader()
	}

	override fun showLoading()
	{
		smsFragment.hideLoader()
		smsFragment.stopSpinner()
	}

	override fun showEmptyState()
	{
		smsFragment.hideLoader()
		progressDialog.showTextOnly(getString(Strings.progressTitle), getString(Strings.pendingMessage))
	}

	// The email is unused here. The primary button starts registration but keeps the panel shown,
	// and the secondary button opens the assistant link.
	override fun showRecipient(phone: String, enteringId: String, email: String?)
	{
		smsFragment.hideLoader()

		showMessage(
				title = "\u0412\u0441\u0435 \u0432\u0430\u0448\u0438 \u0441\u0447\u0435\u0442\u0430 \u0437\u0430\u043a\u0440\u044b\u0442\u044b",
				subtitle = "\u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043d\u0430\u0447\u0430\u0442\u044c \u043d\u043e\u0432\u0443\u044e \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044e \u0438\u043b\u0438 \u0441\u0432\u044f\u0437\u0430\u0442\u044c\u0441\u044f \u0441 \u0431\u0438\u0437\u043d\u0435\u0441-\u0430\u0441\u0441\u0438\u0441\u0442\u0435\u043d\u0442\u043e\u043c",
				primaryButtonHandler = onRetryClicked(phone, enteringId),
				primaryButtonTitle = getString(Strings.newRegistrationButton),
				secondaryButtonHandler = onHelpClicked,
				secondaryButtonTitle = getString(Strings.contactAssistantButton)
		)
	}

	override fun showSender(phone: String, enteringId: String, email: String?)
	{
		smsFragment.hideLoader()
		// For example, with email "a@b" the title becomes the login-error title plus " a@b"; with
		// null it is the title alone.
		val phoneLabel = when (email)
		{
			null -> getString(Strings.loginErrorTitle)
			else -> getString(Strings.loginErrorTitle) + " " + email
		}

		showMessage(
				title = phoneLabel,
				subtitle = getString(Strings.loginErrorSubtitle),
				primaryButtonHandler = onRetryRegistrationClicked(phone, enteringId),
				primaryButtonTitle = getString(Strings.continueButton),
				secondaryButtonHandler = onRetryCodeEntryClicked(phone, enteringId),
				secondaryButtonTitle = getString(Strings.registerButton)
		)
	}

	override fun showReceipt(phone: String, enteringId: String, email: String?)
	{
		smsFragment.hideLoader()
		val phoneLabel = when (email)
		{
			null -> getString(Strings.loginErrorTitle)
			else -> getString(Strings.loginErrorTitle) + " " + email
		}

		showMessage(
				title = phoneLabel,
				subtitle = getString(Strings.loginErrorSubtitle),
				primaryButtonHandler = onResendWithCodeClicked(phone, enteringId),
				primaryButtonTitle = getString(Strings.continueButton),
				secondaryButtonHandler = onRetryCodeClicked(phone, enteringId),
				secondaryButtonTitle = getString(Strings.registerButton)
		)
	}

	// Swaps the SMS child view for the registration-request panel. Both the title and the icon are
	// wired to go back.
	private fun showMessage(
			title: String,
			subtitle: String,
			primaryButtonHandler: View.OnClickListener,
			primaryButtonTitle: String,
			secondaryButtonHandler: View.OnClickListener,
			secondaryButtonTitle: String
	)
	{
		hideKeyboard()
		binding!!.registrationRequestView.show()
		smsFragment.view?.hide()

		binding!!.caption.text = title
		binding!!.subtitle.text = subtitle

		binding!!.primaryButton.text = primaryButtonTitle
		binding!!.primaryButton.setOnClickListener(primaryButtonHandler)

		binding!!.secondaryButton.text = secondaryButtonTitle
		binding!!.secondaryButton.setOnClickListener(secondaryButtonHandler)

		binding!!.title.setOnClickListener(onCloseButtonClick)
		binding!!.icon.setOnClickListener(onBackButtonClick)
	}

	private fun showCodeEntry()
	{
		binding!!.registrationRequestView.hide()
		smsFragment.view?.show()
	}

	// Each handler factory captures phone and enteringId in a fresh listener, so every panel keeps
	// the values it was shown with.
	private val onResendWithCodeClicked: (String, String) -> View.OnClickListener =
			{
				phone, enteringId ->
				View.OnClickListener {
					presenter.loginWithoutPassword(phone, enteringId)
					showCodeEntry()
				}
			}

	private val onRetryCodeClicked: (String, String) -> View.OnClickListener =
			{
				phone, enteringId ->
				View.OnClickListener {
					presenter.startRegistration(phone, enteringId)
					showCodeEntry()
				}
			}

	private val onRetryRegistrationClicked: (String, String) -> View.OnClickListener =
			{
				phone, enteringId ->
				View.OnClickListener {
					// Navigates to the password screen and also restores the code-entry view
					// behind it.
					showTitledMessage(phone, enteringId)
					showCodeEntry()
				}
			}

	private val onRetryCodeEntryClicked: (String, String) -> View.OnClickListener =
			{
				phone, enteringId ->
				View.OnClickListener {
					presenter.startRegistration(phone, enteringId)
					showCodeEntry()
				}
			}

	// Unlike the other handlers, this one does not call showCodeEntry, so the message panel stays
	// visible.
	private val onRetryClicked: (String, String) -> View.OnClickListener =
			{
				phone, enteringId ->
				View.OnClickListener {
					presenter.startRegistration(phone, enteringId)
				}
			}

	private val onHelpClicked: View.OnClickListener = View.OnClickListener {
		intentStarter.openLink(requireActivity(), getString(Strings.assistantLink))
	}

	private val onBackButtonClick: View.OnClickListener = View.OnClickListener {
		requireActivity().onBackPressed()
	}

	private val onCloseButtonClick: View.OnClickListener = View.OnClickListener {
		requireActivity().onBackPressed()
	}

	override fun showStatusError(error: Throwable)
	{
		smsFragment.hideLoader()
		smsFragment.showForm()
		handleError(error)
	}


	private fun resendCode(enterValue: String)
	{
		// Sends the submitted value together with the stored phone and the current requestId.
		presenter.confirmCode(enterValue, phone, requestId)
	}

	override fun showConfirmError(error: Throwable)
	{
		progressDialog.dismiss()
		smsFragment.hideLoader()
		handleError(error)
	}


	// The key holder is not read; success just clears the loaders and moves on to PIN calculation.
	override fun showOperation(response: SecretKeyHolder)
	{
		smsFragment.hideLoader()
		progressDialog.dismiss()
		openPinCalculation()
	}

	override fun showPaymentError(error: Throwable)
	{
		progressDialog.dismiss()
		smsFragment.showForm()
		handleError(error)
	}

	override fun showTitledMessage(phone: String, enteringId: String)
	{
		smsFragment.hideLoader()
		progressDialog.dismiss()
		// Anonymous navigation is allowed because the user is not logged in yet at this step.
		navigationManager.navigate(
				NavigationCommand(
						navController = navigationSource(this@AuthEnterCodeFragment),
						destinationId = Ids.authEnterPassword,
						args = AuthEnterPasswordFragment.newArguments(phone, enteringId),
						allowAnonymous = true
				)
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		binding = ProfileBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onDestroyView()
	{
		// The reference is dropped so the destroyed view hierarchy is not retained while the
		// fragment instance lives on.
		binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		// A new dialog is created for each view, since it is bound to the current context.
		progressDialog = MessageDialog(requireContext())

		// On the first creation the child is added. After a restore the existing child is fetched
		// from the container to avoid a duplicate, and the cast throws if the container holds
		// another type.
		if (savedInstanceState == null)
		{
			smsFragment = SmsFragment.newInstance(phone, true)
			childFragmentManager.beginTransaction().replace(Ids.smsContainer, smsFragment).commit()
		}
		else
		{
			smsFragment = childFragmentManager.findFragmentById(Ids.smsContainer) as SmsFragment
		}
		// Runs in both branches because the router set on the child is not kept across recreation.
		initSmsListener()
	}
}
