package unnamed;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 参数工具
 */
public final class UrlParams {
    /**
     * 日志打印过滤
     */
    private static final String TAG = "h14";

    private UrlParams() {
    }

    /**
     * 分割URL
     *
     * @param url file:///android_asset/dx.html?a=轩&z=abc 被分割为
     *            file:///android_asset/dx.html 与a=轩&z=abc
     * @return [0] 为 ? 前的部份，[1] 为 ? 后的部份（没有 ? 时为 null）
     */
    public static String[] splitUrl(final String url) {
        String baseUrl = null;
        String queryString = null;
        String[] ss = new String[2];
        if (!StringUtils2.isNotEmpty(url))
            return ss;
        String trimmedUrl = StringUtils2.strip(url, " ");
        trimmedUrl = StringUtils2.stripEnd(trimmedUrl, "?");
        final int questionMark = trimmedUrl.indexOf("?");
        if (questionMark != -1) {
            baseUrl = trimmedUrl.substring(0, questionMark);
            queryString = trimmedUrl.substring(questionMark + 1);
        } else {
            baseUrl = trimmedUrl;
        }
        ss[0] = baseUrl;
        ss[1] = queryString;

        return ss;
    }

    /**
     * 判断URL中是否存在query参数
     *
     * @param url http://a.b/c.pix?a=b 将返回true，http://a.b/pix将返回false
     * @return 存在
     */
    public static boolean hasQuery(final String url) {
        return parseParams(getQueryPart(url)).size() != 0;
    }

    /**
     * 将 params 生成HTTP GET 参数
     *
     * @param params 参数
     * @return 参数字符串
     */
    public static String buildQueryString(final Map<String, String> params) {
        return buildQuery(params, false);
    }

    /**
     * 解析query部份，返回所有参数
     *
     * @param queryString query
     * @return 参数 Map
     */
    public static Map<String, String> parseParams(final String queryString) {
        return parseQueryString(queryString, false);
    }

    /**
     * 解析URL，并返回QUERY部份参数
     *
     * @param fullUrlString 完整URL
     * @param decode        是否 解码
     * @return 解析 的Map
     */
    public static Map<String, String> parseUrlParams(
            final String fullUrlString, final boolean decode) {
        return parseQueryString(getQueryPart(fullUrlString), decode);
    }

    public static String buildQueryObjects(final Map<String, Object> params) {
        return buildObjQuery(params, false);
    }

    /**
     * 根据原 URL ，添加 参数
     *
     * @param fullUrlString 完整URL
     * @param params        params
     * @return 添加参数后的URL
     */
    public static String appendParams(final String fullUrlString,
                                      final String params) {
        if (StringUtils2.isEmpty(params))
            return fullUrlString;
        return fullUrlString + getSeparator(fullUrlString, params) + params;
    }

    /**
     * 判断参数是否存在
     *
     * @param params 参数
     * @return 存在
     */
    public static boolean hasParams(final String params) {
        return parseParams(params).size() != 0;
    }

    /**
     * URL Encode
     *
     * @param key         key
     * @param charsetName 字符集UTF-8 GBK等
     * @return 编码后的字符串
     */
    public static String encodeString(final String key,
                                      final String charsetName) {
        return StringUtils2.encode(key, charsetName);
    }

