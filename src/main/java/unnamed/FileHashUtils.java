package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

/**
 * 文件哈希工具类
 * 提供MD5等哈希计算方法
 */
public final class FileHashUtils {
    private static final String TAG = "m24";
    
    private FileHashUtils() {
        // 私有构造函数，防止实例化
    }
    
    /**
     * 计算MD5哈希并返回十六进制字符串
     *
     * @param data 数据
     * @return MD5十六进制字符串
     */
    public static String md5Hex(final byte[] data) {
        if (data == null) {
            return null;
        }
        String hex = null;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            hex = HexUtils.toHexString(digest.digest(), true);
        } catch (final Exception e) {
            ErrorLogger.logException(TAG, e, "md5");
        }
        return hex;
    }
    
    /**
     * 计算MD5哈希并返回十六进制字符串
     *
     * @param path 文件路径
     * @return MD5十六进制字符串
     */
    public static String fileMd5Hex(final String path) {
        final File file = StringUtils2.isBlank(path) ? null : new File(path);
        return fileMd5Hex(file);
    }
    
    /**
     * 计算MD5哈希并返回十六进制字符串
     *
     * @param data 数据
     * @return MD5十六进制字符串
     */
    public static String md5HexUpper(final byte[] data) {
        if (data == null) {
            return null;
        }
        String hex = null;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            hex = HexUtils.toHexString(digest.digest(), false);
        } catch (final Exception e) {
            ErrorLogger.logException(TAG, e, "md5Upper");
        }
        return hex;
    }
    
    /**
     * 计算MD5哈希并返回十六进制字符串
     *
     * @param file 文件
     * @return MD5十六进制字符串
     */
    public static String fileMd5Hex(final File file) {
        return HexUtils.bytesToHex(computeFileDigest(file));
    }
    
    /**
     * 计算MD5哈希并返回十六进制字符串
     *
     * @param s 字符串
     * @return MD5十六进制字符串
     */
    public static String stringMd5HexUpper(final String s) {
        if (s == null) {
            return null;
        }
        try {
            return md5HexUpper(s.getBytes());
        } catch (final Exception e) {
            ErrorLogger.logException(TAG, e, "md5Upper");
        }
        return null;
    }
    
    /**
     * 计算MD5哈希并返回字节数组
     *
     * @param path 文件路径
     * @return MD5字节数组
     */
    public static byte[] fileMd5Bytes(final String path) {
        final File file = StringUtils2.isBlank(path) ? null : new File(path);
        return computeFileDigest(file);
    }
    
    /**
     * 计算MD5哈希并返回十六进制字符串
     *
     * @param s 字符串
     * @return MD5十六进制字符串
     */
    public static String stringMd5Hex(final String s) {
        if (s == null) {
            return null;
        }
        try {
            return md5Hex(s.getBytes());
        } catch (final Exception e) {
            ErrorLogger.logException(TAG, e, "md5");
        }
        return null;
    }
    
    /**
     * 计算文件的MD5摘要
     *
     * @param file 文件
     * @return 摘要字节数组
     */
    public static byte[] computeFileDigest(final File file) {
        if (file == null) {
            return null;
        }
        byte[] result = null;
        DigestInputStream stream = null;
        try {
            stream = new DigestInputStream(
                    new FileInputStream(file),
                    MessageDigest.getInstance("MD5"));
            byte[] buffer = new byte[262144];
            while (stream.read(buffer) > 0);
            result = stream.getMessageDigest().digest();
        } catch (Exception e) {
            ErrorLogger.logException(TAG, e, "getFileMD5");
        } finally {
            IoUtils.closeQuietly(stream);
        }
        return result;
    }
}
