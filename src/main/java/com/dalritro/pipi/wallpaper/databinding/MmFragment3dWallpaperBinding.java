/*
 * Binds the 3D wallpaper fragment layout and exposes its BLFrameLayout container and header image
 * as typed fields. inflate creates the view tree and hands it to bind. bind resolves fl_container
 * and then iv_bg_head, both from the app R, and builds the binding only when both views exist. The
 * first missing view ends the lookup with a NullPointerException naming that id, and a root that
 * is not a ConstraintLayout fails the cast in bind.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLFrameLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class MmFragment3dWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout frameContainer;

  @NonNull
  public final ImageView headBackground;

  private MmFragment3dWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout frameContainer, @NonNull ImageView headBackground) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.headBackground = headBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmFragment3dWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmFragment3dWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can compute layout params, and attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.mm_fragment_3d_wallpaper, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmFragment3dWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, which the code after the block turns
    // into a name.
    missingId: {
      id = R.id.fl_container;
      BLFrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg_head;
      ImageView headBackground = rootView.findViewById(id);
      if (headBackground == null) {
        break missingId;
      }

      // Both views are known to be non-null here, which matches the @NonNull contract on the
      // public fields.
      return new MmFragment3dWallpaperBinding((ConstraintLayout) rootView, frameContainer,
          headBackground);
    }
    // For example, if fl_container exists but iv_bg_head does not, id holds iv_bg_head and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==") + missingId);
  }
}
