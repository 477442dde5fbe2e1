package com.dalritro.pipi.route.service

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import unnamed.DetailVideoController

interface INatureDetailAdapterHelper: IProvider {
    fun getDynamicAdapter(activity: AppCompatActivity, source:String?, detailsVideoController: DetailVideoController): BaseDetailAdapter
}
