/*
 * Gives typed access to a refund form. The form has an amount input inside its text input layout,
 * a scroll view and a full-height scrolling container, a transaction details view, a toggle
 * switch, primary and secondary buttons, an icon, title and subtitle texts, a content layout, a
 * frame and a toolbar. bind resolves these fourteen children by ID in a fixed order. It hands
 * them, with the root cast to ConstraintLayout, to the private constructor. Any absent child stops
 * the process with a NullPointerException naming its ID, so a binding either holds every view or
 * is never created. The fields are final and are read directly by calling code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;
import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.commonapp.ui.sbp.refund.widget.FullHeightScrollConstraintLayout;
import welrera.ru.commonapp.ui.sbp.refund.widget.QrPayTransactionDetailsView;

public final class SbpRefundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MoneyEditText amountInput;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FullHeightScrollConstraintLayout scrollContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final QrPayTransactionDetailsView transactionDetails;

    @NonNull
    public final SwitchMaterial toggle;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are positional and some share a type: two Buttons, two TextViews, and the root and
     * contentLayout as ConstraintLayouts. Reordering the call in bind would compile but assign
     * views to the wrong fields.
     */
    private SbpRefundBinding(@NonNull ConstraintLayout root, @NonNull MoneyEditText amountInput,
            @NonNull TextInputLayout amountLayout, @NonNull FullHeightScrollConstraintLayout scrollContainer,
            @NonNull ScrollView scrollView, @NonNull QrPayTransactionDetailsView transactionDetails,
            @NonNull FrameLayout frame, @NonNull Button primaryButton, @NonNull SwitchMaterial toggle,
            @NonNull Button secondaryButton, @NonNull ImageView icon, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollView;
        this.transactionDetails = transactionDetails;
        this.frame = frame;
        this.primaryButton = primaryButton;
        this.toggle = toggle;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SbpRefundBinding bind(@NonNull View rootView) {
        // id records the ID currently being resolved, so the error path below reports the first
        // absent view in lookup order rather than every missing one.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.refundAmountInput;
            // The amount input is looked up before its layout. If a layout lacks both, only the
            // input's ID is reported, because lookup stops at the first gap.
            MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundAmountLayout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundScrollContainer;
            FullHeightScrollConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundTransactionDetails;
            QrPayTransactionDetailsView transactionDetails = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetails == null) {
                break missingId;
            }

            // The frame is found under the shared progress ID. The view carrying that ID in this
            // layout must be a FrameLayout or a subclass, otherwise the implicit cast throws
            // ClassCastException.
            id = AppResources.ViewIds.progress;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundPrimaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundToggle;
            SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundSecondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundContentLayout;
            // contentLayout is a ConstraintLayout distinct from the root. findChildViewById only
            // searches children, so the root can never satisfy this lookup.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refundSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup has passed. A root of
            // another type throws ClassCastException here.
            return new SbpRefundBinding(
                    (ConstraintLayout) rootView, amountInput, amountLayout, scrollContainer, scrollView,
                    transactionDetails, frame, primaryButton, toggle, secondaryButton, icon, contentLayout,
                    titleText, subtitleText, toolbar
            );
        }

        // The resource name of the last attempted id becomes part of the message. If a toolbar is
        // missing, the message ends with the toolbar's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
