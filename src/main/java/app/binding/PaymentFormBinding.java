/*
 * Binds an inflated payment-form layout, whose root is a ConstraintLayout, to typed references for
 * its 32 child views. Callers can then reach the account selector, money and payment inputs,
 * discounted amount, submit button, toolbar and text views without repeated lookups. The static
 * bind method is the only way to build an instance. It looks up each child by id in a fixed order,
 * casts it to the expected widget type, and passes all of them with the root to the private
 * constructor. If a child is absent, the missing helper throws with that view's resource name, so
 * any binding that bind returns has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;

import welrera.ru.payments.c2g_payments.ui.view.DiscountedAmountView;
import welrera.ru.payments.common_payments.views.MoneyInputView;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

/**
 * Instances are immutable: every field is final and assigned once in the constructor, so the
 * references stay tied to the view tree passed to bind.
 */
public final class PaymentFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final BankAccountSelectorView bankAccountSelector;

    @NonNull
    public final MoneyInputView moneyInput;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView captionText;

    /**
     * A second ConstraintLayout inside the root, separate from rootLayout; the two must not be
     * confused when changing constraints.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DiscountedAmountView discountedAmount;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final PaymentInputView paymentInput;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView totalText;

    /**
     * Private, so bind is its only caller, and only after every lookup has returned a non-null
     * view. Many parameters share the type TextView, so swapping two of them in this list or in
     * the call inside bind would still compile but would silently attach fields to the wrong
     * views; the order here, the field order and the argument order in bind must stay aligned.
     */
    private PaymentFormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull BankAccountSelectorView bankAccountSelector,
            @NonNull MoneyInputView moneyInput,
            @NonNull FrameLayout frameTop,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView iconImage,
            @NonNull TextView captionText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull DiscountedAmountView discountedAmount,
            @NonNull Button submitButton,
            @NonNull FrameLayout frameBottom,
            @NonNull TextView amountText,
            @NonNull TextView hintText,
            @NonNull PaymentInputView paymentInput,
            @NonNull TextView detailText,
            @NonNull TextView valueText,
            @NonNull CheckBox checkBox,
            @NonNull LinearLayout detailsLayout,
            @NonNull TextView footerText,
            @NonNull ImageView footerIcon,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextView labelFive,
            @NonNull TextView labelSix,
            @NonNull TextView labelSeven,
            @NonNull TextView labelEight,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView noteText,
            @NonNull TextView totalText) {
        this.rootLayout = rootLayout;
        this.bankAccountSelector = bankAccountSelector;
        this.moneyInput = moneyInput;
        this.frameTop = frameTop;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.discountedAmount = discountedAmount;
        this.submitButton = submitButton;
        this.frameBottom = frameBottom;
        this.amountText = amountText;
        this.hintText = hintText;
        this.paymentInput = paymentInput;
        this.detailText = detailText;
        this.valueText = valueText;
        this.checkBox = checkBox;
        this.detailsLayout = detailsLayout;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.toolbar = toolbar;
        this.noteText = noteText;
        this.totalText = totalText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the exact view handed to bind, not a copy or a fresh lookup.
        return rootLayout;
    }

    @NonNull
    public static PaymentFormBinding bind(@NonNull View view) {
        // A single id variable is reused for every step so that each failure branch reports
        // exactly the id that was just tried.
        int id = ViewIds.bankAccountSelector;
        // The cast throws ClassCastException if a view with this id exists but has a different
        // type; only an absent view reaches the null check.
        BankAccountSelectorView bankAccountSelector = (BankAccountSelectorView) ViewBindings.findChildViewById(view, id);
        // missing never returns normally; its binding return type only lets the call stand in a
        // return statement, so the compiler treats this path as ended and the local is known
        // non-null below.
        if (bankAccountSelector == null) return missing(view, id);

        id = ViewIds.moneyInput;
        MoneyInputView moneyInput = (MoneyInputView) ViewBindings.findChildViewById(view, id);
        if (moneyInput == null) return missing(view, id);

        id = ViewIds.frameTop;
        FrameLayout frameTop = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameTop == null) return missing(view, id);

        id = ViewIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) return missing(view, id);

        id = ViewIds.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) return missing(view, id);

        id = ViewIds.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage == null) return missing(view, id);

        id = ViewIds.captionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) return missing(view, id);

        id = ViewIds.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) return missing(view, id);

        id = ViewIds.discountedAmount;
        DiscountedAmountView discountedAmount = (DiscountedAmountView) ViewBindings.findChildViewById(view, id);
        if (discountedAmount == null) return missing(view, id);

        id = ViewIds.submitButton;
        Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
        if (submitButton == null) return missing(view, id);

        id = ViewIds.frameBottom;
        FrameLayout frameBottom = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameBottom == null) return missing(view, id);

        id = ViewIds.amountText;
        TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);
        if (amountText == null) return missing(view, id);

        id = ViewIds.hintText;
        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
        if (hintText == null) return missing(view, id);

        id = ViewIds.paymentInput;
        PaymentInputView paymentInput = (PaymentInputView) ViewBindings.findChildViewById(view, id);
        if (paymentInput == null) return missing(view, id);

        id = ViewIds.detailText;
        TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
        if (detailText == null) return missing(view, id);

        id = ViewIds.valueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
        if (valueText == null) return missing(view, id);

        id = ViewIds.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox == null) return missing(view, id);

        id = ViewIds.detailsLayout;
        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (detailsLayout == null) return missing(view, id);

        id = ViewIds.footerText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) return missing(view, id);

        id = ViewIds.footerIcon;
        ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (footerIcon == null) return missing(view, id);

        id = ViewIds.scrollView;
        // Only the NestedScrollView itself is bound here; its content is reached through the other
        // fields, which are looked up from the same root.
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollView == null) return missing(view, id);

        // The eight label lookups that follow are identical apart from the id, and all are plain
        // TextViews. A wrong id here would be caught by no cast, so the id and local name must
        // match one to one.
        id = ViewIds.labelOne;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelOne == null) return missing(view, id);

        id = ViewIds.labelTwo;
        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelTwo == null) return missing(view, id);

        id = ViewIds.labelThree;
        TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelThree == null) return missing(view, id);

        id = ViewIds.labelFour;
        TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelFour == null) return missing(view, id);

        id = ViewIds.labelFive;
        TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelFive == null) return missing(view, id);

        id = ViewIds.labelSix;
        TextView labelSix = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelSix == null) return missing(view, id);

        id = ViewIds.labelSeven;
        TextView labelSeven = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelSeven == null) return missing(view, id);

        id = ViewIds.labelEight;
        TextView labelEight = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelEight == null) return missing(view, id);

        id = ViewIds.toolbar;
        // MaterialToolbar comes from the Material Components library; the cast fails if the layout
        // uses a different toolbar class at this id.
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) return missing(view, id);

        id = ViewIds.noteText;
        TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
        if (noteText == null) return missing(view, id);

        id = ViewIds.totalText;
        TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
        if (totalText == null) return missing(view, id);

        // The root cast happens only after every child lookup has passed, so a missing child is
        // reported before a wrong root type. A root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new PaymentFormBinding(
                (ConstraintLayout) view,
                bankAccountSelector,
                moneyInput,
                frameTop,
                titleText,
                subtitleText,
                iconImage,
                captionText,
                contentLayout,
                discountedAmount,
                submitButton,
                frameBottom,
                amountText,
                hintText,
                paymentInput,
                detailText,
                valueText,
                checkBox,
                detailsLayout,
                footerText,
                footerIcon,
                scrollView,
                labelOne,
                labelTwo,
                labelThree,
                labelFour,
                labelFive,
                labelSix,
                labelSeven,
                labelEight,
                toolbar,
                noteText,
                totalText);
    }

    /**
     * Always throws and never produces a binding. getResources().getResourceName turns the numeric
     * id into its package:type/entry name for the message. If the id is not in the view's
     * resources, that call throws Resources.NotFoundException instead of the NullPointerException
     * below.
     */
    @NonNull
    private static PaymentFormBinding missing(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
