/*
 * Binds the views of an inflated settings layout with a RelativeLayout root to typed final fields:
 * text views, buttons, images, rows, dividers, switch controls, a progress bar, an overlay frame
 * and a toolbar. bind performs one id lookup per field, in declaration order. It keeps the id of
 * each attempt in a local, so the first missing view can be named in a NullPointerException. Only
 * when every lookup succeeds does it cast the root and pass all views to the private constructor,
 * whose parameter order mirrors both the fields and the lookup order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class SettingsBinding2 implements ViewBinding {
	/**
	 * Kept private and reached through getRoot. bind fills it with the very view it was given,
	 * cast to RelativeLayout.
	 */
	@NonNull
	private final RelativeLayout root;

	/**
	 * Resolved from ViewIds.settingsTitle, an id distinct from the title ids that FrameBinding2
	 * and ListScreenBinding4 look up.
	 */
	@NonNull
	public final TextView title;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final TextView summary;

	@NonNull
	public final TextView label;

	@NonNull
	public final TextView value;

	@NonNull
	public final TextView hint;

	/**
	 * Typed as ConstraintLayout, so the view carrying ViewIds.content must be that class or a
	 * subclass. Otherwise the assignment in bind fails with ClassCastException.
	 */
	@NonNull
	public final ConstraintLayout content;

	@NonNull
	public final TextView detail;

	@NonNull
	public final Button action;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final LinearLayout row;

	@NonNull
	public final TextView caption;

	@NonNull
	public final TextView note;

	@NonNull
	public final ImageView arrow;

	@NonNull
	public final LinearLayout secondaryRow;

	@NonNull
	public final TextView secondaryText;

	/**
	 * Declared as plain View, as are separator, dividerTwo and bottomDivider. Any view class with
	 * the matching id is accepted, and only View methods are available without a cast.
	 */
	@NonNull
	public final View divider;

	@NonNull
	public final TextView status;

	@NonNull
	public final ProgressBar progress;

	@NonNull
	public final FrameLayout overlay;

	@NonNull
	public final TextView header;

	@NonNull
	public final TextView footer;

	@NonNull
	public final TextView heading;

	@NonNull
	public final TextView tag;

	@NonNull
	public final TextView badge;

	@NonNull
	public final TextView count;

	@NonNull
	public final TextView time;

	@NonNull
	public final TextView date;

	@NonNull
	public final TextView location;

	@NonNull
	public final TextView price;

	@NonNull
	public final View separator;

	@NonNull
	public final TextView description;

	@NonNull
	public final Button secondaryAction;

	@NonNull
	public final ImageView secondaryIcon;

	@NonNull
	public final LinearLayout footerRow;

	@NonNull
	public final ImageView avatar;

	@NonNull
	public final TextView name;

	@NonNull
	public final LinearLayout infoRow;

	@NonNull
	public final ImageView thumbnail;

	@NonNull
	public final TextView subtext;

	/**
	 * Each SwitchCompat field exposes the control directly. Checked state lives in the view, and
	 * this binding keeps no copy of it.
	 */
	@NonNull
	public final SwitchCompat enableSwitch;

	@NonNull
	public final SwitchCompat notifySwitch;

	@NonNull
	public final SwitchCompat reminderSwitch;

	@NonNull
	public final SwitchCompat vibrateSwitch;

	@NonNull
	public final View dividerTwo;

	@NonNull
	public final SwitchCompat darkModeSwitch;

	@NonNull
	public final View bottomDivider;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final TextView errorText;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * Called only from bind after all lookups succeed, so none of the arguments is null there.
	 * Many parameters share the TextView type, so swapping two in the call compiles yet binds
	 * views to the wrong fields. Keep the call, this parameter list and the field order aligned.
	 */
	private SettingsBinding2(@NonNull RelativeLayout root, @NonNull TextView title,
			@NonNull TextView subtitle, @NonNull TextView summary, @NonNull TextView label,
			@NonNull TextView value, @NonNull TextView hint, @NonNull ConstraintLayout content,
			@NonNull TextView detail, @NonNull Button action, @NonNull ImageView icon,
			@NonNull LinearLayout row, @NonNull TextView caption, @NonNull TextView note,
			@NonNull ImageView arrow, @NonNull LinearLayout secondaryRow,
			@NonNull TextView secondaryText, @NonNull View divider, @NonNull TextView status,
			@NonNull ProgressBar progress, @NonNull FrameLayout overlay, @NonNull TextView header,
			@NonNull TextView footer, @NonNull TextView heading, @NonNull TextView tag,
			@NonNull TextView badge, @NonNull TextView count, @NonNull TextView time,
			@NonNull TextView date, @NonNull TextView location, @NonNull TextView price,
			@NonNull View separator, @NonNull TextView description,
			@NonNull Button secondaryAction, @NonNull ImageView secondaryIcon,
			@NonNull LinearLayout footerRow, @NonNull ImageView avatar, @NonNull TextView name,
			@NonNull LinearLayout infoRow, @NonNull ImageView thumbnail,
			@NonNull TextView subtext, @NonNull SwitchCompat enableSwitch,
			@NonNull SwitchCompat notifySwitch, @NonNull SwitchCompat reminderSwitch,
			@NonNull SwitchCompat vibrateSwitch, @NonNull View dividerTwo,
			@NonNull SwitchCompat darkModeSwitch, @NonNull View bottomDivider,
			@NonNull TextView emptyText, @NonNull TextView errorText, @NonNull Toolbar toolbar) {
		// Plain assignments with no checks. The fields are final and public, so callers can read
		// views directly but cannot replace them.
		this.root = root;
		this.title = title;
		this.subtitle = subtitle;
		this.summary = summary;
		this.label = label;
		this.value = value;
		this.hint = hint;
		this.content = content;
		this.detail = detail;
		this.action = action;
		this.icon = icon;
		this.row = row;
		this.caption = caption;
		this.note = note;
		this.arrow = arrow;
		this.secondaryRow = secondaryRow;
		this.secondaryText = secondaryText;
		this.divider = divider;
		this.status = status;
		this.progress = progress;
		this.overlay = overlay;
		this.header = header;
		this.footer = footer;
		this.heading = heading;
		this.tag = tag;
		this.badge = badge;
		this.count = count;
		this.time = time;
		this.date = date;
		this.location = location;
		this.price = price;
		this.separator = separator;
		this.description = description;
		this.secondaryAction = secondaryAction;
		this.secondaryIcon = secondaryIcon;
		this.footerRow = footerRow;
		this.avatar = avatar;
		this.name = name;
		this.infoRow = infoRow;
		this.thumbnail = thumbnail;
		this.subtext = subtext;
		this.enableSwitch = enableSwitch;
		this.notifySwitch = notifySwitch;
		this.reminderSwitch = reminderSwitch;
		this.vibrateSwitch = vibrateSwitch;
		this.dividerTwo = dividerTwo;
		this.darkModeSwitch = darkModeSwitch;
		this.bottomDivider = bottomDivider;
		this.emptyText = emptyText;
		this.errorText = errorText;
		this.toolbar = toolbar;
	}

	/**
	 * Returns the same object that was passed to bind. This class has no inflate method, so
	 * inflating and attaching remain the caller's job.
	 */
	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	/**
	 * Calling bind twice on one root repeats every lookup and yields a second binding over the
	 * same view objects. Binding once per inflated layout and keeping the result avoids the
	 * repeated searches.
	 */
	@NonNull
	public static SettingsBinding2 bind(@NonNull View rootView) {
		// On the first missing child, break out with its id.
		int id;
		// id is declared before the label so it stays in scope after the block. Every break
		// follows an assignment, which is why the compiler treats id as definitely assigned at the
		// throw.
		missingId: {
			// Each step stores the id before searching, so a break leaves id pointing at the view
			// that was not found. For example, if every view up to label exists but value does
			// not, id holds ViewIds.value when control reaches the throw.
			id = AppResources.ViewIds.settingsTitle;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = AppResources.ViewIds.subtitle;
			TextView subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = AppResources.ViewIds.summary;
			TextView summary = ViewBindings.findChildViewById(rootView, id);
			if (summary == null) {
				break missingId;
			}

			id = AppResources.ViewIds.label;
			TextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = AppResources.ViewIds.value;
			TextView value = ViewBindings.findChildViewById(rootView, id);
			if (value == null) {
				break missingId;
			}

			id = AppResources.ViewIds.hint;
			TextView hint = ViewBindings.findChildViewById(rootView, id);
			if (hint == null) {
				break missingId;
			}

			// content is the only ConstraintLayout lookup. Views nested inside it are still
			// reachable by the later lookups, because the search covers all descendants of
			// rootView.
			id = AppResources.ViewIds.content;
			ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = AppResources.ViewIds.detail;
			TextView detail = ViewBindings.findChildViewById(rootView, id);
			if (detail == null) {
				break missingId;
			}

			id = AppResources.ViewIds.action;
			Button action = ViewBindings.findChildViewById(rootView, id);
			if (action == null) {
				break missingId;
			}

			id = AppResources.ViewIds.icon;
			ImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = AppResources.ViewIds.row;
			LinearLayout row = ViewBindings.findChildViewById(rootView, id);
			if (row == null) {
				break missingId;
			}

			id = AppResources.ViewIds.caption;
			TextView caption = ViewBindings.findChildViewById(rootView, id);
			if (caption == null) {
				break missingId;
			}

			id = AppResources.ViewIds.note;
			TextView note = ViewBindings.findChildViewById(rootView, id);
			if (note == null) {
				break missingId;
			}

			id = AppResources.ViewIds.arrow;
			ImageView arrow = ViewBindings.findChildViewById(rootView, id);
			if (arrow == null) {
				break missingId;
			}

			id = AppResources.ViewIds.secondaryRow;
			LinearLayout secondaryRow = ViewBindings.findChildViewById(rootView, id);
			if (secondaryRow == null) {
				break missingId;
			}

			id = AppResources.ViewIds.secondaryText;
			TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
			if (secondaryText == null) {
				break missingId;
			}

			id = AppResources.ViewIds.divider;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = AppResources.ViewIds.status;
			TextView status = ViewBindings.findChildViewById(rootView, id);
			if (status == null) {
				break missingId;
			}

			// ViewIds.progress is also the id ListScreenBinding4 looks up for its loadingBar. The
			// same id in different layouts is resolved independently against each root.
			id = AppResources.ViewIds.progress;
			ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}

			// ViewIds.overlay likewise fills ListScreenBinding4's bottomFrame in that layout.
			id = AppResources.ViewIds.overlay;
			FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
			if (overlay == null) {
				break missingId;
			}

			id = AppResources.ViewIds.header;
			TextView header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}

			id = AppResources.ViewIds.footer;
			TextView footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}

			id = AppResources.ViewIds.heading;
			TextView heading = ViewBindings.findChildViewById(rootView, id);
			if (heading == null) {
				break missingId;
			}

			id = AppResources.ViewIds.tag;
			TextView tag = ViewBindings.findChildViewById(rootView, id);
			if (tag == null) {
				break missingId;
			}

			id = AppResources.ViewIds.badge;
			TextView badge = ViewBindings.findChildViewById(rootView, id);
			if (badge == null) {
				break missingId;
			}

			id = AppResources.ViewIds.count;
			TextView count = ViewBindings.findChildViewById(rootView, id);
			if (count == null) {
				break missingId;
			}

			id = AppResources.ViewIds.time;
			TextView time = ViewBindings.findChildViewById(rootView, id);
			if (time == null) {
				break missingId;
			}

			id = AppResources.ViewIds.date;
			TextView date = ViewBindings.findChildViewById(rootView, id);
			if (date == null) {
				break missingId;
			}

			id = AppResources.ViewIds.location;
			TextView location = ViewBindings.findChildViewById(rootView, id);
			if (location == null) {
				break missingId;
			}

			id = AppResources.ViewIds.price;
			TextView price = ViewBindings.findChildViewById(rootView, id);
			if (price == null) {
				break missingId;
			}

			id = AppResources.ViewIds.separator;
			View separator = ViewBindings.findChildViewById(rootView, id);
			if (separator == null) {
				break missingId;
			}

			// A view that is merely hidden is still found. Only a view absent from rootView's
			// descendants triggers the break.
			id = AppResources.ViewIds.description;
			TextView description = ViewBindings.findChildViewById(rootView, id);
			if (description == null) {
				break missingId;
			}

			id = AppResources.ViewIds.secondaryAction;
			Button secondaryAction = ViewBindings.findChildViewById(rootView, id);
			if (secondaryAction == null) {
				break missingId;
			}

			id = AppResources.ViewIds.secondaryIcon;
			ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
			if (secondaryIcon == null) {
				break missingId;
			}

			id = AppResources.ViewIds.footerRow;
			LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
			if (footerRow == null) {
				break missingId;
			}

			id = AppResources.ViewIds.avatar;
			ImageView avatar = ViewBindings.findChildViewById(rootView, id);
			if (avatar == null) {
				break missingId;
			}

			id = AppResources.ViewIds.name;
			TextView name = ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = AppResources.ViewIds.infoRow;
			LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
			if (infoRow == null) {
				break missingId;
			}

			id = AppResources.ViewIds.thumbnail;
			ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
			if (thumbnail == null) {
				break missingId;
			}

			id = AppResources.ViewIds.subtext;
			TextView subtext = ViewBindings.findChildViewById(rootView, id);
			if (subtext == null) {
				break missingId;
			}

			// The switch lookups rely on the same generic cast on assignment. A plain Switch or
			// CheckBox under this id is not a SwitchCompat, so it fails with ClassCastException
			// rather than giving null.
			id = AppResources.ViewIds.enableSwitch;
			SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
			if (enableSwitch == null) {
				break missingId;
			}

			id = AppResources.ViewIds.notifySwitch;
			SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
			if (notifySwitch == null) {
				break missingId;
			}

			id = AppResources.ViewIds.reminderSwitch;
			SwitchCompat reminderSwitch = ViewBindings.findChildViewById(rootView, id);
			if (reminderSwitch == null) {
				break missingId;
			}

			id = AppResources.ViewIds.vibrateSwitch;
			SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
			if (vibrateSwitch == null) {
				break missingId;
			}

			// Placed among the switch lookups, so a missing dividerTwo is reported before
			// darkModeSwitch is searched for.
			id = AppResources.ViewIds.dividerTwo;
			View dividerTwo = ViewBindings.findChildViewById(rootView, id);
			if (dividerTwo == null) {
				break missingId;
			}

			id = AppResources.ViewIds.darkModeSwitch;
			SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
			if (darkModeSwitch == null) {
				break missingId;
			}

			id = AppResources.ViewIds.bottomDivider;
			View bottomDivider = ViewBindings.findChildViewById(rootView, id);
			if (bottomDivider == null) {
				break missingId;
			}

			id = AppResources.ViewIds.emptyText;
			TextView emptyText = ViewBindings.findChildViewById(rootView, id);
			if (emptyText == null) {
				break missingId;
			}

			// emptyText and errorText are both required here, so a layout meant to show only one
			// of them must still contain both ids.
			id = AppResources.ViewIds.errorText;
			TextView errorText = ViewBindings.findChildViewById(rootView, id);
			if (errorText == null) {
				break missingId;
			}

			// toolbar is looked up last, so a layout missing both an earlier view and the toolbar
			// reports only the earlier id.
			id = AppResources.ViewIds.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The root is cast here, after all lookups, so a wrong root type surfaces as
			// ClassCastException only for a layout whose children are all present.
			return new SettingsBinding2((RelativeLayout) rootView, title, subtitle, summary, label, value, hint, content, detail, action, icon, row, caption, note, arrow, secondaryRow, secondaryText, divider, status, progress, overlay, header, footer, heading, tag, badge, count, time, date, location, price, separator, description, secondaryAction, secondaryIcon, footerRow, avatar, name, infoRow, thumbnail, subtext, enableSwitch, notifySwitch, reminderSwitch, vibrateSwitch, dividerTwo, darkModeSwitch, bottomDivider, emptyText, errorText, toolbar);
		}
		// getResourceName turns the numeric id into the package:type/entry form for the message.
		// An id unknown to these resources would make this call throw Resources.NotFoundException
		// instead.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing instead of returning null means callers of bind never receive a partly filled
		// binding.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
