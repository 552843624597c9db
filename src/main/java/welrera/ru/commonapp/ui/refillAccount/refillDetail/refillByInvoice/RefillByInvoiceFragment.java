/*
 * A form for issuing an invoice runs as a Moxy view. The fragment gathers counterparty, date, VAT
 * option, products and contact fields from a CompanyRequisitesBinding and passes them to
 * RefillByInvoicePresenter, which calls back the fill, show and refresh methods to update the
 * form. Starting state comes from an InvoiceRefillData argument read in onCreate. Other
 * destinations (product adder, counterparty chooser, invoice creation, success screen) report back
 * through fragment-result listeners. Injection runs in onPreCreate, and the binding exists only
 * between onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import company.Obdator;
import company.ObdatorDetails;

import app.resources.DrawableRes2;
import app.resources.ResIdsPrimary;
import app.resources.ResIdsTextual;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import app.ui.binding.CompanyRequisitesBinding;

import app.formatting.DateUtils;

import javax.inject.Provider;

import navigation.AnimationType;
import navigation.NavigationCommand;
import navigation.NavigationManager;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import welrera.ru.baseComponent.BaseFragment;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.Invoice;
import welrera.ru.commonapp.dataModel.ProductItem;
import welrera.ru.commonapp.ui.SnackbarHelper;
import welrera.ru.commonapp.ui.newPayment.chooser.ObdatorChooser;
import welrera.ru.commonapp.ui.newPayment.chooser.PaymentRecipientType;
import welrera.ru.commonapp.ui.pdf.PDFFragment;
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.ProductListAdapter;
import welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice.SuccessOfIssuedInvoiceFragment;
import welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice.SuccessOfIssuedInvoiceParams;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import welrera.ru.utils.KeyboardExtensionsKt;
import welrera.ru.utils.MoneyFormatter;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import app.analytics6.CommandListener;
import app.feature.NdsRepository;
import app.providers.FeatureToggleRepository;
import ixdabex.TaxCalculator;
import welrera.ru.commonapp.logic.AccountState;
import app.di3.RefillApi;

public class RefillByInvoiceFragment extends BaseFragment
        implements RefillByInvoiceView, ProductListAdapter.ProductItemListener {

    private static final Double RATE_18 = 0.18;
    private static final Double RATE_20 = 0.2;
    private static final Double RATE_10 = 0.1;
    private static final Double RATE_0 = 0.;

    /**
     * Used for all forward navigation, through navigate, and for every back step.
     */
    NavigationManager router;
    /**
     * Read only by providePresenter; each call takes one instance from it.
     */
    Provider<RefillByInvoicePresenter> presenterProvider;

    /**
     * One Paint is reused for every swipe frame to draw both the background and the delete icon,
     * rather than being allocated per frame.
     */
    private Paint paint = new Paint();

    private ProductListAdapter productsAdapter;

    /**
     * Bound by Moxy through the PresentersBinder's bind method. onCreate uses it right after
     * super.onCreate, so it relies on that call having bound it.
     */
    @InjectPresenter
    RefillByInvoicePresenter refillByInvoicePresenter;

    /**
     * Kept as a field so every date dialog gets the same listener.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = this::onDateSet;
    /**
     * Holds the last VAT dialog shown, so refreshNds and onDestroyView can close it; it stays null
     * until showNdsDialog first runs.
     */
    private AlertDialog dialog;
    private CompanyRequisitesBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here. Both createArgs overloads put the data under
        // "params", which is the key read back here.
        InvoiceRefillData params =
                (InvoiceRefillData) getArguments().getSerializable("params");

        // Each part is forwarded only when non-null, so a bundle from either createArgs overload
        // applies just the parts it carries.
        if (params != null) {
            if (params.getObdator() != null) {
                refillByInvoicePresenter.setCounterparty(params.getObdator());
            }
            if (params.getBankAccount() != null) {
                refillByInvoicePresenter.onAccountLoaded(params.getBankAccount());
            }
            if (params.getInvoiceContract() != null) {
                refillByInvoicePresenter.restoreState(params.getInvoiceContract());
            }
            if (params.getObdatorCard() != null) {
                refillByInvoicePresenter.setInvoice(params.getObdatorCard());
            }
        }
    }

    private void onDateClick(View v) {
        showDatePicker();
    }

    private void onObdatorClick(View v) {
        openObdatorChooser();
    }

    /**
     * Each VAT option sends a fixed string key to the presenter; the dialog stays open until
     * refreshNds is called.
     */
    private void onNds7Click(View v) {
        refillByInvoicePresenter.setNds("Nds7InAmount");
    }

    private void onNds5Click(View v) {
        refillByInvoicePresenter.setNds("Nds5InAmount");
    }

    private void onNds0Click(View v) {
        refillByInvoicePresenter.setNds("Nds0InAmount");
    }

    private void onWithoutNdsClick(View v) {
        refillByInvoicePresenter.setNds("WithoutNds");
    }

    private void onNds10Click(View v) {
        refillByInvoicePresenter.setNds("Nds10InAmount");
    }

    private void onNds20Click(View v) {
        refillByInvoicePresenter.setNds("Nds20InAmount");
    }

    private void onNdsClick(View v) {
        showNdsDialog();
    }

    private void onSaveClick(View v) {
        onSave();
    }

    private void onAddProductClick(View v) {
        onAddProductNavigate();
    }

    private void onInvoiceProductsClick(View v) {
        navigate(null, ResourceIds.invoice_products_fragment);
    }

    /**
     * If the activity has no NavHostFragment under nav_host_fragment, the request is dropped
     * without error. A null args is allowed for destinations that take no input.
     */
    private void navigate(Bundle args, int id) {
        NavHostFragment navHostFragment = (NavHostFragment) requireActivity().getSupportFragmentManager()
                .findFragmentById(ResourceIds.nav_host_fragment);
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            router.navigate(
                    new NavigationCommand(navController, id, args, null, null, false, AnimationType.SLIDE_IN_BASIC)
            );
        }
    }

    private void hideKeyboard() {
        KeyboardExtensionsKt.hideKeyboard(requireView(), 0);
    }

    /**
     * The product stored under ADD_PRODUCT_BUNDLE goes only to the presenter. The visible list
     * changes when the presenter calls refreshProducts, not here.
     */
    private void onAddProductResult(String key, Bundle data) {
        ProductItem product =
                (ProductItem) data.getSerializable("ADD_PRODUCT_BUNDLE");
        refillByInvoicePresenter.addItem(product);
    }

    /**
     * A counterparty pick and any other result share one request key, so the "type" string chooses
     * the path. Objects.equals tolerates a missing type, which falls into onRestoreResult. Only
     * the counterparty path hides the keyboard.
     */
    private void onChooserResult(String key, Bundle data) {
        if (Objects.equals(data.getString("type"), PaymentRecipientType.OBDATOR.getValue())) {
            refillByInvoicePresenter.onObdatorResult(data);
            hideKeyboard();
        } else {
            refillByInvoicePresenter.onRestoreResult(data);
        }

    }

    /**
     * A missing key reads as false through Bundle.getBoolean, so submitRefill runs only on an
     * explicit true.
     */
    private void onCreateInvoiceResult(String key, Bundle data) {
        boolean isCreated = data.getBoolean("CREATE_INVOICE_RESULT_KEY");
        if (isCreated) {
            refillByInvoicePresenter.submitRefill();
        }

    }

    /**
     * A true from the success screen pops this screen too; false or missing leaves the form open.
     */
    private void onIssuedInvoiceResult(String key, Bundle data) {
        boolean allowConduct = data.getBoolean("SUCCESS_OF_ISSUED_INVOICE_BUNDLE_KEY");
        if (allowConduct) {
            router.navigateBack(this);
        }
    }

    /**
     * Listeners sit on the parent fragment manager and are tied to this fragment's lifecycle, so
     * the destinations must publish results there under these exact keys. This runs from
     * onViewCreated, and re-registering a key replaces the earlier listener, so a recreated view
     * does not cause duplicate deliveries.
     */
    private void subscribeToResults() {
        getParentFragmentManager().setFragmentResultListener("ADD_PRODUCT_REQUEST", this, this::onAddProductResult);
        getParentFragmentManager().setFragmentResultListener("FRAGMENT_CHOOSER_REQUEST_KEY", this, this::onChooserResult);
        getParentFragmentManager().setFragmentResultListener("CREATE_INVOICE_REQUEST_KEY", this, this::onCreateInvoiceResult);
        getParentFragmentManager().setFragmentResultListener("SUCCESS_OF_ISSUED_INVOICE_REQUEST_KEY", this, this::onIssuedInvoiceResult);
    }

    /**
     * This only changes the visible text. The presenter's date is set separately in onDateSet.
     */
    private void setInvoiceDate(Date date) {
        fillDate(DateUtils.formatDotDate(date));
    }

    /**
     * A new dialog is built on each call and overwrites the stored reference. Its six option views
     * each map to one fixed setNds key.
     */
    private void showNdsDialog() {
        hideKeyboard();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle("");
        View dialogView = (getActivity()).getLayoutInflater().inflate(ResIdsPrimary.dialog_nds, null);
        dialogBuilder.setView(dialogView);
        View nds_without = dialogView.findViewById(ResourceIds.nds_without);
        View nds10 = dialogView.findViewById(ResourceIds.nds_10);
        View nds20 = dialogView.findViewById(ResourceIds.nds_20);
        View nds7 = dialogView.findViewById(ResourceIds.nds_7);
        View nds5 = dialogView.findViewById(ResourceIds.nds_5);
        View nds0 = dialogView.findViewById(ResourceIds.nds_0);


        nds_without.setOnClickListener(this::onWithoutNdsClick);
        nds10.setOnClickListener(this::onNds10Click);
        nds20.setOnClickListener(this::onNds20Click);
        nds7.setOnClickListener(this::onNds7Click);
        nds5.setOnClickListener(this::onNds5Click);
        nds0.setOnClickListener(this::onNds0Click);


        dialogBuilder.setCancelable(true);
        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * The dialog opens on today's date.
     */
    private void showDatePicker() {
        hideKeyboard();
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), ResIdsTextual.date_picker_dialog_theme, dateSetListener, y, m, d);
        // Capping at the current moment blocks future dates; past dates have no lower limit.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void setupToolbar() {
        binding.toolbar.setTitle(getString(ResourceIds2.refill_by_invoice_title));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        router.navigateBack(this);
    }

    /**
     * The calendar starts from now and only year, month and day are overwritten, so the Date keeps
     * the current time of day. The month is zero-based as DatePicker delivers it, matching
     * Calendar.MONTH: picking 5 March gives month 2.
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Date date = c.getTime();
        // The presenter and the visible field both get the same Date, presenter first.
        refillByInvoicePresenter.setDate(date);
        setInvoiceDate(date);
    }

    @Override
    public void fillBankAccount(BankAccount account) {
        binding.labelPrimary.setText(account.getAccountName());
        // The free amount is formatted with the fixed "RUR" code whatever the account holds.
        binding.labelSecondary.setText(MoneyFormatter.formatWithCurrencySymbol(account.getFreeAmount(), "RUR", true));
    }

    @Override
    public void fillEmail(String email) {
        binding.textInput2.setText(email);
    }

    /**
     * This re-enables the same two inputs that lockFields disables.
     */
    @Override
    public void unlockFields() {
        binding.textInput1.setEnabled(true);
        binding.textInput5.setEnabled(true);
    }

    @Override
    public void fillKpp(String kpp) {
        binding.textInput5.setText(kpp);
    }

    /**
     * The local file becomes a content Uri with the package name as authority.
     * FileProvider.getUriForFile throws if no provider is registered under that authority or the
     * file lies outside its configured paths. The Uri string is then passed to the PDF
     * destination.
     */
    @Override
    public void showInvoicePreview(File preview) {
        Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName(), preview);
        navigate(PDFFragment.newInstance(uri.toString(), true), ResourceIds.pdf_fragment);
    }

    @Override
    public void showError(String s) {
        SnackbarHelper.showWithBackground(binding.getRoot(), s);
    }

    /**
     * Hiding the switch changes onSave: the barcode flag is then sent as null instead of the
     * switch state.
     */
    @Override
    public void turnOffBarcodeGeneration() {
        binding.enableSwitch.setVisibility(View.GONE);
        binding.enableSwitch.setEnabled(false);
    }

    /**
     * This is the reverse of showLoading: the submit button comes back once loading ends.
     */
    @Override
    public void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.VISIBLE);
    }

    public void onAddProductNavigate() {
        hideKeyboard();
        navigate(null, ResourceIds.add_product_fragment);
    }

    public void openObdatorChooser() {
        navigate(ObdatorChooser.createArgs("invoice"), ResourceIds.obdator_chooser_fragment);
    }

    @Override
    public void onProductClicked(ProductItem item) {

    }

    /**
     * These static accessors let the anonymous swipe callback reach the fragment's paint and
     * adapter.
     */
    static Paint getPaint(RefillByInvoiceFragment fragment) {
        return fragment.paint;
    }

    static ProductListAdapter getProductsAdapter(RefillByInvoiceFragment fragment) {
        return fragment.productsAdapter;
    }

    /**
     * The submit button is removed while loading, so a second submit can't be pressed during a
     * request.
     */
    @Override
    public void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.GONE);
    }

    @Override
    public void fillBarcodeFlag(Boolean barcodeFlag) {
        binding.enableSwitch.setChecked(barcodeFlag);
    }

    @Override
    public void fillInn(String inn) {
        binding.textInput1.setText(inn);
    }

    /**
     * This also closes the VAT dialog if one was ever shown; dismissDialog ignores a null dialog.
     */
    @Override
    public void refreshNds(String nds) {
        binding.hintLabel.setText(nds);
        dismissDialog();
    }

    /**
     * Called back from ProductListAdapter. The same position is removed from the presenter's list
     * and from the adapter, so the two must stay index-aligned; removing from only one would shift
     * every later index.
     */
    @Override
    public void onProductRemoved(int position) {
        refillByInvoicePresenter.removeItem(position);
        productsAdapter.removeAt(position);
    }

    /**
     * requestLayout lets the auto-measured, non-fixed-size list resize to the new item count. The
     * invalidate calls redraw the list and its enclosing section.
     */
    @Override
    public void refreshProducts(List<ProductItem> list) {
        productsAdapter.setProducts(list);
        binding.recyclerView.requestLayout();
        binding.recyclerView.invalidate();
        binding.sectionEight.invalidate();
    }

    @Override
    public void fillDescription(String description) {
        binding.textInput3.setText(description);
    }

    /**
     * sectionSix is also the click target that opens the VAT dialog, so hiding it removes that
     * entry point. Visibility changes only when it differs.
     */
    @Override
    public void showTotalAmountLayout() {
        if (binding.sectionSix.getVisibility() != View.VISIBLE)
            binding.sectionSix.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, rather than INVISIBLE, frees the section's space in the layout.
     */
    @Override
    public void hideTotalAmountLayout() {
        if (binding.sectionSix.getVisibility() == View.VISIBLE)
            binding.sectionSix.setVisibility(View.GONE);
    }

    @Override
    public void hideAndDisableBookerLayout() {
        binding.sectionThree.setVisibility(View.GONE);
    }

    /**
     * Nothing is sent unless the form validator passes. Values are read straight from the binding
     * fields in the presenter's parameter order, and only the description is trimmed.
     */
    public void onSave() {
        hideKeyboard();
        boolean invalidate = binding.formValidator.isValid();
        if (invalidate) {
            String invoiceNumber = binding.textInput9.getText().toString();
            String date = binding.textInput8.getText().toString();
            String inn = binding.textInput7.getText().toString();
            String kpp = binding.textInput4.getText().toString();
            String description = binding.textInput2.getText().toString().trim();
            String email = binding.inputField.getText().toString();
            String obdatorName = binding.textInput1.getText().toString();
            String obdatorCard = binding.textInput5.getText().toString();
            String totalAmount = binding.textInput3.getText().toString();
            // The flag is tri-state: the switch state while the switch is visible, otherwise null.
            Boolean isChecked = binding.enableSwitch.getVisibility() == View.VISIBLE
                    ? binding.enableSwitch.isChecked()
                    : null;
            refillByInvoicePresenter.createRefill(
                    invoiceNumber, date,
                    inn, kpp,
                    description,
                    email, obdatorName,
                    obdatorCard,
                    totalAmount, isChecked
            );
        }
    }

    /**
     * The fragment goes to the component's injector after the base onPreCreate. providePresenter
     * depends on presenterProvider, so this must have set it before Moxy asks for a presenter.
     */
    @Override
    public void onPreCreate() {
        super.onPreCreate();
        CommonApplication.getComponent().refillByInvoiceInjector().accept(this);
    }

    @Override
    public void refreshSum(String total, String nds) {
        binding.labelThree.setText(total);
        binding.labelFour.setText(nds);
    }

    /**
     * The success screen's answer returns through onIssuedInvoiceResult, which can pop this screen
     * as well.
     */
    @Override
    public void onSuccessInvoiceSend(String email, String message) {
        navigate(
                SuccessOfIssuedInvoiceFragment.createBundle(new SuccessOfIssuedInvoiceParams(message, email)),
                ResourceIds.success_of_issued_invoice_fragment
        );
    }

    /**
     * The INN field is filled and then disabled, so a loaded signature fixes it; date and number
     * stay editable.
     */
    @Override
    public void fillSignature(String inn, String date, String number) {
        binding.textInput7.setText(inn);
        binding.textInput7.setEnabled(false);
        binding.textInput8.setText(date);
        binding.textInput9.setText(number);
    }

    /**
     * Moxy calls this through the PresentersBinder when it needs a presenter; each call draws a
     * new instance from the Provider.
     */
    @ProvidePresenter
    public RefillByInvoicePresenter providePresenter() {
        return presenterProvider.get();
    }

    /**
     * This builds args for starting from a counterparty, with details and an optional account; the
     * invoice slot stays null.
     */
    public static Bundle createArgs(
            Obdator obdator, ObdatorDetails details,
            @Nullable BankAccount account
    ) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", new InvoiceRefillData(obdator, details, account, null));
        return bundle;
    }

    /**
     * This builds args for an existing invoice, with every other slot null, so onCreate skips
     * those parts.
     */
    public static Bundle createArgs(Invoice invoice) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", new InvoiceRefillData(null, null, null, invoice));
        return bundle;
    }

    /**
     * Only left swipes are enabled and dragging is refused. A swipe passes the row's position to
     * the adapter's requestRemove instead of changing the lists here.
     */
    private void setupSwipeToDelete() {
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int postion = viewHolder.getAdapterPosition();
                if (direction == ItemTouchHelper.LEFT)
                    getProductsAdapter(RefillByInvoiceFragment.this).requestRemove(postion);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    // The icon sits in a square one third of the row height, inset one third from
                    // the right and centred vertically. For a 90px row the width is 30, so the
                    // icon spans right-60 to right-30 horizontally and top+30 to bottom-30
                    // vertically.
                    float height = (float) itemView.getBottom() - itemView.getTop();
                    float width = height / 3;
                    // Drawing happens only for leftward movement (negative dX); the coloured
                    // rectangle runs from the right edge across the swiped distance.
                    if (dX < 0) {
                        getPaint(RefillByInvoiceFragment.this).setColor(Color.parseColor("#CF4545"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, getPaint(RefillByInvoiceFragment.this));
                        Bitmap done = BitmapFactory.decodeResource(getResources(), DrawableRes2.ic_delete);

                        RectF iconDestination = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(done, null, iconDestination, getPaint(RefillByInvoiceFragment.this));
                    }
                }
                // The base call still runs, so ItemTouchHelper shifts the row by dX over the
                // background drawn above.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * The adapter starts with an empty list, so it exists before refreshProducts can be called.
     * All click wiring lives here and is redone for each new view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CompanyRequisitesBinding.inflate(inflater, container, false);
        // A single-column staggered grid acts as a plain vertical list. Auto-measure lets its
        // height follow the content.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL);
        ((StaggeredGridLayoutManager) layoutManager).setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(false);
        productsAdapter = new ProductListAdapter(this, new ArrayList<>());
        binding.recyclerView.setAdapter(productsAdapter);
        setupSwipeToDelete();
        setupToolbar();
        binding.banner.initDelegate(getMvpDelegate(), true);
        binding.textInput6.setOnClickListener(this::onDateClick);
        binding.inputField.setOnClickListener(this::onObdatorClick);
        binding.sectionSix.setOnClickListener(this::onNdsClick);
        binding.submitButton.setOnClickListener(this::onSaveClick);
        binding.actionButton.setOnClickListener(this::onAddProductClick);
        binding.relativeLayoutOne.setOnClickListener(this::onInvoiceProductsClick);
        return binding.getRoot();
    }

    /**
     * The VAT dialog is closed so it cannot outlive the view, then the binding is dropped. View
     * callbacks use binding without null checks, so none may run after this.
     */
    @Override
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeToResults();
    }

    @Override
    public void lockFields() {
        binding.textInput1.setEnabled(false);
        binding.textInput5.setEnabled(false);
    }

    @Override
    public void fillClient(String client) {
        binding.inputField.setText(client);
    }

    @Override
    public void fillNumber(String invoiceNumber) {
        binding.textInput4.setText(invoiceNumber);
    }

    @Override
    public void fillDate(String date) {
        binding.textInput6.setText(date);
    }

    /**
     * Passes its seven dependencies to the presenter constructor in the same order and keeps no
     * state.
     */
    public static class PresenterFactory {
        public RefillByInvoicePresenter create(
                InvoiceRefillRepository refillRepository,
                RefillApi refillDataSource,
                CommandListener commandListener,
                NdsRepository repository,
                AccountState state,
                FeatureToggleRepository featureToggleRepository,
                TaxCalculator taxCalculator
        ) {
            return
                    new RefillByInvoicePresenter(
                            refillRepository,
                            refillDataSource,
                            commandListener,
                            repository,
                            state,
                            featureToggleRepository,
                            taxCalculator
                    );
        }
    }

    /**
     * A single-method callback that receives the fragment instance.
     */
    public interface RefillByInvoiceCallback {
        void accept(RefillByInvoiceFragment payByInvoiceFragment);
    }
}
