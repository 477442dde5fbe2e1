package unnamed;

import com.luck.picture.lib.magical.MagicalView;

public interface PreviewViewListener {
    void onPreviewChanged(MagicalView view, boolean isShow);

    void onDragStateChanged(float alpha);

    void onReset();

    void onStateChanged(boolean state);

    void onDismiss();
}
