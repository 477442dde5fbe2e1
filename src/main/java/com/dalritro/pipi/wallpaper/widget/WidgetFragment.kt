package com.dalritro.pipi.wallpaper.widget

import android.content.Intent
import android.widget.LinearLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment

import unnamed.EventTracker2
import unnamed.StringDecoder

class WidgetFragment : BaseFragment() {

    /**
     * 打开详情页面
     */
    private fun openDetail(type: Int) {
        val intent = Intent(requireContext(), WidgetDetailActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), type)
        var title = StringDecoder.decode("")
        when (type) {
            1, 2 -> {
                title = StringDecoder.decode("")
            }

            3, 4 -> {
                title = StringDecoder.decode("")
            }

            5 -> {
                title = StringDecoder.decode("")
            }

            6 -> {
                title = StringDecoder.decode("")
            }

            7 -> {
                title = StringDecoder.decode("")
            }

            8 -> {
                title = StringDecoder.decode("")
            }

            9 -> {
                title = StringDecoder.decode("")
            }

        }
        intent.putExtra(StringDecoder.decode(""), title)
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.createEventParams(
                pageName = StringDecoder.decode(""),
                moduleName = StringDecoder.decode(""),
                element = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                description = title
            )
        )
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_widget
    }

    override fun loadData() {
        super.loadData()
        requireView().findViewById<LinearLayout>(R.id.ll1).setOnClickListener {
            openDetail(1)
        }
        requireView().findViewById<LinearLayout>(R.id.ll2).setOnClickListener {
            openDetail(2)
        }
        requireView().findViewById<LinearLayout>(R.id.ll3).setOnClickListener {
            openDetail(3)
        }
        requireView().findViewById<LinearLayout>(R.id.ll4).setOnClickListener {
            openDetail(4)
        }
        requireView().findViewById<LinearLayout>(R.id.ll5).setOnClickListener {
            openDetail(5)
        }
        requireView().findViewById<LinearLayout>(R.id.ll6).setOnClickListener {
            openDetail(6)
        }
        requireView().findViewById<LinearLayout>(R.id.ll7).setOnClickListener {
            openDetail(7)
        }
        requireView().findViewById<LinearLayout>(R.id.ll8).setOnClickListener {
            openDetail(8)
        }
        requireView().findViewById<LinearLayout>(R.id.ll9).setOnClickListener {
            openDetail(9)
        }
        requireView().findViewById<LinearLayout>(R.id.llCourse).setOnClickListener {
            startActivity(Intent(requireContext(), WidgetCourseAct::class.java))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
