/*
 * Holds the note_dialog views: three inputs for name, note and place, each a TextInputLayout with
 * its TextInputEditText, under a ConstraintLayout root. inflate builds the tree, and bind resolves
 * all six views by id and throws on the first one missing. After that the binding holds only final
 * references.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalronor.R;

public final class NoteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input has two fields, the edit text and the TextInputLayout around it, and each is looked
   * up separately by its own id.
   */
  @NonNull
  public final TextInputEditText nameInputEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText noteInputEditText;

  @NonNull
  public final TextInputLayout noteInputLayout;

  @NonNull
  public final TextInputEditText placeInputEditText;

  @NonNull
  public final TextInputLayout placeInputLayout;

  private NoteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText nameInputEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull TextInputEditText noteInputEditText, @NonNull TextInputLayout noteInputLayout,
      @NonNull TextInputEditText placeInputEditText, @NonNull TextInputLayout placeInputLayout) {
    this.rootView = rootView;
    this.nameInputEditText = nameInputEditText;
    this.nameInputLayout = nameInputLayout;
    this.noteInputEditText = noteInputEditText;
    this.noteInputLayout = noteInputLayout;
    this.placeInputEditText = placeInputEditText;
    this.placeInputLayout = placeInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // The six lookups alternate edit text and layout for each input; the first null ends the
      // block, so at most one missing id is reported even if several are absent.
      id = R.id.name_input_editText;
      TextInputEditText nameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputEditText == null) {
        break missingId;
      }

      // Ids here mix naming styles, name_input_editText and nameInputLayout, and each must match
      // the layout exactly or the lookup returns null.
      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.note_input_editText;
      TextInputEditText noteInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteInputEditText == null) {
        break missingId;
      }

      id = R.id.noteInputLayout;
      TextInputLayout noteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteInputLayout == null) {
        break missingId;
      }

      id = R.id.place_input_editText;
      TextInputEditText placeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (placeInputEditText == null) {
        break missingId;
      }

      id = R.id.placeInputLayout;
      TextInputLayout placeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeInputLayout == null) {
        break missingId;
      }

      // Every field is non-null at this point because each lookup above either succeeded or broke
      // out.
      return new NoteDialogBinding((ConstraintLayout) rootView, nameInputEditText, nameInputLayout,
          noteInputEditText, noteInputLayout, placeInputEditText, placeInputLayout);
    }
    // Resolves the failing id to its resource name before throwing, e.g. ending in
    // id/noteInputLayout if that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
