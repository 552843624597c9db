/*
 * Holds typed references to the nineteen child views of the sms_pin_form layout and to its
 * RelativeLayout root. inflate builds that layout, optionally adds it to a parent, then hands it
 * to bind. bind looks up every child by id in a fixed order and aborts at the first one not found,
 * throwing a NullPointerException that names its resource. Otherwise it passes all nineteen to the
 * private constructor. The object holds only final references, so it keeps the views found at bind
 * time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

import welrera.ru.commonapp.customView.SmsAndPinFields;

public final class SmsPinFormBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; unlike the children it has no public field of
     * its own.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView smsPinAmountErrorTextView;

    @NonNull
    public final TextView smsPinAmountTextView;

    @NonNull
    public final TextView smsPinBalanceErrorTextView;

    @NonNull
    public final TextView smsPinBalanceTextView;

    @NonNull
    public final LinearLayout smsPinContentLayout;

    @NonNull
    public final TextView smsPinCreatedDateTextView;

    @NonNull
    public final TextView smsPinCreatedDateTitleTextView;

    @NonNull
    public final TextView smsPinDescriptionTextView;

    @NonNull
    public final TextView smsPinDescriptionTitleTextView;

    /**
     * Custom input view from welrera.ru.commonapp.customView. The view at sms_pin_fields must be a
     * SmsAndPinFields, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmsAndPinFields smsPinFields;

    @NonNull
    public final TextView smsPinHelpTextView;

    /**
     * Bound through the id message, which lacks the sms_pin prefix the other ids use.
     */
    @NonNull
    public final TextView smsPinMessageTextView;

    @NonNull
    public final TextView smsPinResendCodeTextView;

    /**
     * Looked up first, so if it is absent bind ends before any other child is checked.
     */
    @NonNull
    public final LinearLayout smsPinScrollContainer;

    @NonNull
    public final TextView smsPinSubtitleTextView;

    /**
     * A ScrollView, which takes a single direct child; bind checks only its class, not what it
     * contains.
     */
    @NonNull
    public final ScrollView smsPinTextArea;

    @NonNull
    public final LinearLayout smsPinTextAreaBottom;

    @NonNull
    public final TextView smsPinTitleTextView;

    /**
     * Typed as the androidx.appcompat Toolbar, so the layout must use that class at
     * sms_pin_toolbar; the platform android.widget.Toolbar would fail the cast.
     */
    @NonNull
    public final Toolbar smsPinToolbar;

    /**
     * Parameters follow field declaration order rather than the lookup order in bind. Adding a
     * view means updating the fields, this list and the call at the end of bind in matching
     * positions.
     */
    private SmsPinFormBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView smsPinAmountErrorTextView, @NonNull TextView smsPinAmountTextView,
            @NonNull TextView smsPinBalanceErrorTextView, @NonNull TextView smsPinBalanceTextView,
            @NonNull LinearLayout smsPinContentLayout,
            @NonNull TextView smsPinCreatedDateTextView,
            @NonNull TextView smsPinCreatedDateTitleTextView,
            @NonNull TextView smsPinDescriptionTextView,
            @NonNull TextView smsPinDescriptionTitleTextView, @NonNull SmsAndPinFields smsPinFields,
            @NonNull TextView smsPinHelpTextView, @NonNull TextView smsPinMessageTextView,
            @NonNull TextView smsPinResendCodeTextView,
            @NonNull LinearLayout smsPinScrollContainer, @NonNull TextView smsPinSubtitleTextView,
            @NonNull ScrollView smsPinTextArea, @NonNull LinearLayout smsPinTextAreaBottom,
            @NonNull TextView smsPinTitleTextView, @NonNull Toolbar smsPinToolbar) {
        this.rootView = rootView;
        this.smsPinAmountErrorTextView = smsPinAmountErrorTextView;
        this.smsPinAmountTextView = smsPinAmountTextView;
        this.smsPinBalanceErrorTextView = smsPinBalanceErrorTextView;
        this.smsPinBalanceTextView = smsPinBalanceTextView;
        this.smsPinContentLayout = smsPinContentLayout;
        this.smsPinCreatedDateTextView = smsPinCreatedDateTextView;
        this.smsPinCreatedDateTitleTextView = smsPinCreatedDateTitleTextView;
        this.smsPinDescriptionTextView = smsPinDescriptionTextView;
        this.smsPinDescriptionTitleTextView = smsPinDescriptionTitleTextView;
        this.smsPinFields = smsPinFields;
        this.smsPinHelpTextView = smsPinHelpTextView;
        this.smsPinMessageTextView = smsPinMessageTextView;
        this.smsPinResendCodeTextView = smsPinResendCodeTextView;
        this.smsPinScrollContainer = smsPinScrollContainer;
        this.smsPinSubtitleTextView = smsPinSubtitleTextView;
        this.smsPinTextArea = smsPinTextArea;
        this.smsPinTextAreaBottom = smsPinTextAreaBottom;
        this.smsPinTitleTextView = smsPinTitleTextView;
        this.smsPinToolbar = smsPinToolbar;
    }

    /**
     * Returns the RelativeLayout that bind received and cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmsPinFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root; a non-null parent
        // still shapes the root's layout parameters. With attachToParent true, parent must not be
        // null, because addView is called on it.
        View root = inflater.inflate(LayoutIds.sms_pin_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the root stays attached to parent when
        // the exception propagates.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate, as long as the root is a RelativeLayout
     * and every id below resolves to a view of the declared class beneath it.
     */
    @NonNull
    public static SmsPinFormBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // Containers come before their contents only in listing order. findChildViewById
            // searches the whole tree under rootView, so nesting does not decide whether a view is
            // found.
            id = ViewIds.sms_pin_scroll_container;
            LinearLayout smsPinScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (smsPinScrollContainer == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_content_layout;
            LinearLayout smsPinContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsPinContentLayout == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_subtitle;
            TextView smsPinSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinSubtitleTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_text_area_bottom;
            LinearLayout smsPinTextAreaBottom = ViewBindings.findChildViewById(rootView, id);
            if (smsPinTextAreaBottom == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_title;
            TextView smsPinTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinTitleTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_text_area;
            ScrollView smsPinTextArea = ViewBindings.findChildViewById(rootView, id);
            if (smsPinTextArea == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_fields;
            SmsAndPinFields smsPinFields = ViewBindings.findChildViewById(rootView, id);
            if (smsPinFields == null) {
                break missingId;
            }

            id = ViewIds.message;
            TextView smsPinMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinMessageTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_toolbar;
            Toolbar smsPinToolbar = ViewBindings.findChildViewById(rootView, id);
            if (smsPinToolbar == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_help;
            TextView smsPinHelpTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinHelpTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_amount_error;
            TextView smsPinAmountErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinAmountErrorTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_amount;
            TextView smsPinAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinAmountTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_balance_error;
            TextView smsPinBalanceErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinBalanceErrorTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_balance;
            TextView smsPinBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinBalanceTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_created_date;
            TextView smsPinCreatedDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinCreatedDateTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_created_date_title;
            TextView smsPinCreatedDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinCreatedDateTitleTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_description;
            TextView smsPinDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinDescriptionTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_description_title;
            TextView smsPinDescriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinDescriptionTitleTextView == null) {
                break missingId;
            }

            id = ViewIds.sms_pin_resend_code;
            TextView smsPinResendCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsPinResendCodeTextView == null) {
                break missingId;
            }

            // Arguments go in constructor order, which differs from the lookup order above. With
            // so many TextView arguments of the same type, a swap here would compile and bind the
            // wrong views.
            return new SmsPinFormBinding((RelativeLayout) rootView, smsPinAmountErrorTextView,
                    smsPinAmountTextView, smsPinBalanceErrorTextView, smsPinBalanceTextView,
                    smsPinContentLayout, smsPinCreatedDateTextView, smsPinCreatedDateTitleTextView,
                    smsPinDescriptionTextView, smsPinDescriptionTitleTextView, smsPinFields,
                    smsPinHelpTextView, smsPinMessageTextView, smsPinResendCodeTextView,
                    smsPinScrollContainer, smsPinSubtitleTextView, smsPinTextArea,
                    smsPinTextAreaBottom, smsPinTitleTextView, smsPinToolbar);
        }
        // id still holds the last value assigned. With sms_pin_help and sms_pin_balance both
        // absent, the message names sms_pin_help, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
