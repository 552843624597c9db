/*
 * Binds the payment form layout, a ConstraintLayout root holding twenty-seven required children,
 * to typed view references. inflate creates the layout from a fixed resource, optionally attaches
 * it to a parent, and hands it to bind. bind looks up each child by id in a fixed order, throws on
 * the first missing one, and otherwise passes every reference to the private constructor. The
 * object keeps only these references plus the root that getRoot returns.
 */
package detailbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.payments.common_payments.views.MoneyInputView;
import welrera.ru.payments.common_payments.views.OtherBankSelectorView;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.PhoneNumberSelectorView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

import app.resources4.ViewIds;
import app.resources4.LayoutIds;

/**
 * Every public field is final and set exactly once, in the private constructor, which bind calls
 * only after all lookups succeed, so none of them is null on a returned instance.
 */
public final class PaymentFormBinding implements ViewBinding {
    @NonNull
    public final OtherBankSelectorView otherBankSelector;
    /**
     * Looked up like any other child and bound by type only; no adapter or layout manager is set
     * here.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Found by the first lookup in bind, so a root lacking it fails before any other id is
     * checked.
     */
    @NonNull
    public final BankAccountSelectorView bankAccountSelector;
    @NonNull
    public final Button submitButton;
    /**
     * Typed as CheckBox, so the view under ViewIds.saveCheckBox must be a CheckBox or a subclass,
     * or the cast in bind throws.
     */
    @NonNull
    public final CheckBox saveCheckBox;
    /**
     * A FrameLayout separate from the three NotificationBannerView fields; each of those has its
     * own id and is searched from the root view, not inside this container.
     */
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout containerFrame;
    /**
     * Read from ViewIds.infoContainer right after submitButton, and separate from infoBanner,
     * which has its own lookup.
     */
    @NonNull
    public final FrameLayout infoContainer;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView clearIcon;
    /**
     * Filled from ViewIds.icon, the same id ContentDetailBinding reads into iconView.
     */
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final LinearLayout optionsLayout;
    /**
     * Looked up second to last, just before toolbar; a layout missing both reports scrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The three NotificationBannerView fields come from ViewIds.errorBanner, ViewIds.infoBanner
     * and ViewIds.warningBanner; since they share one type, only the id at each lookup keeps them
     * apart.
     */
    @NonNull
    public final NotificationBannerView errorBanner;
    @NonNull
    public final NotificationBannerView infoBanner;
    @NonNull
    public final NotificationBannerView warningBanner;
    @NonNull
    public final PaymentInputView paymentInput;
    @NonNull
    public final PhoneNumberSelectorView phoneSelector;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView commissionText;
    @NonNull
    public final TextView detailsText;
    /**
     * Filled from ViewIds.mainText, which ContentDetailBinding stores as amountView; the field
     * name does not match the id name.
     */
    @NonNull
    public final TextView errorText;
    /**
     * Read from ViewIds.hint; likewise balanceText, commissionText, detailsText and limitText come
     * from the ids balance, commission, details and limit, without the Text suffix.
     */
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView limitText;
    /**
     * Last lookup in bind; reaching it means every other required child was already found.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * A nested ConstraintLayout found by ViewIds.contentLayout, distinct from the root that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Looked up third; its cast requires the view under ViewIds.moneyInput to be a MoneyInputView.
     */
    @NonNull
    public final MoneyInputView moneyInput;
    /**
     * The view passed to bind after a cast; when inflate is used it is the inflated layout root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order; with six
     * TextView, three ImageView, three FrameLayout and three NotificationBannerView parameters,
     * swapping two of the same type would compile yet wire a field to the wrong view.
     */
    private PaymentFormBinding(@NonNull ConstraintLayout rootView, @NonNull BankAccountSelectorView bankAccountSelector,
            @NonNull TextView hintView, @NonNull MoneyInputView moneyInput, @NonNull FrameLayout containerFrame,
            @NonNull RecyclerView recyclerView, @NonNull OtherBankSelectorView otherBankSelector,
            @NonNull ImageView helpIcon, @NonNull TextView errorText, @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout bannerContainer, @NonNull NotificationBannerView warningBanner,
            @NonNull TextView commissionText, @NonNull ImageView clearIcon, @NonNull Button submitButton,
            @NonNull FrameLayout infoContainer, @NonNull NotificationBannerView infoBanner,
            @NonNull NotificationBannerView errorBanner, @NonNull TextView balanceText,
            @NonNull PaymentInputView paymentInput, @NonNull PhoneNumberSelectorView phoneSelector,
            @NonNull TextView limitText, @NonNull CheckBox saveCheckBox, @NonNull LinearLayout optionsLayout,
            @NonNull TextView detailsText, @NonNull ImageView arrowIcon, @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bankAccountSelector = bankAccountSelector;
        this.hintView = hintView;
        this.moneyInput = moneyInput;
        this.containerFrame = containerFrame;
        this.recyclerView = recyclerView;
        this.otherBankSelector = otherBankSelector;
        this.helpIcon = helpIcon;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.bannerContainer = bannerContainer;
        this.warningBanner = warningBanner;
        this.commissionText = commissionText;
        this.clearIcon = clearIcon;
        this.submitButton = submitButton;
        this.infoContainer = infoContainer;
        this.infoBanner = infoBanner;
        this.errorBanner = errorBanner;
        this.balanceText = balanceText;
        this.paymentInput = paymentInput;
        this.phoneSelector = phoneSelector;
        this.limitText = limitText;
        this.saveCheckBox = saveCheckBox;
        this.optionsLayout = optionsLayout;
        this.detailsText = detailsText;
        this.arrowIcon = arrowIcon;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Requires a ConstraintLayout root; the cast when building the result throws
     * ClassCastException otherwise, and each child cast throws likewise if its id names a view of
     * another class, such as a plain View under ViewIds.moneyInput.
     */
    @NonNull
    public static PaymentFormBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that it always names the view being searched for;
        // the first null result skips every remaining lookup and leaves id pointing at that view.
        // For example, if the first six views exist but nothing has ViewIds.icon, id equals
        // ViewIds.icon at the throw.
        int id = ViewIds.bankAccountSelector;
        BankAccountSelectorView bankAccountSelector = (BankAccountSelectorView) ViewBindings.findChildViewById(view, id);
        if (bankAccountSelector != null) {
            id = ViewIds.hint;
            TextView hintView = (TextView) ViewBindings.findChildViewById(view, id);
            // Each null check nests the next lookup inside it, so a later lookup never runs once
            // an earlier one has failed.
            if (hintView != null) {
                id = ViewIds.moneyInput;
                MoneyInputView moneyInput = (MoneyInputView) ViewBindings.findChildViewById(view, id);
                if (moneyInput != null) {
                    id = ViewIds.containerFrame;
                    FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (containerFrame != null) {
                        id = ViewIds.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = ViewIds.otherBankSelector;
                            OtherBankSelectorView otherBankSelector = (OtherBankSelectorView) ViewBindings.findChildViewById(view, id);
                            if (otherBankSelector != null) {
                                // Lookups seven and eight use the generic ids icon and mainText,
                                // which ContentDetailBinding also reads, so changing either id
                                // affects both bindings.
                                id = ViewIds.icon;
                                ImageView helpIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (helpIcon != null) {
                                    id = ViewIds.mainText;
                                    TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (errorText != null) {
                                        id = ViewIds.contentLayout;
                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (contentLayout != null) {
                                            id = ViewIds.bannerContainer;
                                            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (bannerContainer != null) {
                                                id = ViewIds.warningBanner;
                                                NotificationBannerView warningBanner = (NotificationBannerView) ViewBindings.findChildViewById(view,
                                                        id);
                                                if (warningBanner != null) {
                                                    id = ViewIds.commission;
                                                    TextView commissionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (commissionText != null) {
                                                        id = ViewIds.clearIcon;
                                                        ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (clearIcon != null) {
                                                            id = ViewIds.submitButton;
                                                            Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
                                                            if (submitButton != null) {
                                                                id = ViewIds.infoContainer;
                                                                FrameLayout infoContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                if (infoContainer != null) {
                                                                    id = ViewIds.infoBanner;
                                                                    // The three banner lookups run in the order warning,
                                                                    // info, error, which matches neither the field
                                                                    // declaration order nor alphabetical order.
                                                                    NotificationBannerView infoBanner = (NotificationBannerView) ViewBindings.findChildViewById(view,
                                                                            id);
                                                                    if (infoBanner != null) {
                                                                        id = ViewIds.errorBanner;
                                                                        NotificationBannerView errorBanner = (NotificationBannerView) ViewBindings.findChildViewById(
                                                                                view, id);
                                                                        if (errorBanner != null) {
                                                                            // From here on the ids balance, paymentInput,
                                                                            // phoneSelector and limit are read in that order,
                                                                            // matching the constructor parameters from
                                                                            // balanceText onward.
                                                                            id = ViewIds.balance;
                                                                            TextView balanceText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (balanceText != null) {
                                                                                id = ViewIds.paymentInput;
                                                                                PaymentInputView paymentInput = (PaymentInputView) ViewBindings.findChildViewById(view,
                                                                                        id);
                                                                                if (paymentInput != null) {
                                                                                    id = ViewIds.phoneSelector;
                                                                                    PhoneNumberSelectorView phoneSelector = (PhoneNumberSelectorView) ViewBindings.findChildViewById(
                                                                                            view, id);
                                                                                    if (phoneSelector != null) {
                                                                                        id = ViewIds.limit;
                                                                                        TextView limitText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (limitText != null) {
                                                                                            id = ViewIds.saveCheckBox;
                                                                                            CheckBox saveCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                                                                            if (saveCheckBox != null) {
                                                                                                id = ViewIds.optionsLayout;
                                                                                                LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (optionsLayout != null) {
                                                                                                    id = ViewIds.details;
                                                                                                    TextView detailsText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (detailsText != null) {
                                                                                                        id = ViewIds.arrowIcon;
                                                                                                        ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (arrowIcon != null) {
                                                                                                            id = ViewIds.scrollView;
                                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(
                                                                                                                    view, id);
                                                                                                            if (scrollView != null) {
                                                                                                                id = ViewIds.toolbar;
                                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                                                                if (toolbar != null) {
                                                                                                                    // Reached only after all twenty-seven lookups return
                                                                                                                    // non-null; the root itself is cast here, after its
                                                                                                                    // children, so a wrong root type is reported only
                                                                                                                    // once every child has been found.
                                                                                                                    return new PaymentFormBinding((ConstraintLayout) view, bankAccountSelector,
                                                                                                                            hintView, moneyInput, containerFrame, recyclerView, otherBankSelector, helpIcon, errorText,
                                                                                                                            contentLayout, bannerContainer, warningBanner, commissionText, clearIcon, submitButton, infoContainer,
                                                                                                                            infoBanner, errorBanner, balanceText, paymentInput, phoneSelector,
                                                                                                                            limitText, saveCheckBox, optionsLayout, detailsText, arrowIcon, scrollView, toolbar);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here; getResourceName converts the stored numeric id to its
        // resource name for the message, so callers get a NullPointerException naming the first
        // missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Builds the view tree from the payment_form_2 layout and binds it in one step; viewGroup may
     * be null only when attachToParent is false, since attaching calls addView on it.
     */
    @NonNull
    public static PaymentFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which bind needs as its ConstraintLayout root, while a non-null viewGroup still supplies
        // layout parameters for it.
        View view = layoutInflater.inflate(welrera.ru.commonapp.R.layout.payment_form_2, viewGroup, false);
        // Attaching is done by hand after inflation, so when attachToParent is true the view joins
        // viewGroup before bind runs; if bind then throws, the view stays added.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind checks the inflated tree, so a layout lacking any required id fails here.
        return bind(view);
    }

    /**
     * Returns the root stored by the constructor, never a new lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