    /**
     * 将 params 生成 HTTP GET 参数
     *
     * @param params params
     * @return 参数字符串
     */
    public static String buildQuery(final Map<String, String> params,
                                    final boolean decode) {
        if (params == null)
            return null;
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        for (final Map.Entry<String, String> p : params.entrySet()) {
            if (i++ > 0)
                sb.append('&');
            sb.append(p.getKey());
            sb.append('=');

            String value = p.getValue();
            if (decode) {
                value = urlDecode(value);
            }
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * 根据 url 是否已有 query 参数返回 "&" 或 "?"，params 为空时返回 ""
     *
     * @param url    URL
     * @param params params
     * @return 分隔符
     */
    public static String getSeparator(String url, final String params) {
        if (StringUtils2.isEmpty(params))
            return "";
        return (hasQuery(url)) ? "&" : "?";
    }

    /**
     * 将 obj 以 UTF-8 URL 编码后，以 key[name] 为键放入 params
     *
     * @param params params
     * @param key    key
     * @param obj    obj值
     * @return params 不为 null 时为 true
     */
    public static boolean appendStrParam(final Map<String, String> params,
                                         final String key, final String name, final String obj) {
        if (params != null) {
            String value = null;
            try {
                value = URLEncoder.encode(obj, "UTF-8");
            } catch (Exception e) {
                ErrorLogger.eWithThrowable(TAG, e, "convertObjToMS");
            }
            params.put(key + "[" + name + "]", value);
            return true;
        }
        return false;
    }

    /**
     * URL解码
     *
     * @param url URL 不转义
     * @return URL 解码
     */
    public static String urlDecode(final String url) {
        return StringUtils2.urlDecode(url);
    }

    /**
     * 解析URL,返回一个Map，含有全部的URL 参数
     *
     * @param urlString 含有URL的 字符串
     * @return 返回一个Map，含有URL的 参数
     */
    public static Map<String, String> parseUrl(final String urlString) {
        return parseUrlParams(urlString, false);
    }

    /**
     * 解析 URL 的Query Param部份
     *
     * @param queryString URL 参数，不带?
     * @return 整个url的参数
     */
    public static Map<String, String> parseQueryString(
            final String queryString, final boolean decode) {
        final Map<String, String> map = new LinkedHashMap<String, String>();
        if (!StringUtils2.isNotEmpty(queryString))
            return map;
        final String[] parameters = queryString.split("&");

        for (final String parameter : parameters) {
            if (parameter == null) {
                continue;
            }
            // 跳过空串和不含等号的部份
            final int length = parameter.length();
            if (length == 0) {
                continue;
            }
            final int firstEqualSign = parameter.indexOf('=');
            if (firstEqualSign == -1) {
                continue;
            }
            String key = parameter.substring(0, firstEqualSign);
            String value = firstEqualSign + 1 == length ? "" : parameter
                    .substring(firstEqualSign + 1, length);
            if (decode)
                map.put(key, urlDecode(value));
            else
                map.put(key, value);
        }
        return map;
    }

    /**
     * 取得URL中的query部分
     *
     * @param url URL 如http://a.b/c?a=b，将返回 a=b
     * @return 返回QUERY字符串，没有时为 null
     */
    public static String getQueryPart(final String url) {
        final String[] urlArr = splitUrl(url);
        return urlArr[1];
    }

    public static String buildObjQuery(final Map<String, Object> params,
                                       final boolean decode) {
        if (params == null)
            return null;
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        for (final Map.Entry<String, Object> p : params.entrySet()) {
            if (i++ > 0)
                sb.append('&');
            sb.append(p.getKey());
            sb.append('=');
            if (decode) {
                if (p.getValue() instanceof String) {
                    final String value = urlDecode((String) p.getValue());
                    sb.append(value);
                }
            } else {
                sb.append(p.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * 将 obj.toString() 以 UTF-8 URL 编码后，以 key[name] 为键放入 params
     *
     * @param params params
     * @param key    key
     * @param obj    obj值
     * @return params 不为 null 时为 true
     */
    public static boolean appendObjParam(final Map<String, Object> params,
                                         final String key, final String name, final Object obj) {
        if (params != null) {
            String value = null;
            try {
                value = URLEncoder.encode(obj.toString(), "UTF-8");
            } catch (Exception e) {
                ErrorLogger.eWithThrowable(TAG, e, "convertObjToMO");
            }
            params.put(key + "[" + name + "]", value);
            return true;
        }
        return false;
    }
}
