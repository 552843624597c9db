/*
 * Fades the tariff card on each ViewPager page according to its offset from a shifted centre;
 * pages without that card are left as they are.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff;

import app.resources.ResourceIds;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float pos) {
		View cardView = view.findViewById(ResourceIds.tariffCard);
		if (cardView == null) {
			return;
		}

		// Shift so that the page at this offset is fully opaque
		float fullRotation = 0.262f;
		float position = pos - fullRotation;

		// Example: pos 0.762 gives position 0.5 and alpha 0.5, while pos -0.8 gives -1.062, which
		// is outside the range, so alpha is 0.
		if (position < -1 || position > 1) {
			cardView.setAlpha(0.0f);
		} else if (position == 0) {
			cardView.setAlpha(1.0f);
		} else {
			cardView.setAlpha(1 - Math.abs(position));
		}
	}
}
