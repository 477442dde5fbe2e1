package unnamed

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.HttpMethod
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.make.util.oss.StsConfigBean
import org.json.JSONObject

/**
 * 操作OSS相关，例如获取临时凭证和生成预签名Url
 */
object WallpaperStorage {
    //存储OssClient
    private var ossClient: OSS? = null

    //记录凭证到期时间
    private var expirationTime: Long = 0

    /**
     * 判断凭证是否过期
     *
     * @return true-已过期  false-未过期
     */
    private fun isCredentialExpired(): Boolean {
        return expirationTime == 0L || DateUtil.getFixedSkewedTimeMillis() > expirationTime
    }

    /**
     * 自行配置临时凭证,包含4个参数：
     * ACCESS_KEY_ID,ACCESS_KEY_SECRET,ENDPOINT,SECURITY_TOKEN
     */
    private fun refreshCredentials(context: Context, ACCESS_KEY_ID: String, ACCESS_KEY_SECRET: String, ENDPOINT: String, SECURITY_TOKEN: String) {
        if (ossClient != null && isCredentialExpired()) {
            ossClient?.updateCredentialProvider(OSSStsTokenCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET, SECURITY_TOKEN))
        } else {
            val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET, SECURITY_TOKEN)
            ossClient = OSSClient(context.applicationContext, ENDPOINT, credentialProvider)
        }
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 生成预签名Url
     *
     * @param videoFilePath  上传内容的Content-Type
     * @param videoObjectKey 视频对象名称
     */
    fun generatePresignedUrl(videoFilePath: String, context: Context, videoObjectKey: String): String? {
        if (isCredentialExpired()) {
            fetchCredentials(context)
            return null
        }
        val expiration = StringDecoder.decode("")
        var constrainedUrlString: String? = null
        try {
            // 生成上传的请求。
            val request = GeneratePresignedUrlRequest(expiration, videoObjectKey)
            // 设置请求过期时间。
            request.setExpiration(60 * 30)
            request.setContentType(videoFilePath)
            request.setMethod(HttpMethod.PUT)
            constrainedUrlString = ossClient!!.presignConstrainedObjectURL(request)
        } catch (e: ClientException) {
            e.printStackTrace()
        }
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
        return constrainedUrlString
    }


    fun initStorage(context: Context) = fetchCredentials(context)

    fun generateFilePath(videoFilePath: String, context: Context, videoObjectKey: String) =
        generatePresignedUrl(videoFilePath, context, videoObjectKey)

    /**
     * 获取OSS临时凭证
     */
    fun fetchCredentials(context: Context) {
        if (ossClient != null && !isCredentialExpired()) {
            return
        }
        WallpaperStatReporter().fetchStsConfig(object : NetRequest.ResponseCallback {
            override fun onSuccess(results: JSONObject?) {
                val result: JSONObject? = results
                if (result == null) {
                    return
                }
                val readResultBeanJson = result.optString(StringDecoder.decode("SVNEUA=="))
                val configBean: StsConfigBean? = GsonUtils.fromJson(readResultBeanJson, StsConfigBean::class.java)
                if (configBean != null) {
                    expirationTime = DateUtil.getFixedSkewedTimeMillis() + 10 * 60 * 1000
                    refreshCredentials(
                        context,
                        configBean.getAccessKeyId()!!,
                        configBean.getAccessKeySecret()!!,
                        configBean.getEndpoint()!!,
                        configBean.getSecurityToken()!!
                    )
                }
            }

            override fun onFailure2(jsonObject: JSONObject?) {}
        })
    }
}
