/*
 * Wraps an inflated button panel layout, a RelativeLayout root holding a LinearLayout, a Button
 * and an ImageView, and keeps direct references to those views so callers skip repeated lookups.
 * Either inflate overload creates the view tree from a layout resource and hands it to bind, which
 * looks up each child by id and builds the instance through the private constructor. Callers
 * holding an already inflated view can call bind directly. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ButtonPanelBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final Button panelButton;

  @NonNull
  public final ImageView panelImageView;

  private ButtonPanelBinding2(@NonNull RelativeLayout rootView, @NonNull LinearLayout panelLayout,
      @NonNull Button panelButton, @NonNull ImageView panelImageView) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.panelButton = panelButton;
    this.panelImageView = panelImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes that need a parent's LayoutParams are not
    // applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.buttonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.ViewIds.panelLayout;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.panelButton;
      Button panelButton = ViewBindings.findChildViewById(rootView, id);
      if (panelButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.panelImageView;
      ImageView panelImageView = ViewBindings.findChildViewById(rootView, id);
      if (panelImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ButtonPanelBinding2((RelativeLayout) rootView, panelLayout, panelButton, panelImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
