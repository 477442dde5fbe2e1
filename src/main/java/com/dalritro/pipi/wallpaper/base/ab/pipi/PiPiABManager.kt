package com.dalritro.pipi.wallpaper.base.ab.pipi

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject
import unnamed.AbConfigRequest
import unnamed.NetRequest
import unnamed.StringDecoder

object PiPiABManager {
    private val beanMap= mutableMapOf<String,PiPiABBean>()


    fun verificationAB(enum: PiPiABEnum,abValue:String,listeners:(Boolean)->Unit){
        val abBean = beanMap[enum.code]
        if(abBean!=null){
            //存在值
            if(abValue==abBean.abValue){
                listeners.invoke(true)
            }else{
                listeners.invoke(false)
            }
        }else{
            //重新请求
            requestAb(enum){success->
                if(success){
                    listeners.invoke(beanMap[enum.code]?.abValue==abValue)
                }else{
                    listeners.invoke(false)
                }
            }
        }
    }


    fun requestAb(enum: PiPiABEnum,function:(Boolean)->Unit){
        val request = AbConfigRequest()
        val requestPostData = JSONObject().put(StringDecoder.decode(""), enum.code)
        request.requestConfig(requestPostData,object:NetRequest.ResponseCallback{
            override fun onFailure2(response: JSONObject?) {
                function.invoke(false)
            }
            override fun onSuccess(response: JSONObject?) {
                //region 数据解析
                val abList = response?.let {
                    GsonUtils.fromJson<ArrayList<PiPiABBean>>(
                        it.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(PiPiABBean::class.java)
                    )
                }
                //endregion

                abList?.forEach {
                        beanMap[it.code] = it
                    }
                
                if(abList.isNullOrEmpty()){
                    function.invoke(false)
                }else{
                    function.invoke(true)
                }
            }
        })
    }


    fun postAB(enum: PiPiABEnum){
        requestAb(enum){}
    }


    fun checkAbValue(enum: PiPiABEnum, value: String):Boolean{
        val abValue = beanMap[enum.code]?.abValue?:""

        Tag.log(StringDecoder.decode("")+enum.code+StringDecoder.decode("")+abValue+StringDecoder.decode("")+value)
        return value==abValue
    }


}
