// Stand-in for TextDrawable (github amulyakhare), which no registry here serves, under the name
// letterdrawable.LetterDrawable that the app calls it by: a filled rounded square or circle with
// a short text drawn in its middle. Only the members this app calls.
package letterdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class LetterDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;

    private LetterDrawable(Builder builder, String text, int color, float radius) {
        super(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        int w = width < 0 ? r.width() : width;
        int h = height < 0 ? r.height() : height;
        // Without a set size the text takes half the shorter side.
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);
        float baseline = r.top + h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.left + w / 2f, baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /** Collects the size and font, then builds the drawable; the text is white. */
    public static final class Builder {
        private int width = -1;
        private int height = -1;
        private int fontSize = -1;
        private final int textColor = Color.WHITE;
        private Typeface font = Typeface.DEFAULT;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        /** A rounded square whose corners have the given radius in pixels. */
        public LetterDrawable buildRoundRect(String text, int color, int radius) {
            return new LetterDrawable(this, text, color, radius);
        }
    }
}
