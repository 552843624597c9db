/*
 * Maps the fragment_create_act_preview layout, including a PDF viewer from the barteksc pdfviewer
 * library, to nine typed child views and its root. Inflate builds the tree and hands it to bind,
 * which looks up each id in order and throws on the first missing one. Otherwise bind passes the
 * views to the private constructor, which only stores them.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.barteksc.pdfviewer.PDFView;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_create_act_preview layout. bind throws rather than build a partial binding.
 */
public final class FragmentCreateActPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as PDFView, so the layout entry under pdfView must be that class or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button addStampButton;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout previewLayout;

  /**
   * Typed as EditText, so bind requires an EditText (or subclass) under this id, whatever the view
   * is used for.
   */
  @NonNull
  public final EditText editButton;

  @NonNull
  public final Button sendEmailButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Reached only from bind after all nine lookups returned non-null; several arguments are Button,
   * so their order in bind decides which field gets which button.
   */
  private FragmentCreateActPreviewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull PDFView pdfView, @NonNull Button addStampButton, @NonNull ProgressBar loader, @NonNull LinearLayout previewLayout, @NonNull EditText editButton, @NonNull Button sendEmailButton, @NonNull Button shareButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pdfView = pdfView;
    this.addStampButton = addStampButton;
    this.loader = loader;
    this.previewLayout = previewLayout;
    this.editButton = editButton;
    this.sendEmailButton = sendEmailButton;
    this.shareButton = shareButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateActPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout's root; parent, needed non-null
   * when attachToParent is true, supplies LayoutParams, and bind then runs after addView.
   */
  @NonNull
  public static FragmentCreateActPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_act_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateActPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to the single throw below; checks stop at the first miss, e.g. with
    // loader and shareButton both absent, only loader is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.addStampButton;
      Button addStampButton = ViewBindings.findChildViewById(rootView, id);
      if (addStampButton == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.editButton;
      EditText editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.sendEmailButton;
      Button sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the root is cast to LinearLayout last.
      return new FragmentCreateActPreviewBinding((LinearLayout) rootView, toolbar, pdfView, addStampButton, loader, previewLayout, editButton, sendEmailButton, shareButton, confirmButton);
    }
    // The id left by the failed lookup becomes a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
