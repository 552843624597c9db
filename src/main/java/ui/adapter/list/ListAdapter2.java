package ui.adapter.list;

import S1.l_2;

import T1.a_2;
import T1.b_2;

import java.util.List;

/**
 * Every operation delegates to the single itemList held here. Mutators return this so calls can be
 * chained.
 */
public class ListAdapter2<Item extends l_2> extends S1.b_2<Item> {
    private a_2<Item> itemList = a_2.I();

    public ListAdapter2() {
        // The item list is registered at position 0 before j() runs. Other lists would need
        // different positions.
        h(0, this.itemList);
        j();
    }

    public ListAdapter2<Item> addItemAt(int i, Item item) {
        getItemList().m(i, item);
        return this;
    }

    public ListAdapter2<Item> addItem(Item item) {
        getItemList().o(item);
        return this;
    }

    public ListAdapter2<Item> addItems(List<Item> list) {
        getItemList().n(list);
        return this;
    }

    public ListAdapter2<Item> clearItems() {
        getItemList().r();
        return this;
    }

    /**
     * Filtering runs on the same list, so getItems and the counts may reflect the filter.
     */
    public void filter(CharSequence charSequence) {
        getItemList().s(charSequence);
    }

    public Item getItem(int i) {
        return getItemList().i(i);
    }

    public int getListItemCount() {
        return getItemList().c();
    }

    public List<Item> getItems() {
        return getItemList().h();
    }

    public int indexOf(Item item) {
        return getItemList().t(item);
    }

    public a_2<Item> getItemList() {
        return this.itemList;
    }

    public b_2<?, Item> getItemFilter() {
        return getItemList().v();
    }

    public ListAdapter2<Item> removeItem(int i) {
        getItemList().B(i);
        return this;
    }

    public ListAdapter2<Item> setNewItems(List<Item> list) {
        getItemList().D(list);
        return this;
    }

    public ListAdapter2<Item> replaceItems(List<Item> list) {
        getItemList().G(list);
        return this;
    }
}
