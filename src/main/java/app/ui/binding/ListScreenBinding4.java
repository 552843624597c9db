/*
 * Binds the views of an already inflated list screen layout, whose root must be a
 * ConstraintLayout, to typed final fields. bind looks up each required child by id in a fixed
 * order. It stops at the first one that is missing and throws a NullPointerException naming that
 * id. Only after every lookup succeeds does it cast the root and call the private constructor. The
 * empty-state child is not kept as a raw view; it is handed to EmptyStateBinding.bind, so this
 * binding nests another.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ListScreenBinding4 implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final TextView title;

	@NonNull
	public final LinearLayout leftPanel;

	@NonNull
	public final LinearLayout rightPanel;

	/**
	 * Looked up by ViewIds.progress, the same id SettingsBinding2 uses for its progress field.
	 */
	@NonNull
	public final ProgressBar loadingBar;

	@NonNull
	public final ProgressBar syncBar;

	@NonNull
	public final FrameLayout topFrame;

	/**
	 * Resolved from ViewIds.overlay, not from an id named after the field.
	 */
	@NonNull
	public final FrameLayout bottomFrame;

	/**
	 * Holds a nested binding over the child with ViewIds.emptyState, so that layout's inner views
	 * are reached through this object rather than through fields here.
	 */
	@NonNull
	public final EmptyStateBinding emptyState;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final Button retryButton;

	@NonNull
	public final ScrollView scroll;

	@NonNull
	public final TextView message;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * Only bind calls this, and the arguments are stored as given. Several parameters share a
	 * type, so the call in bind must keep this exact order, or views land in the wrong fields
	 * without a compile error.
	 */
	private ListScreenBinding4(@NonNull ConstraintLayout root, @NonNull TextView title,
			@NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
			@NonNull ProgressBar loadingBar, @NonNull ProgressBar syncBar,
			@NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame,
			@NonNull EmptyStateBinding emptyState, @NonNull RecyclerView list,
			@NonNull Button retryButton, @NonNull ScrollView scroll, @NonNull TextView message,
			@NonNull Toolbar toolbar) {
		this.root = root;
		this.title = title;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.loadingBar = loadingBar;
		this.syncBar = syncBar;
		this.topFrame = topFrame;
		this.bottomFrame = bottomFrame;
		this.emptyState = emptyState;
		this.list = list;
		this.retryButton = retryButton;
		this.scroll = scroll;
		this.message = message;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ListScreenBinding4 bind(@NonNull View rootView) {
		// On the first missing child, break out with its id.
		int id;
		missingId: {
			id = AppResources.ViewIds.listTitle;
			// findChildViewById searches rootView's children and their descendants. Its generic
			// result is cast to the declared type on assignment, so a view with this id but of
			// another class fails with ClassCastException instead of giving null.
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = AppResources.ViewIds.leftPanel;
			LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
			if (leftPanel == null) {
				break missingId;
			}

			id = AppResources.ViewIds.rightPanel;
			LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
			if (rightPanel == null) {
				break missingId;
			}

			id = AppResources.ViewIds.progress;
			ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
			if (loadingBar == null) {
				break missingId;
			}

			id = AppResources.ViewIds.syncBar;
			ProgressBar syncBar = ViewBindings.findChildViewById(rootView, id);
			if (syncBar == null) {
				break missingId;
			}

			id = AppResources.ViewIds.topFrame;
			FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
			if (topFrame == null) {
				break missingId;
			}

			id = AppResources.ViewIds.overlay;
			FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
			if (bottomFrame == null) {
				break missingId;
			}

			id = AppResources.ViewIds.emptyState;
			View emptyState = ViewBindings.findChildViewById(rootView, id);
			if (emptyState == null) {
				break missingId;
			}
			// Runs only once the empty-state view is known to exist. The nested binding is built
			// before the remaining lookups, so anything it throws stops bind at this point.
			EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

			id = AppResources.ViewIds.list;
			RecyclerView list = ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			id = AppResources.ViewIds.retryButton;
			Button retryButton = ViewBindings.findChildViewById(rootView, id);
			if (retryButton == null) {
				break missingId;
			}

			id = AppResources.ViewIds.scroll;
			ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
			if (scroll == null) {
				break missingId;
			}

			id = AppResources.ViewIds.message;
			TextView message = ViewBindings.findChildViewById(rootView, id);
			if (message == null) {
				break missingId;
			}

			id = AppResources.ViewIds.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The root cast comes last, so a layout with a missing child reports that id even when
			// its root is not a ConstraintLayout.
			return new ListScreenBinding4((ConstraintLayout) rootView, title, leftPanel, rightPanel, loadingBar, syncBar, topFrame, bottomFrame, binding_emptyState, list, retryButton, scroll, message, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
