/*
 * Wraps the inflated volume seek bar layout, holding its root LinearLayout, an ImageView and a
 * VerticalSeekBar. The inflate overloads inflate detached, add to the parent only on request, and
 * then call bind. bind finds both children by id and throws with the resource name of the first
 * one missing.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;
import com.jalronor.components.VerticalSeekBar;

public final class VolumeSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final VerticalSeekBar seekBar;

  private VolumeSeekBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull VerticalSeekBar seekBar) {
    this.rootView = rootView;
    this.icon = icon;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.volume_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeSeekBarBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first, so when both views are missing the error names the icon's id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.seekBar;
      VerticalSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new VolumeSeekBarBinding((LinearLayout) rootView, icon, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views raise NullPointerException instead of a null field, so every public field is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
