/*
 * Binds the views of one inflated form layout to typed fields so callers can reach them without
 * repeated lookups. A caller either calls inflate, which builds the view tree from the layout and
 * hands its root to bind, or calls bind directly on a root it already has. bind looks up seven
 * views by resource id in a fixed order and uses the root itself as the coordinator layout. It
 * builds the immutable holder only when every lookup found its view, and otherwise throws naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.validators.FormValidator;

public final class FormScreenBinding3 implements ViewBinding {
    /**
     * Same object as coordinatorLayout, since bind passes the cast root for both; callers reach it
     * through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final FormValidator formValidator;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Private so that instances come only from bind, after every view has passed its null check.
     */
    private FormScreenBinding3(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout formContainer,
            @NonNull Button submitButton, @NonNull ConstraintLayout contentLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText inputField,
            @NonNull FormValidator formValidator, @NonNull LinearLayout footerLayout,
            @NonNull LoadingView loadingView) {
        this.rootView = rootView;
        this.formContainer = formContainer;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.inputField = inputField;
        this.formValidator = formValidator;
        this.footerLayout = footerLayout;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // the root from it while still returning the layout root rather than the parent, which is
        // what bind needs.
        View root = inflater.inflate(ResIdsPrimary.form_screen3, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding3 bind(@NonNull View rootView) {
        // id always holds the id of the lookup just attempted, so when a check fails the throw
        // below names the first missing view; if the container is found but the submit button is
        // not, id still equals form_submit_button.
        int id = ResourceIds.form_container;
        LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
        if (formContainer != null) {
            id = ResourceIds.form_submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = ResourceIds.form_content_layout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // The root is cast rather than looked up, so a root that is not a
                    // CoordinatorLayout fails here with ClassCastException, before the remaining
                    // four lookups.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    id = ResourceIds.form_input_field;
                    EditText inputField = ViewBindings.findChildViewById(rootView, id);
                    if (inputField != null) {
                        id = ResourceIds.form_validator;
                        FormValidator formValidator = ViewBindings.findChildViewById(rootView, id);
                        if (formValidator != null) {
                            id = ResourceIds.form_footer_layout;
                            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (footerLayout != null) {
                                id = ResourceIds.form_loading_view;
                                LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                if (loadingView != null) {
                                    return new FormScreenBinding3((CoordinatorLayout) rootView, formContainer, submitButton, contentLayout, coordinatorLayout, inputField, formValidator, footerLayout, loadingView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
