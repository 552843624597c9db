/*
 * Collects the views of the form_2 layout into one object of typed, non-null references. A caller
 * either passes an already inflated tree to bind, or calls inflate, which inflates the layout and
 * then passes its root to bind. bind looks up forty-three child ids one at a time in a fixed
 * order. It stops at the first lookup that returns null and throws with that id's resource name.
 * Only when every id is found does it cast the root to CoordinatorLayout and call the private
 * constructor, which stores each view in a final field, so each successful bind call yields a
 * fresh object over the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;

import welrera.ru.commonapp.ui.validators.CallbackValidator;
import welrera.ru.commonapp.ui.validators.EmailValidator;
import welrera.ru.commonapp.ui.validators.FormValidator;
import welrera.ru.commonapp.ui.validators.InnValidator;
import welrera.ru.commonapp.ui.validators.KppValidator;
import welrera.ru.commonapp.ui.validators.OgrnValidator;
import welrera.ru.commonapp.ui.validators.TextInputValidatorLayout;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. The class is final
 * and its constructor private, so bind is the only way to obtain an instance, and every field is
 * set once an object exists.
 */
public final class FormBinding3 implements ViewBinding {
    /**
     * This is the same View object that was passed to bind, cast to CoordinatorLayout. It stays
     * private and is exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Bound from R.id.container, which is the first id bind checks, so a tree lacking every id
     * reports this one in the exception.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Bound from R.id.submit_button; the binding only holds the reference and attaches no listener
     * to it, as with cancelButton.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Bound from R.id.inn_field; innValidator is looked up separately under R.id.inn_validator.
     */
    @NonNull
    public final TextInputEditText innField;

    /**
     * firstRow and secondRow are checked back to back from R.id.first_row and R.id.second_row,
     * while thirdRow is checked later, after phoneField.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final Button cancelButton;

    /**
     * Bound from R.id.phone_field; the field named phone further down comes from R.id.phone, so
     * these two names refer to two different ids.
     */
    @NonNull
    public final TextInputEditText phoneField;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextInputEditText nameField;

    @NonNull
    public final TextInputEditText surnameField;

    /**
     * Bound from R.id.email_validator; the view in the layout under that id must be of this class,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EmailValidator emailValidator;

    /**
     * primaryFormValidator and secondaryFormValidator share a type and differ only by
     * R.id.primary_form_validator versus R.id.secondary_form_validator, so swapping them in the
     * constructor call would compile and store the wrong views.
     */
    @NonNull
    public final FormValidator primaryFormValidator;

    @NonNull
    public final FormValidator secondaryFormValidator;

    @NonNull
    public final TextInputEditText patronymicField;

    @NonNull
    public final TextInputEditText birthDateField;

    /**
     * Paired with secondCallbackValidator below; both are CallbackValidator and are told apart
     * only by R.id.callback_validator versus R.id.second_callback_validator.
     */
    @NonNull
    public final CallbackValidator callbackValidator;

    /**
     * validatedLayout and secondValidatedLayout are both TextInputValidatorLayout, bound from
     * R.id.validated_layout and R.id.second_validated_layout, with innValidator checked between
     * them.
     */
    @NonNull
    public final TextInputValidatorLayout validatedLayout;

    @NonNull
    public final InnValidator innValidator;

    @NonNull
    public final TextInputValidatorLayout secondValidatedLayout;

    @NonNull
    public final TextInputEditText addressField;

    @NonNull
    public final CallbackValidator secondCallbackValidator;

    /**
     * kppValidator and ogrnValidator are bound from R.id.kpp_validator and R.id.ogrn_validator;
     * bind checks the options and actions rows and commentField between them.
     */
    @NonNull
    public final KppValidator kppValidator;

    @NonNull
    public final LinearLayout optionsRow;

    @NonNull
    public final LinearLayout actionsRow;

    @NonNull
    public final TextInputEditText commentField;

    @NonNull
    public final OgrnValidator ogrnValidator;

    @NonNull
    public final TextInputEditText bicField;

