/*
 * Binds a list screen rooted in a RelativeLayout, gathering a content container, a RecyclerView, a
 * progress bar, a text input and an AppCompat toolbar. bind finds them in that order, with each
 * lookup nested in the previous one's null check, and casts the root only after the fifth is
 * found. There is no inflate method, so the screen's view is built elsewhere and passed in. The
 * binding only holds references and never changes the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class ListScreenBinding6 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final EditText input;

    @NonNull
    public final Toolbar toolbar;

    private ListScreenBinding6(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull EditText editText, @NonNull Toolbar toolbar) {
        this.rootView = relativeLayout;
        this.content = linearLayout;
        this.recycler = recyclerView;
        this.progress = progressBar;
        this.input = editText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ListScreenBinding6 bind(@NonNull View view) {
        // When a child is missing, id still holds that child's id, so the thrown message names it.
        // With content and recycler present but no progress bar, the message reports listProgress.
        int id = ViewIds.listContent;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = ViewIds.listRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.listProgress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = ViewIds.listInput;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        // The shared ViewIds.toolbar id is cast to the androidx Toolbar, so the
                        // layout must use that class under this id and not the platform Toolbar.
                        id = ViewIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            // Reached only when all five lookups succeed. The root cast throws
                            // ClassCastException if the layout's root is not a RelativeLayout.
                            return new ListScreenBinding6((RelativeLayout) view, linearLayout, recyclerView, progressBar, editText, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
