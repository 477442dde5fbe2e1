package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Bitmap加载完成后的监听器
 */
public interface BitmapLoadListener {
    void onLoadingComplete(Bitmap bitmap, ImageAware imageAware, LoadedFrom from);
}