    /**
     * contentLayout and scrollView are checked right after bicField. How they nest within the root
     * is set by the layout, not by this class.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputEditText noteField;

    /**
     * R.id.toolbar is the same id constant used by ListHeaderBinding and TabPagerBinding2, so
     * which toolbar is found depends only on the tree passed to bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The ten fields inputLayout1 through inputLayout10 are bound from R.id.input_layout1 through
     * R.id.input_layout10 in numeric order. A missing input_layout4 is therefore reported only if
     * input_layouts 1 to 3 were all found.
     */
    @NonNull
    public final TextInputLayout inputLayout1;

    @NonNull
    public final TextInputLayout inputLayout2;

    @NonNull
    public final TextInputLayout inputLayout3;

    @NonNull
    public final TextInputLayout inputLayout4;

    @NonNull
    public final TextInputLayout inputLayout5;

    @NonNull
    public final TextInputLayout inputLayout6;

    @NonNull
    public final TextInputLayout inputLayout7;

    @NonNull
    public final TextInputLayout inputLayout8;

    @NonNull
    public final TextInputLayout inputLayout9;

    @NonNull
    public final TextInputLayout inputLayout10;

    /**
     * Bound from R.id.phone, not R.id.phone_field. It is checked second to last, after all ten
     * input layouts.
     */
    @NonNull
    public final TextInputEditText phone;

    /**
     * Bound from R.id.bankAccountsContainer, the last id bind checks. Its name is camel case while
     * the other ids use underscores, so references must use that exact spelling.
     */
    @NonNull
    public final LinearLayout bankAccountsContainer;

    /**
     * Stores each argument in the field of the same name without checks. Callers must pass views
     * in the declared order, and because many parameters share a type, a swapped pair compiles
     * silently. Only bind calls it, and only after every lookup has returned non-null.
     */
    private FormBinding3(@NonNull CoordinatorLayout root, @NonNull LinearLayout container,
            @NonNull Button submitButton, @NonNull TextInputEditText innField,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull Button cancelButton, @NonNull TextInputEditText phoneField,
            @NonNull LinearLayout thirdRow, @NonNull TextInputEditText nameField,
            @NonNull TextInputEditText surnameField, @NonNull EmailValidator emailValidator,
            @NonNull FormValidator primaryFormValidator,
            @NonNull FormValidator secondaryFormValidator,
            @NonNull TextInputEditText patronymicField, @NonNull TextInputEditText birthDateField,
            @NonNull CallbackValidator callbackValidator,
            @NonNull TextInputValidatorLayout validatedLayout, @NonNull InnValidator innValidator,
            @NonNull TextInputValidatorLayout secondValidatedLayout,
            @NonNull TextInputEditText addressField,
            @NonNull CallbackValidator secondCallbackValidator,
            @NonNull KppValidator kppValidator, @NonNull LinearLayout optionsRow,
            @NonNull LinearLayout actionsRow, @NonNull TextInputEditText commentField,
            @NonNull OgrnValidator ogrnValidator, @NonNull TextInputEditText bicField,
            @NonNull RelativeLayout contentLayout, @NonNull ScrollView scrollView,
            @NonNull TextInputEditText noteField, @NonNull Toolbar toolbar,
            @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
            @NonNull TextInputLayout inputLayout3, @NonNull TextInputLayout inputLayout4,
            @NonNull TextInputLayout inputLayout5, @NonNull TextInputLayout inputLayout6,
            @NonNull TextInputLayout inputLayout7, @NonNull TextInputLayout inputLayout8,
            @NonNull TextInputLayout inputLayout9, @NonNull TextInputLayout inputLayout10, @NonNull TextInputEditText phone, @NonNull LinearLayout bankAccountsContainer) {
        // root is the only field kept private; the other forty-three are public and final.
        this.root = root;
        this.container = container;
        this.submitButton = submitButton;
        this.innField = innField;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.cancelButton = cancelButton;
        this.phoneField = phoneField;
        this.thirdRow = thirdRow;
        this.nameField = nameField;
        this.surnameField = surnameField;
        this.emailValidator = emailValidator;
        this.primaryFormValidator = primaryFormValidator;
        this.secondaryFormValidator = secondaryFormValidator;
        this.patronymicField = patronymicField;
        this.birthDateField = birthDateField;
        this.callbackValidator = callbackValidator;
        this.validatedLayout = validatedLayout;
        this.innValidator = innValidator;
        this.secondValidatedLayout = secondValidatedLayout;
        this.addressField = addressField;
        this.secondCallbackValidator = secondCallbackValidator;
        this.kppValidator = kppValidator;
        this.optionsRow = optionsRow;
        this.actionsRow = actionsRow;
        this.commentField = commentField;
        this.ogrnValidator = ogrnValidator;
        this.bicField = bicField;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.noteField = noteField;
        this.toolbar = toolbar;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.inputLayout7 = inputLayout7;
        this.inputLayout8 = inputLayout8;
        this.inputLayout9 = inputLayout9;
        this.inputLayout10 = inputLayout10;
        this.phone = phone;
        this.bankAccountsContainer = bankAccountsContainer;
    }

