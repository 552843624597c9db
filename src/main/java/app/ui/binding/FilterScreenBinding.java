/*
 * Holds typed references to the views a filter screen needs. inflate expands the filter_screen
 * layout and hands the result to bind, which finds twenty-one child views by id under the root,
 * casts the root to LinearLayout, and passes them all to the private constructor. Any absent child
 * aborts binding with a NullPointerException naming that id, so a returned instance holds a found
 * view in each public field. The same root object backs both the private field that getRoot
 * returns and the public bodyRow field, so changes made through either reference affect one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import welrera.ru.commonapp.customView.QuickFilterView;

public final class FilterScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RelativeLayout firstSection;

    @NonNull
    public final RelativeLayout fourthSection;

    @NonNull
    public final ImageView leadIcon;

    /**
     * A custom view type. The lookup in bind is generic, so a view with this id but a different
     * class fails with ClassCastException at the assignment, not with the missing-view exception.
     */
    @NonNull
    public final QuickFilterView filterView;

    @NonNull
    public final TextView filterLabel;

    /**
     * Same object as rootView: bind casts the root into this slot instead of searching for a
     * child.
     */
    @NonNull
    public final LinearLayout bodyRow;

    @NonNull
    public final ImageView bodyIcon;

    @NonNull
    public final TextView bodyTitle;

    @NonNull
    public final TextView bodySubtitle;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final RelativeLayout secondSection;

    @NonNull
    public final ImageView sectionIcon;

    @NonNull
    public final TextView sectionSubtitle;

    @NonNull
    public final TextView sectionTitle;

    /**
     * Like filterView, a view with this id that is not a SwitchMaterial fails with
     * ClassCastException during bind.
     */
    @NonNull
    public final SwitchMaterial enableSwitch;

    /**
     * Found under the shared ViewIds.toolbar id, which FormScreenBinding2 also looks up.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout thirdSection;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ImageView trailIcon;

    /**
     * Only bind calls this. Many parameters share a type (nine TextViews, four ImageViews and four
     * RelativeLayouts), so a swapped argument would still compile, and the call's order must match
     * this list position by position.
     */
    private FilterScreenBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull RelativeLayout firstSection,
            @NonNull RelativeLayout fourthSection,
            @NonNull ImageView leadIcon,
            @NonNull QuickFilterView filterView,
            @NonNull TextView filterLabel,
            @NonNull LinearLayout bodyRow,
            @NonNull ImageView bodyIcon,
            @NonNull TextView bodyTitle,
            @NonNull TextView bodySubtitle,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView secondLabel,
            @NonNull RelativeLayout secondSection,
            @NonNull ImageView sectionIcon,
            @NonNull TextView sectionSubtitle,
            @NonNull TextView sectionTitle,
            @NonNull SwitchMaterial enableSwitch,
            @NonNull Toolbar toolbar,
            @NonNull RelativeLayout thirdSection,
            @NonNull TextView firstLabel,
            @NonNull ImageView trailIcon) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstSection = firstSection;
        this.fourthSection = fourthSection;
        this.leadIcon = leadIcon;
        this.filterView = filterView;
        this.filterLabel = filterLabel;
        this.bodyRow = bodyRow;
        this.bodyIcon = bodyIcon;
        this.bodyTitle = bodyTitle;
        this.bodySubtitle = bodySubtitle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.secondLabel = secondLabel;
        this.secondSection = secondSection;
        this.sectionIcon = sectionIcon;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionTitle = sectionTitle;
        this.enableSwitch = enableSwitch;
        this.toolbar = toolbar;
        this.thirdSection = thirdSection;
        this.firstLabel = firstLabel;
        this.trailIcon = trailIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterScreenBinding bind(@NonNull View root) {
        int id;
        // A break from any failed check leaves this block with id set to the id that failed and
        // falls through to the throw. The only other way out is the return at the end.
        missingId:
        {
            // Lookups run in this fixed order, and the exception names the earliest absent id. For
            // example, if filter_lead_icon and toolbar are both missing, the loop stops at the
            // second check and reports filter_lead_icon.
            id = ViewIds.filter_action_button;
            Button actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.filter_lead_icon;
            ImageView leadIcon = ViewBindings.findChildViewById(root, id);
            if (leadIcon == null) {
                break missingId;
            }

            id = ViewIds.filter_primary_text;
            TextView primaryText = ViewBindings.findChildViewById(root, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIds.filter_secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(root, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ViewIds.filter_trail_icon;
            ImageView trailIcon = ViewBindings.findChildViewById(root, id);
            if (trailIcon == null) {
                break missingId;
            }

            id = ViewIds.filter_first_label;
            TextView firstLabel = ViewBindings.findChildViewById(root, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ViewIds.filter_second_label;
            TextView secondLabel = ViewBindings.findChildViewById(root, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ViewIds.filter_first_section;
            RelativeLayout firstSection = ViewBindings.findChildViewById(root, id);
            if (firstSection == null) {
                break missingId;
            }

            id = ViewIds.filter_second_section;
            RelativeLayout secondSection = ViewBindings.findChildViewById(root, id);
            if (secondSection == null) {
                break missingId;
            }

            id = ViewIds.filter_third_section;
            RelativeLayout thirdSection = ViewBindings.findChildViewById(root, id);
            if (thirdSection == null) {
                break missingId;
            }

            id = ViewIds.filter_fourth_section;
            RelativeLayout fourthSection = ViewBindings.findChildViewById(root, id);
            if (fourthSection == null) {
                break missingId;
            }

            id = ViewIds.filter_section_icon;
            ImageView sectionIcon = ViewBindings.findChildViewById(root, id);
            if (sectionIcon == null) {
                break missingId;
            }

            id = ViewIds.filter_section_title;
            TextView sectionTitle = ViewBindings.findChildViewById(root, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = ViewIds.filter_section_subtitle;
            TextView sectionSubtitle = ViewBindings.findChildViewById(root, id);
            if (sectionSubtitle == null) {
                break missingId;
            }

            id = ViewIds.filter_enable_switch;
            SwitchMaterial enableSwitch = ViewBindings.findChildViewById(root, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = ViewIds.filter_view;
            QuickFilterView filterView = ViewBindings.findChildViewById(root, id);
            if (filterView == null) {
                break missingId;
            }

            id = ViewIds.filter_label;
            TextView filterLabel = ViewBindings.findChildViewById(root, id);
            if (filterLabel == null) {
                break missingId;
            }

            // The root itself fills bodyRow. A root that is not a LinearLayout throws
            // ClassCastException here, after seventeen lookups have already succeeded.
            LinearLayout bodyRow = (LinearLayout) root;

            id = ViewIds.filter_body_icon;
            ImageView bodyIcon = ViewBindings.findChildViewById(root, id);
            if (bodyIcon == null) {
                break missingId;
            }

            id = ViewIds.filter_body_title;
            TextView bodyTitle = ViewBindings.findChildViewById(root, id);
            if (bodyTitle == null) {
                break missingId;
            }

            id = ViewIds.filter_body_subtitle;
            TextView bodySubtitle = ViewBindings.findChildViewById(root, id);
            if (bodySubtitle == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed twice, first as rootView and again as bodyRow.
            return new FilterScreenBinding(
                    bodyRow,
                    actionButton,
                    firstSection,
                    fourthSection,
                    leadIcon,
                    filterView,
                    filterLabel,
                    bodyRow,
                    bodyIcon,
                    bodyTitle,
                    bodySubtitle,
                    primaryText,
                    secondaryText,
                    secondLabel,
                    secondSection,
                    sectionIcon,
                    sectionSubtitle,
                    sectionTitle,
                    enableSwitch,
                    toolbar,
                    thirdSection,
                    firstLabel,
                    trailIcon);
        }
        // getResourceName renders the failing id as package:type/name for the message, e.g. an
        // absent toolbar yields a name ending in id/toolbar.
        String missingRes = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingRes));
    }

    @NonNull
    public static FilterScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params,
        // while the attach itself is left to the explicit addView below.
        View v = inflater.inflate(LayoutIds.filter_screen, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException. The view is
        // attached before bind runs, so a missing-view exception from bind leaves it already added
        // to parent.
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
