/*
 * Binds the activity_test layout, a LinearLayout root with two Buttons, decryption and post.
 * inflate builds the tree and passes the root to bind, which looks up decryption and then post. If
 * either lookup fails, bind throws a NullPointerException naming the first id not found; otherwise
 * it returns a binding holding both buttons.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button decryption;

  @NonNull
  public final Button post;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button decryption,
      @NonNull Button post) {
    this.rootView = rootView;
    this.decryption = decryption;
    this.post = post;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the LinearLayout itself; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.decryption;
      Button decryption = (Button) rootView.findViewById(id);
      if (decryption == null) {
        break missingId;
      }

      id = R.id.post;
      Button post = (Button) rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and raises ClassCastException
      // otherwise.
      return new ActivityTestBinding((LinearLayout) rootView, decryption, post);
    }
    // The id left from the last lookup is turned into its package:type/entry name, or
    // Resources.NotFoundException is thrown if it is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==").concat(missingId));
  }
}