    /**
     * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates form_2 with attaching forced off, then adds the root to parent itself if asked.
     * Passing attachToParent true with a null parent makes parent.addView throw a
     * NullPointerException.
     */
    @NonNull
    public static FormBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attachToRoot false lets the inflater build layout params
        // from parent without adding the view. The value returned is therefore the inflated root
        // itself, not parent.
        View root = inflater.inflate(welrera.ru.commonapp.R.layout.form_2, parent, false);
        if (attachToParent) {
            // addView appends the root as the last child of parent, keeping the layout params set
            // during inflation.
            parent.addView(root);
        }
        // bind runs after attaching, so if a required id is missing, the root is already inside
        // parent when bind throws.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order inside the labeled block. On the first null it
     * breaks out with id still holding that id, then throws. If all 43 lookups succeed, it casts
     * rootView to CoordinatorLayout, which throws ClassCastException if the root is some other
     * type.
     */
    @NonNull
    public static FormBinding3 bind(@NonNull View rootView) {
        // Declared outside the block so its last assigned value survives the break and identifies
        // the view that was not found.
        int id;
        // Breaking out of this label skips the return and falls through to the error path below,
        // so no separate failure flag is needed.
        missingId: {
            // Each step assigns id before the lookup. For example, if container is found but
            // submit_button is not, id holds R.id.submit_button at the break, and the message ends
            // with that id's name.
            id = R.id.container;
            // findChildViewById is generic in its return type, so the assignment to a LinearLayout
            // variable carries the type check. A view of another class under this id throws
            // ClassCastException here rather than yielding null.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.inn_field;
            TextInputEditText innField = ViewBindings.findChildViewById(rootView, id);
            if (innField == null) {
                break missingId;
            }

            id = R.id.first_row;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.second_row;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.phone_field;
            TextInputEditText phoneField = ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }

            id = R.id.third_row;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = R.id.name_field;
            TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            id = R.id.surname_field;
            TextInputEditText surnameField = ViewBindings.findChildViewById(rootView, id);
            if (surnameField == null) {
                break missingId;
            }

            id = R.id.email_validator;
            EmailValidator emailValidator = ViewBindings.findChildViewById(rootView, id);
            if (emailValidator == null) {
                break missingId;
            }

            id = R.id.primary_form_validator;
            FormValidator primaryFormValidator = ViewBindings.findChildViewById(rootView, id);
            if (primaryFormValidator == null) {
                break missingId;
            }

            id = R.id.secondary_form_validator;
            FormValidator secondaryFormValidator = ViewBindings.findChildViewById(rootView, id);
            if (secondaryFormValidator == null) {
                break missingId;
            }

            id = R.id.patronymic_field;
            TextInputEditText patronymicField = ViewBindings.findChildViewById(rootView, id);
            if (patronymicField == null) {
                break missingId;
            }

            id = R.id.birth_date_field;
            TextInputEditText birthDateField = ViewBindings.findChildViewById(rootView, id);
            if (birthDateField == null) {
                break missingId;
            }

            id = R.id.callback_validator;
            CallbackValidator callbackValidator = ViewBindings.findChildViewById(rootView, id);
            if (callbackValidator == null) {
                break missingId;
            }

            id = R.id.validated_layout;
            TextInputValidatorLayout validatedLayout = ViewBindings.findChildViewById(rootView, id);
            if (validatedLayout == null) {
                break missingId;
            }

            id = R.id.inn_validator;
            InnValidator innValidator = ViewBindings.findChildViewById(rootView, id);
            if (innValidator == null) {
                break missingId;
            }

            id = R.id.second_validated_layout;
            TextInputValidatorLayout secondValidatedLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondValidatedLayout == null) {
                break missingId;
            }

