package com.valmenix.mmbz.nature.home

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.valmenix.mmbz.nature.MMDetail4DynamicAdapter
import com.dalritro.pipi.route.service.INatureDetailAdapterHelper
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter

import unnamed.DetailVideoController

@Route(path = "/app/NatureDetailAdapterHelper")
class MMDetailAdapterHelper : INatureDetailAdapterHelper {

    override fun init(context: Context?) {
    }

    override fun getDynamicAdapter(
        activity: AppCompatActivity,
        dynamicId: String?,
        controller: DetailVideoController
    ): BaseDetailAdapter {
        return MMDetail4DynamicAdapter(activity, dynamicId, controller)
    }
}
