/*
 * Android screen for the second step of a new payment. It renders the form the presenter fills in
 * through the PaymentView and PaymentSummary callbacks, and it feeds user edits, dialog choices
 * and results from other screens back into that presenter. Setup runs in a fixed order:
 * onPreCreate reads arguments and injects dependencies, onCreateView inflates the binding and
 * wires listeners, and onViewCreated attaches a PaymentHostViewModel scoped to this destination's
 * back stack entry. A submitted transaction goes to that shared view model, whose state stream
 * drives the loading indicator, errors and the move to the transaction detail screen. The binding
 * exists only between onCreateView and onDestroyView, and the view methods dereference it.
 */
package welrera.ru.commonapp.ui.newPayment.step2.view;

import app.account.IncomeType;
import app.di.secondpayment.SecondPaymentStepModule;
import app.dto.payment.PaymentPurposeHint;
import app.payment2.PaymentPurposeInfo;
import app.payments2.TransactionType;
import app.resources.ColorRes2;
import resources.IntegerRes;
import resources.NavIds;
import resources.StringRes;
import app.ui.binding.PaymentFormBinding;

import bank.recognition.RecognizedField;

import messaging.ChainFactory;

import navigation.AnimationType;
import navigation.NavigationCommand;
import navigation.NavigationManager;

import payment.view.PaymentSummary;
import payment.view.PaymentView;

import javax.inject.Provider;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.commonapp.ui.DebouncedClickListener;
import welrera.ru.commonapp.ui.SnackbarHelper;
import welrera.ru.commonapp.ui.newPayment.chooser.BankAccountChooser;
import welrera.ru.commonapp.ui.newPayment.mainActivity.BaseTransactionFragment;
import welrera.ru.commonapp.ui.newPayment.mainActivity.MainState;
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostViewModel;
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeFragment;
import welrera.ru.commonapp.ui.newPayment.step2.presenter.SecondPaymentStepPresenter;
import welrera.ru.commonapp.ui.refillAccount.RefillActionsSheet;
import welrera.ru.commonapp.ui.transactionDetail.DetailTransactionContainer;
import welrera.ru.commonapp.ui.validators.TextInputValidatorLayout;
import welrera.ru.commonapp.utils.MenuUtils;
import welrera.ru.payments.common_payments.views.IncomeTypeCodeFragment;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import welrera.ru.repository.newPayment.PaymentPurpose;
import welrera.ru.utils.KeyboardExtensionsKt;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import text.mask.BaseTextWatcher;

/**
 * Implements both view interfaces, so the presenter can push values into the form and also read
 * entered values back through getCurrency, getPurpose, getRecipientName and getCommission.
 */
