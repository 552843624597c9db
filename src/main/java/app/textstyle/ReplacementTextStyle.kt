/*
 * Hides the text between params.start and params.end by covering it with a span that measures zero
 * wide and draws nothing. The characters stay in the string; only their display goes.
 */
package app.textstyle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan
import app.textstyle.api.SpannableDecorator
import app.textstyle.api.TextStyleParams

class ReplacementTextStyle(
    private val params: TextStyleParams
) : SpannableDecorator {
    override fun decorate(text: SpannableString, context: Context?): SpannableString {
        // A new span is made on each call, so each decorated string gets its own span.
        text.setSpan(BlankReplacementSpan(), params.start, params.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    // Takes no width and draws nothing, so the spanned text is hidden.
    private class BlankReplacementSpan : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = 0
        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}
    }
}
