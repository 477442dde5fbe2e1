package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage

/**
 * 新用户礼包相关调用转发至 NewUserGiftManage
 */
object PopupManager {
    fun attachToRecycler(view: RecyclerView) {
        NewUserGiftManage.registerScrollListener(view)
    }

    fun resetGift() {
        NewUserGiftManage.resetGift()
    }

    fun showGiftDialog() {
        NewUserGiftManage.showGiftDialog()
    }

    fun bindGiftView(view: View) {
        NewUserGiftManage.bindGiftView(view)
    }

    fun hideGift() {
        NewUserGiftManage.hideGift()
    }
}
