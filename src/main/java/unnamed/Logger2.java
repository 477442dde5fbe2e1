package unnamed;

public interface Logger2 {

    // --- 配置管理 ---
    LogConfig init();

    LogConfig getConfig();

    void setConfig(LogConfig config);

    Logger2 withConfig(LogConfig config);

    void verbose(String message, Object... args);

    void debug(String message, Object... args);

    void info(String message, Object... args);

    void warning(String message, Object... args);

    void error(String message, Object... args);

    void trace(String message);

    void assertWithTag(String tag, String message);

    void logThrowable(Throwable t);

    void wtf(String message);

    void traceFormat(String format, Object... args);

    void debugFormat(String tag, String format, Object... args);

    void verboseWithTag(String tag, String format, Object... args);

    void debugWithTag(String tag, String format, Object... args);

    void infoWithTag(String tag, String format, Object... args);

    void warnWithTag(String tag, String message);

    void logErrorWithTag(String tag, Throwable throwable, String format, Object... args);

    // --- 带异常的日志 ---
    void warnWithThrowable(String message, Throwable t);

    void errorWithThrowable(Throwable t, String format, Object... args);

    void logTagged(String level, String tag, Object... args);

    void debugTagged(String tag, String format, Object... args);
}
