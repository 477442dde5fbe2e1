package com.dalritro.pipi.wallpaper.make.util.oss;

import androidx.annotation.Keep;

/**
 * OSS 临时凭证
 */
@Keep
public class StsConfigBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String endpoint;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
