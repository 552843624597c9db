/*
 * Wraps the inflated frame layout and exposes its title text view and the frame itself. Both
 * inflate overloads end in bind, and callers can also pass an already inflated view straight to
 * bind. bind resolves the title by id and throws a NullPointerException naming that id when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class FrameBinding2 implements ViewBinding {
	@NonNull
	private final FrameLayout root;

	@NonNull
	public final TextView title;

	@NonNull
	public final FrameLayout container;

	private FrameBinding2(@NonNull FrameLayout root, @NonNull TextView title,
			@NonNull FrameLayout container) {
		this.root = root;
		this.title = title;
		this.container = container;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return root;
	}

	/**
	 * Inflates without a parent, so the root gets no layout params from one and is not attached
	 * anywhere.
	 */
	@NonNull
	public static FrameBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FrameBinding2 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false still lets a non-null parent supply layout params.
		// Attaching is then done by hand, so parent must be non-null whenever attachToParent is
		// true.
		View root = inflater.inflate(AppResources.LayoutIds.frame, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FrameBinding2 bind(@NonNull View rootView) {
		// On the first missing child, break out with its id.
		int id;
		missingId: {
			id = AppResources.ViewIds.frameTitle;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// container is the root view itself, cast rather than looked up, so container and
			// getRoot() return the same FrameLayout.
			FrameLayout container = (FrameLayout) rootView;

			return new FrameBinding2((FrameLayout) rootView, title, container);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
