/*
 * Drives the first step of a new-payment form. Six tabs pick the payment kind, and text watchers
 * and validator callbacks pass each edit to the injected Moxy presenter. The overridden view
 * methods fill fields, switch tab layouts, set input masks and show errors. Chooser and check
 * screens open through navigateTo and send their picks back through fragment result listeners on
 * the parent fragment manager, which route them to presenter methods. A main-looper Handler defers
 * tab switches and revalidation until the current text or tab update has finished. Both Rx
 * subscriptions, the pending Handler work and the binding are released in onDestroyView, so view
 * methods may run only while the view exists.
 */
package welrera.ru.commonapp.ui.newPayment.step1.view;

import io.reactivex.disposables.Disposable;

import vellenia.MaskedTextWatcher;

import text.mask.BaseTextWatcher;

import resources.ResourceColors;
import app.resources.ResourceIds;
import resources.ResourceStrings;
import resources.ResourceStyles;

import kotlin.Unit;

import app.obdator.ItemsScreenView;
import app.obdator.ItemsDialogFragment;

import app.ui.binding.PaymentFormBinding2;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import navigation.AnimationType;
import navigation.NavigationCommand;
import navigation.NavigationManager;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import app.prirovo.PriroVoFeature;
import app.analytics5.CheckingPartnersOpenedEvent;
import app.attachments.BasePopupWindow;
import app.dialogs.ModalDialog;
import app.formatting.DateUtils;
import app.logging.AppLog;
import app.notice.ButtonType;
import app.payment.prirovo.PriroVoPaymentFragmentParams;
import app.payment.firststep.FirstPaymentStepPresenterFactory;
import app.payment.validation.PaymentFieldValidator;
import app.payments2.TransactionType;
import app.resources2.RussianRequisitesValidator;
import app.resources4.TelephonePaymentFeature;
import bank3.BankInfo;
import bank.recognition.RecognizedField;
import company.BankAccount;
import download.storage.FileStorage;
import form.fieldoptions.FieldOption;
import com.tbruyelle.rxpermissions2.RxPermissions;

