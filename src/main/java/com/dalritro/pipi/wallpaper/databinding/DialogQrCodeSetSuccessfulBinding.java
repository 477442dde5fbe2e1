package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

/**
 * Binding for R.layout.dialog_qr_code_set_successful (二维码壁纸设置成功弹窗).
 */
public final class DialogQrCodeSetSuccessfulBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView cancelButton;

  private DialogQrCodeSetSuccessfulBinding(@NonNull View rootView, @NonNull android.widget.TextView confirmButton, @NonNull android.widget.TextView cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeSetSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeSetSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qr_code_set_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeSetSuccessfulBinding bind(@NonNull View rootView) {
    android.widget.TextView confirmButton = rootView.findViewById(R.id.confirmButton);
    android.widget.TextView cancelButton = rootView.findViewById(R.id.cancelButton);
    return new DialogQrCodeSetSuccessfulBinding(rootView, confirmButton, cancelButton);
  }
}
