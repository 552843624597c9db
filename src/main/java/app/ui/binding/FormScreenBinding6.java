/*
 * Binds a form layout rooted in a CoordinatorLayout to fourteen public fields: four text inputs,
 * two LinearLayouts, a RecyclerView, a toolbar, a FormValidator view and others, one of which is
 * the root itself. bind is the only way to build an instance. It looks up the children by id in a
 * fixed order, stops at the first missing one and throws naming it, and otherwise passes them all
 * to the private constructor. There is no inflate method here, so callers bind a view they have
 * already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ViewIds;
import welrera.ru.commonapp.ui.validators.FormValidator;

public final class FormScreenBinding6 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    
    @NonNull
    public final Button submitButton;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final View divider;
    
    /**
     * Found by id like the other children, so FormValidator is a View subtype placed in the
     * layout; a view with this id but another class fails the implicit cast.
     */
    @NonNull
    public final FormValidator validator;
    
    @NonNull
    public final TextInputEditText firstInput;
    
    @NonNull
    public final TextInputEditText secondInput;
    
    @NonNull
    public final LinearLayout firstContainer;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final TextInputEditText thirdInput;
    
    @NonNull
    public final LinearLayout secondContainer;
    
    @NonNull
    public final TextInputEditText fourthInput;
    
    /**
     * Holds the same object as rootView, since both come from casting the root; getRoot and this
     * field are interchangeable.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final View footerView;
    
    private FormScreenBinding6(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button submitButton,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull FormValidator validator,
            @NonNull TextInputEditText firstInput,
            @NonNull TextInputEditText secondInput,
            @NonNull LinearLayout firstContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull TextInputEditText thirdInput,
            @NonNull LinearLayout secondContainer,
            @NonNull TextInputEditText fourthInput,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull Toolbar toolbar,
            @NonNull View footerView
    ) {
        this.rootView = rootView;
            this.submitButton = submitButton;
            this.titleText = titleText;
            this.divider = divider;
            this.validator = validator;
            this.firstInput = firstInput;
            this.secondInput = secondInput;
            this.firstContainer = firstContainer;
            this.recyclerView = recyclerView;
            this.thirdInput = thirdInput;
            this.secondContainer = secondContainer;
            this.fourthInput = fourthInput;
            this.coordinatorLayout = coordinatorLayout;
            this.toolbar = toolbar;
            this.footerView = footerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScreenBinding6 bind(@NonNull View rootView) {
                // Updated before every lookup, so after a break it names the first child that was
                // not found.
                int id;
            missingId:{
                    id = ViewIds.formSubmitButton;
                    Button submitButton = ViewBindings.findChildViewById(rootView, id);
                if (submitButton == null) {break missingId;}
                    id = ViewIds.formTitleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {break missingId;}
                    id = ViewIds.formDivider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider == null) {break missingId;}
                    id = ViewIds.formValidator;
                    FormValidator validator = ViewBindings.findChildViewById(rootView, id);
                if (validator == null) {break missingId;}
                    id = ViewIds.formFirstInput;
                    TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
                if (firstInput == null) {break missingId;}
                    id = ViewIds.formSecondInput;
                    TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
                if (secondInput == null) {break missingId;}
                    id = ViewIds.formFirstContainer;
                    LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
                if (firstContainer == null) {break missingId;}
                    id = ViewIds.formRecyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {break missingId;}
                    id = ViewIds.formThirdInput;
                    TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
                if (thirdInput == null) {break missingId;}
                    id = ViewIds.formSecondContainer;
                    LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
                if (secondContainer == null) {break missingId;}
                    id = ViewIds.formFourthInput;
                    TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
                if (fourthInput == null) {break missingId;}
                    // The root is cast in the middle of the sequence. A root that is not a
                    // CoordinatorLayout throws ClassCastException here, after the eleven earlier
                    // lookups succeeded and before the toolbar is checked.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    // The same ViewIds.toolbar constant is used by PdfViewBinding and
                    // PlaceholderListBinding2, so all three layouts share one toolbar id.
                    id = ViewIds.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {break missingId;}
                    id = ViewIds.formFooterView;
                    View footerView = ViewBindings.findChildViewById(rootView, id);
                if (footerView == null) {break missingId;}
                // Arguments must follow the constructor's parameter order. Several neighbours
                // share a type, such as the TextInputEditText and LinearLayout fields, so swapping
                // two of them would still compile while binding the wrong views.
                return new FormScreenBinding6(
                        (CoordinatorLayout) rootView,
                        submitButton,
                        titleText,
                        divider,
                        validator,
                        firstInput,
                        secondInput,
                        firstContainer,
                        recyclerView,
                        thirdInput,
                        secondContainer,
                        fourthInput,
                        coordinatorLayout,
                        toolbar,
                        footerView
                );
            }
            // Reached only through a break, with id holding the missing child's id;
            // getResourceName throws Resources.NotFoundException if that id is not a known
            // resource.
            String missingResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
