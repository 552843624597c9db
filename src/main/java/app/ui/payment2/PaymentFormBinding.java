/*
 * Wraps an inflated payment form view tree, exposing its root ConstraintLayout and twenty-five
 * child views as final fields so callers reach them without repeated lookups. inflate builds the
 * tree from a layout resource and hands its root to bind. bind resolves each child by ID and stops
 * with a NullPointerException naming the first absent ID, then passes everything to the private
 * constructor. Instances are only produced through bind, so every public field is non-null once an
 * object exists, and missing builds the shared error message.
 */
package app.ui.payment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bridevel.PaymentIds;
import bridevel.PaymentLayout;

import welrera.ru.commonapp.customView.horizontalSelectorView.HorizontalSelectorView;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.payments.common_payments.views.MoneyInputView;
import welrera.ru.payments.common_payments.views.NotifyReceiverView;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.CreditLineView;

/**
 * View binding for the payment form layout.
 */
public final class PaymentFormBinding implements ViewBinding {

    /**
     * Root of the tree given to bind; kept private and returned through getRoot, as the
     * ViewBinding interface requires.
     */
    @NonNull private final ConstraintLayout rootLayout;

    /**
     * Each public field from here down is a descendant of the root found in bind by its ID; none
     * can be null, because bind throws before construction if any lookup fails.
     */
    @NonNull public final BankAccountSelectorView accountSelector;
    @NonNull public final MoneyInputView amountInput;
    @NonNull public final RecyclerView itemsList;
    @NonNull public final FrameLayout feeContainer;
    @NonNull public final TextView feeText;
    @NonNull public final PaymentInputView recipientInput;
    @NonNull public final PaymentInputView bankInput;
    @NonNull public final PaymentInputView bicInput;
    @NonNull public final CreditLineView creditLineView;
    @NonNull public final FrameLayout extraContainer;
    @NonNull public final PaymentInputView commentInput;
    @NonNull public final PaymentInputView dateInput;
    @NonNull public final PaymentInputView kppInput;
    @NonNull public final PaymentInputView taxInput;
    @NonNull public final HorizontalSelectorView categorySelector;
    @NonNull public final Button submitButton;
    @NonNull public final FrameLayout bannerContainer;
    @NonNull public final NotificationBannerView notificationBanner;
    @NonNull public final NotifyReceiverView receiverView;
    @NonNull public final PaymentInputView sumInput;
    @NonNull public final TextView hintText;
    @NonNull public final TextView headerText;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final PaymentInputView contractInput;

