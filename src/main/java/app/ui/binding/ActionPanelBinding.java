/*
 * Gives typed access to the views of the action panel layout, either by inflating that layout with
 * inflate or by wrapping an already inflated view with bind. inflate always ends in bind. bind
 * looks up each child view by its ID in a fixed order, fills the final fields once through the
 * private constructor, and throws on the first required view it cannot find. Only the frame may be
 * absent; every other field holds a non-null view for the life of the binding.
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

import resources.LayoutIds;
import resources.ViewIds;

public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button buttonOne;

    @NonNull
    public final Button buttonTwo;

    @NonNull
    public final Button buttonThree;

    /**
     * Null when the bound layout has no view with the frame ID, so callers must check it before
     * use, unlike every other field here.
     */
    @Nullable
    public final FrameLayout frame;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final RelativeLayout innerLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Stores the views exactly as bind found them; because the constructor is private, bind is the
     * only way to build an instance, which keeps the required fields non-null.
     */
    private ActionPanelBinding(@NonNull RelativeLayout root, @NonNull Button buttonOne,
            @NonNull Button buttonTwo, @NonNull Button buttonThree, @Nullable FrameLayout frame,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree, @NonNull ImageView imageFour,
            @NonNull RelativeLayout innerLayout, @NonNull LinearLayout linearLayout,
            @NonNull View divider, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.root = root;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.frame = frame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.innerLayout = innerLayout;
        this.linearLayout = linearLayout;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from parent without
        // adding the view yet. The add happens in the next step, so bind receives the inflated
        // root itself rather than parent.
        View root = inflater.inflate(LayoutIds.action_panel, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing required view.
        int id;
        // id is set before each lookup so that, on a break, it names the view that was just
        // missed. For example, if the first two buttons are found but the third is not, the block
        // exits with id equal to the third button's ID and the exception names that resource.
        missingId: {
            id = ViewIds.action_panel_button_one;
            Button buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = ViewIds.action_panel_button_two;
            Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = ViewIds.action_panel_button_three;
            Button buttonThree = ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants.
            FrameLayout frame = ViewBindings.findChildViewById(rootView, ViewIds.action_panel_frame);

            // Lookups resume after the optional frame; the order of these blocks only decides
            // which ID is reported when several views are absent.
            id = ViewIds.action_panel_image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = ViewIds.action_panel_image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = ViewIds.action_panel_image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = ViewIds.action_panel_image_four;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = ViewIds.action_panel_inner_layout;
            RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = ViewIds.action_panel_linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ViewIds.action_panel_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.action_panel_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.action_panel_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a RelativeLayout; any other type
            // throws ClassCastException here, after all child lookups have succeeded.
            return new ActionPanelBinding((RelativeLayout) rootView, buttonOne, buttonTwo,
                    buttonThree, frame, imageOne, imageTwo, imageThree, imageFour, innerLayout,
                    linearLayout, divider, titleView, subtitleView);
        }
        // Reached only through a break, so id holds the ID of the failed lookup; getResourceName
        // turns it into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so callers catching by type must
        // expect that exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
