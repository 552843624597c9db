/*
 * Adapts a list of TariffPageItem to a ViewPager. Each page view is built and attached to the
 * pager by its item's createView. That same view serves as the page key for identity matching and
 * is removed on destroy.
 */
package app.tariffs.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import welrera.ru.commonapp.utils.ListUtils;

public class TariffCardPagerAdapter extends PagerAdapter {
    private List<TariffPageItem> items;

    public TariffCardPagerAdapter(@NonNull List<TariffPageItem> items) {
        this.items = items;
    }

    private static boolean matchesName(String name, TariffPageItem item) {
        return item.getName().equals(name);
    }

    public int indexOfTariff(String id) {
        // Returns the position of the first item whose getName, the tariff id, equals id.
        return ListUtils.indexOfFirstMatch(items, i -> matchesName(id, i));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page is 1.1 times the pager width.
        return 1.1F;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return items.get(position).createView(container);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A view matches only the exact object that instantiateItem returned.
        return view == object;
    }
}
