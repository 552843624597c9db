/*
 * Colour helpers for menus and themes: tinting a menu item's icon with the theme's primary colour,
 * resolving theme colour attributes, and parsing hex colour strings from string resources.
 */
package welrera.ru.commonapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Menu;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import resources.AttrRes2;

public class MenuUtils {

    public static void tintMenuIcon(Context context, Menu menu, int resId) {
        // Does nothing when the menu has no item with this id.
        if (menu.findItem(resId) != null) {
            Drawable normalDrawable = menu.findItem(resId).getIcon();
            Drawable wrapDrawable = DrawableCompat.wrap(normalDrawable);
            DrawableCompat.setTint(wrapDrawable, getPrimaryColor(context));
            menu.findItem(resId).setIcon(wrapDrawable);
        }
    }

    @ColorInt
    public static int getPrimaryColor(Context context) {
        return resolveThemeColor(context, AttrRes2.colorPrimary);
    }

    public static int getColorFromResource(Context context, int resId) {
        // The first character, normally '#', is dropped. Six remaining digits get an opaque alpha,
        // e.g. "#FF5722" becomes 0xFF5722 OR 0xFF000000 = 0xFFFF5722, while eight digits keep
        // their own alpha.
        String hex = context.getResources().getString(resId).substring(1);
        int colorInt = parseHexColor(hex);
        if (hex.length() == 6) {
            colorInt |= 0xFF000000;
        }
        return colorInt;
    }

    public static int parseHexColor(String hexColor) {
        // Parsing as a long first lets eight-digit values above Integer.MAX_VALUE, such as
        // "80FF0000", be cast down to a negative ARGB int instead of failing.
        int colorInt = (int) Long.parseLong(hexColor, 16);
        return colorInt;
    }

    @ColorInt
    public static int resolveThemeColor(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so a reference to a colour resource is followed to its final value
        // before data is read.
        context.getTheme().resolveAttribute(attrRes, typedValue, true);
        return typedValue.data;
    }
}
