/*
 * Hosts the transaction detail screen as a child fragment and wraps it with a toolbar, a loader
 * and back handling. Arguments come from newInstance or createArgsBundle and carry the transaction
 * id, the detail URI, an optional document number and a flag for opening from former payments; all
 * are read lazily. When that flag is set, the container follows PaymentHostViewModel effects to
 * show or hide the loader, resolve errors and navigate up, and it routes system back presses to
 * close(). Injection in onCreate must finish before the view model is first read.
 */
package welrera.ru.commonapp.ui.transactionDetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import banking.Bank
import app.ui.binding.DetailTransactionBinding
import app.feature.base.Listener
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentEffect
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostViewModel
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import navigation.NavigationManager
import app.payment.TransactionsListItemDto
import resources.R

/**
 * Контейнер над фрагментом для детальной информации по транзакции
 */
@SuppressLint("CommitTransaction")
class DetailTransactionContainer : BaseFragment(), DetailTransactionFragment.FragmentCloser {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var uiExceptionResolverBuilderFactory: ChainFactory

	@Inject
	lateinit var navigationManager: NavigationManager

	private var _binding: DetailTransactionBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
	 */
	private val binding get() = _binding!!

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The navGraphViewModels factory lambda reads viewModelFactory, so this injection must run
		// before viewModel is first accessed.
		CommonApplication.component().inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = DetailTransactionBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The fragment can outlive its view, so the binding is dropped here to release the
		// destroyed views.
		_binding = null
	}

	/**
	 * Scoped to the payment navigation graph, so every destination in that graph shares this
	 * instance; it is created on first access.
	 */
	private val viewModel: PaymentHostViewModel by navGraphViewModels(R.id.nav_graph_payment) {
		viewModelFactory
	}
	/**
	 * If the arguments are missing, the id and URI become empty strings, docNumber becomes null
	 * and the flag becomes false.
	 */
	private val transactionUri by lazy { arguments?.getString(ARG_URI, "") ?: "" }
	private val transactionId by lazy { arguments?.getString(ARG_ID, "") ?: "" }
	private val docNumber by lazy { arguments?.getString(ARG_DOC_NUMBER) }
	private val openedFromFormerPayments: Boolean by lazy {
		arguments?.getBoolean(OPENED_FROM_FORMER_PAYMENTS) ?: false
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupBackPressed()
		// The child is added only on first creation; after recreation the child fragment manager
		// restores it, and replacing it would discard its restored state.
		savedInstanceState ?: run {
			childFragmentManager
				.beginTransaction()
				.replace(
					R.id.content,
					DetailTransactionFragment.newInstance(
						transactionId,
						transactionUri
					)
				)
				.commit()
		}

		setupToolbar()
		observeViewModel()
	}

	private fun observeViewModel() {
		// Without the flag, no effects are observed, so loading and error effects never reach this
		// screen.
		if (!openedFromFormerPayments) return

		viewModel.resultLiveData.observe(viewLifecycleOwner) { effect ->
			when (effect) {
				is PaymentEffect.ResolveError -> showError(effect.throwable)
				PaymentEffect.HideLoading -> hideLoader()
				PaymentEffect.ShowLoading -> showLoader()
				// The payment was saved: the screen is left as after an error, but without an error.
				PaymentEffect.ShowPaymentSavedToast -> {
					hideLoader()
					navigationManager.navigateUp(this@DetailTransactionContainer)
				}
				PaymentEffect.Default -> Unit
			}
		}
	}

	private fun setupBackPressed() {
		if (openedFromFormerPayments) {
			// The callback is bound to the view lifecycle, so it is removed together with the
			// view.
			requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
				close()
			}
		}
	}

	private fun hideLoader() {
		binding.loader.hide()
	}

	private fun showLoader() {
		binding.loader.show()
	}

	private fun showError(throwable: Throwable) {
		hideLoader()
		// Passes the throwable to a resolver chain built for this activity and root view, then
		// leaves the screen.
		uiExceptionResolverBuilderFactory.build(
			requireActivity(),
			binding.root
		).build().resolve(throwable)
		navigationManager.navigateUp(this@DetailTransactionContainer)
	}

	private fun showLoadError() {
		hideLoader()
		Toast.makeText(
			requireContext(),
			getString(R.string.loading_error),
			Toast.LENGTH_SHORT
		).show()
		navigationManager.navigateUp(this@DetailTransactionContainer)
	}

	private fun setupToolbar() {
		// Without a document number, the toolbar is neither titled, wired nor shown here.
		if (docNumber != null) {
			binding.toolbar.title = getString(
				R.string.document_title,
				docNumber
			)
			binding.toolbar.setNavigationOnClickListener {
				handleNavigationClick()
			}
			binding.toolbar.show()
		}
	}

	private fun handleNavigationClick() {
		// The order is an activity or parent-fragment Listener first, then a step back when opened
		// from former payments at step 3, and otherwise navigating up.
		val listener = activity as? Listener ?: parentFragment as? Listener
		if (listener != null) {
			listener.onDismiss()
		} else if (openedFromFormerPayments && viewModel.step == 3) {
			viewModel.onStepBack()
		} else {
			navigationManager.navigateUp(this@DetailTransactionContainer)
		}
	}

	/**
	 * The child detail fragment calls this through FragmentCloser, and system back presses call it
	 * when the flag is set.
	 */
	override fun close() {
		if (openedFromFormerPayments) {
			navigationManager.navigate(
				this@DetailTransactionContainer,
				R.id.chatsFragment,
				true
			)
		} else {
			activity?.onBackPressed()
		}
	}

	companion object {

		private const val ARG_URI = "ARG_URI"
		private const val ARG_ID = "ARG_ID"
		private const val ARG_DOC_NUMBER = "ARG_DOC_NUMBER"
		private const val OPENED_FROM_FORMER_PAYMENTS = "OPENED_FROM_FORMER_PAYMENTS"

		/**
		 * Never sets the flag, so a container built here reads it as false.
		 */
		fun newInstance(transactionId: String,
		                transactionUri: String? = null,
		                docNumber: String? = null) =
			DetailTransactionContainer().apply {
				val args = Bundle().apply {
					putString(ARG_ID, transactionId)
					putString(ARG_DOC_NUMBER, docNumber)
					// Without an explicit URI, the detail URL is built from the transaction id and
					// the WelreRa bank code.
					putString(
						ARG_URI,
						transactionUri
							?: TransactionsListItemDto.urls.mobileTransactionUrl(
								transactionId,
								Bank.WelreRa.bankCode
							)
					)
				}

				arguments = args
			}

		/**
		 * Builds the same arguments plus the flag. For example, a null transactionUri with id "42"
		 * stores mobileTransactionUrl("42", the WelreRa bank code) under ARG_URI, just as
		 * newInstance does.
		 */
		@JvmStatic
		fun createArgsBundle(
			transactionId: String,
			transactionUri: String? = null,
			docNumber: String? = null,
			openedFromFormerPayments: Boolean
		) =
			bundleOf(
				ARG_ID to transactionId,
				ARG_DOC_NUMBER to docNumber,
				ARG_URI
						to
						(transactionUri ?: TransactionsListItemDto.urls.mobileTransactionUrl(
							transactionId,
							Bank.WelreRa.bankCode
						)),
				OPENED_FROM_FORMER_PAYMENTS to openedFromFormerPayments
			)
	}
}
