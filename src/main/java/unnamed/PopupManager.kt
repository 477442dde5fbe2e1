package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import com.dalritro.pipi.wallpaper.main.give.dialog.TriggerSource

/**
 * 新用户礼包相关调用转发至 NewUserGiftManage
 */
object PopupManager {
    fun attachToRecycler(view: RecyclerView) {
        NewUserGiftManage.registerScrollListener(view)
    }

    fun attach(view: RecyclerView) = attachToRecycler(view)

    fun bindRecyclerView(view: RecyclerView) = attachToRecycler(view)

    fun setupRecyclerView(view: RecyclerView) = attachToRecycler(view)

    fun dismissAll() = hideGift()

    fun resetGift() {
        NewUserGiftManage.scheduleScrollIdle()
    }

    fun showGiftDialog() {
        NewUserGiftManage.showNewUserGiftDialog(ActivityUtils.getTopActivity(), TriggerSource.NewUserHome)
    }

    fun bindGiftView(view: View) {
        NewUserGiftManage.showRewardView(view)
    }

    fun hideGift() {
        NewUserGiftManage.dismissRewardView()
    }
}
