/*
 * Supplies the gray variant of the item field view by inflating its own layout and choosing its
 * active and inactive colors before the base view initializes.
 */
package welrera.ru.commonapp.ui.signerFragment;

import app.resources.ColorRes2;
import app.resources.ResIdsPrimary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import welrera.ru.commonapp.customView.ItemFieldView;
import welrera.ru.commonapp.utils.MenuUtils;

public class ItemFieldViewGray extends ItemFieldView {
    public ItemFieldViewGray(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater) {
        inflater.inflate(ResIdsPrimary.item_field_view_gray, this);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Both colors are assigned before super.init runs, so they are already set for anything
        // the base initialization does with them.
        activeColor = MenuUtils.getPrimaryColor(context);
        inactiveColor = context.getResources().getColor(ColorRes2.item_field_inactive);
        super.init(context, attrs);
    }
}
