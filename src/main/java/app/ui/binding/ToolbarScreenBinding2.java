/*
 * Turns one inflated screen layout with a toolbar, banner, several blocks, four value texts, an
 * action button and a frame into a single object of typed view references. inflate inflates the
 * layout and passes the root to bind; bind can also be called on a root obtained elsewhere. bind
 * searches the root's descendants for sixteen ids in a fixed order and throws an exception naming
 * the first id it cannot find. The constructor is private, so a binding exists only after all
 * sixteen lookups succeeded and the root was cast to RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.views.NotificationBannerView;
import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class ToolbarScreenBinding2 implements ViewBinding {
    /**
     * Found under screenActionButton; must be a Button, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout actionBlock;

    @NonNull
    public final NotificationBannerView banner;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout detailsBlock;

    @NonNull
    public final LinearLayout footerBlock;

    @NonNull
    public final LinearLayout infoBlock;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The inflated root, returned by getRoot; bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any widget under this id is accepted, and it is the only field whose
     * id comes from a different resource class.
     */
    @NonNull
    public final android.view.View cashbackCategoriesFrame;

    /**
     * Uses the AndroidX Toolbar class, so the view under screenToolbar must be that class, not the
     * platform Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final LinearLayout topBlock;

    /**
     * Parameters follow the lookup order in bind, with the root first and cashbackCategoriesFrame
     * last; field declaration order differs and has no effect.
     */
    private ToolbarScreenBinding2(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout topBlock, @NonNull NotificationBannerView banner,
            @NonNull LinearLayout infoBlock, @NonNull LinearLayout detailsBlock,
            @NonNull TextView titleText, @NonNull LinearLayout actionBlock,
            @NonNull TextView valueOne, @NonNull TextView valueTwo,
            @NonNull TextView valueThree, @NonNull TextView valueFour,
            @NonNull LinearLayout footerBlock, @NonNull Button actionButton,
            @NonNull FrameLayout container, @NonNull TextView subtitleText,
            @NonNull Toolbar toolbar, @NonNull android.view.View cashbackCategoriesFrame) {
        this.rootView = rootView;
        this.cashbackCategoriesFrame = cashbackCategoriesFrame;
        this.topBlock = topBlock;
        this.banner = banner;
        this.infoBlock = infoBlock;
        this.detailsBlock = detailsBlock;
        this.titleText = titleText;
        this.actionBlock = actionBlock;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.footerBlock = footerBlock;
        this.actionButton = actionButton;
        this.container = container;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater attaching the view while still letting a non-null parent supply
        // layout params, so bind always receives the new root.
        View root = inflater.inflate(ResIdsPrimary.toolbarScreen, parent, false);
        if (attachToParent) {
            // parent is used without a check here, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the descendants of rootView only, so ids that sit on the root
     * itself are never matched.
     */
    @NonNull
    public static ToolbarScreenBinding2 bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id in "id".
        int id;
        // All failed lookups break here to the code after the block, where id still names the view
        // that was not found.
        missingId: {
            id = ResourceIds.screenTopBlock;
            LinearLayout topBlock = ViewBindings.findChildViewById(rootView, id);
            if (topBlock == null) {
                break missingId;
            }
            id = ResourceIds.screenBanner;
            NotificationBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = ResourceIds.screenInfoBlock;
            LinearLayout infoBlock = ViewBindings.findChildViewById(rootView, id);
            if (infoBlock == null) {
                break missingId;
            }
            id = ResourceIds.screenDetailsBlock;
            LinearLayout detailsBlock = ViewBindings.findChildViewById(rootView, id);
            if (detailsBlock == null) {
                break missingId;
            }
            id = ResourceIds.screenTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.screenActionBlock;
            LinearLayout actionBlock = ViewBindings.findChildViewById(rootView, id);
            if (actionBlock == null) {
                break missingId;
            }
            id = ResourceIds.screenValueOne;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }
            id = ResourceIds.screenValueTwo;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }
            id = ResourceIds.screenValueThree;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }
            id = ResourceIds.screenValueFour;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }
            id = ResourceIds.screenFooterBlock;
            LinearLayout footerBlock = ViewBindings.findChildViewById(rootView, id);
            if (footerBlock == null) {
                break missingId;
            }
            id = ResourceIds.screenActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = ResourceIds.screenContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = ResourceIds.screenSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIds.screenToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Checked last, so it is reported only if all fifteen earlier views were present.
            id = welrera.ru.commonapp.R.id.cashbackCategoriesFrame;
            android.view.View cashbackCategoriesFrame = ViewBindings.findChildViewById(rootView, id);
            if (cashbackCategoriesFrame == null) {
              break missingId;
            }

            // The RelativeLayout cast happens only after every lookup succeeded; any other root
            // type throws ClassCastException here.
            return new ToolbarScreenBinding2((RelativeLayout) rootView, topBlock,
                    banner, infoBlock, detailsBlock, titleText, actionBlock,
                    valueOne, valueTwo, valueThree, valueFour, footerBlock,
                    actionButton, container, subtitleText, toolbar, cashbackCategoriesFrame);
        }
        // getResourceName renders the id as a resource name for the message and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