    /**
     * Only bind calls this constructor, so it stores the references as given without checks; the
     * argument order must match the call in bind, because nine parameters share the
     * PaymentInputView type and a swapped pair would still compile.
     */
    private PaymentFormBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull BankAccountSelectorView accountSelector,
        @NonNull MoneyInputView amountInput,
        @NonNull RecyclerView itemsList,
        @NonNull FrameLayout feeContainer,
        @NonNull TextView feeText,
        @NonNull PaymentInputView recipientInput,
        @NonNull PaymentInputView bankInput,
        @NonNull PaymentInputView bicInput,
        @NonNull CreditLineView creditLineView,
        @NonNull FrameLayout extraContainer,
        @NonNull PaymentInputView commentInput,
        @NonNull PaymentInputView dateInput,
        @NonNull PaymentInputView kppInput,
        @NonNull PaymentInputView taxInput,
        @NonNull HorizontalSelectorView categorySelector,
        @NonNull Button submitButton,
        @NonNull FrameLayout bannerContainer,
        @NonNull NotificationBannerView notificationBanner,
        @NonNull NotifyReceiverView receiverView,
        @NonNull PaymentInputView sumInput,
        @NonNull TextView hintText,
        @NonNull TextView headerText,
        @NonNull NestedScrollView scrollView,
        @NonNull Toolbar toolbar,
        @NonNull PaymentInputView contractInput
    ) {
        this.rootLayout = rootLayout;
        this.accountSelector = accountSelector;
        this.amountInput = amountInput;
        this.itemsList = itemsList;
        this.feeContainer = feeContainer;
        this.feeText = feeText;
        this.recipientInput = recipientInput;
        this.bankInput = bankInput;
        this.bicInput = bicInput;
        this.creditLineView = creditLineView;
        this.extraContainer = extraContainer;
        this.commentInput = commentInput;
        this.dateInput = dateInput;
        this.kppInput = kppInput;
        this.taxInput = taxInput;
        this.categorySelector = categorySelector;
        this.submitButton = submitButton;
        this.bannerContainer = bannerContainer;
        this.notificationBanner = notificationBanner;
        this.receiverView = receiverView;
        this.sumInput = sumInput;
        this.hintText = hintText;
        this.headerText = headerText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.contractInput = contractInput;
    }

    /**
     * Returns the same view bind received, typed as ConstraintLayout, so hosts can place it in a
     * window or parent.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Entry point when no view exists yet: inflates the layout, optionally attaches it, and
     * delegates all child lookups to bind.
     */
    @NonNull
    public static PaymentFormBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false lets parent supply layout params while the inflater
        // returns the layout's own root rather than parent, which bind must receive to cast it to
        // ConstraintLayout.
        View root = inflater.inflate(welrera.ru.commonapp.R.layout.payment_form_2, parent, false);
        // Adding the view after inflation gives the same tree as attaching during inflation;
        // parent must be non-null on this path or addView fails with NullPointerException, even
        // though the parameter is marked Nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects view to be the already inflated root of this layout, a ConstraintLayout, with every
     * listed ID somewhere beneath it.
     */
    @NonNull
    public static PaymentFormBinding bind(@NonNull View view) {
        // findChildViewById searches the descendants of view, not view itself. Lookups run in
        // field order and binding ends at the first absent ID, so for a layout lacking both
        // feeText and toolbar the exception names only feeText.
        BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(view, PaymentIds.accountSelector);
        if (accountSelector == null) {
            throw missing(view, PaymentIds.accountSelector);
        }
        MoneyInputView amountInput = ViewBindings.findChildViewById(view, PaymentIds.amountInput);
        if (amountInput == null) throw missing(view, PaymentIds.amountInput);
        RecyclerView itemsList = ViewBindings.findChildViewById(view, PaymentIds.itemsList);
        if (itemsList == null) throw missing(view, PaymentIds.itemsList);
        FrameLayout feeContainer = ViewBindings.findChildViewById(view, PaymentIds.feeContainer);
        if (feeContainer == null) throw missing(view, PaymentIds.feeContainer);
        TextView feeText = ViewBindings.findChildViewById(view, PaymentIds.feeText);
        if (feeText == null) throw missing(view, PaymentIds.feeText);
        PaymentInputView recipientInput = ViewBindings.findChildViewById(view, PaymentIds.recipientInput);
        if (recipientInput == null) throw missing(view, PaymentIds.recipientInput);
        PaymentInputView bankInput = ViewBindings.findChildViewById(view, PaymentIds.bankInput);
        if (bankInput == null) throw missing(view, PaymentIds.bankInput);
        PaymentInputView bicInput = ViewBindings.findChildViewById(view, PaymentIds.bicInput);
        if (bicInput == null) throw missing(view, PaymentIds.bicInput);
        CreditLineView creditLineView = ViewBindings.findChildViewById(view, PaymentIds.creditLineView);
        if (creditLineView == null) throw missing(view, PaymentIds.creditLineView);
        FrameLayout extraContainer = ViewBindings.findChildViewById(view, PaymentIds.extraContainer);
        if (extraContainer == null) throw missing(view, PaymentIds.extraContainer);
        PaymentInputView commentInput = ViewBindings.findChildViewById(view, PaymentIds.commentInput);
        if (commentInput == null) throw missing(view, PaymentIds.commentInput);
        PaymentInputView dateInput = ViewBindings.findChildViewById(view, PaymentIds.dateInput);
        if (dateInput == null) throw missing(view, PaymentIds.dateInput);
        PaymentInputView kppInput = ViewBindings.findChildViewById(view, PaymentIds.kppInput);
        if (kppInput == null) throw missing(view, PaymentIds.kppInput);
        PaymentInputView taxInput = ViewBindings.findChildViewById(view, PaymentIds.taxInput);
        if (taxInput == null) throw missing(view, PaymentIds.taxInput);
        HorizontalSelectorView categorySelector = ViewBindings.findChildViewById(view, PaymentIds.categorySelector);
        if (categorySelector == null) throw missing(view, PaymentIds.categorySelector);
        Button submitButton = ViewBindings.findChildViewById(view, PaymentIds.submitButton);
        if (submitButton == null) throw missing(view, PaymentIds.submitButton);
        FrameLayout bannerContainer = ViewBindings.findChildViewById(view, PaymentIds.bannerContainer);
        if (bannerContainer == null) throw missing(view, PaymentIds.bannerContainer);
        NotificationBannerView notificationBanner = ViewBindings.findChildViewById(view, PaymentIds.notificationBanner);
        if (notificationBanner == null) throw missing(view, PaymentIds.notificationBanner);
        NotifyReceiverView receiverView = ViewBindings.findChildViewById(view, PaymentIds.receiverView);
        if (receiverView == null) throw missing(view, PaymentIds.receiverView);
        PaymentInputView sumInput = ViewBindings.findChildViewById(view, PaymentIds.sumInput);
        if (sumInput == null) throw missing(view, PaymentIds.sumInput);
        TextView hintText = ViewBindings.findChildViewById(view, PaymentIds.hintText);
        if (hintText == null) throw missing(view, PaymentIds.hintText);
        TextView headerText = ViewBindings.findChildViewById(view, PaymentIds.headerText);
        if (headerText == null) throw missing(view, PaymentIds.headerText);
        NestedScrollView scrollView = ViewBindings.findChildViewById(view, PaymentIds.scrollView);
        if (scrollView == null) throw missing(view, PaymentIds.scrollView);
        Toolbar toolbar = ViewBindings.findChildViewById(view, PaymentIds.toolbar);
        if (toolbar == null) throw missing(view, PaymentIds.toolbar);
        PaymentInputView contractInput = ViewBindings.findChildViewById(view, PaymentIds.contractInput);
        if (contractInput == null) throw missing(view, PaymentIds.contractInput);
        // The root is cast only after all lookups succeed, so a root that is not a
        // ConstraintLayout surfaces as a ClassCastException only when every child was found.
        return new PaymentFormBinding(
            (ConstraintLayout) view,
            accountSelector,
            amountInput,
            itemsList,
            feeContainer,
            feeText,
            recipientInput,
            bankInput,
            bicInput,
            creditLineView,
            extraContainer,
            commentInput,
            dateInput,
            kppInput,
            taxInput,
            categorySelector,
            submitButton,
            bannerContainer,
            notificationBanner,
            receiverView,
            sumInput,
            hintText,
            headerText,
            scrollView,
            toolbar,
            contractInput);
    }

    /**
     * Returns rather than throws the exception so each call site can write throw missing(...),
     * letting the compiler treat the branch as ending there. getResourceName turns the int ID into
     * its full resource name for the message, and throws Resources.NotFoundException instead if
     * the view's resources do not know the ID.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View root, int id) {
        return new NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
