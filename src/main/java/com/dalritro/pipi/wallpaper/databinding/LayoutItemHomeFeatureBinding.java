package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

/**
 * Binding for layout_item_home_feature: one feature entry above a home list.
 */
public final class LayoutItemHomeFeatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView tagView;

  @NonNull
  public final TextView title;

  private LayoutItemHomeFeatureBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView tagView, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.tagView = tagView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeFeatureBinding bind(@NonNull View rootView) {
    ImageView icon = rootView.findViewById(R.id.icon);
    ImageView tagView = rootView.findViewById(R.id.tagView);
    TextView title = rootView.findViewById(R.id.title);
    if (icon == null || tagView == null || title == null) {
      throw new NullPointerException("Missing required view in layout_item_home_feature");
    }
    return new LayoutItemHomeFeatureBinding((FrameLayout) rootView, icon, tagView, title);
  }
}
