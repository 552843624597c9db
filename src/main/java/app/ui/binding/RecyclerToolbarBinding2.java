/*
 * Binds a RelativeLayout-rooted layout holding a list, a progress bar and a toolbar, and offers
 * inflate to create and bind it in one call. bind checks the three views in order and throws,
 * naming the first one it cannot find. inflate reads its layout id straight from the generated R
 * class rather than from AppResources.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class RecyclerToolbarBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Toolbar toolbar;

    private RecyclerToolbarBinding2(@NonNull RelativeLayout rootLayout,
                                    @NonNull RecyclerView list,
                                    @NonNull ProgressBar progress,
                                    @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.list = list;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * id is reassigned before each lookup. If list is found but progress is not, the fallthrough
     * message names recyclerProgress, and toolbar is never searched.
     */
    @NonNull
    public static RecyclerToolbarBinding2 bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.recyclerList;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = AppResources.ViewIds.recyclerProgress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = AppResources.ViewIds.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The cast to RelativeLayout comes only after all three lookups succeed.
                    return new RecyclerToolbarBinding2((RelativeLayout) rootView, list, progress, toolbar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot false makes inflate return the inflated root itself, which bind needs. The
        // optional addView below attaches it to parent, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(welrera.ru.commonapp.R.layout.recycler_toolbar_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
