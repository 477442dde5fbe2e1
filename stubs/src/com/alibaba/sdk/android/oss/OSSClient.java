// Stand-in for Aliyun OSS's Android SDK (not served): signs upload URLs with the STS credentials (OSS signature v1), no network.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import java.net.URLEncoder;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSClient implements OSS {
    private final String endpoint;
    private OSSCredentialProvider provider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider provider) {
        this.endpoint = endpoint;
        this.provider = provider;
    }

    @Override
    public void updateCredentialProvider(OSSCredentialProvider provider) {
        this.provider = provider;
    }

    @Override
    public String presignConstrainedObjectURL(GeneratePresignedUrlRequest request) throws ClientException {
        if (!(provider instanceof OSSStsTokenCredentialProvider)) throw new ClientException("no credentials");
        OSSStsTokenCredentialProvider sts = (OSSStsTokenCredentialProvider) provider;
        if (endpoint == null || endpoint.isEmpty() || request.getBucketName() == null || request.getBucketName().isEmpty()) {
            throw new ClientException("no endpoint or bucket");
        }
        try {
            long expires = DateUtil.getFixedSkewedTimeMillis() / 1000 + request.getExpiration();
            String resource = "/" + request.getBucketName() + "/" + request.getKey() + "?security-token=" + sts.getSecurityToken();
            String toSign = request.getMethod().name() + "\n\n" + nonNull(request.getContentType()) + "\n" + expires + "\n" + resource;
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(sts.getAccessKeySecret().getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);
            String host = endpoint.replaceFirst("^https?://", "");
            String scheme = endpoint.startsWith("http://") ? "http://" : "https://";
            return scheme + request.getBucketName() + "." + host + "/" + request.getKey()
                    + "?OSSAccessKeyId=" + URLEncoder.encode(sts.getAccessKeyId(), "UTF-8")
                    + "&Expires=" + expires
                    + "&Signature=" + URLEncoder.encode(signature, "UTF-8")
                    + "&security-token=" + URLEncoder.encode(sts.getSecurityToken(), "UTF-8");
        } catch (Exception e) {
            throw new ClientException(e.getMessage());
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
