/*
 * Gives typed access to the required child views of a form screen whose root is a
 * ConstraintLayout. bind looks up each view under the passed root and returns a binding only when
 * all of them are present; otherwise it throws, naming the first missing id. No inflate method is
 * given here, so the caller inflates the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class FormScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final Toolbar toolbar;

    private FormScreenBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull RecyclerView list,
                              @NonNull Button submitButton,
                              @NonNull TextView hint,
                              @NonNull ProgressBar progress,
                              @NonNull AppCompatEditText input,
                              @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.list = list;
        this.submitButton = submitButton;
        this.hint = hint;
        this.progress = progress;
        this.input = input;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each nested check proceeds only when the previous view was found, and id is updated before
     * each lookup so the fallthrough path reports the first absent view. With list and
     * submitButton present but hint missing, the message names formHint and the remaining views
     * are not searched. The toolbar uses the shared toolbar id constant that other bindings in
     * this package also look up.
     */
    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.formList;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = AppResources.ViewIds.formSubmitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = AppResources.ViewIds.formHint;
                TextView hint = ViewBindings.findChildViewById(rootView, id);
                if (hint != null) {
                    id = AppResources.ViewIds.formProgress;
                    ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        id = AppResources.ViewIds.formInput;
                        AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
                        if (input != null) {
                            id = AppResources.ViewIds.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The root is cast only here, after every lookup succeeds, so a
                                // root of the wrong type surfaces as ClassCastException rather
                                // than as the missing-view message.
                                return new FormScreenBinding((ConstraintLayout) rootView, list, submitButton, hint, progress, input, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the lookup that returned null, and its resource name becomes
        // part of the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
