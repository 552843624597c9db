/*
 * Replaces the items of a ModelItemAdapter with a new list and tells the RecyclerView adapter what
 * changed, using androidx DiffUtil. calculateDiff first prepares the new list: it assigns ids,
 * collapses expanded items, sorts and registers types. It then diffs the new list against a copy
 * of the current items and swaps the adapter's live list in place. dispatchDiff replays the result
 * as insert, remove, move and change notifications, shifted by the adapter's position offset. The
 * two steps must run in that order, and the setNewList helpers chain them.
 */
package app.list.diff;

import adapter.AdapterExtension;
import adapter.Identifiable;
import adapter.ViewHolderBase;

import expandable.ExpandableSupport;

import items.ComparableItemStore;

import model.ModelItemAdapter;

import ui.adapter.list.ListAdapter2;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemDiffUtil {

    /**
     * Mutates newItems: ids may be assigned, and the list is sorted in place when the store is a
     * ComparableItemStore. The adapter's list already holds the new items when this returns,
     * before any notification is sent.
     */
    public static <A extends ModelItemAdapter<Model, Item>, Model, Item extends Identifiable> DiffUtil.DiffResult calculateDiff(final A adapter, List<Item> newItems, final DiffCallback<Item> callback, boolean detectMoves) {
        if (adapter.isIdDistributionEnabled()) {
            // Ids are assigned before the diff because the default callback compares identifiers
            // in areItemsTheSame.
            adapter.getIdDistributor().assignIds(newItems);
        }

        //first we will collapse the items
        collapseSubItems(adapter.getFastAdapter());

        //now sort the new items
        if (adapter.getItemStore() instanceof ComparableItemStore) {
            Collections.sort(newItems, ((ComparableItemStore) adapter.getItemStore()).getComparator());
        }

        //register the new items before we calculate the diff
        adapter.registerTypes(newItems);

        // this is the reference to our list of items inside the adapter
        List<Item> registeredItems = adapter.getAdapterItems();

        // create a new copy of the old items list which we pass to the diff callback
        ArrayList<Item> oldItems = new ArrayList<>(registeredItems);
        // The copy matters: the DiffResult keeps this callback and asks it for change payloads
        // again during dispatch. By then registeredItems has been cleared and refilled below.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallbackAdapter<>(oldItems, newItems, callback), detectMoves);

        // if we pass the same list don't do anything else
        if (newItems != registeredItems) {
            if (!registeredItems.isEmpty()) {
                registeredItems.clear();
            }
            registeredItems.addAll(newItems);
        }

        return result;
    }

    /**
     * Looks up a public no-argument method named collapse by reflection and calls it. A missing
     * extension or method, or a failing call, is swallowed, and the diff proceeds with the items
     * as they are.
     */
    private static void collapseSubItems(ViewHolderBase fastAdapter) {
        try {
            AdapterExtension expandableExtension = fastAdapter.getExtension(ExpandableSupport.class);
            if (expandableExtension != null) {
                Method collapseAll = expandableExtension.getClass().getMethod("collapse");
                collapseAll.invoke(expandableExtension);
            }
        } catch (Exception ignored) {

        }
    }

    public static <A extends ModelItemAdapter<Model, Item>, Model, Item extends Identifiable> A dispatchDiff(A adapter, DiffUtil.DiffResult result) {
        // Must follow calculateDiff for the same adapter, because positions in the result refer to
        // the list that calculateDiff replaced.
        result.dispatchUpdatesTo(new DispatchUpdateCallback<>(adapter));

        return adapter;
    }

    public static <A extends ModelItemAdapter<Model, Item>, Model, Item extends Identifiable> A setNewList(final A adapter, List<Item> newItems, final DiffCallback<Item> callback) {
        return setNewListWithDiff(adapter, newItems, callback, true);
    }

    public static <A extends ModelItemAdapter<Model, Item>, Model, Item extends Identifiable> A setNewListWithDiff(final A adapter, List<Item> newItems, final DiffCallback<Item> callback, boolean detectMoves) {
        return dispatchDiff(adapter, calculateDiff(adapter, newItems, callback, detectMoves));
    }

    public static <A extends ListAdapter2<Item>, Item extends Identifiable> A setNewListWithDefaultDiff(final A adapter, List<Item> newItems) {
        return setNewListWithDiffCallback(adapter, newItems, new IdentifierDiffCallback<>());
    }

    /**
     * Diffs the ListAdapter2's inner item list but returns the outer adapter, so calls can be
     * chained on it.
     */
    public static <A extends ListAdapter2<Item>, Item extends Identifiable> A setNewListWithDiffCallback(final A adapter, List<Item> newItems, final DiffCallback<Item> callback) {
        setNewList(adapter.getItemList(), newItems, callback);

        return adapter;
    }


    /**
     * DiffUtil positions are relative to this sub-adapter's items, so each one is shifted by
     * getPositionOffset for the adapter's order. With an offset of 3, onInserted(2, 1) becomes
     * notifyItemsInserted(5, 1).
     */
    private static final class DispatchUpdateCallback<A extends ModelItemAdapter<Model, Item>, Model, Item extends Identifiable> implements ListUpdateCallback {

        private final A adapter;

        DispatchUpdateCallback(A adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            adapter.getFastAdapter().notifyItemsChanged(adapter.getFastAdapter().getPositionOffset(adapter.getOrder()) + position, count, payload);
        }

        @Override
        public void onInserted(int position, int count) {
            adapter.getFastAdapter().notifyItemsInserted(adapter.getFastAdapter().getPositionOffset(adapter.getOrder()) + position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            adapter.getFastAdapter().notifyItemMoved(adapter.getFastAdapter().getPositionOffset(adapter.getOrder()) + fromPosition, adapter.getFastAdapter().getPositionOffset(adapter.getOrder()) + toPosition);
        }

        @Override
        public void onRemoved(int position, int count) {
            adapter.getFastAdapter().notifyItemsRemoved(adapter.getFastAdapter().getPositionOffset(adapter.getOrder()) + position, count);
        }
    }

    /**
     * Bridges DiffUtil's position-based callback to the item-based DiffCallback by looking up
     * items in the old copy and in the new list.
     */
    private static final class DiffCallbackAdapter<Item extends Identifiable> extends DiffUtil.Callback {

        private final List<Item> oldItems, newItems;
        private final DiffCallback<Item> callback;

        DiffCallbackAdapter(List<Item> oldItems, List<Item> newItems, DiffCallback<Item> callback) {
            this.oldItems = oldItems;
            this.newItems = newItems;
            this.callback = callback;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return callback.areContentsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return callback.areItemsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            Object payload = callback.getChangePayload(oldItems.get(oldItemPosition), oldItemPosition, newItems.get(newItemPosition), newItemPosition);
            // A null payload falls back to DiffUtil.Callback's default, which also returns null.
            return payload == null ? super.getChangePayload(oldItemPosition, newItemPosition) : payload;
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }
    }
}
