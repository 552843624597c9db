/*
 * Binds the home screen layout, whose root is a RelativeLayout, to thirty-seven public final view
 * fields plus the root. It can be entered through inflate, which inflates the layout against a
 * parent and may attach it, or through bind on a view that already holds the layout. inflate
 * always finishes by calling bind on the inflated root. bind does one lookup per required child in
 * a fixed order, stops at the first absent one and reports its resource name in a
 * NullPointerException, so a binding is returned only with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welrera.ru.design.views.NotificationBannerView;
import resources.LayoutIds;
import resources.ViewIds;

public final class HomeScreenBinding2 implements ViewBinding {

    /**
     * Same object as sixthPanel. getRoot returns it with its RelativeLayout type, so callers need
     * no cast.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout firstBlock;

    @NonNull
    public final LinearLayout secondBlock;

    @NonNull
    public final LinearLayout thirdBlock;

    @NonNull
    public final LinearLayout fourthBlock;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final RelativeLayout firstPanel;

    @NonNull
    public final RelativeLayout secondPanel;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final RelativeLayout thirdPanel;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final NotificationBannerView bannerView;

    @NonNull
    public final RelativeLayout bannerPanel;

    @NonNull
    public final LinearLayout listBlock;

    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields, so the view with this ID must
     * be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final TextView secondValue;

    @NonNull
    public final TextView thirdValue;

    @NonNull
    public final TextView fourthValue;

    @NonNull
    public final RelativeLayout fifthPanel;

    /**
     * Not looked up by ID: bind stores the root view here, so this field duplicates root.
     */
    @NonNull
    public final RelativeLayout sixthPanel;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final TextView firstCaption;

    @NonNull
    public final TextView secondCaption;

    @NonNull
    public final TextView thirdCaption;

    /**
     * Uses the unprefixed ViewIds.toolbar ID, which RecyclerLoadingBinding2 also looks up. Each
     * binding searches only under its own root, so the shared ID does not mix the two screens.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout footerBlock;

    @NonNull
    public final TextView footerText;

    /**
     * The sendAdd and receiveAdd fields are bound last, sendAdd1 to sendAdd3 and then receiveAdd1
     * to receiveAdd3. When several are absent, the first absent one in that order is reported.
     */
    @NonNull
    public final TextView sendAdd1;

    @NonNull
    public final TextView sendAdd2;

    @NonNull
    public final TextView sendAdd3;

    @NonNull
    public final TextView receiveAdd1;

    @NonNull
    public final TextView receiveAdd2;

    @NonNull
    public final TextView receiveAdd3;

    /**
     * Private and called only from bind once every argument has been found, so no field is null.
     * The argument order must match the call in bind exactly, because many parameters share a type
     * and a swap would still compile.
     */
    private HomeScreenBinding2(@NonNull RelativeLayout root, @NonNull TextView titleText, @NonNull LinearLayout firstBlock,
                               @NonNull LinearLayout secondBlock, @NonNull LinearLayout thirdBlock, @NonNull LinearLayout fourthBlock,
                               @NonNull FloatingActionButton actionButton, @NonNull RelativeLayout firstPanel,
                               @NonNull RelativeLayout secondPanel, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
                               @NonNull RelativeLayout thirdPanel, @NonNull FrameLayout contentFrame, @NonNull LinearLayout firstRow,
                               @NonNull LinearLayout secondRow, @NonNull NotificationBannerView bannerView,
                               @NonNull RelativeLayout bannerPanel, @NonNull LinearLayout listBlock,
                               @NonNull AppCompatTextView headerText, @NonNull TextView firstValue, @NonNull TextView secondValue,
                               @NonNull TextView thirdValue, @NonNull TextView fourthValue, @NonNull RelativeLayout fifthPanel,
                               @NonNull RelativeLayout sixthPanel, @NonNull AppCompatTextView captionText,
                               @NonNull TextView firstCaption, @NonNull TextView secondCaption, @NonNull TextView thirdCaption,
                               @NonNull Toolbar toolbar, @NonNull LinearLayout footerBlock, @NonNull TextView footerText, @NonNull TextView sendAdd1, @NonNull TextView sendAdd2, @NonNull TextView sendAdd3, @NonNull TextView receiveAdd1, @NonNull TextView receiveAdd2, @NonNull TextView receiveAdd3) {
        this.root = root;
        this.titleText = titleText;
        this.firstBlock = firstBlock;
        this.secondBlock = secondBlock;
        this.thirdBlock = thirdBlock;
        this.fourthBlock = fourthBlock;
        this.actionButton = actionButton;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdPanel = thirdPanel;
        this.contentFrame = contentFrame;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.bannerView = bannerView;
        this.bannerPanel = bannerPanel;
        this.listBlock = listBlock;
        this.headerText = headerText;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthPanel = fifthPanel;
        this.sixthPanel = sixthPanel;
        this.captionText = captionText;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
        this.thirdCaption = thirdCaption;
        this.toolbar = toolbar;
        this.footerBlock = footerBlock;
        this.footerText = footerText;
        this.sendAdd1 = sendAdd1;
        this.sendAdd2 = sendAdd2;
        this.sendAdd3 = sendAdd3;
        this.receiveAdd1 = receiveAdd1;
        this.receiveAdd2 = receiveAdd2;
        this.receiveAdd3 = receiveAdd3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false so that the new root is returned instead of parent, while
     * parent still supplies layout parameters; attaching is then done by hand. parent may be null
     * only when attachToParent is false, since otherwise addView is called on it.
     */
    @NonNull
    public static HomeScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(LayoutIds.home_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static HomeScreenBinding2 bind(@NonNull View rootView) {
        int id;
        // id is shared by every lookup. Each step sets it before searching, so a break leaves it
        // naming the view that was not found.
        missingId: {
            id = ViewIds.home_title;
            // findChildViewById searches the root's descendants but skips the root itself. A found
            // view of the wrong class throws ClassCastException at this assignment instead of
            // reaching the error path.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.home_first_block;
            LinearLayout firstBlock = ViewBindings.findChildViewById(rootView, id);
            if (firstBlock == null) {
                break missingId;
            }

            id = ViewIds.home_second_block;
            LinearLayout secondBlock = ViewBindings.findChildViewById(rootView, id);
            if (secondBlock == null) {
                break missingId;
            }

            id = ViewIds.home_third_block;
            LinearLayout thirdBlock = ViewBindings.findChildViewById(rootView, id);
            if (thirdBlock == null) {
                break missingId;
            }

            id = ViewIds.home_fourth_block;
            LinearLayout fourthBlock = ViewBindings.findChildViewById(rootView, id);
            if (fourthBlock == null) {
                break missingId;
            }

            id = ViewIds.home_action_button;
            FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.home_first_panel;
            RelativeLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = ViewIds.home_second_panel;
            RelativeLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = ViewIds.home_first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ViewIds.home_second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ViewIds.home_third_panel;
            RelativeLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = ViewIds.home_content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ViewIds.home_first_row;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ViewIds.home_second_row;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = ViewIds.home_banner;
            NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = ViewIds.home_banner_panel;
            RelativeLayout bannerPanel = ViewBindings.findChildViewById(rootView, id);
            if (bannerPanel == null) {
                break missingId;
            }

            id = ViewIds.home_list_block;
            LinearLayout listBlock = ViewBindings.findChildViewById(rootView, id);
            if (listBlock == null) {
                break missingId;
            }

            id = ViewIds.home_header;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The four value fields are looked up one after another after headerText. A missing
            // one stops the scan before fifthPanel and before the root cast below.
            id = ViewIds.home_first_value;
            TextView firstValue = ViewBindings.findChildViewById(rootView, id);
            if (firstValue == null) {
                break missingId;
            }

            id = ViewIds.home_second_value;
            TextView secondValue = ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }

            id = ViewIds.home_third_value;
            TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
            if (thirdValue == null) {
                break missingId;
            }

            id = ViewIds.home_fourth_value;
            TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
            if (fourthValue == null) {
                break missingId;
            }

            id = ViewIds.home_fifth_panel;
            RelativeLayout fifthPanel = ViewBindings.findChildViewById(rootView, id);
            if (fifthPanel == null) {
                break missingId;
            }

            // The root is cast directly instead of being found by ID. If rootView is not a
            // RelativeLayout, this throws ClassCastException before the caption, toolbar, footer
            // and sendAdd/receiveAdd lookups run.
            RelativeLayout sixthPanel = (RelativeLayout) rootView;

            id = ViewIds.home_caption;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.home_first_caption;
            TextView firstCaption = ViewBindings.findChildViewById(rootView, id);
            if (firstCaption == null) {
                break missingId;
            }

            id = ViewIds.home_second_caption;
            TextView secondCaption = ViewBindings.findChildViewById(rootView, id);
            if (secondCaption == null) {
                break missingId;
            }

            id = ViewIds.home_third_caption;
            TextView thirdCaption = ViewBindings.findChildViewById(rootView, id);
            if (thirdCaption == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.home_footer_block;
            LinearLayout footerBlock = ViewBindings.findChildViewById(rootView, id);
            if (footerBlock == null) {
                break missingId;
            }

            id = ViewIds.home_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The six IDs from here on lack the home_ prefix used above, but they are still
            // required: any of them missing ends bind with the same exception.
            id = ViewIds.sendAdd1;
            TextView sendAdd1 = ViewBindings.findChildViewById(rootView, id);
            if (sendAdd1 == null) {
                break missingId;
            }

            id = ViewIds.sendAdd2;
            TextView sendAdd2 = ViewBindings.findChildViewById(rootView, id);
            if (sendAdd2 == null) {
                break missingId;
            }

            id = ViewIds.sendAdd3;
            TextView sendAdd3 = ViewBindings.findChildViewById(rootView, id);
            if (sendAdd3 == null) {
                break missingId;
            }

            id = ViewIds.receiveAdd1;
            TextView receiveAdd1 = ViewBindings.findChildViewById(rootView, id);
            if (receiveAdd1 == null) {
                break missingId;
            }

            id = ViewIds.receiveAdd2;
            TextView receiveAdd2 = ViewBindings.findChildViewById(rootView, id);
            if (receiveAdd2 == null) {
                break missingId;
            }

            id = ViewIds.receiveAdd3;
            TextView receiveAdd3 = ViewBindings.findChildViewById(rootView, id);
            if (receiveAdd3 == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout a second time for the root field, and both casts
            // yield the same object as sixthPanel. The arguments follow the constructor's
            // parameter order one for one.
            return new HomeScreenBinding2((RelativeLayout) rootView, titleText, firstBlock,
                    secondBlock, thirdBlock, fourthBlock, actionButton, firstPanel, secondPanel,
                    firstLabel, secondLabel, thirdPanel, contentFrame, firstRow, secondRow,
                    bannerView, bannerPanel, listBlock, headerText, firstValue, secondValue,
                    thirdValue, fourthValue, fifthPanel, sixthPanel, captionText, firstCaption,
                    secondCaption, thirdCaption, toolbar, footerBlock, footerText, sendAdd1, sendAdd2, sendAdd3, receiveAdd1, receiveAdd2, receiveAdd3);
        }
        // Example: a layout that lacks home_caption but holds every earlier view reaches this
        // point with id equal to ViewIds.home_caption, and the message ends with that ID's
        // package:type/entry name. getResourceName throws Resources.NotFoundException if
        // rootView's resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
