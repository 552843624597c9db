/*
 * Wraps an already inflated screen layout whose root is a CoordinatorLayout and exposes its child
 * views as typed final fields. The static bind method looks up each child by its resource id from
 * AppResources.ViewIds. It stops at the first child that is absent and throws with that resource's
 * name. Otherwise it hands every reference to the private constructor, and getRoot later returns
 * the same root view to meet the ViewBinding contract. Nothing is inflated or changed here, so
 * bind must be called on a view that already contains these children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.redesignrequisites.creditline.view.CreditLineConditionsView;
import welrera.ru.design.views.NotificationBannerView;

public final class CoordinatorScreenBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to CoordinatorLayout. It is private and reached through
     * getRoot, and the same object is also stored in mainLayout.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout firstPanel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CreditLineConditionsView conditionsView;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout secondPanel;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final NotificationBannerView bannerView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ConstraintLayout thirdPanel;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final TextView hintText;

    /**
     * This field is not looked up by id: bind fills it with the bound view itself, so mainLayout
     * and getRoot() refer to one object for every instance that bind creates.
     */
    @NonNull
    public final CoordinatorLayout mainLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only stores the references and checks nothing. The non-null promise on every field rests on
     * bind, the only caller, having already rejected any missing child.
     */
    private CoordinatorScreenBinding(@NonNull CoordinatorLayout root, @NonNull TextView titleText,
                                     @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
                                     @NonNull View dividerView, @NonNull ConstraintLayout firstPanel,
                                     @NonNull TextView subtitleText, @NonNull CreditLineConditionsView conditionsView,
                                     @NonNull NestedScrollView contentScroll, @NonNull TextView footerText,
                                     @NonNull ConstraintLayout secondPanel, @NonNull LoadingView loadingView,
                                     @NonNull TextView labelText, @NonNull LinearLayout headerLayout,
                                     @NonNull TextView valueText, @NonNull NotificationBannerView bannerView,
                                     @NonNull View separatorView, @NonNull ConstraintLayout thirdPanel,
                                     @NonNull RecyclerView thirdList, @NonNull TextView hintText,
                                     @NonNull CoordinatorLayout mainLayout, @NonNull TextView infoText,
                                     @NonNull TextView noteText, @NonNull View bottomDivider,
                                     @NonNull ConstraintLayout bottomPanel, @NonNull TextView buttonText,
                                     @NonNull Toolbar toolbar) {
        this.root = root;
        this.titleText = titleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.dividerView = dividerView;
        this.firstPanel = firstPanel;
        this.subtitleText = subtitleText;
        this.conditionsView = conditionsView;
        this.contentScroll = contentScroll;
        this.footerText = footerText;
        this.secondPanel = secondPanel;
        this.loadingView = loadingView;
        this.labelText = labelText;
        this.headerLayout = headerLayout;
        this.valueText = valueText;
        this.bannerView = bannerView;
        this.separatorView = separatorView;
        this.thirdPanel = thirdPanel;
        this.thirdList = thirdList;
        this.hintText = hintText;
        this.mainLayout = mainLayout;
        this.infoText = infoText;
        this.noteText = noteText;
        this.bottomDivider = bottomDivider;
        this.bottomPanel = bottomPanel;
        this.buttonText = buttonText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the exact view that was passed to bind, whose children are reachable through the
        // public fields.
        return root;
    }

    /**
     * Resolves every required child of view by id in a fixed order and returns a binding only when
     * all are present. Any absent child makes it throw NullPointerException naming that child's
     * resource, so callers never receive a partly filled binding.
     */
    @NonNull
    public static CoordinatorScreenBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that its last assigned value survives the break.
        // It is set to each id just before that id is searched, so after a break it names the
        // first missing view.
        int id;
        // Each lookup leaves this block on null and skips all later lookups. The block ends in a
        // return, so control falls out of it only through one of those breaks.
        missingId:
        {
            id = AppResources.ViewIds.coordinator_title_text;
            // findChildViewById returns a generic type, so the result is cast at assignment. A
            // child that has this id but is of another class ends in ClassCastException, not in
            // the missing-view exception below.
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            // Example: if the title is found but no child carries coordinator_first_list, id now
            // equals that resource id. The check below breaks, the 23 later lookups never run, and
            // the exception names this resource.
            id = AppResources.ViewIds.coordinator_first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(view, id);
            if (firstList == null) break missingId;

            id = AppResources.ViewIds.coordinator_second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(view, id);
            if (secondList == null) break missingId;

            id = AppResources.ViewIds.coordinator_divider_view;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) break missingId;

            id = AppResources.ViewIds.coordinator_first_panel;
            ConstraintLayout firstPanel = ViewBindings.findChildViewById(view, id);
            if (firstPanel == null) break missingId;

            id = AppResources.ViewIds.coordinator_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;

            id = AppResources.ViewIds.coordinator_conditions_view;
            CreditLineConditionsView conditionsView = ViewBindings.findChildViewById(view, id);
            if (conditionsView == null) break missingId;

            id = AppResources.ViewIds.coordinator_content_scroll;
            NestedScrollView contentScroll = ViewBindings.findChildViewById(view, id);
            if (contentScroll == null) break missingId;

            id = AppResources.ViewIds.coordinator_footer_text;
            TextView footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) break missingId;

            id = AppResources.ViewIds.coordinator_second_panel;
            ConstraintLayout secondPanel = ViewBindings.findChildViewById(view, id);
            if (secondPanel == null) break missingId;

            id = AppResources.ViewIds.coordinator_loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView == null) break missingId;

            id = AppResources.ViewIds.coordinator_label_text;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) break missingId;

            id = AppResources.ViewIds.coordinator_header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) break missingId;

            id = AppResources.ViewIds.coordinator_value_text;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) break missingId;

            id = AppResources.ViewIds.coordinator_banner_view;
            NotificationBannerView bannerView = ViewBindings.findChildViewById(view, id);
            if (bannerView == null) break missingId;

            id = AppResources.ViewIds.coordinator_separator_view;
            View separatorView = ViewBindings.findChildViewById(view, id);
            if (separatorView == null) break missingId;

            id = AppResources.ViewIds.coordinator_third_panel;
            ConstraintLayout thirdPanel = ViewBindings.findChildViewById(view, id);
            if (thirdPanel == null) break missingId;

            id = AppResources.ViewIds.coordinator_third_list;
            RecyclerView thirdList = ViewBindings.findChildViewById(view, id);
            if (thirdList == null) break missingId;

            id = AppResources.ViewIds.coordinator_hint_text;
            TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) break missingId;

            // The root itself is cast here, partway through the lookups, instead of being searched
            // for. If view is not a CoordinatorLayout, this throws ClassCastException even when a
            // later child (info text onward) is missing, but only after the earlier children were
            // all found.
            CoordinatorLayout mainContainer = (CoordinatorLayout) view;

            id = AppResources.ViewIds.coordinator_info_text;
            TextView infoText = ViewBindings.findChildViewById(view, id);
            if (infoText == null) break missingId;

            id = AppResources.ViewIds.coordinator_note_text;
            TextView noteText = ViewBindings.findChildViewById(view, id);
            if (noteText == null) break missingId;

            id = AppResources.ViewIds.coordinator_bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(view, id);
            if (bottomDivider == null) break missingId;

            id = AppResources.ViewIds.coordinator_bottom_panel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(view, id);
            if (bottomPanel == null) break missingId;

            id = AppResources.ViewIds.coordinator_button_text;
            TextView buttonText = ViewBindings.findChildViewById(view, id);
            if (buttonText == null) break missingId;

            // The toolbar uses an unprefixed id that other bindings in this package share, so the
            // layout has to give its toolbar exactly that id.
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;

            // The view is cast again for the root argument, and mainContainer goes to mainLayout,
            // so both fields point to one object. The argument order must match the constructor's
            // parameter order. Several neighbours share a type (many TextViews, three
            // RecyclerViews, four ConstraintLayouts), so a swap would still compile but wire
            // fields to the wrong views.
            return new CoordinatorScreenBinding((CoordinatorLayout) view, titleText, firstList, secondList,
                    dividerView, firstPanel, subtitleText, conditionsView, contentScroll, footerText,
                    secondPanel, loadingView, labelText, headerLayout, valueText, bannerView,
                    separatorView, thirdPanel, thirdList, hintText, mainContainer, infoText, noteText,
                    bottomDivider, bottomPanel, buttonText, toolbar);
        }
        // Reached only when a required child view is missing; id holds its resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
