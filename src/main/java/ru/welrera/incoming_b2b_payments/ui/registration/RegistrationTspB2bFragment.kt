/*
 * Fragment for the B2B registration screen that injects itself from a registered component and
 * then renders the view model's RegistrationState and one-shot RegistrationEvent values. Each
 * status switches the view between progress, the account list or form fields, a final status and
 * an error dialog. Events open the category selector, show a banner, leave by deep link or show a
 * chosen account. The chosen category comes back as a fragment result and is passed to the view
 * model. View access goes through a binding built from requireView, so it is valid only while the
 * fragment has a view.
 */
package ru.welrera.incoming_b2b_payments.ui.registration

import app.transfer.ui.TransferAccountsAdapter
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import app.bankaccount2.BankAccountInvoiceB2b
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import category.CategoryData
import category.CategorySelectorParams
import databinding.FragmentRegistrationTspB2bBinding
import app.diholder.DiHolder
import paymentsapi.DocumentNavigator
import app.messagedialog.MessageDialogView
import welrera.ru.baseComponent.mvvm.MvvmFragment
import app.retail.SubCategory as MerchantCategoryCode
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.payments.common_payments.categorySelector.CategorySelectorFragment
import welrera.ru.utils.hideKeyboard
import res.IntegerResources
import res.LayoutResources
import res.ResourceIds
import res.StringResources
import app.talsavex.di.TalsaVexComponent2
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class RegistrationTspB2bFragment : MvvmFragment<RegistrationEvent, RegistrationState, RegistrationViewModel>(
	LayoutResources.fragmentRegistrationTspB2b,
) {

	/**
	 * Must be set before openPdfActivity runs, otherwise reading this lateinit property throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var pdfActivityProvider: DocumentNavigator

	/**
	 * Created only in setupBankAccountAdapter, reached through showContent, so showBankAccount and
	 * updateBankAccounts need a Loaded state to have been shown first.
	 */
	private lateinit var bankAccountAdapter: TransferAccountsAdapter

	override fun onPrepare() {
		// Looks up the registered factory of the feature component and injects this fragment
		val componentStore = DiHolder.presenterProvider.componentStore()
		// The factory is keyed by the component's class name; a missing entry fails fast with
		// IllegalStateException instead of leaving the fragment uninjected.
		val factory = componentStore.factories[TalsaVexComponent2::class.java.name]
			?: throw IllegalStateException(
				"Factory for " + TalsaVexComponent2::class.java.name + " not registered",
			)
		(componentStore.getComponent(factory) as TalsaVexComponent2)
			.injectRegistrationTsp(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupToolbar()
		// Registered for each new view; a second registration with the same key replaces the
		// earlier listener.
		listenForCategoryResult()
	}

	override fun onEvent(event: RegistrationEvent) {
		when (event) {
			// Shown when the view model rejects a submit because no category was chosen.
			RegistrationEvent.CategoryRequired -> showErrorBanner()
			RegistrationEvent.Completed -> navigateToInvoiceDeepLink()
			is RegistrationEvent.OpenCategories -> openCategorySelector(event.categories, event.subCategory)
			is RegistrationEvent.AccountSelected -> showBankAccount(event.account)
		}
	}

	override fun onState(state: RegistrationState) {
		with(state) {
			// A view made again after the form loaded (back from the category selector) gets only
			// the current status, so its list, listeners and chosen account are set up anew here.
			if ((status is FormStatus.Idle || status is FormStatus.Registered) && binding.bankAccountRecycler.adapter == null) {
				// A Loaded status is rebuilt from the saved form; showContent displays the first
				// account, then the next line replaces it with the saved choice, e.g. accounts [A,
				// B] with B selected ends showing B.
				form.bankAccounts?.let { showContent(FormStatus.Loaded(it, form.merchantCategoryCodes)) }
				form.selectedBankAccount?.let { showBankAccount(it) }
			}
			// Statuses not listed here fall into the empty branch and leave the view unchanged.
			when (val stage = status) {
				is FormStatus.Failed -> {
					showErrorStage(stage.message)
				}

				is FormStatus.Loaded -> {
					showContent(stage)
				}

				is FormStatus.Registration -> {
					showFinalStatus()
				}

				is FormStatus.Registered -> {
					showFormFields()
				}

				is FormStatus.Idle -> {
					showBankAccountList()
				}

				is FormStatus.Loading -> {
					binding.blockingProgress.show()
				}

				else -> {}
			}
		}
	}

	override fun getViewModelClass(): Class<RegistrationViewModel> = RegistrationViewModel::class.java

	/**
	 * Built from the current binding, so it is read only while the fragment has a view.
	 */
	private val focusableViews: Set<View> get() =
		setOf(
			binding.productCategory,
			binding.nextStepButtonContainer,
			binding.sbpSymbol,
		)

	/**
	 * Binds the already inflated layout from requireView; emptyVbCallback adds no extra action
	 * when the binding is cleared.
	 */
	private val bindingDelegate: ViewBindingProperty<RegistrationTspB2bFragment, FragmentRegistrationTspB2bBinding> =
		viewBinding(
			{ fragment -> FragmentRegistrationTspB2bBinding.bind(fragment.requireView()) },
			emptyVbCallback(),
		)

	val binding by bindingDelegate

	private fun openCategorySelector(categories: List<CategoryData>, subCategory: MerchantCategoryCode?) {
		val bundle = CategorySelectorFragment.createArguments(
			CategorySelectorParams(
				categoriesList = categories,
				selectedSubCategory = subCategory,
			),
		)
		// The selector later answers through the CATEGORY_REQUEST result handled in
		// listenForCategoryResult.
		findNavController().navigate(
			ResourceIds.actionToCategorySelector,
			bundle,
		)
	}

	private fun navigateToInvoiceDeepLink() {
		// Popping first removes this screen, so going back from the invoice screen does not return
		// to registration.
		findNavController().popBackStack()
		val navOptions =
			NavDeepLinkRequest.Builder
				.fromUri(Uri.parse("exampleapp://invoiceB2b"))
				.build()
		// The NavController throws IllegalArgumentException if no destination in the graph matches
		// this deep link.
		findNavController().navigate(navOptions)
	}

	private fun openPdfActivity() {
		pdfActivityProvider
			.openDocument(
				requireActivity(),
				getString(StringResources.documentTitle),
				getString(StringResources.documentLink),
				getString(StringResources.documentFileName),
			)
	}

	private fun showFinalStatus() {
		binding.blockingProgress.makeInvisible()
		binding.finalStatusContainer.show()
		binding.nextStepButton.setText(StringResources.finalStatusButton)
		// In the final status the button no longer submits; it only closes the screen.
		binding.nextStepButton.setDebouncedClickListener {
			findNavController().popBackStack()
		}
	}

	private fun showContent(content: FormStatus.Loaded) {
		val bankAccounts = content.accounts

		setupPaymentInfoLink()
		setupBankAccountAdapter()
		// first() throws NoSuchElementException on an empty list, so a Loaded status needs at
		// least one account.
		showBankAccount(bankAccounts.first())
		// Runs after setupBankAccountAdapter because both this call and showBankAccount use the
		// adapter.
		updateBankAccounts(bankAccounts)

		binding.blockingProgress.makeInvisible()
		binding.nextStepButton.setDebouncedClickListener {
			// The submit result comes back as a new status or a CategoryRequired or Completed
			// event.
			viewModel.submit()
		}

		setupCategoryField()
	}

	private fun showFormFields() {
		// The same three views are hidden in showBankAccountList, so the two methods swap the form
		// fields and the account list.
		focusableViews.forEach {
			it.show()
		}
		binding.bankAccountRecycler.hide()
	}

	private fun showBankAccountList() {
		focusableViews.forEach {
			it.hide()
		}
		binding.bankAccountRecycler.show()
	}

	private fun setupBankAccountAdapter() {
		bankAccountAdapter =
			TransferAccountsAdapter(
				clickListener = { viewModel.selectAccount(it) },
			)

		with(binding.accountSelector) {
			// The selector shows the current account only; its chevron is hidden and the view is
			// disabled.
			setChevronVisible(false)
			isEnabled = false
		}

		with(binding.bankAccountRecycler) {
			adapter = bankAccountAdapter
			setHasFixedSize(true)
		}

		binding.accountSelector.setOnClickListener {
			// The view model decides which of the Idle and Registered views follows, and onState
			// swaps the visible views.
			viewModel.toggleReadyState()
			it.hideKeyboard()
		}
	}

	private fun setupPaymentInfoLink() {
		binding.hintText.apply {
			// Without LinkMovementMethod the clickable span set below would not respond to taps.
			movementMethod = LinkMovementMethod.getInstance()

			val text =
				SpannableString(
					getString(StringResources.paymentInfoText),
				).apply {
					// Only the link substring inside the hint text is clickable, and it opens the
					// document.
					setClickableLink(getString(StringResources.paymentInfoLink)) {
						openPdfActivity()
					}
				}
			setText(text)
		}
	}

	private fun setupCategoryField() {
		binding.productCategory.apply {
			setEndIconOnClickListener {
				// The selector opens only when the view model replies with an OpenCategories
				// event.
				viewModel.chooseCategory()
			}
		}
	}

	private fun setupToolbar() {
		val toolbar = binding.toolbar
		toolbar.title = getString(StringResources.toolbarTitle)
		toolbar.setNavigationOnClickListener {
			requireActivity().onBackPressed()
		}
	}

	private fun updateBankAccounts(bankAccounts: List<BankAccountInvoiceB2b>) {
		bankAccountAdapter.submitAccounts(bankAccounts)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun showBankAccount(bankAccount: BankAccountInvoiceB2b) {
		// Passes an empty string as the second argument of setAmount.
		binding.accountSelector.setAmount(bankAccount.amount, "")

		val accountTitle =
			bankAccount.accountName
				?: ""

		// An account without a name is shown with an empty title next to its ending.
		binding.accountSelector.setAccount(accountTitle, bankAccount.ending)

		// Rebinds every row of the list after the displayed account changes.
		bankAccountAdapter.notifyDataSetChanged()
	}

	@SuppressLint("SetTextI18n")
	private fun listenForCategoryResult() {
		setFragmentResultListener(
			"CATEGORY_REQUEST",
		) { _, bundle ->
			val result = bundle.getSerializable("CATEGORY_RESULT") as MerchantCategoryCode
			viewModel.setMerchantCategoryCode(result)
			// Shows the code and name joined by a dash, e.g. code "A1" and name "Food" appear as
			// "A1 - Food".
			binding.productCategory.editText?.setText("${result.code} - ${result.name}")
		}
	}

	private fun showErrorBanner() {
		val banner = NotificationBanner(requireContext())
		banner
			.Builder()
			.apply {
				setMessage(getString(StringResources.registrationError))
				setType(NotificationBannerView.NotificationType.ERROR)
				setDismissable(true)
				// The banner is dismissable and is shown with animation as soon as it is built.
				show(animate = true)
			}
	}

	private fun showErrorStage(message: String?) {
		binding.blockingProgress.makeInvisible()
		showFinalStageDialog(message)
	}

	private fun showFinalStageDialog(message: String?) {
		// Both the main action and dismissing pop the back stack; a null message falls back to the
		// default description string.
		MessageDialogView(requireActivity())
			.Builder(
				imageResId = IntegerResources.errorDialogIcon,
				title = MessageDialogView.Title(getString(StringResources.errorDialogTitle)),
				description = message ?: getString(StringResources.errorDialogDescription),
				mainActionText = getString(StringResources.errorDialogAction),
				mainActionClickListener = { dialog ->
					dialog.dismiss()
					findNavController().popBackStack()
				},
				onDismissListener = {
					findNavController().popBackStack()
				},
				imageResSbpId = IntegerResources.sbpLogo,
			).show()
	}
}
