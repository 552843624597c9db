/*
 * Binds the main screen layout, rooted at a ConstraintLayout, to typed fields for two buttons, a
 * frame container, seven rows each paired with an icon, a bottom bar with its own icon, and footer
 * text. There are two ways in: inflate inflates the main screen layout and then calls bind, or a
 * caller can run bind directly on a view that is already inflated. bind checks twenty children one
 * at a time in a fixed order. If any is absent it throws a NullPointerException naming the first
 * missing ID; if all are present, the private constructor stores them together with the root. The
 * binding holds no other state and its references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class MainScreenBinding3 implements ViewBinding {
    /**
     * This holds the view passed to bind, cast to ConstraintLayout, and it is what getRoot
     * returns.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button firstButton;

    /**
     * The frame container is looked up second, right after firstButton. It is bound by ID alone,
     * so its own children are not reachable through this binding.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The rows row1 to row7 and icons icon1 to icon7 are looked up alternately, each row before
     * its icon. A missing icon stops the search before the next row is tried.
     */
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final LinearLayout row6;

    @NonNull
    public final ImageView icon6;

    @NonNull
    public final LinearLayout row7;

    @NonNull
    public final ImageView icon7;

    /**
     * The bottom bar is typed as ConstraintLayout. A view of another class under mainBottomBar
     * makes bind throw ClassCastException at that assignment instead of the missing-view
     * exception.
     */
    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final Button secondButton;

    /**
     * The footer text is the last child checked, and finding it is what lets bind reach the
     * constructor.
     */
    @NonNull
    public final TextView footerText;

    private MainScreenBinding3(
            @NonNull ConstraintLayout root,
            @NonNull Button firstButton,
            @NonNull FrameLayout frameContainer,
            @NonNull LinearLayout row1,
            @NonNull ImageView icon1,
            @NonNull LinearLayout row2,
            @NonNull ImageView icon2,
            @NonNull LinearLayout row3,
            @NonNull ImageView icon3,
            @NonNull LinearLayout row4,
            @NonNull ImageView icon4,
            @NonNull LinearLayout row5,
            @NonNull ImageView icon5,
            @NonNull LinearLayout row6,
            @NonNull ImageView icon6,
            @NonNull LinearLayout row7,
            @NonNull ImageView icon7,
            @NonNull ConstraintLayout bottomBar,
            @NonNull ImageView bottomIcon,
            @NonNull Button secondButton,
            @NonNull TextView footerText) {
        // Fields are assigned in parameter order. Because all of them are final, the binding's
        // references cannot change after construction.
        this.root = root;
        this.firstButton = firstButton;
        this.frameContainer = frameContainer;
        this.row1 = row1;
        this.icon1 = icon1;
        this.row2 = row2;
        this.icon2 = icon2;
        this.row3 = row3;
        this.icon3 = icon3;
        this.row4 = row4;
        this.icon4 = icon4;
        this.row5 = row5;
        this.icon5 = icon5;
        this.row6 = row6;
        this.icon6 = icon6;
        this.row7 = row7;
        this.icon7 = icon7;
        this.bottomBar = bottomBar;
        this.bottomIcon = bottomIcon;
        this.secondButton = secondButton;
        this.footerText = footerText;
    }

    @NonNull
    public static MainScreenBinding3 bind(@NonNull View view) {
        // id is reassigned before every lookup and read only after the nesting unwinds, so it
        // names the innermost failed check. For example, if every lookup up to row5 succeeds and
        // icon5 returns null, id holds ViewIds.mainIcon5 and the message ends with that ID's
        // resource name. In that case row6 and everything after it are never searched.
        int id = ViewIds.mainFirstButton;
        // findChildViewById searches the descendants of view and returns null when nothing
        // matches. The result is cast to the declared local type, so a matching view of the wrong
        // class throws ClassCastException.
        Button firstButton = ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = ViewIds.mainFrameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
            if (frameContainer != null) {
                id = ViewIds.mainRow1;
                LinearLayout row1 = ViewBindings.findChildViewById(view, id);
                if (row1 != null) {
                    id = ViewIds.mainIcon1;
                    ImageView icon1 = ViewBindings.findChildViewById(view, id);
                    if (icon1 != null) {
                        id = ViewIds.mainRow2;
                        LinearLayout row2 = ViewBindings.findChildViewById(view, id);
                        if (row2 != null) {
                            id = ViewIds.mainIcon2;
                            ImageView icon2 = ViewBindings.findChildViewById(view, id);
                            if (icon2 != null) {
                                id = ViewIds.mainRow3;
                                LinearLayout row3 = ViewBindings.findChildViewById(view, id);
                                if (row3 != null) {
                                    id = ViewIds.mainIcon3;
                                    ImageView icon3 = ViewBindings.findChildViewById(view, id);
                                    if (icon3 != null) {
                                        id = ViewIds.mainRow4;
                                        LinearLayout row4 = ViewBindings.findChildViewById(view, id);
                                        if (row4 != null) {
                                            id = ViewIds.mainIcon4;
                                            ImageView icon4 = ViewBindings.findChildViewById(view, id);
                                            if (icon4 != null) {
                                                id = ViewIds.mainRow5;
                                                LinearLayout row5 = ViewBindings.findChildViewById(view, id);
                                                if (row5 != null) {
                                                    id = ViewIds.mainIcon5;
                                                    ImageView icon5 = ViewBindings.findChildViewById(view, id);
                                                    if (icon5 != null) {
                                                        id = ViewIds.mainRow6;
                                                        LinearLayout row6 = ViewBindings.findChildViewById(view, id);
                                                        if (row6 != null) {
                                                            id = ViewIds.mainIcon6;
                                                            ImageView icon6 = ViewBindings.findChildViewById(view, id);
                                                            if (icon6 != null) {
                                                                id = ViewIds.mainRow7;
                                                                LinearLayout row7 = ViewBindings.findChildViewById(view, id);
                                                                if (row7 != null) {
                                                                    id = ViewIds.mainIcon7;
                                                                    ImageView icon7 = ViewBindings.findChildViewById(view, id);
                                                                    if (icon7 != null) {
                                                                        // The bottom bar and bottom icon are checked after
                                                                        // all seven row pairs. A layout missing both row7
                                                                        // and the bottom bar therefore reports row7.
                                                                        id = ViewIds.mainBottomBar;
                                                                        ConstraintLayout bottomBar = ViewBindings.findChildViewById(view, id);
                                                                        if (bottomBar != null) {
                                                                            id = ViewIds.mainBottomIcon;
                                                                            ImageView bottomIcon = ViewBindings.findChildViewById(view, id);
                                                                            if (bottomIcon != null) {
                                                                                // secondButton is checked after the bottom bar,
                                                                                // while firstButton was checked first of all. The
                                                                                // two buttons sit at opposite ends of the lookup
                                                                                // order.
                                                                                id = ViewIds.mainSecondButton;
                                                                                Button secondButton = ViewBindings.findChildViewById(view, id);
                                                                                if (secondButton != null) {
                                                                                    id = ViewIds.mainFooterText;
                                                                                    TextView footerText = ViewBindings.findChildViewById(view, id);
                                                                                    if (footerText != null) {
                                                                                        // This point is reached only when all twenty
                                                                                        // children were found. The root cast here throws
                                                                                        // ClassCastException if the view is not a
                                                                                        // ConstraintLayout.
                                                                                        return new MainScreenBinding3(
                                                                                                (ConstraintLayout) view,
                                                                                                firstButton,
                                                                                                frameContainer,
                                                                                                row1,
                                                                                                icon1,
                                                                                                row2,
                                                                                                icon2,
                                                                                                row3,
                                                                                                icon3,
                                                                                                row4,
                                                                                                icon4,
                                                                                                row5,
                                                                                                icon5,
                                                                                                row6,
                                                                                                icon6,
                                                                                                row7,
                                                                                                icon7,
                                                                                                bottomBar,
                                                                                                bottomIcon,
                                                                                                secondButton,
                                                                                                footerText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This runs only when some lookup returned null. getResourceName turns the stored ID into
        // its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * inflate passes attachToRoot as false, so the inflater returns the layout's own root rather
     * than the parent. That root is what bind casts and searches.
     */
    @NonNull
    public static MainScreenBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is still passed so the inflater can build the root's layout parameters from it.
        // Attaching the view is left to the next step.
        View view = inflater.inflate(LayoutIds.mainScreen, parent, false);
        // When attachToParent is true, the view is added with addView after inflation. Either way,
        // the returned binding's root is the inflated view, not parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the cast root stored by the constructor, which is the same view that was passed
        // to bind.
        return root;
    }
}
