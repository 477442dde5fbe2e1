package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import java.util.Random
import unnamed.EventTracker2
import unnamed.StringDecoder

class NewUserRewardDialog(var mContext: Activity, var rewardType: RewardType) :
    BaseFullScreenPopupView(mContext) {

    private var rewardCount = 1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_reward
    }

    override fun onCreate() {
        reportEvent("", StringDecoder.decode(""))
        when (rewardType) {
            RewardType.firstReward -> noOp()
            RewardType.freeSetup -> noOp()
            RewardType.freeDoubleSetup -> showFreeDoubleReward()
            RewardType.weekVip -> showWeekVipReward()
        }
        bindClickListeners()
    }

    override fun dismiss() {
        reportEvent(actionType = StringDecoder.decode(""))
        if (rewardType == RewardType.weekVip) {
            NewUserGiftManage.dismissRewardView()
            EventTracker2.track(
                key_type = StringDecoder.decode(
                    ""
                ),
                params = EventTracker2.buildTrackParams(
                    position = StringDecoder.decode(""),
                    sPosition = StringDecoder.decode(""),
                    action_type = "",
                    activity_type = StringDecoder.decode("")
                )
            )
        } else {
            WallPaperModuleHelper.accumulateQuota(rewardCount)
        }
        super.dismiss()
    }

    private fun reportEvent(actionType: String, showType: String = StringDecoder.decode("")) {
        EventTracker2.track(

            key_type = StringDecoder.decode(""),
            params = EventTracker2.buildTrackParams(
                position = StringDecoder.decode(""),
                sPosition = StringDecoder.decode(""),
                action_type = actionType,
                activity_type = showType,
                result = rewardType.detail.toString()
            )
        )
    }

    private fun bindClickListeners() {
        val findViewById = findViewById<ImageView>(R.id.close)
        findViewById.setOnClickListener { onCloseClick(it) }
        val findViewById2 = findViewById<ConstraintLayout>(R.id.confirm)
        findViewById2.setOnClickListener { onConfirmClick(it) }
    }

    private fun showWeekVipReward() {
        findViewById<TextView>(R.id.rewardTitle).run {
            text = StringDecoder.decode("")
        }
        findViewById<TextView>(R.id.rewardDetail).run {
            text = StringDecoder.decode("")
        }
        findViewById<ImageView>(R.id.rewardImage).run {
            setBackgroundResource(R.mipmap.new_user_reward_week_vip)
        }
    }

    private fun showFreeDoubleReward() {
        rewardCount = randomRewardCount()
        findViewById<TextView>(R.id.rewardTitle).run {
            text = "$rewardCount" + StringDecoder.decode("")
        }
        findViewById<TextView>(R.id.rewardDetail).run {
            text = StringDecoder.decode("") + rewardCount
        }
    }

    private fun noOp() {
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        reportEvent(actionType = StringDecoder.decode(""))
        dismiss()
    }

    private fun randomRewardCount() = 2 + Random().nextInt(2)
}
