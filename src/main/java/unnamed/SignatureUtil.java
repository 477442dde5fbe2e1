package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名工具类
 * 用于计算应用签名哈希值和验证应用签名
 * 核心功能：
 * 1. 提取APK签名摘要并转换为大写格式
 * 2. 在debug版本中向远程服务器上传应用签名信息
 * 3. 验证当前应用签名是否与预期签名匹配
 */
public final class SignatureUtil {

	/**
	 * 签名相关配置常量
	 */
	public interface SignatureConstants {
		String KEY_ONE = StringDecoder.decode("");
		String KEY_TWO = StringDecoder.decode("");
		String KEY_THREE = StringDecoder.decode("");
	}

	/**
	 * 将字节数组转换为十六进制字符串并用冒号分隔
	 *
	 * @param bytes 字节数组（通常为签名摘要）
	 * @return 格式化后的16进制字符串，如 "A1:B2:C3:D4"
	 */
	@NonNull
	private static String toHexString(byte[] bytes) {
		// 初始化StringBuilder，预估容量（每个字节占2个字符）
		StringBuilder hexBuilder = new StringBuilder(bytes.length * 2);

		// 遍历每个字节，转换为十六进制字符串
		for (int index = 0; index < bytes.length; index++) {
			// 将单个字节转换为十六进制字符串
			String hexStr = Integer.toHexString(bytes[index]);
			int len = hexStr.length();
			if (len == 1) { // 只有1位时添加前缀
				hexStr = StringDecoder.decode("") + hexStr;
			}

			// 处理可能出现的负字节数值（仅保留后两位十六进制字符）
			if (len > 2) {
				hexStr = hexStr.substring(len - 2, len);
			}

			// 转换为大写并添加到结果中
			hexBuilder.append(hexStr.toUpperCase());

			// 除最后一个字节外，添加冒号分隔符
			if (index < bytes.length - 1) {
				hexBuilder.append(':');
			}
		}
		return hexBuilder.toString();
	}

	/**
	 * 根据传入算法获取签名摘要（大写十六进制格式）
	 *
	 * @param context 上下文（用于获取包管理器和包名）
	 * @param algorithm 摘要算法
	 * @return 大写十六进制格式的签名摘要
	 * @throws Exception 包信息获取、证书解析或摘要计算失败
	 */
	private static String getSignatureDigest(@NonNull Context context,
			@NonNull String algorithm)
			throws Exception {
		// 获取当前应用的签名信息（使用deprecated但兼容的GET_SIGNATURES标志）
		PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
				PackageManager.GET_SIGNATURES);
		// 获取签名数组并解析第一个签名（通常应用只有一个签名）
		Signature[] signatures = packageInfo.signatures;
		Signature firstSignature = signatures[0];

		// 从签名字节数组中生成证书
		byte[] signatureBytes = firstSignature.toByteArray();
		ByteArrayInputStream inputStream = new ByteArrayInputStream(signatureBytes);
		CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(""));
		X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);

		// 对证书的编码信息进行算法摘要计算
		byte[] encodedCertificate = certificate.getEncoded();
		MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
		byte[] digestBytes = messageDigest.digest(encodedCertificate);

		// 将摘要字节数组转换为大写格式的十六进制字符串
		return toHexString(digestBytes);
	}

	/**
	 * 上传应用签名信息
	 */
	public static void uploadAppInfo(@NonNull Context context) {
		if (!AppCore.isDebugBuild()) {
			return;
		}
		try {
			// 获取应用签名信息
			String signatureDigest = getSignatureDigest(context, StringDecoder.decode(""));
			JSONObject requestBody = new JSONObject();
			try {
				requestBody.put(StringDecoder.decode(""), AppCore.getFallbackChannel(AppCore.getApplication()));
				requestBody.put(StringDecoder.decode(""), AppCore.getAppKey());
				requestBody.put(StringDecoder.decode(""), signatureDigest);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String baseUrl;
			if (ServiceLocator.get(AdSwitchConfig.class).getEnvironment() == 0) {
				baseUrl = StringDecoder.decode("");
			} else {
				baseUrl = StringDecoder.decode("");
			}

			String url = UrlUtils.join(baseUrl,
					StringDecoder.decode(""),
					StringDecoder.decode(""));

			OkHttpJsonRequest request = (OkHttpJsonRequest) RequestFactory.create(context)
				.url(url)
				.setBody(requestBody)
				.setRetry(1)
				.onSuccess((response) -> {
					int status = response.optInt(StringDecoder.decode(""), -1);
					if (status == 1) {
						AdLogger.i(StringDecoder.decode(""), StringDecoder.decode(""));
					} else {
						AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""), 2);
					}
				}).onError((error) -> {
					AdLogger.e(StringDecoder.decode(""), StringDecoder.decode(""));
				}).build();
			// 发起请求
			request.execute();
		} catch (Exception ignored) {
		}
	}

	/**
	 * 验证当前应用签名是否与预期签名一致
	 *
	 * @param context           上下文（用于获取当前签名）
	 * @param expectedSignature 预期签名
	 * @return 签名验证结果：true-匹配，false-不匹配、预期签名为空或计算签名时异常
	 */
	public static boolean verifySignature(@NonNull Context context, @Nullable String expectedSignature) {
		StandardGate.acceptItem(2);
		if (expectedSignature == null || expectedSignature.length() == 0
			) {
			// 基础参数校验（防止空指针和空字符串）
			AdLogger.e(null, StringDecoder.decode(""));
			return false;
		}
		try {
			// 验证当前签名是否与预期一致
			String digest = getSignatureDigest(context, StringDecoder.decode(""));
			digest = Convert.transform(digest);
			return TextUtils.equals(digest, expectedSignature);

		} catch (Exception exception) {
			// 处理所有签名相关异常（包信息获取失败、证书错误、算法不支持等）
			return false;
		}
	}
}
