/*
 * Ties the bank account form layout to typed references for its ten views, so callers reach each
 * field and validator without their own lookups. inflate builds the view tree from
 * LayoutIds.bank_account_form and hands it to bind. bind looks up each child by id and stops at
 * the first one it cannot find, throwing with that id's name; when every view is found it builds
 * one instance through the private constructor. The root is a LinearLayout and is held twice, as
 * rootView and as bankRequisitesForm.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import resources.LayoutIds;
import resources.ViewIds;

import welrera.ru.commonapp.ui.validators.BankAccountValidator;
import welrera.ru.commonapp.ui.validators.CallbackValidator;
import welrera.ru.commonapp.ui.validators.FormValidator;
import welrera.ru.commonapp.ui.validators.RequiredValidator;

public final class BankAccountFormBinding implements ViewBinding {
    /**
     * Same object as bankRequisitesForm, because bind passes the cast root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a CallbackValidator even though its name reads like a text view. bind fetches it by
     * account_name_error_text_view, and if the view at that id is another class the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final CallbackValidator accountNameErrorTextView;

    @NonNull
    public final BankAccountValidator accountNumberErrorTextView;

    @NonNull
    public final AutoCompleteTextView bankBicField;

    @NonNull
    public final RequiredValidator bankBicErrorTextView;

    @NonNull
    public final AutoCompleteTextView bankKorrespondentAccountField;

    @NonNull
    public final FormValidator bankKorrespondentAccountErrorTextView;

    @NonNull
    public final CallbackValidator bankNameErrorTextView;

    @NonNull
    public final LinearLayout bankRequisitesForm;

    @NonNull
    public final TextInputLayout inputEditTextLayout2;

    @NonNull
    public final RequiredValidator inputEditTextLayoutErrorTextView2;

    /**
     * Private, so bind is the only way to create an instance, and every argument arrives already
     * checked non-null there.
     */
    private BankAccountFormBinding(@NonNull LinearLayout rootView,
            @NonNull CallbackValidator accountNameErrorTextView,
            @NonNull BankAccountValidator accountNumberErrorTextView,
            @NonNull AutoCompleteTextView bankBicField,
            @NonNull RequiredValidator bankBicErrorTextView,
            @NonNull AutoCompleteTextView bankKorrespondentAccountField,
            @NonNull FormValidator bankKorrespondentAccountErrorTextView,
            @NonNull CallbackValidator bankNameErrorTextView,
            @NonNull LinearLayout bankRequisitesForm, @NonNull TextInputLayout inputEditTextLayout2,
            @NonNull RequiredValidator inputEditTextLayoutErrorTextView2) {
        this.rootView = rootView;
        this.accountNameErrorTextView = accountNameErrorTextView;
        this.accountNumberErrorTextView = accountNumberErrorTextView;
        this.bankBicField = bankBicField;
        this.bankBicErrorTextView = bankBicErrorTextView;
        this.bankKorrespondentAccountField = bankKorrespondentAccountField;
        this.bankKorrespondentAccountErrorTextView = bankKorrespondentAccountErrorTextView;
        this.bankNameErrorTextView = bankNameErrorTextView;
        this.bankRequisitesForm = bankRequisitesForm;
        this.inputEditTextLayout2 = inputEditTextLayout2;
        this.inputEditTextLayoutErrorTextView2 = inputEditTextLayoutErrorTextView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankAccountFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the inflater returns the form root rather than
        // parent; a non-null parent still supplies the root's layout parameters. parent may be
        // null only when attachToParent is false, since otherwise addView is called on it.
        View root = inflater.inflate(LayoutIds.bank_account_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception propagates while the root
        // stays attached to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose own class is LinearLayout and whose tree holds the nine ids below.
     * Lookups run in a fixed order, so when several views are missing the exception names the
     * first in that order; with both bank_bic_field and bank_bic_error_text_view absent, the
     * message names bank_bic_field.
     */
    @NonNull
    public static BankAccountFormBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = ViewIds.account_name_error_text_view;
            CallbackValidator accountNameErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountNameErrorTextView == null) {
                break missingId;
            }

            id = ViewIds.bank_name_error_text_view;
            CallbackValidator bankNameErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (bankNameErrorTextView == null) {
                break missingId;
            }

            id = ViewIds.bank_bic_field;
            AutoCompleteTextView bankBicField = ViewBindings.findChildViewById(rootView, id);
            if (bankBicField == null) {
                break missingId;
            }

            id = ViewIds.account_number_error_text_view;
            BankAccountValidator accountNumberErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberErrorTextView == null) {
                break missingId;
            }

            id = ViewIds.bank_korrespondent_account_field;
            AutoCompleteTextView bankKorrespondentAccountField = ViewBindings.findChildViewById(rootView, id);
            if (bankKorrespondentAccountField == null) {
                break missingId;
            }

            id = ViewIds.bank_korrespondent_account_error_text_view;
            FormValidator bankKorrespondentAccountErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (bankKorrespondentAccountErrorTextView == null) {
                break missingId;
            }

            id = ViewIds.bank_bic_error_text_view;
            RequiredValidator bankBicErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (bankBicErrorTextView == null) {
                break missingId;
            }

            id = ViewIds.input_edit_text_layout_error_text_view2;
            RequiredValidator inputEditTextLayoutErrorTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (inputEditTextLayoutErrorTextView2 == null) {
                break missingId;
            }

            // The cast comes after eight lookups, so a root that is not a LinearLayout throws
            // ClassCastException only once those views are found; a missing view among them is
            // reported first.
            LinearLayout bankRequisitesForm = (LinearLayout) rootView;

            id = ViewIds.input_edit_text_layout2;
            TextInputLayout inputEditTextLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (inputEditTextLayout2 == null) {
                break missingId;
            }

            // Arguments follow constructor order, not lookup order. Swapping two views of the same
            // type here, such as the two AutoCompleteTextView fields, would still compile and bind
            // each to the wrong field.
            return new BankAccountFormBinding(bankRequisitesForm, accountNameErrorTextView,
                    accountNumberErrorTextView, bankBicField, bankBicErrorTextView,
                    bankKorrespondentAccountField, bankKorrespondentAccountErrorTextView,
                    bankNameErrorTextView, bankRequisitesForm, inputEditTextLayout2,
                    inputEditTextLayoutErrorTextView2);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message, and itself throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
