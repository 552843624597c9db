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
import com.galvevo.sdk.eventbus.CsEventBus;
import com.galvevo.sdk.stories.ui.views.IGetFavoriteListItem;
import com.galvevo.sdk.stories.ui.views.IStoriesListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list of story cells built by the appearance's list-item interface, led by a
 * favorites cell while there are favorites; the favorites grid (a draggable list) shows only them.
 */
public class StoriesList extends RecyclerView {
    /** Called when the favorites cell is tapped. */
    public interface OnFavoriteItemClick {
        void onClick();
    }

    private AppearanceManager appearanceManager = new AppearanceManager();
    private OnFavoriteItemClick onFavoriteItemClick;
    private final List<GalveVoManager.Story> items = new ArrayList<>();
    private final List<GalveVoManager.Story> favorites = new ArrayList<>();
    private final CsEventBus.Subscriber favoritesChanged = event -> {
        if (event == StoriesSource.FAVORITES_CHANGED) show();
    };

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

    /** Shows the stories of the current session and reads them again from their source. */
    public void loadStories() {
        show();
        GalveVoManager manager = GalveVoManager.getInstance();
        if (manager != null) {
            StoriesSource.load(manager, this::show);
        }
    }

    private void show() {
        items.clear();
        favorites.clear();
        GalveVoManager manager = GalveVoManager.getInstance();
        if (manager != null) {
            favorites.addAll(StoriesSource.favorites(manager));
            items.addAll(StoriesSource.isFavoriteList(appearanceManager) ? favorites : StoriesSource.stories(manager));
        }
        if (getAdapter() == null) {
            setAdapter(new StoriesAdapter());
        } else {
            getAdapter().notifyDataSetChanged();
        }
    }

    private boolean hasFavoriteCell() {
        return !StoriesSource.isFavoriteList(appearanceManager) && StoriesSource.favoriteItem(appearanceManager) != null
                && !favorites.isEmpty();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CsEventBus.getDefault().register(favoritesChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        CsEventBus.getDefault().unregister(favoritesChanged);
        super.onDetachedFromWindow();
    }

    private class StoriesAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return hasFavoriteCell() && position == 0 ? 1 : 0;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = StoriesSource.favoriteItem(appearanceManager).getFavoriteItem();
                view.setOnClickListener(v -> {
                    if (onFavoriteItemClick != null) onFavoriteItemClick.onClick();
                });
                return new ViewHolder(view) {
                };
            }
            IStoriesListItem cell = StoriesSource.listItem(appearanceManager);
            View view = cell != null ? cell.getView() : new View(parent.getContext());
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                List<String> paths = new ArrayList<>();
                List<Integer> colors = new ArrayList<>();
                for (GalveVoManager.Story favorite : favorites) {
                    paths.add(favorite.imagePath);
                    colors.add(favorite.backgroundColor);
                }
                IGetFavoriteListItem favoriteItem = StoriesSource.favoriteItem(appearanceManager);
                favoriteItem.bindFavoriteItem(holder.itemView, colors, favorites.size());
                favoriteItem.setImages(holder.itemView, paths, colors, favorites.size());
                return;
            }
            GalveVoManager.Story story = items.get(hasFavoriteCell() ? position - 1 : position);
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
            return items.size() + (hasFavoriteCell() ? 1 : 0);
        }
    }
}
