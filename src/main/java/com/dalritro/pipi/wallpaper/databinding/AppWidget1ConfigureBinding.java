package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

/** Views of app_widget1_configure.xml (the AppWidget1 configure screen), looked up once by bind. */
public final class AppWidget1ConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText appwidgetText;

  @NonNull
  public final Button addButton;

  private AppWidget1ConfigureBinding(@NonNull LinearLayout rootView, @NonNull EditText appwidgetText,
      @NonNull Button addButton) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidget1ConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidget1ConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_widget1_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidget1ConfigureBinding bind(@NonNull View rootView) {
    EditText appwidgetText = rootView.findViewById(R.id.appwidget_text);
    if (appwidgetText == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.appwidget_text));
    }
    Button addButton = rootView.findViewById(R.id.add_button);
    if (addButton == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.add_button));
    }
    return new AppWidget1ConfigureBinding((LinearLayout) rootView, appwidgetText, addButton);
  }
}
