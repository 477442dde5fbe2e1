// Stand-in for Aliyun OSS's Android SDK (not served): what a presigned URL is for.
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.common.HttpMethod;

public class GeneratePresignedUrlRequest {
    private final String bucketName;
    private final String key;
    private long expiration;
    private String contentType;
    private HttpMethod method = HttpMethod.GET;

    public GeneratePresignedUrlRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public String getBucketName() { return bucketName; }
    public String getKey() { return key; }
    public long getExpiration() { return expiration; }
    /** Seconds the URL stays valid. */
    public void setExpiration(long expiration) { this.expiration = expiration; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public HttpMethod getMethod() { return method; }
    public void setMethod(HttpMethod method) { this.method = method; }
}