import welrera.ru.bl.obdator.dataModel.Obdator;
import welrera.ru.bl.transactions.dataModel.DraftsCounterModel;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.customView.MBEditText;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.commonapp.service.download.DownloadService;
import welrera.ru.commonapp.ui.SnackbarHelper;
import welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorFragment;
import welrera.ru.commonapp.ui.newPayment.PaymentCustomDropDown;
import welrera.ru.commonapp.ui.newPayment.chooser.ObdatorChooser;
import welrera.ru.commonapp.ui.newPayment.chooser.PaymentRecipientType;
import welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuMonthChooser;
import welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuYearChooser;
import welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxMonthChooser;
import welrera.ru.commonapp.ui.newPayment.mainActivity.BaseTransactionFragment;
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostViewModel;
import welrera.ru.commonapp.ui.newPayment.step1.presenter.FirstPaymentStepPresenter;
import welrera.ru.commonapp.ui.newPayment.step2.view.SecondPaymentStepFragment;
import welrera.ru.commonapp.ui.validators.CallbackValidator;
import welrera.ru.commonapp.ui.validators.TextInputValidatorLayout;
import welrera.ru.commonapp.utils.MenuUtils;
import welrera.ru.commonapp.utils.ViewHeightAnimator;
import welrera.ru.design.extensions.ViewExtensionsKt;
import welrera.ru.design.views.NotificationBanner;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.utils.KeyboardExtensionsKt;
import welrera.ru.utils.NumberUtils;
import welrera.ru.utils.RxSchedulers;
import welrera.ru.utils.StringUtils;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class FirstPaymentStepFragment extends BaseTransactionFragment implements ItemsScreenView {

    /**
     * Mask watcher now attached to seventhPlainEditText. showStatus, showPhone and showTip remove
     * it before attaching a new one, so one mask at a time formats that field.
     */
    MaskedTextWatcher maskWatcher;
    /**
     * Set in onCreateView and nulled in onDestroyView. Nearly every method here dereferences it,
     * so calls that arrive after the view is destroyed would fail.
     */
    PaymentFormBinding2 binding;
    /**
     * Tab at position 2. It is kept so that the feature subscription and its error handler can
     * show or hide its view, and it starts hidden.
     */
    private TabLayout.Tab cardTab;
    /**
     * Sends the sixthPlainEditText text to presenter.setUin, but only when the selected tab is 0,
     * 3 or 5 and uipValidator accepts the text. Tab setup methods remove it before adding it, so
     * it is never registered twice.
     */
    private TextWatcher inputWatcher = new BaseTextWatcher() {
        List<Integer> allowedTabs = Arrays.asList(0, 3, 5);

        @Override
        public void afterTextChanged(Editable s) {
            if (allowedTabs.contains(binding.tabLayout.getSelectedTabPosition())
                    && binding.uipValidator.validate(s.toString())) {
                presenter.setUin(s.toString());
            }
        }
    };
    /**
     * Used to run work after the current event or text change has finished. onDestroyView removes
     * all pending callbacks, so none of them runs against a null binding.
     */
    @NonNull
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private Disposable permissionSubscription;
    /**
     * Error messages for eighthRequiredValidator, keyed by selected tab position. Tabs 2 and 4
     * have no entry, so a lookup while they are selected returns null.
     */
    private Map<Integer, String> tabHints;

    @InjectPresenter
    FirstPaymentStepPresenter presenter;

    private DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, day) -> onDateSet(view, year, month, day);

    /**
     * Reports user tab changes to the presenter by position. selectTab detaches it around
     * programmatic selection, so the presenter is not told about switches it asked for itself.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            presenter.onPaymentTypeSelected(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Checked in showCaption to decide whether storage permissions must be requested before a
     * download starts.
     */
    FileStorage permissionChecker;

    ViewModelProvider.Factory viewModelFactory;

    /**
     * Passes the firstMbEditText text to presenter.setPendingValue after every change, including
     * clears.
     */
    private TextWatcher fieldWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.setPendingValue(s.toString());
        }
    };

    /**
     * Called with the account id, payer KPP value and payment type from the presenter. A null
     * result means valid; any other string is the error shown on bankNameLayout.
     */
    PaymentFieldValidator obdatorValidator;
    AccountState accountState;

    NavigationManager navigator;

    /**
     * Content for the card tab. scrollToTop creates it on first use and only shows it afterwards.
     */
    private Fragment childFragment;

    private PaymentHostViewModel paymentViewModel;
    private Disposable dataSubscription;

    private final int initialTab = -1;

    /**
     * Replacement value from the previous showDetails call. A dialog is skipped when the same
     * non-null replacement arrives again.
     */
    private String lastErrorText;

    /**
     * Disables the field and greys its text with the read-only colour. disableDropdown does the
     * same for dropdowns.
     */
    private void disableEditText(EditText edit) {
        edit.setEnabled(false);
        edit.setTextColor(getResources().getColor(ResourceColors.readOnlyText));
    }

    /**
     * Runs on every resume. It makes secondPlainEditText unreachable for typing and turns any
     * focus it still gets into a click, which reaches the options chooser that showOptions
     * attached.
     */
    private void setupFocusHandling() {
        binding.secondPlainEditText.setFocusable(false);
        binding.secondPlainEditText.setFocusableInTouchMode(false);
        binding.secondPlainEditText.setOnFocusChangeListener((v, hasFocus) -> onFocusPerformClick(v, hasFocus));
    }

    private static void onFocusPerformClick(View v, boolean hasFocus) {
        if (hasFocus) {
            v.performClick();
        }
    }

    private void disableSwitch(SwitchCompat aSwitch) {
        aSwitch.setEnabled(false);
    }

    private void disableDropdown(PaymentCustomDropDown dropDown) {
        dropDown.setFieldEnabled(false, getResources().getColor(ResourceColors.readOnlyText));
    }

    /**
     * Applies only to single-window imports. It disables every edit field, both switches and six
     * dropdowns. It must stay after the listener setup in onViewCreated, because setting those
     * listeners again would undo the removals below.
     */
    private void lockReadOnlyFields() {
        if (isSingleWindowImport()) {
            disableSwitch(binding.firstSwitch);
            disableSwitch(binding.secondSwitch);

            disableEditText(binding.fourthPlainEditText);
            disableEditText(binding.secondMbEditText);
            disableEditText(binding.thirdMbEditText);
            disableEditText(binding.firstMbEditText);

            disableEditText(binding.sixthPlainEditText);
            disableEditText(binding.nestedBinding.bankEditText);
            disableEditText(binding.nestedBinding.accountEditText);

            disableEditText(binding.secondPlainEditText);
            disableEditText(binding.fifthPlainEditText);
            disableEditText(binding.thirdPlainEditText);
            disableEditText(binding.seventhPlainEditText);
            disableEditText(binding.firstPlainEditText);

            disableEditText(binding.autoCompleteField);

            disableDropdown(binding.eighthDropDown);
            disableDropdown(binding.sixthDropDown);
            disableDropdown(binding.thirdDropDown);
            disableDropdown(binding.fifthDropDown);
            disableDropdown(binding.fourthDropDown);
            disableDropdown(binding.firstDropDown);

            // Clearing these listeners stops the toggle, help tooltip and requisites screens from
            // opening on a locked form.
            binding.secondRelativeLayout.setOnClickListener(null);
            binding.thirdPartyHelpIcon.setOnClickListener(null);
            binding.documentTypeField.setOnClickListener(null);
            binding.helpIcon.setOnClickListener(null);
            binding.documentTypeArrow.setOnClickListener(null);
        }
    }

    /**
     * The ViewModel is scoped to the payment_nav_graph back-stack entry, as PaymentHostFragment's
     * is, so every destination in that graph shares one instance. NavController.getBackStackEntry
     * throws IllegalArgumentException if that graph is not on the back stack.
     */
    private void initViewModel() {
        NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this).getBackStackEntry(welrera.ru.commonapp.R.id.payment_nav_graph);
        paymentViewModel = new ViewModelProvider(backStackEntry, viewModelFactory).get(PaymentHostViewModel.class);
    }

    /**
     * All three result listeners are tied to this fragment as lifecycle owner, so the fragment
     * manager drops them when the fragment is destroyed.
     */
    private void registerResultListener() {
        getParentFragmentManager().setFragmentResultListener("FRAGMENT_RESULT_KEY", this, (requestKey, result) -> onFragmentResult(requestKey, result));
    }

    private void registerCheckingListener() {
        getParentFragmentManager().setFragmentResultListener("CHECKING_OBDATOR_REQUEST_KEY", this, (requestKey, result) -> onCheckingResult(requestKey, result));
    }

    private void registerChooserResult() {
        getParentFragmentManager().setFragmentResultListener("FRAGMENT_CHOOSER_REQUEST_KEY", this, (requestKey, result) -> onChooserResult(requestKey, result));
    }

    /**
     * The special-result checks run in a fixed order and the first match wins: third-party
     * obdator, then GKU requisites type, then document type, then GKU period. A bundle that
     * matches none goes to handleChooserBundle.
     */
    private void onChooserResult(String requestKey, Bundle result) {
        if (result.getBoolean("IS_OBDATOR_CHOOSER_SPECIAL_RESULT")) {
            presenter.applyThirdParty(ObdatorChooser.getResult(result));
            // A newly picked third party replaces whatever INN error was shown for the previous
            // one.
            setInputError(null, binding.thirdPartyInnLayout);
            return;
        }
        if (Objects.equals(result.getString("type"), PaymentRecipientType.GKU_REQUISITES.getValue())) {
            presenter.onResultBundle(result);
            return;
        }
        if (result.getBoolean("IS_DOCUMENT_TYPE_CHOOSER_SPECIAL_RESULT")) {
            presenter.onDocumentTypePicked(result);
            return;
        }
        if (result.getBoolean("IS_GKU_PERIOD_CHOOSER_SPECIAL_RESULT")) {
            presenter.onPeriodPicked(result);
            return;
        }
        handleChooserBundle(result);
    }

    /**
     * readArguments must run before injection, because the presenter factory receives
     * transactionInfo and recognizedFields when it is built.
     */
    @Override
    public void onPreCreate() {
        super.onPreCreate();
        readArguments();

        CommonApplication.getComponent()
                .firstPaymentStepComponent(new FirstPaymentStepPresenterFactory(transactionInfo, recognizedFields))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs 3 and 5 share the tax hint and tab 1 gets an empty message. Tabs 2 and 4 stay
        // absent.
        tabHints = new HashMap<>();
        tabHints.put(0, getResources().getString(ResourceStrings.obdatorTabHint));
        tabHints.put(1, "");
        tabHints.put(3, getResources().getString(ResourceStrings.taxTabHint));
        tabHints.put(5, getResources().getString(ResourceStrings.taxTabHint));
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears any items inflated earlier, then tints the two menu item ids.
        menu.clear();
        FragmentActivity activity = getActivity();
        MenuUtils.tintMenuIcon(activity, menu, ResourceIds.menuItemPrimary);
        MenuUtils.tintMenuIcon(activity, menu, ResourceIds.menuItemSecondary);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PaymentFormBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Disposes both subscriptions and clears the Handler before the binding is nulled, so no late
     * emission or posted runnable reaches views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (permissionSubscription != null) {
            permissionSubscription.dispose();
        }
        if (dataSubscription != null) {
            dataSubscription.dispose();
        }
        mainHandler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupFocusHandling();
    }

    /**
     * The view model and result listeners come first, then the toolbar, tabs and field wiring.
     * setupTabs must run before subscribeToDataLoads, whose callbacks use cardTab, and
     * lockReadOnlyFields runs last so its listener removals stick.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initResultListeners();
        setupActionBar();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Новый платёж");
        setupTabs();
        setupTabFieldWatchers();
        setupBankWatchers();
        setupPeriodFields();
        setupTaxPeriodWatchers();
        setupNavigationWatchers();
        setupTabActions();
        setupClickListeners();
        setupAmountWatchers();
        setupKbkWatchers();
        setupPayeeSection();
        setupObdatorWatcher();
        setupPayeeWatchers();
        setupDateAndHelpClicks();
        binding.nestedBinding.infoButton.setOnClickListener(this::onTransactionInfoClick);

        binding.submitButton.setOnClickListener(this::onSubmitClick);
        // Replaces the listener that setupPayeeSection put on bankEditText. Both of them open the
        // chooser screen.
        binding.nestedBinding.bankEditText.setOnClickListener(this::onGoBackClick);
        binding.secondRelativeLayout.setOnClickListener(this::onToggleClick);
        binding.thirdPartyHelpIcon.setOnClickListener(this::onRequisitesHelpClick);
        binding.documentTypeField.setOnClickListener(this::onRequisitesClick);
        binding.documentTypeArrow.setOnClickListener(this::onFirstStepClick);
        binding.helpIcon.setOnClickListener(this::showHelpTooltip);
        binding.firstDropDown.setClickListener(this::onBudgetClick);

        binding.secondSwitch.setOnCheckedChangeListener(this::onTaxSwitchChanged);
        // The switch listeners go on last, after all view setup has run.
        binding.firstSwitch.setOnCheckedChangeListener(this::onDirectSwitchChanged);

        subscribeToDataLoads();
        lockReadOnlyFields();
    }

    private void setupClickListeners() {
        // Tapping opens a chooser filtered by the current tab. The watcher also reports text set
        // from code, for example through showLink.
        binding.firstMbEditText.setOnClickListener(this::onPayeeFieldClick);
        binding.firstMbEditText.addTextChangedListener(fieldWatcher);
        binding.sixthMbEditText.setOnClickListener(this::onAddObdatorClick);
    }

    /**
     * Payer INN edits go to the presenter, third-party INN edits become the recipient hint, and
     * tenthCallbackValidator checks the third-party INN with validateInnText.
     */
    private void setupAmountWatchers() {
        binding.secondMbEditText.addWatcher(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onPayerInnChanged(s.toString());
            }
        });
        binding.fourthMbEditText.addWatcher(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.setRecipientHint(s.toString());
            }
        });
        binding.tenthCallbackValidator.setCallback((value) -> validateInnText(value));
    }

    /**
     * The fourthCallbackValidator result depends on both the KPP field and the account field, not
     * only on the value passed in.
     */
    private void setupKbkWatchers() {
        binding.fourthCallbackValidator.setCallback((value) -> composeIdentifier(value));
        binding.thirdMbEditText.addWatcher(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.applyKbkCode(s.toString());
            }
        });

        binding.fifthMbEditText.addWatcher(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.setCommunalNumber(s.toString());
            }
        });
    }

    /**
     * Account number validation goes through buildPurposeFromField, which reads the account text
     * and the payer KPP directly.
     */
    private void setupPayeeSection() {
        binding.nestedBinding.bankEditText.setOnClickListener((v) -> openChooserFromView(v));
        binding.nestedBinding.accountValidator.setCallback((value) -> buildPurposeFromField(value));
    }

    /**
     * Lookup happens only at an empty field or exactly 20 characters. Typing 19 digits sends
     * nothing, the 20th sends the number, and clearing the field sends an empty string.
     */
    private void setupObdatorWatcher() {
        binding.nestedBinding.accountEditText.addWatcher(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String enteredCode = s.toString();
                // Загружаем данные по пустому или полному (20 символов) номеру счёта
                if (TextUtils.isEmpty(enteredCode) || !TextUtils.isEmpty(enteredCode) && enteredCode.length() == 20) {
                    presenter.applyRecipientAccount(enteredCode);
                }
            }
        });
    }

    /**
     * An empty document number is not written, so clearing the field leaves the previous value in
     * the transaction.
     */
    private void setupPayeeWatchers() {
        binding.thirdPlainEditText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String recipient = s.toString();
                if (!TextUtils.isEmpty(recipient)) {
                    presenter.getTransaction().setDocNumber(recipient);
                }
            }
        });
        binding.firstCallbackValidator.setCallback((v) -> validateAmount(v));
    }

    private void setupDateAndHelpClicks() {
        binding.secondDropDown.setClickListener((v) -> onGkuMonthClick(v));
        binding.thirdDropDown.setClickListener((v) -> onGkuYearClick(v));
    }

    private void setupActionBar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
    }

    /**
     * Tab positions matter elsewhere: 0 Юрлицу, 1 Физлицу, 2 card, 3 taxes and budget, 4 ЖКУ, 5
     * customs. The inputWatcher, tabHints and openPayeeChooser all key on these numbers.
     */
    private void setupTabs() {
        TabLayout layout = binding.tabLayout;
        layout.addTab(layout.newTab().setText("Юрлицу"));
        layout.addTab(layout.newTab().setText("Физлицу"));
        cardTab = layout.newTab().setText("На карту");
        layout.addTab(cardTab);
        // The card tab stays hidden until the PriroVo feature subscription emits true.
        cardTab.view.setVisibility(View.GONE);
        layout.addTab(layout.newTab().setText("Налоги и бюджет"));
        layout.addTab(layout.newTab().setText("Оплата ЖКУ"));
        layout.addTab(layout.newTab().setText("Таможенный"));
        layout.addOnTabSelectedListener(tabSelectedListener);
    }

    private void setupTabFieldWatchers() {
        binding.fifthPlainEditText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The purpose is trimmed before it reaches the presenter, which matches the trim
                // done in submitPayment.
                String detail = s.toString().trim();
                presenter.setPurpose(detail);
            }
        });
        binding.eighthCallbackValidator.setCallback((value) -> validatePurposeText(value));
        binding.secondCallbackValidator.setCallback((value) -> filterTrimmedText(value));
    }

    private void setupTabActions() {
        // Applies the transaction's type once during setup, before the dropdown listeners are
        // attached.
        presenter.applyTransactionType(presenter.getTransaction());
        binding.sixthDropDown.setClickListener((v) -> onDeleteClick(v));
        binding.seventhDropDown.setClickListener((v) -> onTaxMonthClick(v));
        binding.eighthDropDown.setClickListener((v) -> onPaymentDetailsClick(v));
        binding.eleventhCallbackValidator.setCallback((value) -> validateTaxPeriodText(value));
    }

    private void setupPeriodFields() {
        // Not focusable, so a tap opens tax settings instead of a keyboard.
        binding.autoCompleteField.setFocusable(false);
        binding.autoCompleteField.setOnClickListener((v) -> onTaxSettingsClick(v));
        binding.thirdCallbackValidator.setCallback((value) -> filterKppText(value));
    }

    private void setupBankWatchers() {
        binding.fifthCallbackValidator.setCallback((value) -> formatCheckedValue(value));
        binding.fourthPlainEditText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.setOktmo(s.toString());
            }
        });
    }

    private void setupNavigationWatchers() {
        binding.seventhCallbackValidator.setCallback((value) -> validateSelectionText(value));
        binding.fifthDropDown.setClickListener((v) -> onFifthDropDownClick(v));
    }

    private void setupTaxPeriodWatchers() {
        binding.sixthCallbackValidator.setCallback((value) -> filterPayeeName(value));
        binding.fourthDropDown.setClickListener((v) -> onHelpClick(v));
    }

    /**
     * Returns the instance injected in onPreCreate, so the Moxy binder reuses it instead of
     * creating a new presenter.
     */
    @ProvidePresenter
    public FirstPaymentStepPresenter providePaymentPresenter() {
        return presenter;
    }

    @Override
    public void showBadge(String text) {
        binding.sixthPlainEditText.setText(text);
    }

    /**
     * Sets seventhPlainEditText up for a 10-character value. It applies a length filter and mask,
     * and both the required and min-length validators use the single personal account message with
     * a minimum of 10. showPhone and showTip follow the same steps with 13 and 18.
     */
    @Override
    public void showStatus(String status) {
        EditText editText = binding.seventhPlainEditText;
        editText.setText(status);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        if (maskWatcher != null) {
            editText.removeTextChangedListener(maskWatcher);
        }
        // Each formatted value is sent to onDocumentNumberChanged, so the presenter gets the
        // masked text.
        maskWatcher = new MaskedTextWatcher(editText, "dd\u042F\u042Fdddddd") {
            @Override
            public void reformat(Editable editable) {
                presenter.onDocumentNumberChanged(editable.toString());
            }
        };

        editText.addTextChangedListener(maskWatcher);
        binding.thirdRequiredValidator.setErrorResource(ResourceStrings.singlePersonalAccountError);
        binding.minLengthValidator.setErrorResource(ResourceStrings.singlePersonalAccountError);
        binding.minLengthValidator.setMinLength(10);
    }

    @Override
    public void showAlert(String text) {
        binding.seventhPlainEditText.setHint(text);
    }

    /**
     * Layout for tab 0. The tab switch is posted, so the tabHints lookup below reads the tab that
     * was selected when this method was called.
     */
    @Override
    public void showTabSelector() {
        switchTabIfNeeded(0);
        binding.sixthCallbackValidator.setVisibility(View.GONE);
        binding.kbkValidator.setVisibility(View.GONE);
        binding.fifthCallbackValidator.setVisibility(View.GONE);
        binding.seventhCallbackValidator.setVisibility(View.GONE);
        binding.twelfthContainer.setVisibility(View.GONE);
        binding.departmentValidator.setVisibility(View.GONE);
        binding.tenthContainer.setVisibility(View.GONE);

        ViewHeightAnimator animator = ViewHeightAnimator.INSTANCE;
        animator.expand(binding.innValidator, null);
        animator.expand(binding.fourthCallbackValidator, null);
        binding.thirteenthContainer.setVisibility(View.VISIBLE);
        binding.thirdInputLayout.setHint(getString(ResourceStrings.obdatorNameHint));
        binding.uipValidator.setVisibility(View.VISIBLE);
        binding.eighthRequiredValidator.setErrorMessage(tabHints.get(binding.tabLayout.getSelectedTabPosition()));

        // NameInputFilter applies its digit and hyphen rules, and the length filter caps the field
        // at 25 characters.
        binding.sixthPlainEditText.setFilters(new InputFilter[]{
                new NameInputFilter(),
                new InputFilter.LengthFilter(25)
        });
        binding.fourteenthInputLayout.setHint(getContext().getString(ResourceStrings.obdatorCodeHint));
        binding.uipValidator.setMode(1);
        binding.twelfthCallbackValidator.setCallback((value) -> filterTabOneText(value));
        binding.eleventhContainer.setVisibility(View.GONE);
        binding.seventhContainer.setVisibility(View.GONE);

        // Removing the watcher first keeps a single registration when this layout is applied more
        // than once.
        binding.sixthPlainEditText.removeTextChangedListener(inputWatcher);
        binding.sixthPlainEditText.addTextChangedListener(inputWatcher);
    }

    @Override
    public void showDialogMessage(String message) {
        binding.fourthPlainEditText.setText(message);
    }

    /**
     * Shows or clears the required-field error on thirdValidatorLayout. Several setters below map
     * a flag to a required error in the same way.
     */
    @Override
    public void setButtonEnabled(boolean enabled) {
        setValidatorError(binding.thirdValidatorLayout, enabled);
    }

    @Override
    public void showTransaction(DraftsCounterModel model) {
    }

    /**
     * Shows the checking block with the check button and hides the banner. showBannerWithStyle
     * shows the opposite pair, and showSuccess hides the whole block.
     */
    @Override
    public void showLoader() {
        binding.checkingBlock.setVisibility(View.VISIBLE);
        binding.notificationBanner.setVisibility(View.GONE);
        binding.checkButton.setVisibility(View.VISIBLE);
        binding.checkButton.setOnClickListener((v) -> onCheckClick(v));
    }

    /**
     * When the text is non-empty, obdator validation is posted so it runs after the text update
     * and reads the new state. An empty text clears the field without revalidating.
     */
    @Override
    public void showError(String error) {
        binding.nestedBinding.bankEditText.setText(error);
        if (!StringUtils.isEmpty(error)) {
            mainHandler.post(() -> revalidateObdator());
        }
    }

    @Override
    public void showSubtitle(String brief) {
        binding.sixthDropDown.setTextValue(brief);
    }

    @Override
    public void showToast(String toast) {
        binding.seventhPlainEditText.setText(toast);
    }

    @Override
    public void showTitle(String title) {
        binding.sixthMbEditText.setTextSilently(title);
    }

    @Override
    public void setFieldEnabled(boolean enabled) {
        setValidatorError(binding.eleventhValidatorPlaceholder, enabled);
    }

    /**
     * On true, shows both GKU period dropdowns with their hints. On false, hides them and leaves
     * their values untouched.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            binding.secondDropDownValidator.setVisibility(View.VISIBLE);
            binding.secondDropDown.setFieldHint(getString(ResourceStrings.gkuMonthHint));
            binding.thirdDropDownValidator.setVisibility(View.VISIBLE);
            binding.thirdDropDown.setFieldHint(getString(ResourceStrings.gkuYearHint));
        } else {
            binding.secondDropDownValidator.setVisibility(View.GONE);
            binding.thirdDropDownValidator.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideTabs() {
        binding.emptyStateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        binding.thirdMbEditText.setVisibility(View.VISIBLE);
        binding.firstInputLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On legacy storage, both storage permissions are requested first and the download starts only
     * when they are granted. Otherwise the download starts at once. Each call replaces the stored
     * subscription that onDestroyView disposes.
     */
    @Override
    public void showCaption(String downloadUrl) {
        if (permissionChecker.usesLegacyStorage()) {
            permissionSubscription = new RxPermissions(this)
                    .request(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                    )
                    .subscribe(granted -> onPermissionResult(downloadUrl, granted));
        } else {
            downloadDocument(downloadUrl);
        }
    }

    @Override
    public void showDescription(String description) {
        binding.seventhDropDown.setTextValue(description);
    }

    @Override
    public void setSwitchEnabled(boolean enabled) {
        setRequiredError(binding.nestedBinding.accountLayout, enabled);
    }

    @Override
    public void setCheckboxState(boolean checked) {
        setRequiredError(binding.firstInputLayout, checked);
    }

    @Override
    public void showInfo(String info) {
        binding.secondMbEditText.setTextSilently(info);
        if (!StringUtils.isEmpty(info)) {
            // The INN validator is run after the silent text update has settled; empty info skips
            // it. The obdator check is refreshed in every case.
            mainHandler.post(() -> setRecipientText(info));
        }
        presenter.checkBelriTraObdator();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        setRequiredError(binding.tenthInputLayout, visible);
    }

    @Override
    public void setSwitchChecked(boolean checked) {
        setRequiredError(binding.twelfthInputLayout, checked);
    }

    @Override
    public void showSnackbar(String message) {
        binding.thirdPlainEditText.setText(message);
    }

    @Override
    public void setEnabledFlag(boolean enabled) {
        binding.firstSwitch.setChecked(enabled);
    }

    /**
     * Dialogs are deduplicated by replacement. A null replacement always shows a dialog. For "A"
     * then "A", only the first is shown; for "A", "B", "A", all three are shown. lastErrorText is
     * updated whether or not a dialog appeared.
     */
    @Override
    public void showDetails(String title, String description, String replacement, String url, ButtonType buttonType) {
        if (replacement == null || !replacement.equals(lastErrorText)) {
            ModalDialog.Builder dialogBuilder = new ModalDialog.Builder(getContext());

            if (title != null) {
                dialogBuilder.setHeader(title);
            }
            if (description != null) {
                dialogBuilder.setMainText(description);
            }

            // A LINK dialog gets an open button only when a url is given, and a REPLACEMENT dialog
            // only when the replacement is non-empty. Other dialogs have just the cancel button.
            switch (buttonType) {
                case LINK:
                    if (url != null) {
                        dialogBuilder.setPositiveButton(ResourceStrings.openLinkButton, (dialog, which) -> openLinkFromDialog(url, dialog, which));
                    }
                    break;
                case REPLACEMENT:
                    if (!StringUtils.isEmpty(replacement)) {
                        dialogBuilder.setPositiveButton(ResourceStrings.replaceButton, (dialog, which) -> applyReplacement(replacement, dialog, which));
                    }
                    break;
                default:
                    break;
            }

            dialogBuilder.setNegativeButton(ResourceStrings.cancelText, (dialog, which) -> dismissDialog(dialog, which));

            dialogBuilder.setCancelable2(true);
            dialogBuilder.build().show();
        }
        lastErrorText = replacement;
    }

    /**
     * Same steps as showStatus, but with a 13-character limit, a mask that ends in a two-digit
     * group, and the service id error message.
     */
    @Override
    public void showPhone(String phone) {
        EditText editText = binding.seventhPlainEditText;
        editText.setText(phone);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        if (maskWatcher != null) {
            editText.removeTextChangedListener(maskWatcher);
        }
        maskWatcher = new MaskedTextWatcher(editText, "dd\u042F\u042Fdddddd-dd") {
            @Override
            public void reformat(Editable editable) {
                presenter.onDocumentNumberChanged(editable.toString());
            }
        };

        editText.addTextChangedListener(maskWatcher);
        binding.thirdRequiredValidator.setErrorResource(ResourceStrings.serviceIdError);
        binding.minLengthValidator.setErrorResource(ResourceStrings.serviceIdError);
        binding.minLengthValidator.setMinLength(13);
    }

    /**
     * The given value is kept only if it is not "0" and matches the full pattern. For example,
     * "12АБ345678-90-1234" is kept, while "0" or a partial value clears the field. The pattern has
     * 18 characters, which matches the length filter and minimum length.
     */
    @Override
    public void showTip(String tip) {
        EditText editText = binding.seventhPlainEditText;
        if (!tip.equals("0") && isValidUin(tip)) {
            editText.setText(tip);
        } else {
            editText.setText("");
        }
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        if (maskWatcher != null) {
            editText.removeTextChangedListener(maskWatcher);
        }
        maskWatcher = new MaskedTextWatcher(editText, "dd\u042F\u042Fdddddd-dd-dddd") {
            @Override
            public void reformat(Editable editable) {
                presenter.onDocumentNumberChanged(editable.toString());
            }
        };
        editText.addTextChangedListener(maskWatcher);
        binding.thirdRequiredValidator.setErrorResource(ResourceStrings.documentNumberError);
        binding.minLengthValidator.setErrorResource(ResourceStrings.documentNumberError);
        binding.minLengthValidator.setMinLength(18);
    }

    @Override
    public void setExpanded(boolean value) {
        setValidatorError(binding.firstValidatorLayout, value);
    }

    @Override
    public void setActionVisible(boolean show) {
        if (show) {
            binding.fourthContainer.setVisibility(View.VISIBLE);
        } else {
            binding.fourthContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHighlighted(boolean enabled) {
        if (enabled) {
            binding.nestedBinding.infoButton.setVisibility(View.VISIBLE);
        } else {
            binding.nestedBinding.infoButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmail(String email) {
        setValidationError(binding.thirdInputLayout, email);
    }

    public void submitPayment() {
        // Все проверки выполняются без сокращённого вычисления, чтобы показать все ошибки
        boolean isObdatorValid = binding.formValidator.isValid();
        boolean isObdatorInnValid = validateObdatorInn();
        boolean isThirdPartyInnValid = validateThirdPartyInn();
        boolean isFormValid = isObdatorValid & isObdatorInnValid & isThirdPartyInnValid;
        if (isFormValid) {
            // The submitted values are read from the fields at submit time, not from presenter
            // state.
            String kbkCode = binding.firstPlainEditText.getText().toString();
            String obdatorCode = binding.eighthPlainEditText.getText().toString();
            String purpose = binding.fifthPlainEditText.getText().toString().trim();
            presenter.onPaymentFormSave(kbkCode, purpose, obdatorCode);
        } else {
            // On failure the presenter is asked to recheck field changes, with false as the
            // argument.
            presenter.checkFieldChanges(false);
        }
    }

    private Boolean validateObdatorInn() {
        // The arguments come from presenter state, not from field text, so this reflects what the
        // presenter has accepted.
        String result = obdatorValidator.validate(presenter.getAccountId(), presenter.getPayerKppValue(), presenter.getPaymentTypeValue());
        setInputError(result, binding.nestedBinding.bankNameLayout);
        return result == null;
    }

    /**
     * Runs only while the third-party switch is on. It fails only when the third-party INN equals
     * the selected account's INN. Any exception, such as a null account or text, is logged and
     * counts as valid.
     */
    private Boolean validateThirdPartyInn() {
        if (!binding.secondSwitch.isChecked()) {
            return Boolean.TRUE;
        }

        try {
            String inn = accountState.getSelectedAccountInfo().getInn();
            Editable editable = binding.fourthMbEditText.getText();
            Objects.requireNonNull(editable);
            if (Objects.equals(inn, editable.toString())) {
                String errorText = getString(ResourceStrings.innMatchesOwnError);
                setInputError(errorText, binding.thirdPartyInnLayout);
                NotificationBanner banner = new NotificationBanner(requireActivity());
                NotificationBanner.Builder b = banner.new Builder();
                b.setType(NotificationBannerView.NotificationType.ERROR);
                b.setMessage(errorText);
                b.setDismissable(true);
                return Boolean.FALSE;
            }
        } catch (Exception e) {
            AppLog.errorThrowableMessage("FirstPaymentStepFragment", e, "validateThirdPartyInn error");
        }
        return Boolean.TRUE;
    }

    /**
     * Accepts 1.0 through 999999.0 inclusive and returns null when valid. For example, "0.5" and
     * "1000000" return the range error, and "999999" passes.
     */
    private String validateAmount(String text) {
        double value = NumberUtils.parseDouble(text);
        return value >= 1.0 && value <= 999999.0 ? null : getString(ResourceStrings.amountRangeError);
    }

    /**
     * A null message removes the error and its reserved space. Any other message enables the error
     * and shows it.
     */
    private void setInputError(String errorMessage, TextInputLayout layout) {
        if (errorMessage == null) {
            layout.setErrorEnabled(false);
            layout.setError(null);
        } else {
            layout.setErrorEnabled(true);
            layout.setError(errorMessage);
        }
    }

    public void handleFragmentResult(BankAccount acc) {
        presenter.applyBankAccount(acc);
    }

    private boolean isValidUin(String input) {
        return input.matches("\\d{2}[А-Яа-я]{2}\\d{6}-\\d{2}-\\d{4}");
    }

    /**
     * Flipping the switch fires onTaxSwitchChanged, so the presenter's ENS flag follows.
     */
    void toggleSwitch() {
        SwitchCompat secondSwitch = binding.secondSwitch;
        secondSwitch.setChecked(!secondSwitch.isChecked());
    }

    public void goToChooser() {
        openChooserScreen();
    }

    protected void openChooserScreen() {
        navigateTo(ResourceIds.chooserAction, null);
    }

    /**
     * Tabs 0, 1 and 2 fall through to the obdator type; tabs 3, 4 and 5 open the chooser
     * filtered to their own transaction type.
     */
    protected void openPayeeChooser() {
        int currentTab = currentTabIndex();
        String type;
        switch (currentTab) {
            case 3:
                type = TransactionType.PaymentTaxesOrBudget.getValue();
                break;
            case 4:
                type = TransactionType.CommunalPayment.getValue();
                break;
            case 5:
                type = TransactionType.PaymentCustoms.getValue();
                break;
            default:
                type = TransactionType.PaymentToObdator.getValue();
                break;
        }
        // The chooser arguments carry only the transaction type value picked above.
        Bundle bundle = ObdatorChooser.createArgs(type);
        navigateTo(ResourceIds.obdatorChooserAction, bundle);
    }

    private void openRequisitesScreen() {
        navigateTo(ResourceIds.fifthDropDownAction, null);
    }

    public void openRequisitesHome() {
        openRequisitesScreen2();
    }

    public void openRequisitesScreen2() {
        navigateTo(ResourceIds.requisitesTypeAction, null);
    }

    /**
     * Shows the help tooltip inside tooltipContainer, anchored to the tapped view. Its dismiss
     * callback does nothing.
     */
    protected void showHelpTooltip(View target) {
        BasePopupWindow.show(
                binding.tooltipContainer,
                target,
                getResources().getString(ResourceStrings.helpTooltipText),
                () -> noOpAction()
        );
    }

    private void onFifthDropDownClick(View view) {
        openRequisitesScreen();
    }

    private void onHelpClick(View view) {
        openRequisitesHelp();
    }

    private void openRequisitesHelp() {
        navigateTo(ResourceIds.fourthDropDownAction, null);
    }

    private void onDeleteClick(View view) {
        openObdatorChooser();
    }

    private void openObdatorChooser() {
        navigateTo(ResourceIds.sixthDropDownAction, null);
    }

    private void onTaxMonthClick(View view) {
        openTaxMonthChooser();
    }

    private void openTaxMonthChooser() {
        // The transaction's current tax period goes to the month chooser.
        Bundle args = TaxMonthChooser.createArguments(presenter.getTransaction().getTaxPeriod());
        navigateTo(ResourceIds.taxMonthChooserAction, args);
    }

    /**
     * The mere presence of the "noresult" key sets the flag, even when its value is null. A
     * obdator is parsed only for a "obdator" result without that flag. A bank is passed only
     * when the stored result really is a BankInfo; otherwise it is null.
     */
    public void handleChooserBundle(Bundle bundle) {
        String stringType = bundle.getString("type", "");

        // Bundle.getString returns null when "result" holds a non-string value, as it does for
        // bank picks, so the raw Serializable is read again below.
        String result = bundle.getString("result");
        String noResult = null;
        boolean noResultFlag = false;

        if (bundle.containsKey("noresult")) {
            noResult = bundle.getString("noresult");
            noResultFlag = true;
        }

        Obdator obdator = (!noResultFlag && "obdator".equals(stringType)) ? ObdatorChooser.getResult(bundle) : null;

        BankInfo bank = null;
        if ("bank".equals(stringType)) {
            Serializable serializable = bundle.getSerializable("result");
            if (serializable instanceof BankInfo) {
                bank = (BankInfo) serializable;
            }
        }
        presenter.onFieldSelected(stringType, result, noResultFlag, noResult, obdator, bank);
    }

    @Override
    public void setOptionalFlag(Boolean enabled) {
        // The colour follows the enabled state, so a disabled purpose field looks inactive.
        binding.fifthPlainEditText.setEnabled(enabled);
        if (enabled) {
            binding.fifthPlainEditText.setTextColor(getResources().getColor(ResourceColors.primaryText));
        } else {
            binding.fifthPlainEditText.setTextColor(getResources().getColor(ResourceColors.disabledText));
        }
    }

    @Override
    public void showMessageAlt(String message) {
        binding.thirdMbEditText.setTextSilently(message);
    }

    public int currentTabIndex() {
        return binding.tabLayout.getSelectedTabPosition();
    }

    private void openGkuMonthChooser() {
        Bundle bundle = GkuMonthChooser.newArguments("");
        navigateTo(ResourceIds.gkuMonthChooserAction, bundle);
    }

    private void openGkuYearChooser() {
        Bundle bundle = GkuYearChooser.newArguments("");
        navigateTo(ResourceIds.gkuYearChooserAction, bundle);
    }

    private void onGkuMonthClick(View view) {
        openGkuMonthChooser();
    }

    private void onGkuYearClick(View view) {
        openGkuYearChooser();
    }

    @Override
    public void hideKeyboard() {
        binding.hintPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the card tab while the feature emits true and hides it on false. The throws clause
     * lets it serve as an Rx consumer.
     */
    private void onLoadingChanged(Boolean isLoading) throws Exception {
        if (isLoading) {
            cardTab.view.setVisibility(View.VISIBLE);
        } else {
            cardTab.view.setVisibility(View.GONE);
        }
    }

    /**
     * Any error in the feature stream hides the card tab.
     */
    private void onLoadError(Throwable error) throws Exception {
        cardTab.view.setVisibility(View.GONE);
    }

    /**
     * Observed on the main thread because the callbacks change tab views. The subscription is
     * disposed in onDestroyView.
     */
    private void subscribeToDataLoads() {
        dataSubscription = PriroVoFeature.INSTANCE.observeEnabled()
                .observeOn(RxSchedulers.INSTANCE.mainThread())
                .subscribe(isLoading -> onLoadingChanged(isLoading), error -> onLoadError(error));
    }

    @Override
    public void showOptions(List<FieldOption> options) {
        // Each call binds the chooser to the latest list of options, replacing the previous
        // listener.
        binding.secondPlainEditText.setOnClickListener((v) -> onAmountTypeClick(options, v));
    }

    private void onAmountTypeClick(List<FieldOption> options, View view) {
        showTypeChooser(options);
    }

    /**
     * Builds one label per option plus a trailing cancel entry. With 3 options, the dialog has 4
     * items and index 3 is cancel. Options other than DATE, ZERO and EMPTY do nothing when picked.
     */
    private void showTypeChooser(final List<FieldOption> options) {
        String[] items = new String[options.size() + 1];
        int i = 0;
        while (i < options.size()) {
            items[i] = getString(options.get(i).getStringRes());
            i++;
        }
        items[options.size()] = getString(ResourceStrings.cancelText);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which >= options.size()) {
                    dialog.dismiss();
                    return;
                }
                FieldOption option = options.get(which);
                if (option == FieldOption.DATE) {
                    showDatePickerDialog();
                } else if (option == FieldOption.ZERO) {
                    // ZERO sets the date to the literal "0" in both presenter and field, while
                    // EMPTY sets an empty string and clears the field.
                    presenter.setDate("0");
                    binding.secondPlainEditText.setText("0");
                    dialog.dismiss();
                } else if (option == FieldOption.EMPTY) {
                    presenter.setDate("");
                    binding.secondPlainEditText.getText().clear();
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Отображение диалога для выбора даты за последние 10 лет
     */
    private void showDatePickerDialog() {
        final Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), ResourceStyles.datePickerTheme, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        // 315360000000 ms is 3650 days of 86,400,000 ms. Leap days are not counted, so the
        // earliest date falls two or three days short of ten calendar years back.
        dialog.getDatePicker().setMinDate(new Date().getTime() - 315360000000L);
        dialog.show();
    }

    /**
     * The month from DatePicker is zero-based like Calendar.MONTH, so it is passed through
     * unchanged. Hours and minutes keep the current time.
     */
    private void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        presenter.setDate(calendar);
        showSelectedDate(calendar);
    }

    private void showSelectedDate(Calendar calendar) {
        Date date = new Date(calendar.getTimeInMillis());
        // Formats the picked date into secondPlainEditText using DateUtils.formatDotDateStripZero.
        binding.secondPlainEditText.setText(DateUtils.formatDotDateStripZero(date, Boolean.FALSE));
    }

    @Override
    public void setSecondaryEnabled(boolean enable) {
        setRequiredError(binding.fourteenthInputLayout, enable);
        // Refreshes the hint message for the tab selected at call time.
        binding.eighthRequiredValidator.setErrorMessage(tabHints.get(binding.tabLayout.getSelectedTabPosition()));
    }

    @Override
    public void setSecondaryFlag(boolean permanent) {
        if (permanent) {
            binding.firstStateView.setVisibility(View.GONE);
            binding.secondStateView.setVisibility(View.VISIBLE);
        } else {
            binding.firstStateView.setVisibility(View.VISIBLE);
            binding.secondStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Layout for tab 3. The third-party container and tax period validator are shown, the
     * department validator is hidden, and the identifier field takes letters and digits only, up
     * to 25 characters.
     */
    @Override
    public void selectTab() {
        switchTabIfNeeded(3);
        binding.sixthCallbackValidator.setVisibility(View.VISIBLE);
        binding.kbkValidator.setVisibility(View.VISIBLE);
        binding.fifthCallbackValidator.setVisibility(View.VISIBLE);
        binding.seventhCallbackValidator.setVisibility(View.VISIBLE);
        binding.twelfthContainer.setVisibility(View.VISIBLE);
        binding.eleventhCallbackValidator.setVisibility(View.VISIBLE);
        binding.departmentValidator.setVisibility(View.GONE);
        binding.tenthContainer.setVisibility(View.VISIBLE);
        ViewHeightAnimator animator = ViewHeightAnimator.INSTANCE;
        animator.expand(binding.innValidator, null);
        animator.expand(binding.fourthCallbackValidator, null);
        binding.thirteenthContainer.setVisibility(View.VISIBLE);
        binding.thirdInputLayout.setHint(getString(ResourceStrings.obdatorNameHint));

        binding.sixthPlainEditText.setFilters(new InputFilter[]{
                new AlphanumericInputFilter(),
                new InputFilter.LengthFilter(25)
        });
        binding.eighthRequiredValidator.setErrorMessage(tabHints.get(binding.tabLayout.getSelectedTabPosition()));

        binding.fourteenthInputLayout.setHint(getContext().getString(ResourceStrings.taxCodeHint));
        // Mode 0 is set here, while tab 0 sets mode 1.
        binding.uipValidator.setMode(0);
        binding.twelfthCallbackValidator.setCallback((value) -> validateTaxCode(value));
        binding.eleventhContainer.setVisibility(View.VISIBLE);
        binding.sixthMbEditText.setHint("Наименование третьего лица");
        binding.seventhContainer.setVisibility(View.GONE);

        binding.sixthPlainEditText.removeTextChangedListener(inputWatcher);
        binding.sixthPlainEditText.addTextChangedListener(inputWatcher);

        binding.fourthDropDown.setFieldHint(getString(ResourceStrings.fourthDropDownHint));
        binding.firstDropDown.setFieldHint(getString(ResourceStrings.firstDropDownHint));
    }

    /**
     * Layout for tab 5. It differs from tab 3 by showing the department validator and hiding
     * twelfthContainer, the tax period validator and the third-party container, and it validates
     * the identifier through filterTaxText.
     */
    @Override
    public void resetTab() {
        switchTabIfNeeded(5);
        binding.sixthCallbackValidator.setVisibility(View.VISIBLE);
        binding.kbkValidator.setVisibility(View.VISIBLE);
        binding.fifthCallbackValidator.setVisibility(View.VISIBLE);
        binding.seventhCallbackValidator.setVisibility(View.VISIBLE);
        binding.twelfthContainer.setVisibility(View.GONE);
        binding.eleventhCallbackValidator.setVisibility(View.GONE);
        binding.departmentValidator.setVisibility(View.VISIBLE);
        binding.tenthContainer.setVisibility(View.VISIBLE);
        ViewHeightAnimator animator = ViewHeightAnimator.INSTANCE;
        animator.expand(binding.innValidator, null);
        animator.expand(binding.fourthCallbackValidator, null);
        binding.thirteenthContainer.setVisibility(View.VISIBLE);
        binding.thirdInputLayout.setHint(getString(ResourceStrings.obdatorNameHint));
        binding.eighthRequiredValidator.setErrorMessage(tabHints.get(binding.tabLayout.getSelectedTabPosition()));
        binding.sixthPlainEditText.setFilters(new InputFilter[]{
                new AlphanumericInputFilter(),
                new InputFilter.LengthFilter(25)
        });
        binding.fourteenthInputLayout.setHint(getContext().getString(ResourceStrings.taxCodeHint));
        binding.uipValidator.setMode(0);
        binding.twelfthCallbackValidator.setCallback((value) -> filterTaxText(value));
        binding.eleventhContainer.setVisibility(View.GONE);
        binding.seventhContainer.setVisibility(View.GONE);

        binding.sixthPlainEditText.removeTextChangedListener(inputWatcher);
        binding.sixthPlainEditText.addTextChangedListener(inputWatcher);

        binding.fourthDropDown.setFieldHint(getString(ResourceStrings.fourthDropDownHint));
    }

    @Override
    public void showDialogText(String dateString) {
        // An empty string and "0" are written as they are, and any other value is parsed and
        // reformatted. For example, "0" stays "0".
        if (dateString != null && !dateString.equals("") && !dateString.equals("0")) {
            Date date = DateUtils.parseDate(dateString);
            binding.secondPlainEditText.setText(DateUtils.formatDotDateStripZero(date, Boolean.FALSE));
        } else {
            binding.secondPlainEditText.setText(dateString);
        }
    }

    /**
     * Layout for tab 1. The INN and KPP fields collapse, and the inputWatcher is removed without
     * being added back.
     */
    @Override
    public void selectFirstTab() {
        switchTabIfNeeded(1);
        binding.sixthCallbackValidator.setVisibility(View.GONE);
        binding.kbkValidator.setVisibility(View.GONE);
        binding.fifthCallbackValidator.setVisibility(View.GONE);
        binding.seventhCallbackValidator.setVisibility(View.GONE);
        binding.twelfthContainer.setVisibility(View.GONE);
        binding.departmentValidator.setVisibility(View.GONE);
        binding.tenthContainer.setVisibility(View.GONE);
        ViewHeightAnimator animator = ViewHeightAnimator.INSTANCE;
        animator.collapse(binding.innValidator, null);
        animator.collapse(binding.fourthCallbackValidator, null);
        binding.thirteenthContainer.setVisibility(View.GONE);
        binding.thirdInputLayout.setHint(getString(ResourceStrings.personNameHint));
        binding.eleventhContainer.setVisibility(View.GONE);
        binding.twelfthCallbackValidator.setCallback((value) -> filterTabTwoText(value));
        binding.seventhContainer.setVisibility(View.GONE);
        binding.sixthPlainEditText.removeTextChangedListener(inputWatcher);
    }

    @Override
    public void clearInput() {
        binding.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisibleFlag(boolean isVisibled) {
        setRequiredError(binding.statusInputLayout, isVisibled);
    }

    public void showTransactionInfo() {
        PaymentTransaction model = presenter.getTransaction();
        if (model != null && model.getObdatorBankAcc() != null) {
            // Opens the bank account dialog only when the transaction has a bank account.
            ItemsDialogFragment.newInstance(presenter.getTransaction().getObdatorBankAcc()).show(getFragmentManager(), null);
        }
    }

    @Override
    public void showFooter(String footer) {
        binding.fourthDropDown.setTextValue(footer);
    }

    void onTaxSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setEnsEnabled(isChecked);
    }

    /**
     * Layout for tab 4. The document field is configured through refreshDocumentInput. Validation
     * of both period dropdowns stays off until updateCheckboxes turns it on after a month or year
     * is picked.
     */
    @Override
    public void selectSecondTab() {
        switchTabIfNeeded(4);
        binding.sixthCallbackValidator.setVisibility(View.GONE);
        binding.kbkValidator.setVisibility(View.GONE);
        binding.fifthCallbackValidator.setVisibility(View.GONE);
        binding.seventhCallbackValidator.setVisibility(View.GONE);
        binding.twelfthContainer.setVisibility(View.GONE);
        binding.departmentValidator.setVisibility(View.GONE);
        binding.tenthContainer.setVisibility(View.GONE);
        ViewHeightAnimator animator = ViewHeightAnimator.INSTANCE;
        animator.collapse(binding.innValidator, null);
        animator.collapse(binding.fourthCallbackValidator, null);
        binding.thirteenthContainer.setVisibility(View.VISIBLE);
        binding.thirdInputLayout.setHint(getString(ResourceStrings.gkuRecipientHint));
        binding.uipValidator.setVisibility(View.GONE);
        binding.twelfthCallbackValidator.setCallback((value) -> filterTabThreeText(value));
        binding.eleventhContainer.setVisibility(View.GONE);
        binding.seventhContainer.setVisibility(View.VISIBLE);
        refreshDocumentInput();

        binding.sixthPlainEditText.removeTextChangedListener(inputWatcher);
        binding.secondDropDownValidator.setValidationEnabled(false);
        binding.secondDropDown.setFieldHint(getString(ResourceStrings.gkuMonthHint));
        binding.thirdDropDownValidator.setValidationEnabled(false);
    }

    /**
     * The communal payment type picks the mask. An empty type stores "uin" as result key and shows
     * an empty 18-character field. "serviceId" uses the 13-character setup and
     * "singlePersonalAccount" the 10-character one. Any other type, or missing communal info, uses
     * the transaction's UIN with the 18-character setup.
     */
    private void refreshDocumentInput() {
        if (presenter == null || presenter.getTransaction() == null) return;

        String uin = presenter.getTransaction().getMyCommunalPaymentType();
        if (StringUtils.isEmpty(uin)) {
            presenter.applyResultKey("uin");
            showTip("");
            return;
        }
        if (presenter.getTransaction().getCommunalPaymentInfo() != null) {
            if (uin.equals("serviceId")) {
                showPhone(presenter.getTransaction().getCommunalPaymentInfo().getServiceId());
            } else if (uin.equals("singlePersonalAccount")) {
                showStatus(presenter.getTransaction().getCommunalPaymentInfo().getSinglePersonalAccount());
            } else {
                showTip(presenter.getTransaction().getUin());
            }
        } else {
            showTip(presenter.getTransaction().getUin());
        }
    }

    @Override
    public void showNote(String message) {
        SnackbarHelper.showColored(
                binding.getRoot(),
                message,
                getResources().getColor(ResourceColors.snackbarText),
                ResourceColors.noteBackground
        );
    }

    @Override
    public void hideDialog() {
        // Shows the fixed restrictions notice through showNote.
        showNote("Вы можете делать только бюджетные, налоговые платежи и переводы на основной счёт, пока действуют ограничения.");
    }

    @Override
    public void showAmount(String cost) {
        binding.thirdDropDown.setTextValue(cost);
        // The new year is combined with the stored month, as showLabel does the other way round.
        // If either is non-empty, both validators turn on.
        updateCheckboxes(presenter.getTransaction().getCommunalPaymentInfo().getPeriodMonth(), cost);
    }

    @Override
    public void showLabel(String month) {
        binding.secondDropDown.setTextValue(month);
        updateCheckboxes(month, presenter.getTransaction().getCommunalPaymentInfo().getPeriodYear());
    }

    /**
     * Filters identifier input. A leading hyphen is rejected. While the field has fewer than 16
     * characters, the inserted text must be digits. A hyphen directly after a hyphen is rejected,
     * as is any character outside Latin, Cyrillic, digits and hyphen. Returning null accepts the
     * input.
     */
    private class NameInputFilter implements InputFilter {
        Pattern mPattern = Pattern.compile("[^a-zA-Zа-яА-Я0-9-]", Pattern.UNIX_LINES);

        @Override
        public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
            if (dest.length() == 0 && source.toString().startsWith("-")) {
                return "";
            }
            transactionInfo.getCustomCode();
            // Only the first 16 characters of the inserted text are checked. For example, typing
            // "a" into "1234" fails here.
            String oldInn = source.toString().substring(0, Math.min(16, source.length()));
            // Первые 16 символов должны быть цифрами
            if (dest.length() < 16 && !RussianRequisitesValidator.INSTANCE.isDigitsOnly(oldInn)) {
                // On rejection the field is reset to its current text with the cursor at the end,
                // and the insertion is dropped.
                binding.sixthPlainEditText.setText(dest);
                EditText editText = binding.sixthPlainEditText;
                editText.setSelection(editText.getText().length());
                return "";
            }

            // Не допускаем два дефиса подряд
            if (source.length() > sourceStart) {
                String sourceValue = source.toString().substring(sourceStart, sourceStart + 1);
                // Compares the inserted character with the one just before the insertion point.
                // For example, typing "-" after "12-" is rejected.
                if ("-".equals(sourceValue) && destStart > 0 && dest.length() > destStart - 1) {
                    String destValue = dest.toString().substring(destStart - 1, destStart);
                    if ("-".equals(destValue)) {
                        return "";
                    }
                }
            }
            if (mPattern.matcher(source).find())
                return "";
            return null;
        }
    }

    /**
     * Rejects the whole insertion if any character is not a Latin or Cyrillic letter or a digit.
     * For example, pasting "AB-12" inserts nothing.
     */
    private class AlphanumericInputFilter implements InputFilter {
        Pattern mPattern = Pattern.compile("[^a-zA-Zа-яА-Я0-9]", Pattern.UNIX_LINES);

        @Override
        public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
            if (mPattern.matcher(source).find())
                return "";
            return null;
        }
    }

    @Override
    public void showPair(String firstText, String secondText) {
        // Only the second text is displayed, and the first is ignored.
        binding.firstDropDown.setTextValue(secondText);
    }

    @Override
    public void showSuccess() {
        binding.checkingBlock.setVisibility(View.GONE);
    }

    @Override
    public void showNotice(String message) {
        binding.firstPlainEditText.setText(message);
    }

    /**
     * Opens a new check, marked by false in the last argument, for the obdator INN and KPP in
     * transactionInfo.
     */
    private void onCheckClick(View view) {
        Bundle args = CheckingObdatorFragment.createArguments(
                transactionInfo.getObdatorInn(),
                null,
                transactionInfo.getObdatorKpp(),
                Boolean.FALSE
        );

        navigateTo(ResourceIds.checkingObdatorAction, args);
        presenter.trackCheckingOpened(CheckingPartnersOpenedEvent.CheckingPartnersType.NEW_CHECK);
    }

    /**
     * Same as onCheckClick, but with true as the last argument, and it is tracked as an UPDATE. It
     * returns Unit because the banner takes a Kotlin function.
     */
    private Unit onUpdateCheck(NotificationBannerView view) {
        Bundle args = CheckingObdatorFragment.createArguments(
                transactionInfo.getObdatorInn(),
                null,
                transactionInfo.getObdatorKpp(),
                Boolean.TRUE
        );

        navigateTo(ResourceIds.checkingObdatorAction, args);
        presenter.trackCheckingOpened(CheckingPartnersOpenedEvent.CheckingPartnersType.UPDATE);
        return Unit.INSTANCE;
    }

    /**
     * The banner's secondary action sends the message code to the presenter's help link handler.
     */
    private Unit onBannerAction(String code, NotificationBannerView view) {
        presenter.openHelpLink(code);
        return Unit.INSTANCE;
    }

    /**
     * The download service is started with the application context and a fixed report title,
     * tagged "checking_obdator".
     */
    private void downloadDocument(String downloadUrl) {
        DownloadService.startFileDownload(
                requireContext().getApplicationContext(),
                downloadUrl,
                getString(ResourceStrings.checkingReportTitle),
                "checking_obdator"
        );
    }

    @Override
    public void showLink(String link) {
        binding.firstMbEditText.setText(link);
    }

    @Override
    public void showWarning(String s) {
        binding.seventhDropDown.setFieldHint(s);
    }

    /**
     * Shows the banner instead of the check button. The main action opens an update check, and the
     * secondary action opens help for messageCode.
     */
    @Override
    public void showBannerWithStyle(String code, NotificationBannerView.NotificationType style, String messageCode) {
        binding.checkingBlock.setVisibility(View.VISIBLE);
        binding.notificationBanner.setVisibility(View.VISIBLE);
        binding.checkButton.setVisibility(View.GONE);
        NotificationBannerView.Builder banner = binding.notificationBanner.new Builder();
        banner.setDescription(code);
        banner.setType(style);
        banner.setActionListener((v) -> onUpdateCheck(v));
        banner.setActionTextRight(getString(ResourceStrings.bannerSecondaryButton));
        banner.setSecondaryActionListener((v) -> onBannerAction(messageCode, v));
        banner.show();
    }

    /**
     * RxPermissions emits true only when every requested permission is granted. On denial a short
     * toast is shown and nothing is downloaded.
     */
    private void onPermissionResult(String downloadUrl, Boolean granted) throws Exception {
        if (granted) {
            downloadDocument(downloadUrl);
        } else {
            Toast.makeText(requireContext(), ResourceStrings.permissionDeniedMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPreDestroy() {
        // Both features are told onShow before the base class runs its own pre-destroy step.
        PriroVoFeature.INSTANCE.onShow();
        TelephonePaymentFeature.INSTANCE.onShow();
        super.onPreDestroy();
    }

    /**
     * All navigation from this screen uses the NavigationManager with this fragment's
     * NavController and the basic slide animation. The bundle may be null.
     */
    private void navigateTo(int actionId, Bundle bundle) {
        navigator.navigate(new NavigationCommand(
                NavHostFragment.findNavController(this),
                actionId,
                bundle,
                null,
                null,
                false,
                AnimationType.SLIDE_IN_BASIC
        ));
    }

    void onRequisitesHelpClick(View view) {
        BasePopupWindow.show(
                binding.tooltipContainer,
                view,
                "Чтобы заплатить налог за третье лицо (другую компанию или физическое лицо), укажите его наименование или Ф.И.О. полностью, ИНН и КПП",
                () -> noOpHelper()
        );
    }

    void onDirectSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setTaxDetailsMode(isChecked);
    }

    @Override
    public void setDividerVisible(boolean visible) {
        setRequiredError(binding.nestedBinding.bankNameLayout, visible);
    }

    @Override
    public void showEmptyState() {
        binding.emptyStateView.setVisibility(View.GONE);
    }

    @Override
    public void showBanner(String message) {
        SnackbarHelper.showColoredOnBackground(
                binding.getRoot(),
                message,
                getResources().getColor(ResourceColors.snackbarText),
                ResourceColors.bannerBackground
        );
    }

    @Override
    public void hideAll() {
        // Moves to tab 3 unless it is already selected. showLoadingDialog moves from tab 3 to tab
        // 5.
        if (currentTabIndex() != 3) {
            selectTabDelayed(3);
        }
    }

    @Override
    public void showLoadingDialog() {
        if (currentTabIndex() == 3) {
            selectTabDelayed(5);
        }
    }

    @Override
    public void showDialogTitle(String lable) {
        binding.fifthPlainEditText.setText(lable);
    }

    private void selectTab(final int index) {
        selectTabSilently(binding.tabLayout, index, false);
    }

    /**
     * With silently false, the listener is detached around the select so the presenter is not
     * notified. With true, the listener stays attached and the presenter sees the change.
     */
    private void selectTabSilently(TabLayout tabLayout, int i, boolean silently) {
        if (!silently) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabLayout.getTabAt(i).select();
        if (!silently) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }

    private void selectTabDelayed(final int index) {
        // Waits 1 ms so the switch runs after the current event. onDestroyView cancels it if the
        // view is torn down first.
        mainHandler.postDelayed(() -> selectTab(index), 1L);
    }

    private void switchTabIfNeeded(int index) {
        // Compares with the tab selected at call time, so two quick calls for the same new index
        // both post a switch.
        if (binding.tabLayout.getSelectedTabPosition() != index) {
            selectTabDelayed(index);
        }
    }

    private void fillObdatorField(String code) {
        // Runs the account validator on the proposed code.
        binding.nestedBinding.accountValidator.validate(code);
    }

    private void openChooserFromView(View view) {
        openChooserScreen();
    }

    private String buildPurposeFromField(String v) {
        // Ignores its argument and passes the current account text and payer KPP as the person and
        // inn arguments of buildPaymentPurpose.
        return buildPaymentPurpose(binding.nestedBinding.accountEditText.getText().toString(), presenter.getPayerKppValue());
    }

    /**
     * Accepts "0" right away. Otherwise the length must be 10 or 12, so null or "123" gets the
     * length message. The INN must differ from the selected account's INN, and then
     * RussianRequisitesValidator checks it, where 0 means no error. An accepted value returns an
     * empty string.
     */
    private String validateInnText(String value) {
        if ("0".equals(value)) {
            return "";
        }
        int length = StringUtils.defaultIfEmpty(value, "").length();
        if (length != 10 && length != 12) {
            return "Укажите ИНН из 10 цифр для ЮЛ или 12 цифр для ИП. Если платите за физическое лицо, у которого нет ИНН, укажите «0»";
        }

        if (Objects.equals(value, accountState.getSelectedAccountInfo() != null ? accountState.getSelectedAccountInfo().getInn() : null)) {
            return getString(ResourceStrings.innMatchesOwnError);
        }

        int errorRes = RussianRequisitesValidator.INSTANCE.checkInn(value);
        if (errorRes == 0) {
            return "";
        }
        return getContext().getResources().getString(errorRes);
    }

    private String buildPaymentPurpose(String person, String inn) {
        String obdatorType = presenter.getPaymentTypeValue();
        String innText = binding.secondMbEditText.getText().toString();
        // The presenter receives the payment type, the payer INN field text and both passed
        // values.
        return presenter.validateRecipient(obdatorType, innText, person, inn);
    }

    private String composeIdentifier(String value) {
        // Ignores the value passed in and validates the KPP field together with the account field.
        String kpp = binding.thirdMbEditText.getText().toString();
        String account = binding.nestedBinding.accountEditText.getText().toString();
        return presenter.validateKpp(kpp, account);
    }

    private void updateCheckboxes(String address, String amount) {
        // If either the month or the year is non-empty, validation turns on for both dropdowns. If
        // both are empty, it turns off.
        Boolean enabled = StringUtils.isNotEmpty(address) || StringUtils.isNotEmpty(amount);
        binding.secondDropDownValidator.setValidationEnabled(enabled);
        binding.thirdDropDownValidator.setValidationEnabled(enabled);
    }

    private void openLinkFromDialog(String url, DialogInterface dialog, int which) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int actionId) {
        dialogInterface.dismiss();
    }

    private void applyReplacement(String replacement, DialogInterface dialog, int which) {
        // Uses setText rather than setTextSilently, so the account watcher sees the replacement
        // and a 20-character value triggers a lookup.
        binding.nestedBinding.accountEditText.setText(replacement);
        dialog.dismiss();
    }

    /**
     * Used as the identifier validator once the third-party INN is "0". It shows the hint only
     * when the identifier itself is "0" and returns an empty string otherwise.
     */
    private static String zeroInnHint(String value) {
        if ("0".equals(value)) {
            return "Чтобы заплатить налог за физлицо без ИНН укажите уникальный идентификатор начисления (индекс документа)";
        }
        return "";
    }

    private static void noOpAction() {
    }

    private static void noOpHelper() {
    }

    /**
     * Each tab installs one of these callbacks on twelfthCallbackValidator. All of them return the
     * presenter's identifier message for the value.
     */
    private String filterTabOneText(String input) {
        return presenter.validatePaymentIdentifier(input);
    }

    private String filterTabTwoText(String input) {
        return presenter.validatePaymentIdentifier(input);
    }

    private String filterTabThreeText(String input) {
        return presenter.validatePaymentIdentifier(input);
    }

    private String validateTaxCode(String value) {
        return presenter.validatePaymentIdentifier(value);
    }

    private String validatePurposeText(String value) {
        return presenter.validateDocumentNumber(value);
    }

    private String validateTaxPeriodText(String value) {
        return presenter.validateTaxPeriod(value);
    }

    private String filterTextAfterTab(String value) {
        return presenter.validatePaymentIdentifier(value);
    }

    private String filterTrimmedText(String value) {
        // The INN is trimmed before validation, so surrounding spaces do not fail it.
        return presenter.validateInn(value.trim());
    }

    private String filterTaxText(String value) {
        return presenter.validatePaymentIdentifier(value);
    }

    private String validateSelectionText(String value) {
        // Ignores the value, because the presenter validates the basis from its own state.
        return presenter.validateBasis();
    }

    private String filterPayeeName(String value) {
        return presenter.validatePayerStatusFor(value);
    }

    private String formatCheckedValue(String value) {
        return presenter.validateOktmo(value);
    }

    private String filterKppText(String value) {
        return presenter.validateKbk(value);
    }

    /**
     * Builds arguments for a new transaction. transactionAction is always "new", and importedFrom
     * carries the given parameter.
     */
    public static Bundle createTransactionArgs(PaymentTransaction transactionInfo, String parameter) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("transactionInfo", transactionInfo);
        bundle.putString("importedFrom", parameter);
        bundle.putString("transactionAction", "new");
        return bundle;
    }

    public void initResultListeners() {
        registerResultListener();
        registerCheckingListener();
        registerChooserResult();
    }

    private void openPaymentDetails() {
        // The transaction's tax period is passed under the "parameter" key.
        String uin = presenter.getTransaction().getTaxPeriod();
        Bundle bundle = new Bundle();
        bundle.putString("parameter", uin);
        navigateTo(ResourceIds.paymentDetailsAction, bundle);
    }

    private PriroVoPaymentFragmentParams buildChooserArgs(PaymentTransaction transactionInfo) {
        // The PriroVo fragment gets the transaction id and false.
        return new PriroVoPaymentFragmentParams(transactionInfo.getId(), false);
    }

    private void onPaymentDetailsClick(View view) {
        openPaymentDetails();
    }

    private void onTransactionInfoClick(View view) {
        showTransactionInfo();
    }

    private void onSubmitClick(View view) {
        submitPayment();
    }

    private void onGoBackClick(View view) {
        goToChooser();
    }

    private void onToggleClick(View view) {
        toggleSwitch();
    }

    private void onRequisitesClick(View view) {
        openRequisitesScreen2();
    }

    private void onFirstStepClick(View view) {
        openRequisitesHome();
    }

    private void onBudgetClick(View view) {
        openBudgetTab();
    }

    private void onTaxSettingsClick(View view) {
        openTaxSettings();
    }

    private void onAddObdatorClick(View view) {
        // Opens the obdator chooser in "TaxThirdPerson" mode with the options given here. Its
        // result comes back through the chooser listener's third-party branch.
        Bundle args = ObdatorChooser.createArgsWithOptions("TaxThirdPerson", Boolean.TRUE, null, true);
        navigateTo(ResourceIds.obdatorChooserAction, args);
    }

    private void onPayeeFieldClick(View view) {
        openPayeeChooser();
    }

    private void addChildFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(ResourceIds.childContainer, fragment);
        // commitNow adds the fragment synchronously, so later showOnlyFragment calls find it in
        // the child manager.
        fragmentTransaction.commitNow();
    }

    /**
     * Shows the given child and hides every other child fragment in one synchronous transaction.
     */
    private void showOnlyFragment(Fragment shownFragment) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        int i = 0;
        while (i < fragments.size()) {
            Fragment fragment = fragments.get(i);
            if (fragment == shownFragment) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            i++;
        }
        fragmentTransaction.commitNow();
    }

    /**
     * Creates the card tab content once and only shows it on later calls, then moves to tab 2.
     */
    @Override
    public void scrollToTop() {
        if (childFragment == null) {
            childFragment = PriroVoFeature.INSTANCE.createFragmentFor(buildChooserArgs(transactionInfo));
            addChildFragment(childFragment);
        } else {
            showOnlyFragment(childFragment);
        }
        switchTabIfNeeded(2);
    }

    @Override
    public void showCardTitle(String title) {
        binding.fifthDropDown.setTextValue(title);
    }

    /**
     * Shows the standard required-field message in the error style. When show is false, it removes
     * the error.
     */
    private void setRequiredError(TextInputLayout layout, boolean show) {
        if (show) {
            layout.setErrorTextAppearance(ResourceStyles.errorTextAppearance);
            layout.setErrorEnabled(true);
            layout.setError(getResources().getString(ResourceStrings.requiredFieldError));
        } else {
            layout.setErrorEnabled(false);
        }
    }

    /**
     * A non-empty message is shown as a warning. An empty one restores the error style and reruns
     * the parent validator on the current text, so a real error can replace the warning.
     */
    private void setValidationError(TextInputLayout layout, String message) {
        if (StringUtils.isNotEmpty(message)) {
            layout.setErrorTextAppearance(ResourceStyles.warningTextAppearance);
            layout.setErrorEnabled(true);
            layout.setError(message);
        } else {
            layout.setErrorTextAppearance(ResourceStyles.errorTextAppearance);
            ViewParent parent = layout.getParent();
            if (parent instanceof TextInputValidatorLayout) {
                String text = layout.getEditText().getText().toString();
                ((TextInputValidatorLayout) parent).validate(text);
            }
        }
    }

    /**
     * Shows the required-field message on the validator layout, or clears it with null.
     */
    private void setValidatorError(TextInputValidatorLayout layout, boolean show) {
        if (show) {
            layout.showError(getResources().getString(ResourceStrings.requiredFieldError));
        } else {
            layout.showError(null);
        }
    }

    /**
     * A single-space error puts the layout in error state without visible text. A valid field
     * reruns its parent validator instead of just clearing.
     */
    private void setValidationState(TextInputLayout layout, boolean invalid) {
        if (invalid) {
            layout.setErrorEnabled(true);
            layout.setError(" ");
        } else {
            ViewParent parent = layout.getParent();
            if (parent instanceof TextInputValidatorLayout) {
                String text = layout.getEditText().getText().toString();
                ((TextInputValidatorLayout) parent).validate(text);
            }
        }
    }

    /**
     * Marks recognized fields as invalid when they fail validation or are unconfident. Five field
     * names map to layouts, and any other name is ignored.
     */
    @Override
    public void showItems(List<RecognizedField> fields) {
        for (RecognizedField field : fields) {
            boolean invalid;
            if (field.getValid() && !field.getUnconfident()) {
                invalid = false;
            } else {
                invalid = true;
            }
            switch (field.getName()) {
                case "ObdatorBankName":
                    setValidationState(binding.nestedBinding.bankNameLayout, invalid);
                    break;
                case "ObdatorName":
                    setValidationState(binding.thirdInputLayout, invalid);
                    break;
                case "ObdatorInn":
                    setValidationState(binding.innInputLayout, invalid);
                    break;
                case "ObdatorKpp":
                    setValidationState(binding.firstInputLayout, invalid);
                    break;
                case "ObdatorBankAccountNumber":
                    setValidationState(binding.nestedBinding.accountLayout, invalid);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showCardText(String cardText) {
        binding.autoCompleteField.setText(cardText);
    }

    @Override
    public void showCardSubtitle(String subtitle) {
        binding.eighthPlainEditText.setText(subtitle);
    }

    @Override
    public void showAccountName(String value) {
        binding.eighthDropDown.setTextValue(value);
    }

    @Override
    public void showWarningText(String warningText) {
        binding.fifthMbEditText.setTextSilently(warningText);
    }

    @Override
    public void showEmptyMessage() {
        binding.hintPanel.setVisibility(View.GONE);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        setValidatorError(binding.secondValidatorLayout, visible);
    }

    @Override
    public void showRetry() {
        // Hides the keyboard only when some view in the activity has focus.
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            KeyboardExtensionsKt.hideKeyboard(view, 0);
        }
    }

    @Override
    public void hideProgress() {
        binding.progressView.setVisibility(View.GONE);
    }

    /**
     * Clears the KPP field silently, so its watcher sends nothing, then hides it and its layout.
     * showContent shows them again.
     */
    @Override
    public void showProgress() {
        binding.thirdMbEditText.setTextSilently(null);
        binding.thirdMbEditText.setError(null);
        binding.thirdMbEditText.setVisibility(View.GONE);
        binding.firstInputLayout.setVisibility(View.GONE);
    }

    @Override
    public void showHeader(String type) {
        binding.documentTypeField.setText(type);
    }

    
    public void setObdatorInnError(boolean show) {
        setRequiredError(binding.innInputLayout, show);
    }

    @Override
    public void showFooterText(String text) {
        // Sets the third-party INN silently and then applies the KPP and identifier rules for it
        // through showHint.
        binding.fourthMbEditText.setTextSilently(text);
        showHint(text);
    }

    @Override
    public void showHint(String inn) {
        MBEditText kppEditText = binding.fifthMbEditText;
        CallbackValidator validator = binding.twelfthCallbackValidator;
        // Runs validateInnText on the INN first, so the INN error reflects the new value.
        binding.tenthCallbackValidator.validate(inn);
        // КПП третьего лица нужен только для ИНН не из 12 цифр и не «0»
        if (!"0".equals(inn) && StringUtils.defaultIfEmpty(inn, "").length() != 12) {
            binding.thirdPartyKppValidator.setValidationEnabled(true);
            kppEditText.setEnabled(true);
        } else {
            kppEditText.setText("");
            kppEditText.setError(null);
            kppEditText.setEnabled(false);
            binding.thirdPartyKppValidator.setValidationEnabled(false);
            binding.thirdPartyKppValidator.showError(null);
        }
        // Resets the identifier validator to presenter validation and clears its error. For INN
        // "0", it then switches to zeroInnHint.
        validator.setCallback((value) -> filterTextAfterTab(value));
        validator.showError(null);
        if ("0".equals(inn)) {
            validator.setCallback((value) -> zeroInnHint(value));
        }
    }

    @Override
    public void setBadgeVisible(boolean enabled) {
        // Checking the switch also fires onTaxSwitchChanged, so the presenter's ENS flag follows
        // this value.
        binding.secondSwitch.setChecked(enabled);
        binding.thirdPartyContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            binding.eighthRequiredValidator.setErrorMessage("Чтобы заплатить налог за физлицо без ИНН укажите уникальный идентификатор начисления (индекс документа)");
        } else {
            // When the switch is off, the message comes back from tabHints for the tab selected at
            // call time.
            binding.eighthRequiredValidator.setErrorMessage(tabHints.get(binding.tabLayout.getSelectedTabPosition()));
        }
    }

    @Override
    public void setFlagsPair(boolean enabled, boolean available) {
        // The checking button appears only when both flags are true.
        if (enabled && available) {
            ViewExtensionsKt.show(binding.checkingButton);
        } else {
            ViewExtensionsKt.hide(binding.checkingButton);
        }
    }

    @Override
    public void closeScreen() {
        // Moves to the second step with the transaction and the shared view model's action and
        // payment purpose.
        Bundle bundle = SecondPaymentStepFragment.newArguments(presenter.getTransaction(), paymentViewModel.getAction(), paymentViewModel.getPaymentPurpose());
        navigateTo(ResourceIds.secondStepAction, bundle);
    }

    @Override
    public void showOptionalText(Boolean enabled, String value) {
        int color = enabled.booleanValue() ? getResources().getColor(ResourceColors.primaryText) : getResources().getColor(ResourceColors.disabledText);
        binding.fifthDropDown.setTextValue(value);
        binding.fifthDropDown.setFieldEnabled(enabled, color);
    }

    @Override
    public void setLocked(boolean locked) {
        // One colour applies to every field: the disabled colour when locked and the primary
        // colour otherwise.
        int color;
        if (locked) {
            color = getResources().getColor(ResourceColors.disabledText);
        } else {
            color = getResources().getColor(ResourceColors.primaryText);
        }
        binding.firstMbEditText.setEnabled(!locked);
        binding.firstMbEditText.setTextColor(color);
        binding.secondMbEditText.setEnabled(!locked);
        binding.secondMbEditText.setTextColor(color);
        binding.thirdMbEditText.setEnabled(!locked);
        binding.thirdMbEditText.setTextColor(color);
        binding.nestedBinding.bankEditText.setEnabled(!locked);
        binding.nestedBinding.bankEditText.setTextColor(color);
        binding.nestedBinding.accountEditText.setEnabled(!locked);
        binding.nestedBinding.accountEditText.setTextColor(color);
        binding.fourthPlainEditText.setEnabled(!locked);
        binding.fourthPlainEditText.setTextColor(color);
        binding.fifthPlainEditText.setEnabled(!locked);
        binding.fifthPlainEditText.setTextColor(color);
        binding.thirdPlainEditText.setEnabled(!locked);
        binding.thirdPlainEditText.setTextColor(color);
        binding.sixthPlainEditText.setEnabled(!locked);
        binding.sixthPlainEditText.setTextColor(color);
        binding.autoCompleteField.setEnabled(!locked);
        binding.autoCompleteField.setTextColor(color);
        binding.fourthDropDown.setFieldEnabled(!locked, color);
        binding.sixthDropDown.setFieldEnabled(!locked, color);
        binding.secondPlainEditText.setEnabled(!locked);
        binding.secondPlainEditText.setTextColor(color);
    }

    @Override
    public void showCode(String proposedCode) {
        MBEditText mbEditText = binding.nestedBinding.accountEditText;
        mbEditText.setTextSilently(proposedCode);
        // Puts the cursor at the end for codes of up to 20 characters and at 0 otherwise. For
        // example, a 25-character code puts it at 0, and null puts it at 0.
        int position = proposedCode != null && proposedCode.length() <= 20 ? proposedCode.length() : 0;
        mbEditText.setSelection(position);

        // The account validator runs after the silent update has settled, and only for a non-empty
        // code.
        if (!StringUtils.isEmpty(proposedCode)) {
            mainHandler.post(() -> fillObdatorField(proposedCode));
        }
    }

    private void setRecipientText(String text) {
        binding.innValidator.validate(text);
    }

    private void revalidateObdator() {
        validateObdatorInn();
    }

    private void onFragmentResult(String key, Bundle result) {
        // The result is cast to BankAccount before it reaches the presenter.
        handleFragmentResult((BankAccount) result.getSerializable("FRAGMENT_RESULT_VALUE"));
    }

    private void onCheckingResult(String key, Bundle result) {
        // Refreshes the obdator check only when the checking screen reports true.
        if (result.getBoolean("CHECKING_OBDATOR_RESULT_KEY")) {
            presenter.checkBelriTraObdator();
        }
    }

    private void openTaxSettings() {
        navigateTo(ResourceIds.taxSettingsAction, null);
    }

    private void openBudgetTab() {
        navigateTo(ResourceIds.budgetAction, null);
    }
}
