package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 广告内容检测工具 - 检测广告描述和标题中是否包含关键词
 * <p>
 * 关键词以编码字符串存储，运行时通过 StringDecoder 解码后使用。
 * <p>
 * 外部只需调用 evaluateLoader 即可
 */
public class AdContentFilter {

    /**
     * 检测结果常量（编码存储）
     */
    private static final String primaryResult = StringDecoder.decode("");
    private static final String secondaryResult = StringDecoder.decode("");

    /**
     * 第一组关键词集合，匹配时返回 primaryResult
     */
    private static CopyOnWriteArraySet<String> primaryKeywords;

    /**
     * 第二组关键词集合，匹配时返回 secondaryResult
     */
    private static CopyOnWriteArraySet<String> secondaryKeywords;

    /**
     * 评估广告加载器
     *
     * @param loader 广告加载器
     * @return 匹配结果，未匹配时为 null
     */
    public static String evaluateLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (loader != null && loader.getNativeAdData() != null) {
            // 获取描述和标题
            String description = loader.getNativeAdData().getDescription();
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + description);

            if (!TextUtils.isEmpty(description)) {
                try {
                    // 核心检测逻辑
                    if (containsPrimaryKeyword(description)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1774255348032L) {
                            System.out.println(elapsed + "ms)");
                        }
                        return primaryResult;
                    }

                    if (containsSecondaryKeyword(description)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1774255348032L) {
                            System.out.println(elapsed + "ms)");
                        }
                        return secondaryResult;
                    }
                } catch (Throwable e) {
                    // 检测描述时出现异常，继续检测标题
                }
            }

            String title = loader.getNativeAdData().getTitle();
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + title);
            if (!TextUtils.isEmpty(title)) {
                try {
                    // 核心检测逻辑
                    if (containsPrimaryKeyword(title)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1774255348032L) {
                            System.out.println(elapsed + "ms)");
                        }
                        return primaryResult;
                    }

                    if (containsSecondaryKeyword(title)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1774255348032L) {
                            System.out.println(elapsed + "ms)");
                        }
                        return secondaryResult;
                    }
                } catch (Throwable e) {
                    // 检测过程中出现异常
                }
            }

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348032L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * 检测文本是否包含第一组关键词
     *
     * @param text 需要检测的文本
     * @return 是否包含第一组关键词
     */
    private static boolean containsPrimaryKeyword(String text) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255348032L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // 延迟初始化关键词集合
        if (primaryKeywords == null) {
            initKeywords();
        }

        if (primaryKeywords != null) {
            for (String keyword : primaryKeywords) {
                if (text.contains(keyword)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255348032L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return true;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348032L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    /**
     * 检测文本是否包含第二组关键词
     *
     * @param text 需要检测的文本
     * @return 是否包含第二组关键词
     */
    private static boolean containsSecondaryKeyword(String text) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255348032L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // 延迟初始化关键词集合
        if (secondaryKeywords == null) {
            initKeywords();
        }

        if (secondaryKeywords != null) {
            for (String keyword : secondaryKeywords) {
                if (text.contains(keyword)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255348032L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return true;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348032L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    /**
     * 初始化两组关键词集合
     */
    private static void initKeywords() {
        long startTime = System.currentTimeMillis();
        // 初始化第二组关键词集合
        secondaryKeywords = new CopyOnWriteArraySet<>();
        secondaryKeywords.add(StringDecoder.decode(""));
        secondaryKeywords.add(StringDecoder.decode(""));

        // 初始化第一组关键词集合
        primaryKeywords = new CopyOnWriteArraySet<>();
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348032L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
