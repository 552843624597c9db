/*
 * Collects the child views of a main screen layout, rooted at a CoordinatorLayout, into final
 * fields so callers can use them directly. bind performs 22 id lookups in a fixed order, each
 * nested inside the previous success, and builds the holder only when every one succeeds. The
 * first failure skips the remaining lookups and ends in a NullPointerException that names the
 * missing id. The root is obtained by cast, not lookup, and is stored twice: as the private root
 * returned by getRoot and as the public coordinatorLayout field. The class offers only bind, so
 * the caller inflates the layout and passes in its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.AppResources;
import welrera.ru.design.searchbox.SearchBox;

public final class MainScreenBinding2 implements ViewBinding {
    /**
     * The root CoordinatorLayout returned by getRoot; the same object is also held in
     * coordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ConstraintLayout profileLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView logoImage;
    /**
     * The view found under main_search_box must be a SearchBox or a subclass of it, or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final SearchBox searchBox;
    @NonNull
    public final ImageView filterImage;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final ImageView notificationImage;
    @NonNull
    public final ConstraintLayout balanceLayout;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView counterText;
    /**
     * Same object as rootLayout; bind fills it by casting rootView instead of looking it up.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView helpImage;

    /**
     * Called only from bind after all 22 lookups returned non-null, so no argument here is null,
     * and rootLayout and coordinatorLayout receive the same view.
     */
    private MainScreenBinding2(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull ImageView backImage, @NonNull LinearLayout headerLayout,
            @NonNull ConstraintLayout profileLayout, @NonNull ImageView avatarImage,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView titleText,
            @NonNull ImageView logoImage, @NonNull SearchBox searchBox, @NonNull ImageView filterImage,
            @NonNull LinearLayout filterLayout, @NonNull Toolbar toolbar, @NonNull ImageView menuImage,
            @NonNull ImageView notificationImage, @NonNull ConstraintLayout balanceLayout,
            @NonNull LinearLayout listLayout, @NonNull FloatingActionButton addButton,
            @NonNull TextView balanceText, @NonNull TextView counterText,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull FrameLayout contentFrame, @NonNull ImageView helpImage) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.profileLayout = profileLayout;
        this.avatarImage = avatarImage;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.searchBox = searchBox;
        this.filterImage = filterImage;
        this.filterLayout = filterLayout;
        this.toolbar = toolbar;
        this.menuImage = menuImage;
        this.notificationImage = notificationImage;
        this.balanceLayout = balanceLayout;
        this.listLayout = listLayout;
        this.addButton = addButton;
        this.balanceText = balanceText;
        this.counterText = counterText;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
        this.helpImage = helpImage;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast of
     * their own.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainScreenBinding2 bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null and control falls
        // out of the nesting, id still names that view. For example, if everything through
        // main_filter_layout is found but the toolbar is not, id is AppResources.ViewIds.toolbar,
        // and the exception names it.
        int id = AppResources.ViewIds.main_app_bar;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when rootView is not a ViewGroup. In that case bind fails at this first step with
        // main_app_bar in the message.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = AppResources.ViewIds.main_back_image;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage != null) {
                id = AppResources.ViewIds.main_header_layout;
                LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    id = AppResources.ViewIds.main_profile_layout;
                    ConstraintLayout profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (profileLayout != null) {
                        id = AppResources.ViewIds.main_avatar_image;
                        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (avatarImage != null) {
                            id = AppResources.ViewIds.main_collapsing_toolbar;
                            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                            if (collapsingToolbar != null) {
                                id = AppResources.ViewIds.main_title_text;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = AppResources.ViewIds.main_logo_image;
                                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (logoImage != null) {
                                        id = AppResources.ViewIds.main_search_box;
                                        SearchBox searchBox = (SearchBox) ViewBindings.findChildViewById(rootView, id);
                                        if (searchBox != null) {
                                            id = AppResources.ViewIds.main_filter_image;
                                            ImageView filterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (filterImage != null) {
                                                id = AppResources.ViewIds.main_filter_layout;
                                                LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (filterLayout != null) {
                                                    // This lookup uses the unprefixed toolbar id, which
                                                    // SearchListBinding2 uses too. Each child of the
                                                    // root is searched in child order and the first
                                                    // match is returned, so the first view with this id
                                                    // in that order wins.
                                                    id = AppResources.ViewIds.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = AppResources.ViewIds.main_menu_image;
                                                        ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (menuImage != null) {
                                                            id = AppResources.ViewIds.main_notification_image;
                                                            ImageView notificationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (notificationImage != null) {
                                                                id = AppResources.ViewIds.main_balance_layout;
                                                                ConstraintLayout balanceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (balanceLayout != null) {
                                                                    id = AppResources.ViewIds.main_list_layout;
                                                                    LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (listLayout != null) {
                                                                        id = AppResources.ViewIds.main_add_button;
                                                                        // The view under main_add_button must be a
                                                                        // FloatingActionButton or a subclass, or this cast
                                                                        // throws ClassCastException.
                                                                        FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (addButton != null) {
                                                                            id = AppResources.ViewIds.main_balance_text;
                                                                            TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (balanceText != null) {
                                                                                id = AppResources.ViewIds.main_counter_text;
                                                                                TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (counterText != null) {
                                                                                    // The root is cast only after the first 19 lookups
                                                                                    // succeed. A root that is not a CoordinatorLayout
                                                                                    // throws ClassCastException here instead of the
                                                                                    // missing-view exception.
                                                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                                                    id = AppResources.ViewIds.main_refresh_layout;
                                                                                    // This and the last two lookups run after the root
                                                                                    // cast, so if the root type is wrong and the refresh
                                                                                    // layout is also absent, the ClassCastException is
                                                                                    // reported, not the missing view.
                                                                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (refreshLayout != null) {
                                                                                        id = AppResources.ViewIds.main_content_frame;
                                                                                        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (contentFrame != null) {
                                                                                            id = AppResources.ViewIds.main_help_image;
                                                                                            // Last lookup; if only this view is absent, id ends
                                                                                            // as main_help_image and the message names it.
                                                                                            ImageView helpImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (helpImage != null) {
                                                                                                // The only success path. coordinatorLayout is passed
                                                                                                // twice, once as the root and once as the public
                                                                                                // field.
                                                                                                return new MainScreenBinding2(coordinatorLayout, appBar,
                                                                                                        backImage, headerLayout, profileLayout, avatarImage,
                                                                                                        collapsingToolbar, titleText, logoImage, searchBox,
                                                                                                        filterImage, filterLayout, toolbar, menuImage,
                                                                                                        notificationImage, balanceLayout, listLayout,
                                                                                                        addButton, balanceText, counterText,
                                                                                                        coordinatorLayout, refreshLayout, contentFrame,
                                                                                                        helpImage);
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
            }
        }
        // Reached from any failed null check. getResourceName converts the saved numeric id into
        // its resource name, so the message says which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
