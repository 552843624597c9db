/*
 * Exposes the child views of a payment-form layout rooted at a ConstraintLayout: an account
 * selector, money input, switch, checkbox, submit and cancel buttons, a banner, texts and a
 * toolbar. bind looks each one up by resource id in a fixed order and leaves id on the first one
 * that is absent. In that case it throws a NullPointerException naming it; when all are present it
 * passes them to the private constructor. getRoot returns the view given to bind, so the fields
 * and the root describe one inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorView;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.payments.common_payments.views.MoneyInputView;

public final class PaymentFormBinding4 implements ViewBinding {
    /**
     * The bound view itself, cast to ConstraintLayout in bind. The contentLayout field below is a
     * separate child found by its own id, not this root.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AccountSelectorView accountSelector;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final NotificationBannerView bannerView;

    @NonNull
    public final MoneyInputView amountInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores references without checks. It is private, so every instance comes from bind after all
     * 20 children were found non-null.
     */
    private PaymentFormBinding4(@NonNull ConstraintLayout root, @NonNull AccountSelectorView accountSelector,
                                @NonNull FrameLayout containerFrame, @NonNull TextView titleText,
                                @NonNull LinearLayout formLayout, @NonNull ConstraintLayout contentLayout,
                                @NonNull TextView labelText, @NonNull SwitchMaterial toggleSwitch,
                                @NonNull TextView hintText, @NonNull NotificationBannerView bannerView,
                                @NonNull MoneyInputView amountInput, @NonNull Button submitButton,
                                @NonNull TextView errorText, @NonNull CheckBox agreeCheckBox,
                                @NonNull LinearLayout footerLayout, @NonNull TextView summaryText,
                                @NonNull ImageView iconImage, @NonNull NestedScrollView scrollView,
                                @NonNull View dividerView, @NonNull Button cancelButton,
                                @NonNull Toolbar toolbar) {
        this.root = root;
        this.accountSelector = accountSelector;
        this.containerFrame = containerFrame;
        this.titleText = titleText;
        this.formLayout = formLayout;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
        this.hintText = hintText;
        this.bannerView = bannerView;
        this.amountInput = amountInput;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.agreeCheckBox = agreeCheckBox;
        this.footerLayout = footerLayout;
        this.summaryText = summaryText;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Throws instead of returning null, so a caller gets either a complete binding or an
     * exception. The view must already be inflated with these children.
     */
    @NonNull
    public static PaymentFormBinding4 bind(@NonNull View view) {
        // Kept outside the labeled block so that after a break it still holds the id of the lookup
        // that failed.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.payment_account_selector;
            // The generic return is cast on assignment. A child found under this id but of another
            // class throws ClassCastException here, not the missing-view exception.
            AccountSelectorView accountSelector = ViewBindings.findChildViewById(view, id);
            if (accountSelector == null) break missingId;

            id = AppResources.ViewIds.payment_container_frame;
            FrameLayout containerFrame = ViewBindings.findChildViewById(view, id);
            if (containerFrame == null) break missingId;

            id = AppResources.ViewIds.payment_title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = AppResources.ViewIds.payment_form_layout;
            LinearLayout formLayout = ViewBindings.findChildViewById(view, id);
            if (formLayout == null) break missingId;

            // Example: if every view up to the form layout is found but payment_content_layout is
            // absent, id holds that id and the check breaks. The fifteen later lookups are
            // skipped, and the message names payment_content_layout.
            id = AppResources.ViewIds.payment_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missingId;

            id = AppResources.ViewIds.payment_label_text;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) break missingId;

            id = AppResources.ViewIds.payment_toggle_switch;
            SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(view, id);
            if (toggleSwitch == null) break missingId;

            id = AppResources.ViewIds.payment_hint_text;
            TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) break missingId;

            id = AppResources.ViewIds.payment_banner_view;
            NotificationBannerView bannerView = ViewBindings.findChildViewById(view, id);
            if (bannerView == null) break missingId;

            id = AppResources.ViewIds.payment_amount_input;
            MoneyInputView amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) break missingId;

            id = AppResources.ViewIds.payment_submit_button;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) break missingId;

            id = AppResources.ViewIds.payment_error_text;
            TextView errorText = ViewBindings.findChildViewById(view, id);
            if (errorText == null) break missingId;

            id = AppResources.ViewIds.payment_agree_check_box;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(view, id);
            if (agreeCheckBox == null) break missingId;

            id = AppResources.ViewIds.payment_footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) break missingId;

            id = AppResources.ViewIds.payment_summary_text;
            TextView summaryText = ViewBindings.findChildViewById(view, id);
            if (summaryText == null) break missingId;

            id = AppResources.ViewIds.payment_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) break missingId;

            // scroll_view is unprefixed and ScrollContentBinding also uses it, where it resolves
            // to a plain ScrollView. Here the layout has to give that id to a NestedScrollView, or
            // the cast on assignment fails.
            id = AppResources.ViewIds.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break missingId;

            id = AppResources.ViewIds.payment_divider_view;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) break missingId;

            id = AppResources.ViewIds.payment_cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) break missingId;

            // The shared toolbar id is looked up last, so a missing toolbar is reported only when
            // every other child exists.
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;

            // The root is cast only after all lookups succeed, so a wrong root type surfaces as
            // ClassCastException only when no child is missing. The argument order must match the
            // constructor. Several neighbours share types (two Buttons, two LinearLayouts, many
            // TextViews), so a swap would compile but wire fields to the wrong views.
            return new PaymentFormBinding4((ConstraintLayout) view, accountSelector, containerFrame,
                    titleText, formLayout, contentLayout, labelText, toggleSwitch, hintText, bannerView,
                    amountInput, submitButton, errorText, agreeCheckBox, footerLayout, summaryText,
                    iconImage, scrollView, dividerView, cancelButton, toolbar);
        }
        // Reached only when a required child view is missing; id holds its resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
