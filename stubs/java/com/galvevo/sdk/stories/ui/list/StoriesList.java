// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevo.sdk.AppearanceManager;
import com.galvevo.sdk.GalveVoManager;
import com.galvevo.sdk.StoriesSource;
import com.galvevo.sdk.stories.ui.views.IStoriesListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list of story cells built by the appearance's list-item interface.
 */
public class StoriesList extends RecyclerView {
    /** Called when the favorites cell is tapped. */
    public interface OnFavoriteItemClick {
        void onClick();
    }

    private AppearanceManager appearanceManager = new AppearanceManager();
    private OnFavoriteItemClick onFavoriteItemClick;
    private final List<GalveVoManager.Story> items = new ArrayList<>();

    public StoriesList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setAppearanceManager(AppearanceManager appearanceManager) {
        this.appearanceManager = appearanceManager;
    }

    public void setOnFavoriteItemClick(OnFavoriteItemClick onFavoriteItemClick) {
        this.onFavoriteItemClick = onFavoriteItemClick;
    }

    /** Shows the stories of the current session. */
    public void loadStories() {
        items.clear();
        GalveVoManager manager = GalveVoManager.getInstance();
        if (manager != null) {
            items.addAll(StoriesSource.stories(manager));
        }
        if (getAdapter() == null) {
            setAdapter(new StoriesAdapter());
        } else {
            getAdapter().notifyDataSetChanged();
        }
    }

    private class StoriesAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            IStoriesListItem cell = StoriesSource.listItem(appearanceManager);
            View view = cell != null ? cell.getView() : new View(parent.getContext());
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GalveVoManager.Story story = items.get(position);
            IStoriesListItem cell = StoriesSource.listItem(appearanceManager);
            if (cell == null) {
                return;
            }
            cell.setId(holder.itemView, story.id);
            cell.setTitle(holder.itemView, story.title, null);
            cell.setImage(holder.itemView, story.imagePath, story.backgroundColor);
            cell.setOpened(holder.itemView, story.opened);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
