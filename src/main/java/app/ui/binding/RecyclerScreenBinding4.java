/*
 * Binds a list screen whose root is a RelativeLayout and exposes thirteen views: an app bar, a
 * toolbar, a recycler view, a progress bar, the emptyText and labelText text views, a banner, a
 * scroll view, a frame container, two buttons, a plain View named extraView, and the root itself
 * again as contentRoot. inflate builds the layout and passes it to bind. bind finds each child by
 * id and builds the binding only when every one of them exists; otherwise it throws an exception
 * with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welrera.ru.design.views.NotificationBannerView;

import app.resources.AppResources;

/**
 * Экран со списком.
 */
public final class RecyclerScreenBinding4 implements ViewBinding {
    /**
     * This is the same object as contentRoot, because bind passes the one root view in both
     * positions.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatButton compatButton;

    /**
     * The field is typed as a plain View, so any view class that carries this id is accepted, and
     * the lookup can fail only through absence.
     */
    @NonNull
    public final View extraView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final NotificationBannerView bannerView;

    @NonNull
    public final Button button;

    /**
     * This view is not looked up by id. It is the root cast to RelativeLayout, so it is never a
     * child view, and it is the same reference that getRoot returns.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * emptyText and labelText share the TextView type, and an AppCompatButton is also a Button.
     * Only position therefore keeps these pairs apart, and the argument order in bind has to match
     * this list.
     */
    private RecyclerScreenBinding4(
            @NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatButton compatButton,
            @NonNull View extraView, @NonNull FrameLayout frameContainer,
            @NonNull NotificationBannerView bannerView,
            @NonNull Button button,
            @NonNull RelativeLayout contentRoot,
            @NonNull TextView emptyText,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView labelText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.compatButton = compatButton;
        this.extraView = extraView;
        this.frameContainer = frameContainer;
        this.bannerView = bannerView;
        this.button = button;
        this.contentRoot = contentRoot;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The layout id comes from a different R class than the AppResources.ViewIds values that bind
     * searches for. bind succeeds only if this layout contains views that carry those ids. A true
     * attachToParent needs a non-null parent, because only then is addView called.
     */
    @NonNull
    public static RecyclerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(welrera.ru.commonapp.R.layout.recycler_screen_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding4 bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break out of this labeled block skips the constructor call and reaches the exception
        // below, with id still holding the id of the lookup that failed.
        missingId: {
            id = AppResources.ViewIds.app_bar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // The message_text id is stored here as emptyText; ToolbarScreenBinding4 binds the
            // same id as titleText.
            id = AppResources.ViewIds.message_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.list_banner;
            NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            // contentRoot comes from the root itself, not from a lookup, so this step cannot
            // return null and does not update id. If the root is not a RelativeLayout, the
            // ClassCastException is thrown here, before the scroll view and the later views are
            // searched.
            RelativeLayout contentRoot = (RelativeLayout) rootView;

            id = AppResources.ViewIds.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.list_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AppResources.ViewIds.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.compat_button;
            AppCompatButton compatButton = ViewBindings.findChildViewById(rootView, id);
            if (compatButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.extra_view;
            View extraView = ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }

            // The root is cast a second time here, and the cast cannot fail, because the earlier
            // cast for contentRoot already succeeded.
            return new RecyclerScreenBinding4((RelativeLayout) rootView, appBarLayout, compatButton,
                    extraView, frameContainer, bannerView, button, contentRoot, emptyText,
                    recyclerView, progressBar, scrollView, labelText, toolbar);
        }
        // For example, if every view through toolbar is found but compat_button is absent, id
        // still holds that id, the message names it, and extra_view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
