/*
 * Builds a loading-and-form screen whose root is a CoordinatorLayout and gives typed access to its
 * title, subtitle, input field with its layout, action button, footer, loading view and nested
 * containers. inflate creates the tree from a layout resource in the commonapp module, adds it to
 * a parent when asked, and hands it to bind. bind looks up eleven child views by id in a fixed
 * order and throws on the first one it cannot find. contentContainer is not looked up; it is the
 * root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class LoadingFormBinding3 implements ViewBinding {
    /**
     * Private root reference, exposed through getRoot as a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Same object as the root, not a separate child view.
     */
    @NonNull
    public final CoordinatorLayout contentContainer;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The first parameter is named rootView but is stored in rootLayout; apart from that, the
     * order mirrors the lookups in bind.
     */
    private LoadingFormBinding3(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout contentLayout,
            @NonNull Button actionButton,
            @NonNull ConstraintLayout containerLayout,
            @NonNull View dividerView,
            @NonNull TextInputEditText inputEditText,
            @NonNull TextInputLayout inputLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull LoadingView loadingView,
            @NonNull ConstraintLayout formLayout,
            @NonNull CoordinatorLayout contentContainer
    ) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.footerLayout = footerLayout;
        this.loadingView = loadingView;
        this.formLayout = formLayout;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * Callers get a binding whose views are already resolved, so inflating and binding cannot be
     * done separately through this method.
     */
    @NonNull
    public static LoadingFormBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent when one is given, while adding the view is left to the explicit step below.
        android.view.View view = inflater.inflate(welrera.ru.commonapp.R.layout.loading_form_2, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null; the view is appended after the
            // parent's existing children.
            parent.addView(view);
        }
        // The freshly inflated tree goes through the same id checks, so a layout lacking any
        // required view throws here rather than later.
        return bind(view);
    }

    @NonNull
    public static LoadingFormBinding3 bind(@NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress, so the throw can name the view that was not
        // found.
        int id;

        // Labeled block for early exit: the first null lookup breaks to the throw. For example, if
        // the divider is absent, the title, subtitle, content layout, action button and container
        // are found first, id equals loadingFormDividerView, and the input views, footer, loading
        // view and form layout are never searched.
        missingId:
        {
            id = AppResources.ViewIds.loadingFormTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormContainerLayout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormDividerView;
            android.view.View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormInputEditText;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormLoadingView;
            // LoadingView comes from the commonapp module and is looked up like any platform view;
            // a view of a different class under this id would fail at the cast inside
            // findChildViewById's generic return.
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingFormLayout;
            ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            // The root is cast twice, once for this field and once for the root argument below;
            // both refer to the same CoordinatorLayout, and a root of another type throws
            // ClassCastException here, after all eleven lookups.
            CoordinatorLayout contentContainer = (CoordinatorLayout) rootView;

            return new LoadingFormBinding3(
                    (CoordinatorLayout) rootView,
                    titleText,
                    subtitleText,
                    contentLayout,
                    actionButton,
                    containerLayout,
                    dividerView,
                    inputEditText,
                    inputLayout,
                    footerLayout,
                    loadingView,
                    formLayout,
                    contentContainer
            );
        }

        // Reached only through a break; getResourceName turns the stored id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
