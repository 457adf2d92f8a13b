/*
 * Binds the notes_recycler_view_item layout, a MaterialCardView root with two buttons and two text
 * views. inflate builds the tree, and bind resolves the four children, throwing on the first one
 * missing. getRoot returns the card itself.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalronor.R;

public final class NotesRecyclerViewItemBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not found by id; bind casts the passed view to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatTextView txtViewAuthor;

  @NonNull
  public final AppCompatTextView txtViewMessage;

  private NotesRecyclerViewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnUpdate,
      @NonNull AppCompatTextView txtViewAuthor, @NonNull AppCompatTextView txtViewMessage) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.txtViewAuthor = txtViewAuthor;
    this.txtViewMessage = txtViewMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the card layout params from parent
    // without adding it, so the returned view is the card itself.
    View root = inflater.inflate(R.layout.notes_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesRecyclerViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Buttons are checked before the text views, so a layout missing btn_delete reports only
      // that id.
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.txtView_author;
      AppCompatTextView txtViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAuthor == null) {
        break missingId;
      }

      id = R.id.txtView_message;
      AppCompatTextView txtViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMessage == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new NotesRecyclerViewItemBinding((MaterialCardView) rootView, btnDelete, btnUpdate,
          txtViewAuthor, txtViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though the cause is a missing view, so code
    // catching other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
