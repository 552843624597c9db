/*
 * Resolves the views of a layout whose root is a ConstraintLayout into typed public fields in one
 * pass, so callers read them without repeated lookups. The static bind method looks up nine
 * required child ids in a fixed order and throws on the first one that is absent. Only after that
 * does it cast the root and hand everything to the private constructor. The root is stored twice,
 * as the private rootView returned by getRoot and as footerLayout, and every field is final once
 * built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.loading.LoadingView;

import resources.ViewIds;

/**
 * ViewBinding макета с горизонтальным скроллом вкладок, списком и индикатором загрузки.
 */
public final class HorizontalTabsBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which narrows the ViewBinding return type
     * to ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalScrollView tabScroll;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    /** Совпадает с корневым представлением. */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View divider;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
     * rootView and their subtrees but not rootView itself. Its generic result is cast to the local
     * variable's type, so a view found under the right id but of another class fails with
     * ClassCastException rather than the missing-id error.
     */
    @NonNull
    public static HorizontalTabsBinding bind(@NonNull View rootView) {
        int id = ViewIds.tabScroll;
        HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
        if (tabScroll == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.tabContainer;
        LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
        if (tabContainer == null) {
            throw missingId(rootView, id);
        }

        // The list field is looked up under the tabsList id, not under an id named list.
        id = ViewIds.tabsList;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.loadingView;
        LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.emptyText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.divider;
        // Typed as plain View, so any widget class carrying this id is accepted.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }

        // The ConstraintLayout cast runs only after every lookup has passed, so a root of another
        // class surfaces as ClassCastException even when all children exist. The second root
        // argument fills footerLayout, because the constructor parameters are positional.
        return new HorizontalTabsBinding(
                (ConstraintLayout) rootView,
                tabScroll,
                titleText,
                tabContainer,
                list,
                loadingView,
                contentLayout,
                emptyText,
                (ConstraintLayout) rootView,
                toolbar,
                divider
        );
    }

    private HorizontalTabsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull HorizontalScrollView tabScroll,
            @NonNull TextView titleText,
            @NonNull LinearLayout tabContainer,
            @NonNull RecyclerView list,
            @NonNull LoadingView loadingView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView emptyText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull Toolbar toolbar,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.tabScroll = tabScroll;
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.list = list;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    /**
     * Returns rather than throws the exception, so each failing branch in bind reads as an
     * explicit throw. The message carries the full resource name resolved through the root's
     * Resources, and an id with no resource entry makes getResourceName throw
     * Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
