/*
 * Gives a chat screen typed access to its list, search bar, empty-state container, title and count
 * labels, search box and loading view, found once after inflation. inflate builds the layout and
 * passes it to bind. bind walks the seven required IDs in a fixed order, stops at the first one
 * not found and throws a NullPointerException carrying that ID's resource name. The search bar is
 * kept as a nested LabelBinding created from the found view, not as the raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.searchbox.ChatSearchBox;

import app.resources.ResourceIds;
import app.resources.ResIdsPrimary;

public final class ChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding produced by LabelBinding.bind on the view found under
     * ResourceIds.chatSearchBar; the raw view itself is not kept.
     */
    @NonNull
    public final LabelBinding searchBar;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final ChatSearchBox searchBox;

    @NonNull
    public final View dsLoadingView;

    private ChatBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull LabelBinding searchBar, @NonNull LinearLayout emptyContainer,
            @NonNull TextView titleView, @NonNull TextView countView, @NonNull ChatSearchBox searchBox, @NonNull View dsLoadingView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.emptyContainer = emptyContainer;
        this.titleView = titleView;
        this.countView = countView;
        this.searchBox = searchBox;
        this.dsLoadingView = dsLoadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params; attach stays false here and addView below attaches
        // on request, so the view is never added twice.
        View root = inflater.inflate(ResIdsPrimary.chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that, on break, it still holds the missing view's ID;
        // lookups after the first missing one are never attempted, so only one absent view is
        // reported per call.
        missingId: {
            id = ResourceIds.chatRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.chatSearchBar;
            View searchBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarView == null) {
                break missingId;
            }
            // Runs only after the null check above, so LabelBinding.bind always receives a
            // non-null view.
            LabelBinding searchBar = LabelBinding.bind(searchBarView);

            id = ResourceIds.chatEmptyContainer;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = ResourceIds.chatTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.chatCount;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = ResourceIds.chatSearchBox;
            ChatSearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
            if (searchBox == null) {
                break missingId;
            }

            id = ResourceIds.dsLoadingView;
            View dsLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (dsLoadingView == null) {
              break missingId;
            }

            // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException,
            // and it does so only after every child lookup has already succeeded.
            return new ChatBinding((ConstraintLayout) rootView, recyclerView, searchBar,
                    emptyContainer, titleView, countView, searchBox, dsLoadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
