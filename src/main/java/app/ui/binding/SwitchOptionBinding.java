/*
 * Binds a ConstraintLayout-rooted option row and offers two inflate entry points that both end in
 * bind. The one-argument inflate forwards to the three-argument one with no parent and no
 * attaching. The three-argument one inflates detached, optionally adds the view to the parent, and
 * then binds the inflated view. bind either returns a binding with every field set or throws,
 * naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class SwitchOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final SwitchCompat switchControl;

    @NonNull
    public final TextView label;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout container;

    private SwitchOptionBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull SwitchCompat switchControl,
                                @NonNull TextView label,
                                @NonNull Button actionButton,
                                @NonNull FrameLayout container) {
        this.rootLayout = rootLayout;
        this.switchControl = switchControl;
        this.label = label;
        this.actionButton = actionButton;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Four lookups run in a nested chain, and id tracks the current lookup so a failure names the
     * first missing view. For example, the message names optionButton when the switch and label
     * are found but the button is not.
     */
    @NonNull
    public static SwitchOptionBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.optionSwitch;
        SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
        if (switchControl != null) {
            id = AppResources.ViewIds.optionLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = AppResources.ViewIds.optionButton;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = AppResources.ViewIds.optionContainer;
                    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        // Only here is rootView cast to ConstraintLayout, after all four views are
                        // found.
                        return new SwitchOptionBinding((ConstraintLayout) rootView, switchControl, label, actionButton, container);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passing a null parent means the inflated root gets no layout params from a parent and is not
     * attached. Because attachToParent is false, the null parent is never dereferenced.
     */
    @NonNull
    public static SwitchOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchOptionBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated with attachToRoot false so that the return value is the layout's own root,
        // which bind requires. Attaching, when requested, happens afterwards through addView and
        // needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.switchOption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
