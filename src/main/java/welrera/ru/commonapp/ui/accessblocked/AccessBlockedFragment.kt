/*
 * Hosts a nested navigation graph behind a bottom navigation view, driven by a Moxy presenter
 * through AccessBlockedView. Dependencies are injected in the constructor, and the nested
 * NavController is fetched in onViewCreated. The presenter then decides whether the chat button is
 * shown. Back presses pop the nested stack first and fall back to logging out.
 */
package welrera.ru.commonapp.ui.accessblocked

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationManager
import javax.inject.Provider
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import requisites2.BackPressListener

class AccessBlockedFragment : BaseFragment(R.layout.fragment_access_blocked),
  AccessBlockedView, BackPressListener {

	@Inject
	lateinit var presenterProvider: Provider<AccessBlockedPresenter>

	@Inject
	lateinit var navigationManager: NavigationManager

	private val binding by viewBinding(AccessBlockedBindingFactory())

	private lateinit var navController: NavController

	/**
	 * Injection runs in the constructor so that presenterProvider is set before Moxy asks
	 * providePresenter for an instance.
	 */
	init {
		WelreraApplication.getComponent().accessBlockedFragmentMembersInjector().inject(this)
	}

	@InjectPresenter
	lateinit var presenter: AccessBlockedPresenter

	@ProvidePresenter
	fun providePresenter() = presenterProvider.get()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// navController is lateinit, so presenter callbacks that use it must arrive after this
		// assignment has run.
		navController =
				(binding.navHostFragment.getFragment<NavHostFragment>()).navController
	}

	/**
	 * Binds the bottom bar to the nested host, then shows the bar only on the chat and requisites
	 * destinations.
	 */
	override fun showChatButton() {
		navigationManager.bindNavHost(binding.navHostFragment, binding.navView)
		setupNavigationListener()
	}

	override fun hideChatButton() {
		// Without a chat button, navigation moves to requisites and the bar is hidden.
		navigationManager.navigate(NavigationCommand(navController, R.id.requisitesFragment))
		binding.navView.hide()
	}

	override fun showUnreadCount(unreadCount: Int) {
		with(binding.navView.getOrCreateBadge(R.id.chatItem)) {
			isVisible = unreadCount > 0
			// With a limit of three characters, counts above 99 are displayed as 99+; zero or
			// negative counts hide the badge.
			maxCharacterCount = 3
			number = unreadCount
		}
	}

	private fun setupNavigationListener() {
		navController.addOnDestinationChangedListener { _, destination, _ ->
			when (destination.id) {
				R.id.chatFragment -> binding.navView.show()
				R.id.requisitesFragment -> binding.navView.show()
				else -> binding.navView.hide()
			}
		}
	}

	/**
	 * Returns true when the nested stack popped a destination; on the root destination it asks the
	 * presenter to log out and returns false.
	 */
	override fun onBackPressed(): Boolean {
		return if (navController.popBackStack()) {
			true
		} else {
			presenter.logout()
			false
		}
	}
}
