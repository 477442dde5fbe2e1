// Stand-in for Aliyun OSS's Android SDK (not served): the client's calls the app makes.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;

public interface OSS {
    void updateCredentialProvider(OSSCredentialProvider provider);

    String presignConstrainedObjectURL(GeneratePresignedUrlRequest request) throws ClientException;
}
