/*
 * Binds the category fragment layout to four ImageView entries: 3D wallpaper, dynamic wallpaper,
 * theme, and widget. inflate builds the view tree from mm_fragment_category and passes the root to
 * bind. bind resolves the four ids from the app R in declaration order and constructs the binding
 * only after all four are found. If any lookup returns null, the method throws
 * NullPointerException with that id's resource name, and the views already found are discarded.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class MmFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wallpaper3dView;

  @NonNull
  public final ImageView dynamicWallpaperView;

  @NonNull
  public final ImageView themeView;

  @NonNull
  public final ImageView widgetView;

  private MmFragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wallpaper3dView, @NonNull ImageView dynamicWallpaperView,
      @NonNull ImageView themeView, @NonNull ImageView widgetView) {
    this.rootView = rootView;
    this.wallpaper3dView = wallpaper3dView;
    this.dynamicWallpaperView = dynamicWallpaperView;
    this.themeView = themeView;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the returned view the layout root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.mm_fragment_category, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent reaches this call and fails, so callers must pair
      // true with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmFragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when more than one view is missing,
    // because only the first failure is seen.
    missingId: {
      id = R.id.iv_3d_wallpaper;
      ImageView wallpaper3dView = rootView.findViewById(id);
      if (wallpaper3dView == null) {
        break missingId;
      }

      id = R.id.iv_dyn_wallpaper;
      ImageView dynamicWallpaperView = rootView.findViewById(id);
      if (dynamicWallpaperView == null) {
        break missingId;
      }

      // For example, if iv_theme is absent, the two views found earlier are dropped and the
      // exception names iv_theme, even when iv_widget is also missing.
      id = R.id.iv_theme;
      ImageView themeView = rootView.findViewById(id);
      if (themeView == null) {
        break missingId;
      }

      id = R.id.iv_widget;
      // findViewById infers ImageView from the assignment, so a view with this id but of another
      // type raises ClassCastException instead of reaching the null check.
      ImageView widgetView = rootView.findViewById(id);
      if (widgetView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's root element to be that type.
      return new MmFragmentCategoryBinding((ConstraintLayout) rootView, wallpaper3dView,
          dynamicWallpaperView, themeView, widgetView);
    }
    // getResourceName turns the numeric id back into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==") + missingId);
  }
}
