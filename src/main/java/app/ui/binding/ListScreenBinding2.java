/*
 * Binds a ConstraintLayout screen that holds a LoadingView, two RecyclerViews, four TextViews and
 * a Toolbar. bind receives an already inflated root and searches for eight ids one after another,
 * throwing as soon as one is missing and naming it by its resource name. Only after every lookup
 * succeeds is the root cast to ConstraintLayout and the binding built, so a root of another type
 * fails with ClassCastException rather than with the missing-view message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.loading.LoadingView;
import app.resources.AppResources;

public final class ListScreenBinding2 implements ViewBinding {
    /**
     * The root view given to bind; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingView baseListLoader;

    @NonNull
    public final RecyclerView baseRv;

    @NonNull
    public final TextView baseTitle;

    /**
     * Declared as TextView, so the view with this id must be a TextView or a subclass; the
     * assignment from findChildViewById's generic result fails with ClassCastException otherwise.
     */
    @NonNull
    public final TextView dialogCloseButton;

    @NonNull
    public final RecyclerView rvFastServicesFull;

    @NonNull
    public final TextView stubList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFastServicesTitle;

    private ListScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull LoadingView baseListLoader,
            @NonNull RecyclerView baseRv, @NonNull TextView baseTitle,
            @NonNull TextView dialogCloseButton, @NonNull RecyclerView rvFastServicesFull,
            @NonNull TextView stubList, @NonNull Toolbar toolbar,
            @NonNull TextView tvFastServicesTitle) {
        this.rootView = rootView;
        this.baseListLoader = baseListLoader;
        this.baseRv = baseRv;
        this.baseTitle = baseTitle;
        this.dialogCloseButton = dialogCloseButton;
        this.rvFastServicesFull = rvFastServicesFull;
        this.stubList = stubList;
        this.toolbar = toolbar;
        this.tvFastServicesTitle = tvFastServicesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order baseTitle, dialogCloseButton, baseListLoader, baseRv, stubList,
     * toolbar, rvFastServicesFull, tvFastServicesTitle. That order, not the field order, decides
     * which id the message names when several are absent: missing both baseRv and toolbar reports
     * baseRv.
     */
    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = AppResources.ViewIds.baseTitle;
            TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseTitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.dialogCloseButton;
            TextView dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCloseButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.baseListLoader;
            LoadingView baseListLoader = ViewBindings.findChildViewById(rootView, id);
            if (baseListLoader == null) {
                break missingId;
            }

            id = AppResources.ViewIds.baseRv;
            RecyclerView baseRv = ViewBindings.findChildViewById(rootView, id);
            if (baseRv == null) {
                break missingId;
            }

            id = AppResources.ViewIds.stubList;
            TextView stubList = ViewBindings.findChildViewById(rootView, id);
            if (stubList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rvFastServicesFull;
            RecyclerView rvFastServicesFull = ViewBindings.findChildViewById(rootView, id);
            if (rvFastServicesFull == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvFastServicesTitle;
            TextView tvFastServicesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFastServicesTitle == null) {
                break missingId;
            }

            // The constructor arguments follow neither lookup nor field order and are matched only
            // by position. Several neighbours share a type, such as the two RecyclerViews, so a
            // swapped pair would still compile.
            return new ListScreenBinding2((ConstraintLayout) rootView, baseListLoader, baseRv, baseTitle,
                    dialogCloseButton, rvFastServicesFull, stubList, toolbar, tvFastServicesTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
