/*
 * Binds a layout with a toolbar, a list, two progress bars, paired containers and frames, and an
 * included sub-layout into typed fields. The bind method resolves fourteen child ids in order and
 * throws on the first missing one. The included view is found as a plain View and handed to
 * CodeConfirmationBinding.bind, and that result is stored instead of the raw view. The root is
 * then cast to ConstraintLayout and all references go to the private constructor. Several fields
 * come in same-typed pairs, so the constructor call keeps them apart only by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

/**
 * ViewBinding макета с тулбаром, списком, индикаторами прогресса и кнопкой действия.
 */
public final class ProgressListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final ImageView icon;

    /** Binding вложенного макета. */
    @NonNull
    public final CodeConfirmationBinding loadingInclude;

    @NonNull
    public final ProgressBar progressTop;

    @NonNull
    public final ProgressBar progressBottom;

    @NonNull
    public final FrameLayout frameStart;

    @NonNull
    public final FrameLayout frameEnd;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Narrows the ViewBinding root type to ConstraintLayout, so callers get it without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order differs from field order: list is resolved tenth, under the progressList id.
     * Reordering either side changes which missing id gets reported when several are absent, but
     * not the bound result.
     */
    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        int id = ViewIds.headerText;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.topContainer;
        LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
        if (topContainer == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.bottomContainer;
        LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw missingId(rootView, id);
        }

        // The include is fetched untyped because what is kept is the nested binding built from it,
        // and CodeConfirmationBinding.bind receives that view rather than rootView.
        id = ViewIds.loadingInclude;
        View loadingIncludeRaw = ViewBindings.findChildViewById(rootView, id);
        if (loadingIncludeRaw == null) {
            throw missingId(rootView, id);
        }
        // Any exception from the nested bind propagates out of this bind before the later lookups
        // run.
        CodeConfirmationBinding loadingInclude = CodeConfirmationBinding.bind(loadingIncludeRaw);

        id = ViewIds.progressTop;
        ProgressBar progressTop = ViewBindings.findChildViewById(rootView, id);
        if (progressTop == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.progressBottom;
        ProgressBar progressBottom = ViewBindings.findChildViewById(rootView, id);
        if (progressBottom == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.frameStart;
        FrameLayout frameStart = ViewBindings.findChildViewById(rootView, id);
        if (frameStart == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.frameEnd;
        FrameLayout frameEnd = ViewBindings.findChildViewById(rootView, id);
        if (frameEnd == null) {
            throw missingId(rootView, id);
        }

        // Stored in the field named list although the id is progressList.
        id = ViewIds.progressList;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.footerText;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, id);
        }

        // Arguments are positional and include same-typed pairs (headerText and footerText,
        // topContainer and bottomContainer, progressTop and progressBottom, frameStart and
        // frameEnd), so swapping a pair still compiles. The order here must match the constructor
        // parameters. The root cast happens only after all fourteen lookups succeed.
        return new ProgressListBinding(
                (ConstraintLayout) rootView,
                headerText,
                topContainer,
                bottomContainer,
                icon,
                loadingInclude,
                progressTop,
                progressBottom,
                frameStart,
                frameEnd,
                list,
                actionButton,
                scrollView,
                footerText,
                toolbar
        );
    }

    /**
     * Private so that instances exist only after bind has checked every child. It only stores
     * references and does no validation of its own.
     */
    private ProgressListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView headerText,
            @NonNull LinearLayout topContainer,
            @NonNull LinearLayout bottomContainer,
            @NonNull ImageView icon,
            @NonNull CodeConfirmationBinding loadingInclude,
            @NonNull ProgressBar progressTop,
            @NonNull ProgressBar progressBottom,
            @NonNull FrameLayout frameStart,
            @NonNull FrameLayout frameEnd,
            @NonNull RecyclerView list,
            @NonNull Button actionButton,
            @NonNull ScrollView scrollView,
            @NonNull TextView footerText,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.icon = icon;
        this.loadingInclude = loadingInclude;
        this.progressTop = progressTop;
        this.progressBottom = progressBottom;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.list = list;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the exception instead of throwing it, so each failing branch in bind reads as an
     * explicit throw. The id is turned into its full resource name, and getResourceName throws
     * Resources.NotFoundException if the id has no entry.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
