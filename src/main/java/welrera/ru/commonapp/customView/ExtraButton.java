/*
 * Builds a button-like row from a title, an icon and a tint flag, all read from styled attributes
 * when the view is constructed. The attributes are read and recycled before the layout is inflated
 * into this view, and then the child views that were found are filled in. After construction, only
 * the title can be changed, through setTitle.
 */
package welrera.ru.commonapp.customView;

import app.resources.ColorRes2;
import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;
import app.resources.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ExtraButton extends RelativeLayout {
    private TextView title;
    private ImageView icon;
    private TextView subtitle;

    private Context context;

    public ExtraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.extraButtonStyleable, 0, 0);

        String titleValue = a.getString(StyleableAttrs.extraButtonTitle);
        Drawable drawable = a.getDrawable(StyleableAttrs.extraButtonIcon);
        // Tinting is on unless the attribute sets it to false.
        boolean tintIcon = a.getBoolean(StyleableAttrs.extraButtonTintIcon, true);
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(ResIdsPrimary.extraButtonLayout, this);

        icon = view.findViewById(ResourceIds.extraButtonIcon);
        title = view.findViewById(ResourceIds.extraButtonTitle);
        subtitle = view.findViewById(ResourceIds.extraButtonSubtitle);

        title.setText(titleValue);

        icon.setImageDrawable(drawable);
        // SRC_IN keeps the icon's shape and alpha but paints it entirely in the iconTint colour,
        // so a multi-coloured drawable becomes one colour. With the flag off, the drawable keeps
        // its own colours.
        if(tintIcon) {
            icon.setColorFilter(ContextCompat.getColor(context, ColorRes2.iconTint), PorterDuff.Mode.SRC_IN);
        }
    }

    public void setTitle(String text){
        title.setText(text);
    }
}
