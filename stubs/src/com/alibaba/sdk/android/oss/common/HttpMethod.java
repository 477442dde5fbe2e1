// Stand-in for Aliyun OSS's Android SDK (not served): the request methods.
package com.alibaba.sdk.android.oss.common;

public enum HttpMethod { DELETE, GET, HEAD, POST, PUT, OPTIONS }
