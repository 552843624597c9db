/*
 * Binds a settings row holding a divider, an icon, a title, a SwitchCompat and five labels under a
 * ConstraintLayout root. inflate inflates the layout unattached, optionally adds it to parent, and
 * calls bind. bind looks up the nine children by ID in a fixed order and throws, naming the first
 * one absent, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class SwitchSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as a plain View, so any view class carrying this ID satisfies the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    /**
     * Private, so bind is the only way to build an instance, and all ten views, root included, are
     * non-null.
     */
    private SwitchSettingsBinding(@NonNull ConstraintLayout root, @NonNull View divider,
            @NonNull ImageView iconView, @NonNull TextView titleView,
            @NonNull SwitchCompat switchView, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull TextView labelFive) {
        this.root = root;
        this.divider = divider;
        this.iconView = iconView;
        this.titleView = titleView;
        this.switchView = switchView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false uses parent only for layout parameters; the add is done
        // below so that bind receives the inflated view itself.
        View root = inflater.inflate(LayoutIds.switch_settings, parent, false);
        // A null parent with attachToParent true fails at addView, so attaching requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchSettingsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing required view.
        int id;
        // The labels are checked one to five after the switch. If labels three and five are both
        // missing, the block exits at label three and only that ID is reported.
        missingId: {
            id = ViewIds.switch_settings_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.switch_settings_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.switch_settings_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.switch_settings_switch;
            SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = ViewIds.switch_settings_label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.switch_settings_label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.switch_settings_label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.switch_settings_label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ViewIds.switch_settings_label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all nine lookups succeeded.
            return new SwitchSettingsBinding((ConstraintLayout) rootView, divider, iconView,
                    titleView, switchView, labelOne, labelTwo, labelThree, labelFour, labelFive);
        }
        // getResourceName turns the ID of the failed lookup into its resource name for the thrown
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