public class SecondPaymentStepFragment
        extends BaseTransactionFragment
        implements PaymentView, PaymentSummary {

    //region Declarations

    @InjectPresenter
    SecondPaymentStepPresenter presenter;

    @Inject
    ChainFactory addressSuggester;

    /**
     * Forward navigations are sent through this manager as NavigationCommand objects, and the
     * toolbar back action calls its navigateBack.
     */
    @Inject
    NavigationManager navigationManager;

    /**
     * Factory used in initViewModel to build the shared PaymentHostViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Supplies the instance returned by providePresenter; it holds a value only after onPreCreate
     * has run injection.
     */
    @Inject
    Provider<SecondPaymentStepPresenter> presenterProvider;

    /**
     * Scoped to the SecondPaymentStepFragment back stack entry; assigned in onViewCreated and used
     * by startNextStep and the state observer.
     */
    private PaymentHostViewModel sharedViewModel;

    /**
     * Non-null only while the view exists: created in onCreateView, cleared in onDestroyView.
     */
    private PaymentFormBinding binding;

    /**
     * Character limit for the full purpose, read from resources in onCreate and used by
     * updateCharCounter.
     */
    private int maxPurposeLength;

    //endregion

    //region Lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxPurposeLength = getResources().getInteger(IntegerRes.paymentPurposeMaxLength);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Listeners are wired immediately after inflation; onViewCreated then attaches the view
        // model and the state observer.
        binding = PaymentFormBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be collected; a view callback
        // arriving after this point would find binding null.
        binding = null;
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViewModel must come before observeViewState, which dereferences sharedViewModel.
        initViewModel();
        observeViewState();
        setupToolbar();
        // Focuses the amount field and asks for the keyboard as soon as the screen opens.
        KeyboardExtensionsKt.showKeyboard(
                binding.etSum,
                InputMethodManager.SHOW_IMPLICIT
        );
        lockReadOnlyFields();
    }

    //endregion

    //region State Management

    @Override
    public void setDocNumber(String docNumber) {
        // The document number is appended to a fixed title prefix.
        binding.tbPayment.setTitle("Поручение №" + docNumber);
    }

    @Override
    public void setFromAccount(BankAccount account) {
        // Converts 16 dp to pixels for the current display, for example 32 px at a density of 2.0,
        // so both spans use the same text size.
        int dp16Size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                getContext().getResources().getDisplayMetrics()
        );

        // The regular span passes no color, so it keeps the text's own color; the primary span
        // below tints with the theme's primary color.
        TextAppearanceSpan regularSpan = new TextAppearanceSpan(
                "sans-serif",
                Typeface.NORMAL,
                dp16Size,
                null,
                null
        );

        TextAppearanceSpan primarySpan = new TextAppearanceSpan(
                "sans-serif",
                Typeface.NORMAL,
                dp16Size,
                ColorStateList.valueOf(MenuUtils.getPrimaryColor(getContext())),
                null
        );

        // The account builds the styled title itself and decides which part gets which span.
        binding.dropDown.setSpannableValue(account.buildStyledTitle(regularSpan, primarySpan));
    }

    @Override
    public void setAttentionEmail(String currency) {
        binding.etDestinationPhone.setText(currency);
    }

    @Override
    public void setAttentionMessage(String message) {
        binding.etSourcePayment.setText(message);
    }

    @Override
    public void setNdsText(String message) {
        binding.dropDownViewResUploadDetail.setTextValue(message);
        // Resets the field error to an empty string whenever new NDS text arrives, replacing the
        // single-space marker that highlightInvalidFields may have set.
        binding.dropDownViewResUploadDetail.setFieldError("");
    }

    @Override
    public void setAmount(String amount) {
        // After the text is set, the cursor moves to the end, so further typing appends.
        binding.etSum.setTextSilently(amount);
        binding.etSum.setSelection(binding.etSum.getText().length());
    }

    @Override
    public void setIncomeTypeCode(IncomeType incomeType) {
        String congratsText = "";
        // A resource id of zero or less yields an empty label instead of a resource lookup.
        if (incomeType.getResourceId() > 0) {
            congratsText = getResources().getString(incomeType.getResourceId());
        }
        binding.dropDownSelectedCard.setTextValue(congratsText);
    }

    @Override
    public void setPaymentPurpose(PaymentPurpose purpose) {
        binding.etPurposePayment.setPurpose(purpose);
        // The counter is refreshed for presenter-driven purpose changes here and for user
        // selections in onPurposeSelected.
        updateCharCounter(purpose);
    }

    @Override
    public void setNextButtonEnabled(Boolean isEnabled) {
        binding.btnContinue.setEnabled(isEnabled);
    }

    @Override
    public void setRefillOfferVisibility(int visibility) {
        binding.tvTypePurposeHint.setVisibility(visibility);
    }

    @Override
    public void setCreditAmount(String amount) {
        binding.viewAdditionalSum.setCurrentValue(amount);
    }

    @Override
    public void setOwnAmount(String amount) {
        binding.viewSumCommission.setCurrentValue(amount);
    }

    @Override
    public void showCreditLineFields(
            Double totalAmount,
            Double originalAmount,
            String currency,
            String originalCurrency
    ) {
        binding.cvUpdateCard.setVisibility(View.VISIBLE);
        // Both limits get a fixed RUR code plus the passed currency; the total goes to the
        // commission view and the original amount to the additional-sum view.
        binding.viewSumCommission.setLimit(totalAmount, "RUR", currency);
        binding.viewAdditionalSum.setLimit(originalAmount, "RUR", originalCurrency);
    }

    @Override
    public void hideCreditLineFields() {
        binding.cvUpdateCard.setVisibility(View.GONE);
    }

    @Override
    public String getCurrency() {
        return binding.etDestinationPhone.getText().toString();
    }

    @Override
    public String getPurpose() {
        return binding.etPurposePayment.getText().toString();
    }

    @Override
    public String getRecipientName() {
        return binding.etSourcePayment.getText().toString();
    }

    @Override
    public double getCommission() {
        Double value = binding.etSum.getNumericValue();
        // A null numeric value is reported as 0.0.
        return value != null ? value : 0.0;
    }

    //endregion

    //region Layer Visibility

    @Override
    public void hideAdditionalView() {
        binding.llCardMoney.setVisibility(View.GONE);
    }

    @Override
    public void showAdditionalView(String title, String message) {
        binding.llCardMoney.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(title);
        binding.tvSummary.setText(message);
    }

    @Override
    public void showNdsDropDown(boolean shouldDisplay) {
        if (shouldDisplay) {
            binding.dropDownViewResUploadDetail.setVisibility(View.VISIBLE);
        } else {
            binding.dropDownViewResUploadDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIncomeTypeCodeField() {
        binding.dropDownSelectedCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIncomeTypeCodeField() {
        binding.dropDownSelectedCard.setVisibility(View.GONE);
    }

    @Override
    public void showAttentionView(boolean show) {
        if (show) {
            binding.llRequiredValidator.setVisibility(View.VISIBLE);
        } else {
            binding.llRequiredValidator.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOwnAndCreditEnabled(boolean isEnabled) {
        binding.viewAdditionalSum.setEnabled(isEnabled);
        binding.viewSumCommission.setEnabled(isEnabled);
    }

    //endregion

    //region Progress & Navigation

    public void showLoading() {
        binding.viewProgress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        binding.viewProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // The background is resolved to a color value, while the text color is passed as a
        // resource id.
        SnackbarHelper.showColored(
                binding.getRoot(),
                errorMessage,
                getResources().getColor(ColorRes2.errorBackground),
                ColorRes2.errorText
        );
    }

    @Override
    public void startNextStep(PaymentTransaction transaction) {
        // Hides the keyboard before handing the transaction to the shared view model, whose state
        // stream then drives loading and navigation in handleViewState.
        KeyboardExtensionsKt.hideKeyboard(requireView(), 0);
        sharedViewModel.submitTransaction(transaction);
    }

    @Override
    public void startNextStepAfterDialog(PaymentTransaction transaction) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity());
        // The dialog offers only OK, which continues with the same transaction through
        // onStatusOkClick.
        dialogBuilder.setMessage("Приостановлены операции по счёту. Вы можете оплачивать только платежи по исполнительным документам и налоги.");
        dialogBuilder.setPositiveButton(
                "OK",
                (dialog, which) -> onStatusOkClick(transaction, dialog, which)
        );
        dialogBuilder.create().show();
    }

    //endregion

    //region Public API

    public static Bundle newArguments(
            PaymentTransaction transactionInfo,
            String transactionAction,
            String importedFrom
    ) {
        // Packs the transaction, the action and the import source under fixed string keys.
        Bundle args = new Bundle();
        args.putSerializable("transactionInfo", transactionInfo);
        args.putString("transactionAction", transactionAction);
        args.putString("importedFrom", importedFrom);
        return args;
    }

    @Override
    public void onPreCreate() {
        // Arguments must be read first, because the module is built from transactionInfo,
        // recognizedFields and transactionAction.
        readArguments();

        SecondPaymentStepModule module = new SecondPaymentStepModule(
                transactionInfo,
                recognizedFields,
                transactionAction
        );

        // Injection fills the @Inject fields, including presenterProvider, so providePresenter
        // depends on this having run.
        CommonApplication.getComponent()
                .withModule(module)
                .inject(this);
    }

    @ProvidePresenter
    SecondPaymentStepPresenter providePresenter() {
        // Each call delegates to the injected provider; the presenter binder calls this to obtain
        // the presenter.
        return presenterProvider.get();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 302 with RESULT_OK is handled; its int extra is converted to an
        // IncomeType, with -1 passed when the extra is absent.
        if (resultCode == Activity.RESULT_OK && requestCode == 302) {
            int rawIncomeType = data.getIntExtra("result", -1);
            IncomeType incomeType = IncomeType.Companion.fromCode(rawIncomeType);
            presenter.setPaymentReason(incomeType);
        }
    }

    @Override
    public void highlightInvalidFields(List<RecognizedField> fields) {
        for (RecognizedField field : fields) {
            // A field is highlighted when it failed validation or was recognized without
            // confidence, so a value that is valid but unconfident is still highlighted.
            boolean shouldHighlight = !field.getValid() || field.getUnconfident();
            switch (field.getName()) {
                case "Amount":
                    setFieldError(binding.tilSum, shouldHighlight);
                    break;
                case "PaymentPurpose":
                    setFieldError(binding.tilCardName, shouldHighlight);
                    break;
                case "Nds":
                    // The NDS error is only set here, never cleared; a single space marks the
                    // field without showing a message.
                    if (shouldHighlight) {
                        binding.dropDownViewResUploadDetail.setFieldError(" ");
                    }
                    break;
                // Other recognized field names are ignored.
                default:
                    break;
            }
        }
    }

    @Override
    public void showPaymentPurposeLayer(PaymentPurpose paymentPurpose, String hint) {
        // The purpose layer returns its result through the REQUEST_PAYMENT_PURPOSE listener, which
        // onPaymentPurposeResult handles.
        Bundle args = PaymentPurposeFragment.Factory.createArguments(paymentPurpose, hint, true);
        NavigationCommand command = new NavigationCommand(
                NavHostFragment.findNavController(this),
                NavIds.PaymentPurposeFragment,
                args,
                null,
                null,
                false,
                AnimationType.SLIDE_IN_BASIC
        );
        navigationManager.navigate(command);
    }

    //endregion

    //region Dialog-based Methods

    @Override
    public void showRefillAccountBottomSheet(BankAccount bankAccount) {
        // Offers five refill actions for the given account and shows the sheet on the activity's
        // fragment manager rather than this fragment's.
        RefillActionsSheet.Factory.create(
                bankAccount.getId(),
                Arrays.asList(
                        RefillActionsSheet.RefillAction.TRANSFER_BETWEEN_ACCOUNT,
                        RefillActionsSheet.RefillAction.REFILL_FROM_OWN_CARD,
                        RefillActionsSheet.RefillAction.REFILL_FROM_FRIENDS_CARD,
                        RefillActionsSheet.RefillAction.REFILL_BY_INVOICE,
                        RefillActionsSheet.RefillAction.REFILL_BY_CASH
                ),
                "",
                false, false, false,
                null,
                false
        ).show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void showPurposeExampleDialog(String exampleText) {
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getText(StringRes.purposeExampleTitle))
                .setMessage("Например:\n" + exampleText)
                .setPositiveButton(
                        getResources().getText(StringRes.edit),
                        (d, i) -> onSimpleEditClick(d, i)
                )
                .setNegativeButton(
                        getResources().getText(StringRes.continueLabel),
                        (d, i) -> onSimpleContinueClick(d, i)
                )
                .setCancelable(true)
                .create()
                .show();
    }

    @Override
    public void showExtendedPurposeExampleDialog(PaymentPurposeHint hint) {
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getText(StringRes.extendedPurposeExampleTitle))
                .setMessage(hint.getRecommendationPaymentPurpose().replace("\\n", "\n"))
                .setPositiveButton(
                        getResources().getText(StringRes.edit),
                        (d, i) -> onExtendedEditClick(d, i)
                )
                .setNegativeButton(
                        getResources().getText(StringRes.continueLabel),
                        (d, i) -> onExtendedContinueClick(d, i)
                )
                .setNeutralButton(
                        StringRes.doNotShowAgain,
                        (d, i) -> onExtendedNotShowClick(hint, d, i)
                )
                .setCancelable(true)
                .create()
                .show();
    }

    //endregion

    //region Helpers Methods

    private void setupViews() {
        // Called from onCreateView, so every listener is attached to the binding that was just
        // inflated, and each recreated view gets fresh listeners.
        setupAmountField();
        setupAccountListener();
        setupTextWatchers();
        setupAccountSelection();
        setupAccountChooser();
        setupFieldListeners();
        setupIncomeTypeButton();
        setupRefreshClick();
        setupContinueButton();
        setupPurposeButton();
        setupPurposeWatcher();
        setupResultListeners();
    }

    private void lockReadOnlyFields() {
        // Single-window imports keep the amount, NDS and purpose fields disabled and greyed, so
        // their values cannot be edited on this screen.
        if (isSingleWindowImport()) {
            binding.etSum.setEnabled(false);
            binding.etSum.setTextColor(getResources().getColor(ColorRes2.disabledText));
            binding.dropDownViewResUploadDetail.setFieldEnabled(false, getResources().getColor(ColorRes2.disabledText));
            binding.etPurposePayment.setEnabled(false);
            binding.etPurposePayment.setTextColor(getResources().getColor(ColorRes2.disabledText));
        }
    }

    private void setupAmountField() {
        // Any edit to the amount hides the message that validateAmount shows.
        binding.etSum.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.tvFreeSum.setVisibility(View.INVISIBLE);
            }
        });

        // Each change forwards the parsed amount, which may be null, to the presenter.
        binding.etSum.addWatcher(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.applyAmount(binding.etSum.getNumericValue());
            }
        });

        // validateAmount backs the minimum-sum validator on the amount field.
        binding.vldSumMin.setCallback(this::validateAmount);
    }

    private void setupTextWatchers() {
        // noSuggestion returns null for every input, so this validator never blocks the form.
        binding.vldDestinationPhone.setCallback(SecondPaymentStepFragment::noSuggestion);

        binding.etSourcePayment.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String budgetCode = editable.toString();
                // Empty text is not forwarded, so clearing the field leaves the presenter with the
                // last non-empty value it received.
                if (!budgetCode.isEmpty()) {
                    presenter.setBudgetCode(budgetCode);
                }
            }
        });

        binding.etDestinationPhone.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String currency = editable.toString();
                // The same rule applies here: an emptied field is not passed to the presenter.
                if (!currency.isEmpty()) {
                    presenter.setEmail(currency);
                }
            }
        });
    }

    private void setupAccountSelection() {
        binding.dropDownViewResUploadDetail.setClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the NDS dialog destination with no arguments.
                SecondPaymentStepFragment.this.navigateTo(NavIds.NdsDialogFragment, null);
            }
        });
    }

    private void setupAccountChooser() {
        binding.dropDown.setClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                TransactionType paymentType = TransactionType.fromValue(transactionInfo.getPaymentType());
                // Tax or budget payments go to the budget account chooser without arguments; every
                // other type passes its TransactionType to BankAccountChooser.
                if (paymentType.equals(TransactionType.PaymentTaxesOrBudget)) {
                    navigateTo(NavIds.BudgetAccountChooseFragment, null);
                } else {
                    Bundle bundle = BankAccountChooser.createArguments(paymentType);
                    navigateTo(NavIds.BankAccountChooser, bundle);
                }
            }
        });
    }

    private void setupIncomeTypeButton() {
        binding.dropDownSelectedCard.setClickListener(this::onIncomeTypeClick);
    }

    private void setupPurposeButton() {
        // Tapping this stub moves focus to the amount field and shows the keyboard.
        binding.llStub.setOnClickListener(this::focusAmount);
    }

    private void setupFieldListeners() {
        binding.viewAdditionalSum.addAmountWatcher(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String amount = binding.viewAdditionalSum.getValue();
                // Each credit-line amount view sends its text to a different presenter method: the
                // additional sum to onAmountChanged and the commission view to updateRemainder.
                presenter.onAmountChanged(amount);
            }
        });
        binding.viewAdditionalSum.setAmountFocusListener(this::onAmountFocusChanged);

        binding.viewSumCommission.addAmountWatcher(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String amount = binding.viewSumCommission.getValue();
                presenter.updateRemainder(amount);
            }
        });
        binding.viewSumCommission.setAmountFocusListener(this::onSecondFocusChanged);
    }

    private void setupPurposeWatcher() {
        binding.etPurposePayment.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The purpose error is cleared once the text becomes non-empty; emptying the text
                // does not bring the error back here.
                if (s != null && s.length() != 0) {
                    binding.vldPurpose.showError(null);
                }
            }
        });
        // Tapping the purpose field calls presenter.showRequisites.
        binding.etPurposePayment.setOnClickListener(this::onPurposeClick);
    }

    private void setupResultListeners() {
        subscribeIncomeTypeResult();
        subscribePurposeResult();
        subscribeChooserResult();
    }

    private void setupRefreshClick() {
        binding.tvTypePurposeHint.setOnClickListener(this::onRefreshClick);
    }

    private void setupContinueButton() {
        binding.btnContinue.setOnClickListener(this::onContinueClick);
    }

    private void updateCharCounter(PaymentPurpose paymentPurpose) {
        // Remaining characters are the resource limit minus the full purpose length, for example
        // 210 - 50 = 160; a purpose longer than the limit shows a negative count.
        int charsRemaining = maxPurposeLength - paymentPurpose.getFullPurpose().length();
        binding.tvTypePurpose.setText(String.valueOf(charsRemaining));
    }

    private void setupAccountListener() {
        binding.etPurposePayment.setPurposeListener(this::onPurposeSelected);
    }

    private void setupToolbar() {
        binding.tbPayment.setNavigationOnClickListener(this::navigateBack);
    }

    private void initViewModel() {
        // Because the view model is scoped to this destination's back stack entry, it lives as
        // long as that entry and survives view recreation; getBackStackEntry throws if the
        // destination is not on the back stack.
        NavBackStackEntry backStackEntry = NavHostFragment
                .findNavController(this)
                .getBackStackEntry(NavIds.SecondPaymentStepFragment);

        sharedViewModel = new ViewModelProvider(backStackEntry, viewModelFactory)
                .get(PaymentHostViewModel.class);
    }

    private void subscribeIncomeTypeResult() {
        // Registered with the view lifecycle, so this listener is active only while the view
        // exists; the purpose and chooser listeners below use the fragment lifecycle instead.
        // Registering a key again replaces the earlier listener.
        getParentFragmentManager().setFragmentResultListener(
                "REQUEST_INCOME_TYPE_CODE",
                getViewLifecycleOwner(),
                this::onIncomeTypeResult
        );
    }

    private void subscribePurposeResult() {
        getParentFragmentManager().setFragmentResultListener(
                "REQUEST_PAYMENT_PURPOSE",
                this,
                this::onPaymentPurposeResult
        );
    }

    private void subscribeChooserResult() {
        getParentFragmentManager().setFragmentResultListener(
                "FRAGMENT_CHOOSER_REQUEST_KEY",
                this,
                this::onChooserResult
        );
    }

    private void observeViewState() {
        // Observing with the view lifecycle stops updates after onDestroyView, when binding is
        // null.
        sharedViewModel.getStateLiveData3().observe(
                getViewLifecycleOwner(),
                this::handleViewState
        );
    }

    private void handleViewState(MainState state) {
        // Dispatch is by the state's string key, and the cast in each branch assumes the key
        // matches the state subtype.
        switch (state.toKey()) {
            case "SHOW_LOADING":
                showLoading();
                break;
            case "HIDE_LOADING":
                hideLoading();
                break;
            case "SHOW_ERROR":
                // An error also ends the loading indicator.
                showError(((MainState.ShowError) state).getMessage());
                hideLoading();
                break;
            case "NAVIGATE_TO_THIRD_STEP":
                MainState.NavigateToThirdStep navigateState = (MainState.NavigateToThirdStep) state;
                PaymentTransaction transaction = navigateState.getTransactionInfo();
                // Loading is hidden before the transaction detail screen opens for the submitted
                // transaction.
                hideLoading();
                openTransactionDetail(transaction);
                break;
            case "DEFAULT":
            default:
                break;
        }
    }

    private void openTransactionDetail(PaymentTransaction transactionInfo) {
        // The detail screen receives the transaction id, its document number and a true flag; the
        // second argument is left null.
        Bundle bundle = DetailTransactionContainer.createArgsBundle(
                transactionInfo.getId(),
                null,
                transactionInfo.getDocNumber(),
                true
        );
        NavigationCommand command = new NavigationCommand(
                NavHostFragment.findNavController(this),
                welrera.ru.commonapp.R.id.detail_transaction_container,
                bundle,
                null,
                null,
                false,
                AnimationType.SLIDE_IN_BASIC
        );
        navigationManager.navigate(command);
    }

    private void openIncomeTypeScreen() {
        Bundle bundle = IncomeTypeCodeFragment.Companion.createArguments();
        NavigationCommand command = new NavigationCommand(
                NavHostFragment.findNavController(this),
                NavIds.IncomeTypeCodeFragment,
                bundle,
                null,
                null,
                false,
                AnimationType.SLIDE_IN_BASIC
        );
        navigationManager.navigate(command);
    }

    // Validator that never reports an error
    @Nullable
    private static String noSuggestion(String text) {
        return null;
    }

    /**
     * The input string is ignored; the check reads the numeric value from the amount field
     * directly. It returns the error text when that value is null and null otherwise, and mirrors
     * the result in tvFreeSum. Any exception during the check is treated as no error.
     */
    private String validateAmount(String input) {
        try {
            if (binding.etSum.getNumericValue() == null) {
                binding.tvFreeSum.setText("Укажите сумму платежа");
                binding.tvFreeSum.setVisibility(View.VISIBLE);
                return "Укажите сумму платежа";
            } else {
                binding.tvFreeSum.setText(null);
                binding.tvFreeSum.setVisibility(View.INVISIBLE);
                return null;
            }
        } catch (Exception e) {
            binding.tvFreeSum.setText(null);
            binding.tvFreeSum.setVisibility(View.INVISIBLE);
            return null;
        }
    }

    private void navigateTo(int destinationId, @Nullable Bundle args) {
        NavigationCommand command = new NavigationCommand(
                NavHostFragment.findNavController(this),
                destinationId,
                args,
                null,
                null,
                false,
                AnimationType.SLIDE_IN_BASIC
        );
        navigationManager.navigate(command);
    }

    private void navigateBack(View v) {
        navigationManager.navigateBack(this);
    }

    private void focusAmount(View v) {
        KeyboardExtensionsKt.showKeyboard(
                binding.etSum,
                InputMethodManager.SHOW_IMPLICIT
        );
    }

    private void setFieldError(TextInputLayout layout, boolean hasError) {
        if (hasError) {
            // A single-space error puts the layout into its error state without visible text.
            layout.setErrorEnabled(true);
            layout.setError(" ");
        } else {
            // Clearing is done by re-running the parent validator on the current text, so the
            // field shows whatever that validator decides; requireNonNull fails if the layout has
            // no EditText.
            ViewParent parent = layout.getParent();
            if (parent instanceof TextInputValidatorLayout) {
                TextInputValidatorLayout validatorLayout = (TextInputValidatorLayout) parent;
                String text = Objects.requireNonNull(layout.getEditText())
                        .getText()
                        .toString();
                validatorLayout.validate(text);
            }
        }
    }

    private PaymentPurpose createPaymentInfo(Bundle bundle) {
        // The result bundle must carry a PaymentPurposeInfo under the purpose-info key; its fixed
        // start, editable middle and fixed end become the three PaymentPurpose parts.
        PaymentPurposeInfo info = (PaymentPurposeInfo) bundle.getSerializable(
                PaymentPurposeFragment.getPurposeInfoKey()
        );
        return new PaymentPurpose(
                info.getNonEditableStartOfPurpose(),
                info.getPurpose(),
                info.getNonEditableEndOfPurpose()
        );
    }

    //endregion

    //region Actions Methods

    private void onExtendedEditClick(DialogInterface dialog, int which) {
        // Each dialog handler first reports the dialog kind and the chosen action, then dismisses
        // the dialog, then acts. Edit reopens requisites, continue proceeds, and not_show proceeds
        // while saving the hint's showing key.
        presenter.trackPopupResult("extended", "edit");
        dialog.dismiss();
        presenter.showRequisites();
    }

    private void onExtendedContinueClick(DialogInterface dialog, int which) {
        presenter.trackPopupResult("extended", "continue");
        dialog.dismiss();
        presenter.proceedToNextStep(this);
    }

    private void onExtendedNotShowClick(PaymentPurposeHint hint, DialogInterface dialog, int which) {
        presenter.trackPopupResult("extended", "not_show");
        dialog.dismiss();
        presenter.saveAndProceed(this, hint.getShowingKey());
    }

    private void onSimpleEditClick(DialogInterface dialog, int which) {
        presenter.trackPopupResult("simple", "edit");
        dialog.dismiss();
        presenter.showRequisites();
    }

    private void onSimpleContinueClick(DialogInterface dialog, int which) {
        presenter.trackPopupResult("simple", "continue");
        dialog.dismiss();
        presenter.proceedToNextStep(this);
    }

    /**
     * The transaction is submitted before the dialog is dismissed.
     */
    private void onStatusOkClick(PaymentTransaction transaction, DialogInterface dialog, int which) {
        startNextStep(transaction);
        dialog.dismiss();
    }

    //endregion

    //region ClickListeners Methods

    private void onAmountFocusChanged(View view, boolean hasFocus) {
        binding.viewAdditionalSum.setCaptionHighlighted(hasFocus);
    }

    private void onSecondFocusChanged(View view, boolean hasFocus) {
        binding.viewSumCommission.setCaptionHighlighted(hasFocus);
    }

    private void onIncomeTypeClick(View view) {
        openIncomeTypeScreen();
    }

    private void onContinueClick(View view) {
        // The presenter is told only when the whole form validator passes; otherwise the click
        // does nothing.
        if (binding.vldPayForm.isValid()) {
            presenter.onContinueClicked(this);
        }
    }

    private void onPaymentPurposeResult(String requestKey, Bundle result) {
        PaymentPurpose paymentPurpose = createPaymentInfo(result);
        PaymentPurposeHint hint = (PaymentPurposeHint) result.getSerializable(
                PaymentPurposeFragment.getPurposeValidationResultKey()
        );
        // The purpose and its validation hint from the purpose layer go to the presenter together,
        // and then the keyboard is hidden.
        presenter.restoreState(paymentPurpose, hint);
        hideKeyboard2();
    }

    private void onPurposeClick(View view) {
        presenter.showRequisites();
    }

    private void onPurposeSelected(PaymentPurpose paymentPurpose) {
        // A purpose picked by the user updates both the presenter state and the character counter.
        presenter.setNewPaymentState(paymentPurpose);
        updateCharCounter(paymentPurpose);
    }

    private void onRefreshClick(View view) {
        presenter.showAccountInfo();
    }

    private void onChooserResult(String key, Bundle result) {
        // The whole chooser result bundle is handed to the presenter to interpret.
        presenter.onScreenResult(result);
    }

    private void onIncomeTypeResult(String requestKey, Bundle result) {
        // Mirrors onActivityResult: a missing code becomes -1 before conversion to IncomeType, and
        // the result goes to the same presenter call.
        int rawIncomeType = result.getInt("RESULT_INCOME_TYPE_CODE", -1);
        IncomeType incomeType = IncomeType.Companion.fromCode(rawIncomeType);
        presenter.setPaymentReason(incomeType);
    }

    //endregion

}
