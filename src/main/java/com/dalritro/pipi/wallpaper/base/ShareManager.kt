package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder
import java.io.ByteArrayOutputStream

object ShareManager {
    private val shareTitle = StringDecoder.decode("")
    private val shareDescription = StringDecoder.decode("")
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            MainApplication.getContext(),
            StringDecoder.decode(""),
            false
        )
    }

    private fun compressBitmap(bitmap: Bitmap, isRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (isRecycle) {
            bitmap.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    fun shareWebpage(context: Context, scene: Int = 0) {
        //初始化WXWebpageObject，填写url
        val shareTitleUrl = ""
        val  webpage = WXWebpageObject()
        webpage.webpageUrl = shareTitleUrl

        val msg = WXMediaMessage(webpage)
        msg.title = shareTitle
        msg.description = shareDescription

        val resource: Resources = context.resources
        val bitmap: Bitmap = BitmapFactory.decodeResource(resource, R.mipmap.icon)
        val thumbBmp: Bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        bitmap.recycle()
        msg.thumbData = compressBitmap(thumbBmp, true)
        val req = SendMessageToWX.Req()
        //transaction字段用于唯一标识一个请求
        req.transaction = buildTransaction(StringDecoder.decode(""))
        req.message = msg
        req.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else if (scene==1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession

        api.sendReq(req)
    }

}
