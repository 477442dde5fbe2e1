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

/** Views of dialog_charge_theme_set.xml, looked up once by bind. */
public final class DialogChargeThemeSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView btnWatchAd;

  @NonNull
  public final TextView btnVipUnlock;

  @NonNull
  public final TextView btnCancel;

  private DialogChargeThemeSetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground, @NonNull TextView btnWatchAd, @NonNull TextView btnVipUnlock, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.btnWatchAd = btnWatchAd;
    this.btnVipUnlock = btnVipUnlock;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeThemeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeThemeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_charge_theme_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeThemeSetBinding bind(@NonNull View rootView) {
    ImageView ivBackground = rootView.findViewById(R.id.iv_background);
    if (ivBackground == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.iv_background));
    }
    TextView btnWatchAd = rootView.findViewById(R.id.btn_watch_ad);
    if (btnWatchAd == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.btn_watch_ad));
    }
    TextView btnVipUnlock = rootView.findViewById(R.id.btn_vip_unlock);
    if (btnVipUnlock == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.btn_vip_unlock));
    }
    TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
    if (btnCancel == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.btn_cancel));
    }
    return new DialogChargeThemeSetBinding((FrameLayout) rootView, ivBackground, btnWatchAd, btnVipUnlock, btnCancel);
  }
}
