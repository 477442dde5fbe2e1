package com.dalritro.pipi.wallpaper.main.give.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.AttrRes

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.main.give.bean.UserInfo

import java.util.ArrayList

import unnamed.ImageLoader
import com.bumptech.glide.request.RequestOptions
import unnamed.StringDecoder

class BarrageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var userInfos: ArrayList<UserInfo> = ArrayList()


    private fun addBarrageItem(index: Int) {
        if (userInfos.size <= 0) {
            return
        }
        //初始索引，
        // index需满足 (0..count-1)范围
        val startIndex = if (index >= userInfos.size) {
            0
        } else {
            index
        }
        val itemView = createItemView(startIndex)
        addView(itemView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_32)))
        itemView.x = width.toFloat()
        animateBarrage(itemView, itemView.x, -width.toFloat()+200)
    }


    fun setData(data: ArrayList<UserInfo>) {
        userInfos.addAll(data)
        addBarrageItem(0)
    }

    fun createItemView(index: Int): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_barrage_item, null)
        val iconImageView: ImageView = inflate.findViewById(R.id.userInfoIcon)
        val iconUrl = userInfos[index].iconUrl
        ImageLoader.with(context).load(iconUrl)
            .apply(RequestOptions().skipMemoryCache(true))
            .into(iconImageView)
        val nameTextView: TextView = inflate.findViewById(R.id.userName)
        var userName = userInfos[index].userName
        if (userName.length > 5) {
            userName = userName.substring(0, 5)
        }
        nameTextView.text = userName + StringDecoder.decode("")

        inflate.tag = index
        return inflate
    }


    fun clearAll() {
        userInfos.clear()
        clearAnimation()
        removeAllViews()
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    private fun animateBarrage(
        view: View, startX: Float, endX: Float
    ) {
        val animator: ValueAnimator = ValueAnimator.ofFloat(startX, endX)

        var createNew = true

        animator.addUpdateListener {
            val value = it.animatedValue as Float
            view.x = value

            if (view.x <= width / 3.0f && childCount <= 2 && createNew) {//第一排到达某个点，执行下一个任务
                createNew = false
                addBarrageItem(view.tag as Int + 1)
            }

        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                //属性动画结束时，移除View
                removeView(view) //移除View
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

        animator.interpolator = LinearInterpolator() //插值器
        animator.duration = 10000 // 10 * 1000 控制运行的时间
        animator.start() //开始属性动画
    }


}
