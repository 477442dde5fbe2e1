package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常堆栈与摘要工具。
 */
public final class ThrowableFormatter {

    private static final String TAG = "r14";

    private ThrowableFormatter() {
    }

    public static String formatCauseMessage(Throwable throwable) {
        return formatCauseMessage(throwable, "error(null)");
    }

    public static String formatCauseMessage(Throwable throwable, String fallback) {
        if (throwable == null) {
            return fallback;
        }

        Throwable next = throwable.getCause();
        return next != null ? next.toString() : throwable.toString();
    }

    public static String stackTraceOf(Throwable throwable) {
        return stackTraceOf(throwable, "error(null)");
    }

    public static String stackTraceOf(Throwable throwable, String fallback) {

        if (throwable == null) {
            return fallback;
        }
        PrintWriter printWriter = null;
        try {
            StringWriter buffer = new StringWriter();
            printWriter = new PrintWriter(buffer);
            throwable.printStackTrace(printWriter);
            return buffer.toString();
        } catch (Exception e) {
            ErrorLogger.eWithThrowable(TAG, e, "getThrowableStackTrace");
            return e.toString();
        } finally {
            IoUtils.closeQuietly(printWriter);
        }
    }
}
