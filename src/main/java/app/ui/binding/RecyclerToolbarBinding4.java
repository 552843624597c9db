/*
 * Binds an inflated layout with a LinearLayout root to its recycler and toolbar children. bind
 * resolves the recycler first and the toolbar second. It throws a NullPointerException naming the
 * first absent id, and casts the root only when both views are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class RecyclerToolbarBinding4 implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final Toolbar toolbar;

	private RecyclerToolbarBinding4(@NonNull LinearLayout root, @NonNull RecyclerView list,
			@NonNull Toolbar toolbar) {
		this.root = root;
		this.list = list;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static RecyclerToolbarBinding4 bind(@NonNull View rootView) {
		// On the first missing child, break out with its id.
		int id;
		missingId: {
			// The list field is filled from ViewIds.recycler. The toolbar id that follows is the
			// same constant the list screen and settings bindings look up.
			id = AppResources.ViewIds.recycler;
			RecyclerView list = ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			id = AppResources.ViewIds.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			return new RecyclerToolbarBinding4((LinearLayout) rootView, list, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
