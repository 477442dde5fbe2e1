/*
 * Binds the activity_suggest layout: an EditText for input, a RelativeLayout, three TextViews and
 * an included title section that gets its own ViewCommentTitleBinding. inflate creates the tree
 * and hands its root to bind, which checks each id in turn. bind throws a NullPointerException
 * naming the first id that is missing. The included section is first found as a plain View and
 * then passed to ViewCommentTitleBinding.bind, so the children of the included layout are resolved
 * by that class, not here.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmenix.mmbz.R;

import unnamed.StringDecoder;

public final class ActivitySuggestBinding implements ViewBinding {
    @NonNull
    public final EditText edtSuggestInput;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not a View but the binding built from the view carrying the includeTitle id; its views are
     * reached through that binding's own fields.
     */
    @NonNull
    public final ViewCommentTitleBinding includeTitle;
    @NonNull
    public final RelativeLayout rlInputSuggest;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvSuggestNum;
    @NonNull
    public final TextView tvSuggestSubmit;

    /**
     * Private; bind is the only caller and passes the nested binding, not the raw included view.
     */
    private ActivitySuggestBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSuggestInput, @NonNull ViewCommentTitleBinding includeTitle, @NonNull RelativeLayout rlInputSuggest, @NonNull TextView tvInfo, @NonNull TextView tvSuggestNum, @NonNull TextView tvSuggestSubmit) {
        this.rootView = rootView;
        this.edtSuggestInput = edtSuggestInput;
        this.includeTitle = includeTitle;
        this.rlInputSuggest = rlInputSuggest;
        this.tvInfo = tvInfo;
        this.tvSuggestNum = tvSuggestNum;
        this.tvSuggestSubmit = tvSuggestSubmit;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root keeps no LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps root as the inflated layout itself, which bind needs. With
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuggestBinding bind(@NonNull View rootView) {
        // On the first missing view the block is left with id holding that view's id.
        int id;
        missingId: {
            id = R.id.edtSuggestInput;
            EditText edtSuggestInput = (EditText) rootView.findViewById(id);
            if (edtSuggestInput == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.includeTitle;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so the nested binding is created even if a
            // later id is missing and bind then throws.
            ViewCommentTitleBinding binding_includeTitle = ViewCommentTitleBinding.bind(includeTitle);

            id = com.dalritro.pipi.wallpaper.R.id.rlInputSuggest;
            RelativeLayout rlInputSuggest = (RelativeLayout) rootView.findViewById(id);
            if (rlInputSuggest == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = (TextView) rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvSuggestNum;
            TextView tvSuggestNum = (TextView) rootView.findViewById(id);
            if (tvSuggestNum == null) {
                break missingId;
            }

            id = R.id.tvSuggestSubmit;
            TextView tvSuggestSubmit = (TextView) rootView.findViewById(id);
            if (tvSuggestSubmit == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires a ConstraintLayout root
            // and raises ClassCastException otherwise.
            return new ActivitySuggestBinding((ConstraintLayout) rootView, edtSuggestInput, binding_includeTitle, rlInputSuggest, tvInfo, tvSuggestNum, tvSuggestSubmit);
        }
        // getResourceName gives the package:type/entry form of the id, or throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==").concat(missingId));
    }
}
