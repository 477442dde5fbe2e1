// Stand-in for Aliyun OSS's Android SDK (not served): a request that could not be made on the client side.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