            id = R.id.address_field;
            TextInputEditText addressField = ViewBindings.findChildViewById(rootView, id);
            if (addressField == null) {
                break missingId;
            }

            id = R.id.second_callback_validator;
            CallbackValidator secondCallbackValidator = ViewBindings.findChildViewById(rootView, id);
            if (secondCallbackValidator == null) {
                break missingId;
            }

            id = R.id.kpp_validator;
            KppValidator kppValidator = ViewBindings.findChildViewById(rootView, id);
            if (kppValidator == null) {
                break missingId;
            }

            id = R.id.options_row;
            LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
            if (optionsRow == null) {
                break missingId;
            }

            id = R.id.actions_row;
            LinearLayout actionsRow = ViewBindings.findChildViewById(rootView, id);
            if (actionsRow == null) {
                break missingId;
            }

            id = R.id.comment_field;
            TextInputEditText commentField = ViewBindings.findChildViewById(rootView, id);
            if (commentField == null) {
                break missingId;
            }

            id = R.id.ogrn_validator;
            OgrnValidator ogrnValidator = ViewBindings.findChildViewById(rootView, id);
            if (ogrnValidator == null) {
                break missingId;
            }

            id = R.id.bic_field;
            TextInputEditText bicField = ViewBindings.findChildViewById(rootView, id);
            if (bicField == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.note_field;
            TextInputEditText noteField = ViewBindings.findChildViewById(rootView, id);
            if (noteField == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The input layouts are checked in numeric order, after toolbar and before phone and
            // bankAccountsContainer.
            id = R.id.input_layout1;
            TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout1 == null) {
                break missingId;
            }

            id = R.id.input_layout2;
            TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout2 == null) {
                break missingId;
            }

            id = R.id.input_layout3;
            TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout3 == null) {
                break missingId;
            }

            id = R.id.input_layout4;
            TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout4 == null) {
                break missingId;
            }

            id = R.id.input_layout5;
            TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout5 == null) {
                break missingId;
            }

            id = R.id.input_layout6;
            TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout6 == null) {
                break missingId;
            }

            id = R.id.input_layout7;
            TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout7 == null) {
                break missingId;
            }

            id = R.id.input_layout8;
            TextInputLayout inputLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout8 == null) {
                break missingId;
            }

            id = R.id.input_layout9;
            TextInputLayout inputLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout9 == null) {
                break missingId;
            }

            id = R.id.input_layout10;
            TextInputLayout inputLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout10 == null) {
                break missingId;
            }

            id = R.id.phone;
            TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.bankAccountsContainer;
            LinearLayout bankAccountsContainer = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountsContainer == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast happens after the
            // lookups, so a wrong root type surfaces as ClassCastException rather than as the
            // missing-view message.
            return new FormBinding3((CoordinatorLayout) rootView, container, submitButton, innField,
                    firstRow, secondRow, cancelButton, phoneField, thirdRow, nameField,
                    surnameField, emailValidator, primaryFormValidator, secondaryFormValidator,
                    patronymicField, birthDateField, callbackValidator, validatedLayout,
                    innValidator, secondValidatedLayout, addressField, secondCallbackValidator,
                    kppValidator, optionsRow, actionsRow, commentField, ogrnValidator, bicField,
                    contentLayout, scrollView, noteField, toolbar, inputLayout1, inputLayout2,
                    inputLayout3, inputLayout4, inputLayout5, inputLayout6, inputLayout7,
                    inputLayout8, inputLayout9, inputLayout10, phone, bankAccountsContainer);
        }
        // getResourceName returns the full package:type/entry form, such as one ending in
        // id/submit_button. It throws Resources.NotFoundException if id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // No partially built binding is ever returned; a missing view always ends in this
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
