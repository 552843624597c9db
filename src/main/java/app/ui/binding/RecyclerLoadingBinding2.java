/*
 * Binds a screen whose root is a RelativeLayout and which holds a content block, a RecyclerView, a
 * LoadingView and a Toolbar. bind looks them up in that order and builds the binding only if all
 * four exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.loading.LoadingView;

import resources.ViewIds;

public final class RecyclerLoadingBinding2 implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout contentBlock;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from ViewIds.progress, the same ID ListScreenBinding5 reads as a ProgressBar. Here the
     * view must be a LoadingView, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final Toolbar toolbar;

    private RecyclerLoadingBinding2(@NonNull RelativeLayout root, @NonNull LinearLayout contentBlock,
                                    @NonNull RecyclerView recyclerView, @NonNull LoadingView loadingView,
                                    @NonNull Toolbar toolbar) {
        this.root = root;
        this.contentBlock = contentBlock;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerLoadingBinding2 bind(@NonNull View rootView) {
        int id;
        // A break from this block leaves id set to the lookup that returned null. For example, a
        // layout without a toolbar reaches the error path with id equal to ViewIds.toolbar.
        missingId: {
            id = ViewIds.recycler_content_block;
            LinearLayout contentBlock = ViewBindings.findChildViewById(rootView, id);
            if (contentBlock == null) {
                break missingId;
            }

            id = ViewIds.recycler_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.progress;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, and the cast is checked only at this point.
            return new RecyclerLoadingBinding2((RelativeLayout) rootView, contentBlock, recyclerView,
                    loadingView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
