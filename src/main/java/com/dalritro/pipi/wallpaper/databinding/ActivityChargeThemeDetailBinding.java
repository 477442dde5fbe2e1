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
import com.airbnb.lottie.LottieAnimationView;

import com.dalritro.pipi.wallpaper.R;

/** Views of activity_charge_theme_detail.xml, looked up once by bind. */
public final class ActivityChargeThemeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView applyButton;

  private ActivityChargeThemeDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage, @NonNull LottieAnimationView lottieView, @NonNull ImageView backButton, @NonNull TextView applyButton) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.lottieView = lottieView;
    this.backButton = backButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charge_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeThemeDetailBinding bind(@NonNull View rootView) {
    ImageView bgImage = rootView.findViewById(R.id.bg_image);
    if (bgImage == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.bg_image));
    }
    LottieAnimationView lottieView = rootView.findViewById(R.id.lottie_view);
    if (lottieView == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.lottie_view));
    }
    ImageView backButton = rootView.findViewById(R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.back_button));
    }
    TextView applyButton = rootView.findViewById(R.id.apply_button);
    if (applyButton == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.apply_button));
    }
    return new ActivityChargeThemeDetailBinding((FrameLayout) rootView, bgImage, lottieView, backButton, applyButton);
  }
}
