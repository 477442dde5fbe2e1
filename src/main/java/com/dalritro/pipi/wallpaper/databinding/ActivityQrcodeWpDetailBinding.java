package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

/**
 * Binding for R.layout.activity_qrcode_wp_detail (二维码壁纸详情页).
 */
public final class ActivityQrcodeWpDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer qrContainer;

  @NonNull
  public final android.view.View maskView;

  @NonNull
  public final android.widget.TextView pickImageButton;

  @NonNull
  public final android.widget.TextView setWallpaperButton;

  @NonNull
  public final android.widget.TextView bindButton;

  private ActivityQrcodeWpDetailBinding(@NonNull View rootView, @NonNull android.widget.ImageView backButton, @NonNull android.widget.TextView titleView, @NonNull com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer qrContainer, @NonNull android.view.View maskView, @NonNull android.widget.TextView pickImageButton, @NonNull android.widget.TextView setWallpaperButton, @NonNull android.widget.TextView bindButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.qrContainer = qrContainer;
    this.maskView = maskView;
    this.pickImageButton = pickImageButton;
    this.setWallpaperButton = setWallpaperButton;
    this.bindButton = bindButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeWpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeWpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode_wp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeWpDetailBinding bind(@NonNull View rootView) {
    android.widget.ImageView backButton = rootView.findViewById(R.id.backButton);
    android.widget.TextView titleView = rootView.findViewById(R.id.titleView);
    com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer qrContainer = rootView.findViewById(R.id.qrContainer);
    android.view.View maskView = rootView.findViewById(R.id.maskView);
    android.widget.TextView pickImageButton = rootView.findViewById(R.id.pickImageButton);
    android.widget.TextView setWallpaperButton = rootView.findViewById(R.id.setWallpaperButton);
    android.widget.TextView bindButton = rootView.findViewById(R.id.bindButton);
    return new ActivityQrcodeWpDetailBinding(rootView, backButton, titleView, qrContainer, maskView, pickImageButton, setWallpaperButton, bindButton);
  }
}
