/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, exposing the
 * empty-state text, loading view, nested scroll view and recycler view. inflate adds the layout's
 * views to parent and then binds against parent itself, so the binding's root is the caller's
 * container rather than a view created here. bind looks up four required IDs in order and throws a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.loading.LoadingView;

import app.resources.ResourceIds;
import app.resources.ResIdsPrimary;

public final class EmptyListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    private EmptyListBinding(@NonNull View rootView, @NonNull TextView emptyText,
            @NonNull LoadingView loadingView, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the inflated views are attached to it and it becomes the
        // lookup root; a null parent fails fast with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the result to parent, so the children are already in
        // place when bind searches below parent.
        inflater.inflate(ResIdsPrimary.emptyList, parent);
        return bind(parent);
    }

    @NonNull
    public static EmptyListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.emptyListText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // ResourceIds.loading is shared with ProgressListBinding2, which binds it as a
            // ProgressBar; here the view under it must be a LoadingView, or the assignment throws
            // ClassCastException.
            id = ResourceIds.loading;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ResourceIds.emptyListScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.emptyListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new EmptyListBinding(rootView, emptyText, loadingView, scrollView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
