/*
 * Runs the form for refilling a bank account with a chosen card, as the view side of a Moxy
 * presenter pair. User actions on the form go to RefillFromOwnCardPresenter: amount typing, date
 * picking, purpose and card choice, and submit. The presenter calls back the RefillFromOwnCardView
 * methods to fill in the account, card, commission, agreement and loading state. A payment page
 * can be opened in an embedded WebView, whose client callbacks this class also implements. The
 * view binding exists only between onCreateView and onDestroyView, and the presenter provider and
 * router are injected through onPreCreate.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard;

import app.sharing.ViewMode;

import app.resources.ColorRes2;
import app.resources.DrawableRes2;
import app.resources.ResIdsTextual;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import app.ui.binding.FormScreenBinding2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import navigation.AnimationType;
import navigation.NavigationCommand;
import navigation.NavigationHelper;
import navigation.NavigationManager;

import app.di2.ComponentRegistry;
import app.analytics3.AppComponentProvider;
import app.dispatch.IntentHelper;
import app.dialogs.MessageDialog;
import app.card2.LorreVo;
import app.card2.CardBrand;
import app.card2.CardState;
import app.glide.ImageLoader;
import app.logging.AppLog;
import app.formatting.DateUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import welrera.ru.baseComponent.BaseFragment;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.SnackbarHelper;
import welrera.ru.commonapp.ui.bankServices.common.webview.WebViewClientCallbacks;
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.PurposeFragment;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import welrera.ru.utils.KeyboardExtensionsKt;
import welrera.ru.utils.MoneyFormatter;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class RefillFromOwnCardFragment extends BaseFragment implements RefillFromOwnCardView, WebViewClientCallbacks {

	/**
	 * Set in onCreate from the "bankAccount" argument. It stays null when the argument is absent,
	 * and it is passed to the presenter in onViewCreated only when non-null.
	 */
	String accountId = null;
	/**
	 * Filled by injection in onPreCreate. providePresenter calls get on it, so injection must
	 * happen before Moxy asks for the presenter.
	 */
	Provider<RefillFromOwnCardPresenter> presenterProvider;
	/**
	 * Taken in onCreateView and read only by the mailto branch of shouldOverrideUrl. If the
	 * activity is gone, that branch does nothing and the URL is not loaded.
	 */
	WeakReference<Activity> activityRef;
	@InjectPresenter
	RefillFromOwnCardPresenter mRefillFromOwnCardPresenter;
	/**
	 * The card last reported through setLastPaymentCard. Its id preselects the card in the chooser
	 * and is sent with submitRefill, and null is sent when no card is set.
	 */
	@Nullable
	private LorreVo selectedCard;
	/**
	 * Null outside the view lifecycle. Most methods use it without a check, so they must only run
	 * while the view exists.
	 */
	private FormScreenBinding2 binding;
	@NonNull
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	@Nullable
	private MessageDialog successDialog = null;

	/**
	 * On every text change it reports the amount field's current numeric value to the presenter.
	 * fillComission later compares incoming results against that same field value.
	 */
	private final TextWatcher amountWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			mRefillFromOwnCardPresenter.onAmountChanged(binding.amountInput.getNumericValue());
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Injected in onPreCreate and used for all navigation from this screen.
	 */
	NavigationManager router;

	private final DatePickerDialog.OnDateSetListener dateSetListener =
			this::onDateSet;

	private void onNavigationClick(View v) {
		router.navigateBack(this);
	}

	/**
	 * Calendar.getInstance keeps the current time of day, and only the date fields are replaced.
	 * monthOfYear is zero-based as DatePicker delivers it, so 2 means March.
	 */
	private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar myCalendar = Calendar.getInstance();
		myCalendar.set(Calendar.YEAR, year);
		myCalendar.set(Calendar.MONTH, monthOfYear);
		myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		mRefillFromOwnCardPresenter.onContractDateChanged(myCalendar.getTime());
		showDate(myCalendar);
	}

	private void onCardChooserClick(View v) {
		openCardChooser();
	}

	private void onTemplateClick(View v) {
		navigateToTemplates();
	}

	private void onSubmitClick(View v) {
		submitRefill();
	}

	private void onAmountClick(View v) {
		showKeyboard();
	}

	private void onPurposeClick(View v) {
		openPurposeSelection();
	}

	private void onHistoryClick(View v) {
		openPurposeHistory();
	}

	private void onDateClick(View v) {
		showDatePicker();
	}

	/**
	 * The "bankAccount" key must match the lookup in onCreate.
	 */
	public static Bundle createArguments(BankAccount data) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("bankAccount", data);
		return bundle;
	}

	/**
	 * Both listeners are tied to the view lifecycle owner, so results are delivered only while the
	 * view exists. The request keys must match the ones the purpose and card-list screens send.
	 */
	private void registerResultListeners() {
		getParentFragmentManager().setFragmentResultListener("REQUEST_PURPOSE_CHOOSER", getViewLifecycleOwner(),
				this::onPurposeResult);
		getParentFragmentManager().setFragmentResultListener("FRAGMENT_CHOOSER_REQUEST_KEY", getViewLifecycleOwner(),
				this::onCardResult);
	}

	private void setupToolbar() {
		binding.toolbar.setTitle(getString(ResourceIds2.refillTitle));
		binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
	}

	private void onPurposeResult(String requestKey, Bundle result) {
		mRefillFromOwnCardPresenter.restorePurposeData(result);
	}

	private void onCardResult(String requestKey, Bundle result) {
		mRefillFromOwnCardPresenter.onBankAccountResult(result);
	}

	public RefillFromOwnCardFragment() {
		super();
	}

	private void scrollToBottomOnError() {
		binding.scrollContainer.smoothScrollTo(0, binding.loadingRow.getBottom());
	}

	/**
	 * The null check is needed because this runs from a posted runnable that may fire after the
	 * view is gone.
	 */
	private void scrollToEnd() {
		if (binding != null) {
			binding.scrollContainer.fullScroll(View.FOCUS_DOWN);
		}
	}

	/**
	 * Closes the screen with a back press whenever the success dialog goes away, whether by the
	 * timer or by the user. It is guarded because the fragment may already be detached.
	 */
	private void onSuccessDismissed(DialogInterface dialog) {
		if (isAdded() && getActivity() != null) {
			requireActivity().onBackPressed();
		}
	}

	/**
	 * No null check here: it relies on being posted only after successDialog is assigned, and
	 * onDestroyView removes the pending call.
	 */
	private void dismissSuccessDialog() {
		successDialog.dismiss();
		successDialog = null;
	}

	@Override
	public void showSuccessRefillDialog() {
		// After 2000 ms the dialog is dismissed automatically, which triggers onSuccessDismissed
		// and leaves the screen.
		successDialog = new MessageDialog(requireContext(), ResIdsTextual.dialogTheme, true);
		successDialog.setOnDismissListener(this::onSuccessDismissed);
		successDialog.showWithIcon("Счёт пополнен", null, DrawableRes2.successIcon, null, null);
		mainHandler.postDelayed(this::dismissSuccessDialog, 2000L);
	}

	@Override
	public void fillComission(Double commission, Double amount) {
		// A commission result is applied only when its amount equals the value now in the field.
		// For example, a result computed for 100 that arrives after the user typed 1000 is
		// ignored. amount must be non-null.
		if (amount.equals(binding.amountInput.getNumericValue())) {
			binding.agreeText.setText(String.format("Комиссия %s", MoneyFormatter.formatWithCurrencySymbol(commission, "RUR", true)));
			// The 100 ms delay lets the new text lay out before scrolling to the amount row's
			// bottom.
			mainHandler.postDelayed(this::scrollToBottom, 100);
		}
	}

	private void scrollToBottom() {
		binding.scrollContainer.smoothScrollTo(0, binding.loadingRow.getBottom());
	}

	@Override
	public void onLoadLorreVoListSuccess(List<LorreVo> cards) {
		// With no cards, the card row becomes inert, shows the new-card label and placeholder, and
		// the bottom row is revealed.
		if (cards.isEmpty()) {
			binding.startIcon.setVisibility(View.GONE);
			binding.optionRow.setEnabled(false);
			binding.optionRow.setFocusable(false);
			binding.optionRow.setClickable(false);
			binding.optionRow.setOnClickListener(null);

			binding.optionLabel.setText(ResourceIds2.newCardLabel);
			binding.endIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.cardPlaceholder));
			binding.bottomRow.setVisibility(View.VISIBLE);
		} else {
			// This branch undoes every change of the empty branch except the label, icon and
			// bottom row, which setLastPaymentCard sets.
			binding.startIcon.setVisibility(View.VISIBLE);
			binding.optionRow.setEnabled(true);
			binding.optionRow.setFocusable(true);
			binding.optionRow.setClickable(true);
			binding.optionRow.setOnClickListener(this::onCardChooserClick);
		}
	}

	@Override
	public void comissionCalculationError() {
		binding.agreeText.setText("Не удалось рассчитать комиссию");
		// Same delayed scroll as fillComission, so the error text is brought into view.
		mainHandler.postDelayed(this::scrollToBottomOnError, 100);
	}

	@Override
	public void showError(String message) {
		SnackbarHelper.showWithBackground(binding.contentRoot, message);
	}

	@Override
	public void hideAgreementLayout() {
		binding.agreeRow.setVisibility(View.GONE);
	}

	@Override
	public void setLoading(boolean loading) {
		// INVISIBLE rather than GONE keeps the form's layout space, so nothing jumps when loading
		// ends. bringToFront makes the loading view cover the form.
		if (loading) {
			binding.loadingView.setVisibility(View.VISIBLE);
			binding.loadingView.bringToFront();
			binding.scrollContainer.setVisibility(View.INVISIBLE);
			binding.submitButton.setVisibility(View.INVISIBLE);
		} else {
			binding.loadingView.setVisibility(View.INVISIBLE);
			binding.submitButton.setVisibility(View.VISIBLE);
			binding.scrollContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void fillPurpose(String title) {
		// Switches the text to the title color, so a chosen purpose looks different from the
		// unfilled state.
		binding.detailsText.setTextColor(getResources().getColor(ColorRes2.titleTextColor));
		binding.detailsText.setText(title);
	}

	@Override
	public void showAgreementLayout() {
		binding.agreeRow.setVisibility(View.VISIBLE);
		// Posted so the scroll runs after the newly visible agreement row has been laid out.
		binding.scrollContainer.post(this::scrollToEnd);
	}

	@Override
	public void fillBankAccount(BankAccount account, String baseUrl) {
		// The icon URL is baseUrl plus "/configs/ic/banks/" plus the bank code lowercased with
		// Locale.ROOT, so code "ABC" loads ".../abc.png". The disk cache is off, and a failed load
		// shows the bank placeholder. getBankCode must not return null.
		binding.hint.setText(account.getAccountName());
		binding.title.setText(account.getNumberSuffix());
		binding.subtitle.setText(MoneyFormatter.formatWithCurrencySymbol(account.getFreeAmount(), "RUR", true));
		ImageLoader.with(binding.icon.getContext())
				.load(baseUrl + "/configs/ic/banks/" + account.getBankCode().toLowerCase(Locale.ROOT) + ".png")
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.apply(RequestOptions.circleCropTransform().error(DrawableRes2.bankPlaceholder))
				.into(binding.icon);
	}

	@Override
	public void setLastPaymentCard(LorreVo cards) {
		selectedCard = cards;
		// The presenter is told a card is available even when null is passed.
		mRefillFromOwnCardPresenter.setCardAvailable(Boolean.TRUE);
		if (cards != null) {
			// A new card shows the bottom row and hides the toggle. A saved card hides the bottom
			// row, shows the toggle only when it is not the main card, and shows its masked
			// number. The toggle state is sent with submitRefill.
			if (cards.getCardType() == CardBrand.NewCard) {
				binding.bottomRow.setVisibility(View.VISIBLE);
				binding.toggleRow.setVisibility(View.GONE);
				binding.optionLabel.setText(ResourceIds2.newCardLabel);
			} else {
				binding.bottomRow.setVisibility(View.GONE);
				if (cards.getStatusType() != CardState.Main) {
					binding.toggleRow.setVisibility(View.VISIBLE);
				} else {
					binding.toggleRow.setVisibility(View.GONE);
				}
				binding.optionLabel.setText(cards.getMaskedPan());
			}
			// Picks the brand logo; NewCard and Unknown share the placeholder.
			switch (cards.getCardType()) {
				case Visa: {
					binding.endIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.visaLogo));
					break;
				}
				case MasterCard: {
					binding.endIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.masterCardLogo));
					break;
				}
				case Mir: {
					binding.endIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.mirLogo));
					break;
				}
				case NewCard:
				case Unknown: {
					binding.endIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.cardPlaceholder));
					break;
				}
			}
		} else {
			// With no card, only the label and icon are reset; row visibility is left as it was.
			binding.optionLabel.setText(ResourceIds2.newCardLabel);
			binding.endIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.cardPlaceholder));
		}
	}

	@NonNull
	@Override
	public String getPageUrl() {
		// A fixed page name rather than a real URL.
		return "RefillFromOwnCardFragment";
	}

	@Override
	public boolean shouldOverrideUrl(@NonNull WebView view, @NonNull String uri) {
		// mailto links open a mail app and then reload the page. Every other URL is loaded in this
		// same WebView. All paths return true, so the WebView never handles navigation itself.
		if (uri.startsWith("mailto:")) {
			final Activity activity = activityRef.get();
			if (activity != null) {
				MailTo mailTo = MailTo.parse(uri);
				Intent move = createMailIntent(mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc());
				activity.startActivity(move);
				view.reload();
				return true;
			}
		} else {
			view.loadUrl(uri);
		}
		return true;
	}

	@Override
	public boolean onShowFileChooser(@NonNull WebView webView, @NonNull ValueCallback<Uri[]> filePathCallback, @NonNull WebChromeClient.FileChooserParams fileChooserParams) {
		// Returning false means no file chooser is shown for the page.
		return false;
	}

	@Override
	public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
		setLoading(true);
	}

	@Override
	public void onPageFinished(@NonNull WebView view, @NonNull String url) {
		setLoading(false);
		// The submit button stays hidden after each page load because the WebView has taken over
		// from the form.
		binding.submitButton.setVisibility(View.GONE);
	}

	/**
	 * The message/rfc822 type narrows the chooser to mail apps. With no cc, the CC extra is set to
	 * null.
	 */
	private Intent createMailIntent(String targetMail, String subject, String body, String cc) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{targetMail});
		intent.putExtra(Intent.EXTRA_TEXT, body);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_CC, cc != null ? new String[]{cc} : null);
		intent.setType("message/rfc822");
		return intent;
	}

	@Override
	public boolean canGoBack() {
		return isAdded();
	}

	@Nullable
	@Override
	public DownloadListener getDownloadListener() {
		// Downloads are handed to an external app with ACTION_VIEW; only the URL is used.
		return (url, userAgent, contentDisposition, mimetype, contentLength) -> openExternalLink(url, userAgent, contentDisposition, mimetype, contentLength);
	}

	private void openExternalLink(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent in = new Intent(Intent.ACTION_VIEW);
		in.setData(Uri.parse(url));
		startActivity(in);
	}

	@Override
	public void onPreCreate() {
		// Injects presenterProvider and router through a subcomponent; this must precede
		// providePresenter.
		CommonApplication.getComponent().plus(new RefillFromOwnCardPresenterFactory()).inject(this);
	}

	public void navigateToTemplates() {
		router.navigate(
				new NavigationCommand(
						NavHostFragment.findNavController(this),
						ResourceIds.templatesDestination,
						null,
						null,
						null,
						false,
						AnimationType.SLIDE_IN_BASIC

				)
		);
	}

	private void openCardChooser() {
		// Passes the current card id so the list can mark it. The chosen card comes back through
		// the FRAGMENT_CHOOSER_REQUEST_KEY listener to onCardResult.
		AppComponentProvider componentProvider = new AppComponentProvider();
		IntentHelper intentHelper =
				ComponentRegistry.getInstance().get(componentProvider).getIntentHelper();
		intentHelper.openLorreVoListScreen(
				this,
				router,
				ViewMode.CHOOSER,
				selectedCard != null ? selectedCard.getCadrId() : null
		);
	}

	public void submitRefill() {
		// Sends the second input's text, the card id or null, the agreement checkbox and the
		// toggle switch state. The keyboard is hidden afterwards.
		mRefillFromOwnCardPresenter.submitRefill(
				binding.secondInput.getText().toString(),
				selectedCard != null ? selectedCard.getCadrId() : null,
				binding.agreeCheckBox.isChecked(),
				binding.toggleSwitch.isChecked()
		);
		KeyboardExtensionsKt.hideKeyboard(this.requireView(), 0);
	}

	public void showKeyboard() {
		KeyboardExtensionsKt.showKeyboard(binding.amountInput, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	public void showWebView(String url) {
		// Loads first, then reveals the WebView with an animation and hides the submit button.
		loadWebUrl(url);
		showWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadWebUrl(String url) {
		// WebView must be used on the main thread, so configuring and loading are posted there.
		requireActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Registers this fragment as the WebView's callbacks, which routes page and URL
				// events back into the methods above.
				binding.webView.configure(RefillFromOwnCardFragment.this);
				AppLog.info("Refill", "WebView url = " + url);
				binding.webView.loadUrl(url);
			}
		});
	}

	private void showWebView() {
		binding.webView.setVisibility(View.VISIBLE);
		// Pivot 0 makes the vertical scale grow from the top edge downward over 300 ms.
		binding.webView.setPivotY(0);
		ObjectAnimator anim = ObjectAnimator.ofFloat(binding.webView, View.SCALE_Y, 0f, 1f).setDuration(300);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(anim);
		animatorSet.start();
		binding.submitButton.setVisibility(View.GONE);
	}

	/**
	 * This and openPurposeHistory differ only in their arguments. Any result sent under
	 * REQUEST_PURPOSE_CHOOSER goes to restorePurposeData.
	 */
	public void openPurposeSelection() {
		router.navigate(
				new NavigationCommand(
						NavigationHelper.findNavController(this),
						ResourceIds.purposeDestination,
						PurposeFragment.Args.createOwnFundsArgs(),
						null,
						null,
						false,
						AnimationType.SLIDE_IN_BASIC
				)
		);
	}

	public void openPurposeHistory() {
		router.navigate(
				new NavigationCommand(
						NavigationHelper.findNavController(this),
						ResourceIds.purposeDestination,
						PurposeFragment.Args.createDescriptionArgs(),
						null,
						null,
						false,
						AnimationType.SLIDE_IN_BASIC
				)
		);
	}

	private void showDatePicker() {
		// The picker opens on today, and setMaxDate blocks any later date.
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(),
				ResIdsTextual.datePickerTheme,
				dateSetListener, year, month, day);
		datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
		datePickerDialog.show();
	}

	private void showDate(Calendar c) {
		Date date = new Date(c.getTimeInMillis());
		// Shows the picked date formatted with DateUtils.formatDotDate in the first input.
		binding.firstInput.setText(DateUtils.formatDotDate(date));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must not be null here, or this throws.
		BankAccount bankAccount = (BankAccount) getArguments().getSerializable("bankAccount");
		if (bankAccount != null) {
			accountId = bankAccount.getId();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		activityRef = new WeakReference<>(getActivity());
		binding = FormScreenBinding2.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// super runs first, and the binding is still usable until its last line. Swapping in a
		// plain WebViewClient detaches this fragment's callbacks. The handler queue and dialog are
		// cleared so no task touches the binding after it is nulled.
		binding.webView.setWebViewClient(new WebViewClient());
		mainHandler.removeCallbacksAndMessages(null);
		if (successDialog != null && successDialog.isShowing()) {
			successDialog.dismiss();
			successDialog = null;
		}
		binding = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// Listeners are set up before any presenter call, so callbacks that arrive from the
		// presenter find the form ready.
		setupToolbar();
		registerResultListeners();
		binding.amountInput.addTextChangedListener(amountWatcher);
		binding.amountRow.setOnClickListener(this::onTemplateClick);
		binding.submitButton.setOnClickListener(this::onSubmitClick);
		binding.loadingRow.setOnClickListener(this::onAmountClick);
		binding.detailsRow.setOnClickListener(this::onPurposeClick);
		binding.chevronIcon.setOnClickListener(this::onHistoryClick);
		binding.firstInput.setOnClickListener(this::onDateClick);
		// Availability starts as unknown (null). It becomes TRUE once a card is shown and FALSE
		// after onLoadCardsInfoFailed.
		mRefillFromOwnCardPresenter.setCardAvailable(null);
		if (accountId != null) {
			mRefillFromOwnCardPresenter.setBankAccountId(accountId);
		}
	}

	@Override
	public void onLoadCardsInfoFailed(String s) {
		// After a failure, both the template row and the card row stop responding to clicks.
		showError(s);
		setLoading(false);
		mRefillFromOwnCardPresenter.setCardAvailable(Boolean.FALSE);
		binding.amountRow.setOnClickListener(null);
		binding.optionRow.setOnClickListener(null);
	}

	@Override
	public void setNextStepButtonEnabled(boolean progressVisible) {
		// The flag directly sets the submit button's enabled state.
		binding.submitButton.setEnabled(progressVisible);
	}

	@Override
	public void onLoadLorreVoListProgress() {
		AppLog.debug("Refill", "onLoadLorreVoListProgress");
	}

	@ProvidePresenter
	RefillFromOwnCardPresenter providePresenter() {
		return presenterProvider.get();
	}
}
