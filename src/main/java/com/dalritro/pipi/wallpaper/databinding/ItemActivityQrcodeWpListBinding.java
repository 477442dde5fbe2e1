package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

/**
 * Binding for R.layout.item_activity_qrcode_wp_list (二维码壁纸列表条目).
 */
public final class ItemActivityQrcodeWpListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvName;

  private ItemActivityQrcodeWpListBinding(@NonNull View rootView, @NonNull android.widget.ImageView ivCover, @NonNull android.widget.TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityQrcodeWpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityQrcodeWpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_qrcode_wp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityQrcodeWpListBinding bind(@NonNull View rootView) {
    android.widget.ImageView ivCover = rootView.findViewById(R.id.iv_cover);
    android.widget.TextView tvName = rootView.findViewById(R.id.tv_name);
    return new ItemActivityQrcodeWpListBinding(rootView, ivCover, tvName);
  }
}
