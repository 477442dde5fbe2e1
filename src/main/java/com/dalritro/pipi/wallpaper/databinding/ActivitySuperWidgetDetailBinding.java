/*
 * Binds the activity_super_widget_detail layout, whose root is a FrameLayout. bind looks up
 * abApply, bg, cbWallpaper, ivClose, an included loadingView and widgetContainer in that order,
 * and wraps the included part in a LayoutProgressBar2Binding. rootFrame needs no lookup because it
 * is the root itself, so rootView and rootFrame refer to the same object. The first missing id
 * stops bind with a NullPointerException naming it, and otherwise a binding holding all views is
 * returned.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmenix.mmbz.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton;

import unnamed.StringDecoder;

public final class ActivitySuperWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddWidgetButton abApply;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CheckBox cbWallpaper;

  /**
   * Same object as rootView; it exists as a public field, while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView ivClose;

  /**
   * Binding for the included progress layout, created from the view with the loadingView id rather
   * than stored as that view.
   */
  @NonNull
  public final LayoutProgressBar2Binding loadingView;

  @NonNull
  public final FrameLayout widgetContainer;

  private ActivitySuperWidgetDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AddWidgetButton abApply, @NonNull ImageView bg, @NonNull CheckBox cbWallpaper,
      @NonNull FrameLayout rootFrame, @NonNull ImageView ivClose,
      @NonNull LayoutProgressBar2Binding loadingView, @NonNull FrameLayout widgetContainer) {
    this.rootView = rootView;
    this.abApply = abApply;
    this.bg = bg;
    this.cbWallpaper = cbWallpaper;
    this.rootFrame = rootFrame;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; with attachToParent true a null parent fails at
    // addView below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_super_widget_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperWidgetDetailBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.abApply;
      AddWidgetButton abApply = (AddWidgetButton) rootView.findViewById(id);
      if (abApply == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cbWallpaper;
      CheckBox cbWallpaper = (CheckBox) rootView.findViewById(id);
      if (cbWallpaper == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Built before widgetContainer is checked, so this nested binding exists even when bind
      // later throws for a missing container.
      LayoutProgressBar2Binding binding_loadingView = LayoutProgressBar2Binding.bind(loadingView);

      id = R.id.widgetContainer;
      FrameLayout widgetContainer = (FrameLayout) rootView.findViewById(id);
      if (widgetContainer == null) {
        break missingId;
      }

      // rootFrame is passed twice, once as rootView and once for the rootFrame field.
      return new ActivitySuperWidgetDetailBinding(rootFrame, abApply, bg, cbWallpaper,
          rootFrame, ivClose, binding_loadingView, widgetContainer);
    }
    // getResourceName gives the package:type/entry name of the missing id, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==").concat(missingId));
  }
}
