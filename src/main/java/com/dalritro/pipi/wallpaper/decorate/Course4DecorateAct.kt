package com.dalritro.pipi.wallpaper.decorate

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.CourseType
import com.dalritro.pipi.wallpaper.base.CourseVideoDialog

import unnamed.Dialogs
import unnamed.StringDecoder

class Course4DecorateAct : BaseActivity() {

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackClick() }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(view, position)
        }
    }

    override fun initData() {
        super.initData()
        adapter.apply {
            val list: MutableList<CourseItem> = ArrayList()
            list.add(CourseItem(StringDecoder.decode(""),CourseType.PERMISSION_FOR_DECORATE_OPPO))
            list.add(CourseItem(StringDecoder.decode(""),CourseType.PERMISSION_FOR_DECORATE_VIVO))
            list.add(CourseItem(StringDecoder.decode(""),CourseType.PERMISSION_FOR_DECORATE_HW))
            list.add(CourseItem(StringDecoder.decode(""),CourseType.PERMISSION_FOR_DECORATE_HONOR))
            list.add(CourseItem(StringDecoder.decode(""),CourseType.PERMISSION_FOR_DECORATE_XM))
            setList(list)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_4_decorate
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<RecyclerView>(R.id.rcvList).apply {
            layoutManager = LinearLayoutManager(this@Course4DecorateAct)
            adapter = this@Course4DecorateAct.adapter
        }
    }

    val adapter: Adapter by lazy {
        Adapter()
    }

    class Adapter : BaseQuickAdapter<CourseItem, BaseViewHolder>(R.layout.item_course_4_decorate_act_list){
        override fun convert(holder: BaseViewHolder, item: CourseItem) {
            holder.itemView.findViewById<TextView>(R.id.tvInfo).text = item.info
        }
    }

    private fun onBackClick(){
        finish()
    }

    private fun onItemClick(view: View?, position: Int){
        try {
            showCourseVideo(adapter.data[position])
        }catch (e: Exception){}
    }

    private fun showCourseVideo(courseItem: CourseItem){
        Dialogs.DialogBuilder(this)
            .setView(CourseVideoDialog(this, courseItem.type))
            .show()
    }

    data class CourseItem(var info: String, var type: CourseType)
}
