package unnamed;

/**
 * 文件大小级别分类器
 * 根据文件大小将文件分为不同级别：小文件(1)、中等文件(2)、大文件(3)、超大文件(4)、巨型文件(5)
 */
public class FileSizeLevelClassifier implements DownloadConfig.HeaderDecorationFactory {
    
    // 文件大小阈值（字节）
    private static final long SIZE_1MB = 1024 * 1024;           // 1MB
    private static final long SIZE_5MB = 5 * 1024 * 1024;       // 5MB
    private static final long SIZE_50MB = 50 * 1024 * 1024;     // 50MB
    private static final long SIZE_100MB = 100 * 1024 * 1024;   // 100MB
    
    @Override
    public int determineLevel(int id, String url, String path, long totalBytes) {
        // 根据文件总大小进行分级
        if (totalBytes < SIZE_1MB) {
            // 小于 1MB: 级别 1 (小文件)
            return 1;
        } else if (totalBytes < SIZE_5MB) {
            // 1MB ~ 5MB: 级别 2 (中等文件)
            return 2;
        } else if (totalBytes < SIZE_50MB) {
            // 5MB ~ 50MB: 级别 3 (大文件)
            return 3;
        } else if (totalBytes < SIZE_100MB) {
            // 50MB ~ 100MB: 级别 4 (超大文件)
            return 4;
        } else {
            // 不小于 100MB: 级别 5 (巨型文件)
            return 5;
        }
    }
}
