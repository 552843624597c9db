/*
 * Holds typed references to every required view of the form layout, created either by inflate,
 * which inflates and then binds, or by bind on an existing view. bind searches the root for
 * thirteen children by id and takes the root itself as the container. It throws a
 * NullPointerException naming the first id that finds nothing. getRoot returns the root that bind
 * received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class FormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button fifthButton;

    /**
     * The same FrameLayout as rootView; bind passes the root for both.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final ImageView logoImage;

    private FormBinding(@NonNull FrameLayout rootView, @NonNull Button firstButton, @NonNull TextView titleText, @NonNull Button secondButton, @NonNull ImageView iconImage, @NonNull Button thirdButton, @NonNull TextView subtitleText, @NonNull Button fourthButton, @NonNull RelativeLayout headerLayout, @NonNull TextInputLayout inputLayout, @NonNull LinearLayout contentLayout, @NonNull Button fifthButton, @NonNull FrameLayout containerLayout, @NonNull Button sixthButton, @NonNull ImageView logoImage) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.iconImage = iconImage;
        this.thirdButton = thirdButton;
        this.subtitleText = subtitleText;
        this.fourthButton = fourthButton;
        this.headerLayout = headerLayout;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
        this.fifthButton = fifthButton;
        this.containerLayout = containerLayout;
        this.sixthButton = sixthButton;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes a non-null parent supply only layout parameters;
        // the view is added by hand afterwards because inflating with true would return the parent
        // instead of the inflated root that bind needs.
        View root = inflater.inflate(ResIdsPrimary.form, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in a fixed order and stop at the first null; if firstButton is found but
        // titleText is not, id still holds ResourceIds.titleText when the block is left, so that
        // name goes into the message.
        missingId: {
            id = ResourceIds.firstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.secondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.thirdButton;
            Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.fourthButton;
            Button fourthButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = ResourceIds.headerLayout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.inputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.fifthButton;
            Button fifthButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            // The container is the root itself, cast rather than looked up, because
            // findChildViewById scans only beneath the root; a root of another type throws
            // ClassCastException here, after eleven views were already found.
            FrameLayout containerLayout = (FrameLayout) rootView;

            id = ResourceIds.sixthButton;
            Button sixthButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = ResourceIds.logoImage;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // containerLayout fills both the root and the container argument, so getRoot and
            // containerLayout return the same view.
            return new FormBinding(containerLayout, firstButton, titleText, secondButton, iconImage,
                    thirdButton, subtitleText, fourthButton, headerLayout, inputLayout, contentLayout, fifthButton,
                    containerLayout, sixthButton, logoImage);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name, and throws Resources.NotFoundException instead if no resource has that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
