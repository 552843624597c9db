/*
 * Binds a LinearLayout root holding ten TextViews for one list entry. inflate builds the tree from
 * LayoutIds.textListLayout and passes it to bind. bind looks up all ten TextViews in field order
 * and builds the immutable binding only if none is missing; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appresources.LayoutIds;
import appresources.ViewIds;

public final class TextListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView totalText;

  private TextListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView amountText,
      @NonNull TextView statusText, @NonNull TextView categoryText, @NonNull TextView noteText,
      @NonNull TextView typeText, @NonNull TextView numberText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.categoryText = categoryText;
    this.noteText = noteText;
    this.typeText = typeText;
    this.numberText = numberText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Either entry point ends in bind, so both follow the same rules on missing views.
   */
  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root itself and not the parent.
    // That is why bind can treat it as the LinearLayout root.
    View root = inflater.inflate(LayoutIds.textListLayout, parent, false);
    // Attaching is done manually after inflation. A null parent with attachToParent set to true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextListBinding bind(@NonNull View rootView) {
    // Starts the ten lookups. Each one writes its id into id before searching, so the code after
    // the block always knows which view ended the sequence.
    int id;
    missingId: {
      // Lookup order matches field order: titleText first, totalText last. With several views
      // missing, only the earliest one in this order is reported.
      id = ViewIds.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.dateTextId;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.amountTextId;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.statusTextId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.categoryTextId;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = ViewIds.noteTextId;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.typeTextId;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = ViewIds.numberTextId;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = ViewIds.totalTextId;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only when all ten TextViews were found. The LinearLayout cast happens here, so a
      // wrong root type surfaces only after a successful search.
      return new TextListBinding((LinearLayout) rootView, titleText, subtitleText, dateText,
          amountText, statusText, categoryText, noteText, typeText, numberText, totalText);
    }
    // For example, if the dateText lookup returns null, id equals ViewIds.dateTextId, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
