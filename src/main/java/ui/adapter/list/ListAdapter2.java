/*
 * FastAdapter subclass that owns one ItemAdapter and offers list editing, lookup and filtering as
 * calls on it. Each editing method delegates to itemList and returns this, so calls can be
 * chained, as in new ListAdapter2<>().addItem(a).addItem(b). Lookups and filtering go through the
 * same itemList, so they see the edits made by these methods.
 */
package ui.adapter.list;

import com.mikepenz.fastadapter.IItem;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemFilter;

import java.util.List;
import com.mikepenz.fastadapter.FastAdapter;

public class ListAdapter2<Item extends IItem> extends FastAdapter<Item> {
    /**
     * The single backing list, which every item method in this class works on.
     */
    private ItemAdapter<Item> itemList = ItemAdapter.items();

    public ListAdapter2() {
        // The item list is registered at position 0 before cacheSizes() runs. Other lists would need
        // different positions.
        addAdapter(0, this.itemList);
        cacheSizes();
    }

    public ListAdapter2<Item> addItemAt(int i, Item item) {
        getItemList().add(i, item);
        return this;
    }

    public ListAdapter2<Item> addItem(Item item) {
        getItemList().add(item);
        return this;
    }

    public ListAdapter2<Item> addItems(List<Item> list) {
        getItemList().add(list);
        return this;
    }

    public ListAdapter2<Item> clearItems() {
        getItemList().clear();
        return this;
    }

    public void filter(CharSequence charSequence) {
        getItemList().filter(charSequence);
    }

    public Item getItem(int i) {
        return getItemList().getAdapterItem(i);
    }

    public int getListItemCount() {
        // Counts the items held in itemList, as opposed to FastAdapter's own item count over all
        // registered adapters.
        return getItemList().getAdapterItemCount();
    }

    public List<Item> getItems() {
        return getItemList().getAdapterItems();
    }

    public int indexOf(Item item) {
        return getItemList().getAdapterPosition(item);
    }

    public ItemAdapter<Item> getItemList() {
        return this.itemList;
    }

    /**
     * Exposes the filter behind filter(CharSequence) so callers can configure how items are
     * matched.
     */
    public ItemFilter<?, Item> getItemFilter() {
        return getItemList().getItemFilter();
    }

    public ListAdapter2<Item> removeItem(int i) {
        getItemList().remove(i);
        return this;
    }

    public ListAdapter2<Item> setNewItems(List<Item> list) {
        getItemList().set(list);
        return this;
    }

    public ListAdapter2<Item> replaceItems(List<Item> list) {
        getItemList().setNewList(list);
        return this;
    }

    /**
     * Same as withOnClickListener: the listener gets each click on an item of this list.
     */
    public ListAdapter2<Item> setOnItemClickListener(
            kotlin.jvm.functions.Function4<android.view.View, com.mikepenz.fastadapter.IAdapter<Item>, Item, Integer, Boolean> listener) {
        // The lambda adapts the Kotlin Function4 to FastAdapter's click listener. It passes view,
        // adapter, item and position straight through and returns the listener's Boolean.
        withOnClickListener((v, adapter, item, position) -> listener.invoke(v, adapter, item, position));
        return this;
    }
}
