package unnamed;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * 日志
 */
public final class ErrorLogger {
    private static final String defaultTag = "mw3";
    private static LogPrinter printer;
    public static final int TYPE_DEBUG = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_VERBOSE = 0;
    private static boolean consoleOutput;
    private static boolean logEnabled;

    private ErrorLogger() {
    }

    /**
     * 打印 XML
     */
    public static void printXml(final String tag, final String msg) {
        if (logEnabled) {
            if (isEmpty(msg)) {
                println(TYPE_ERROR, tag, "Empty/Null xml content");
                return;
            }
            
            try {
                StreamSource xmlInput = new StreamSource(new StringReader(msg));
                StreamResult xmlOutput = new StreamResult(new StringWriter());
                TransformerFactory factory = TransformerFactory.newInstance();
                try {
                    factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
                    factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
                } catch (IllegalArgumentException ignored) {
                    // Not supported by every implementation
                }
                Transformer transformer = factory.newTransformer();
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                transformer.transform(xmlInput, xmlOutput);
                println(TYPE_DEBUG, tag, xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
            } catch (Exception ex) {
                String cause = "";
                if (ex.getCause() != null) {
                    cause = ex.getCause().toString();
                } else {
                    try {
                        cause = ex.toString();
                    } catch (Exception e) {
                        cause = e.toString();
                    }
                }
                println(TYPE_ERROR, tag, cause + "\n" + msg);
            }
        }
    }

    /**
     * 格式化异常消息
     */
    private static String formatThrowable(final Throwable throwable, final String msg, final Object... params) {
        String r = "";
        try {
            if (throwable != null) {
                if (msg != null) {
                    r = formatMessage(msg, params) + " : " + throwable.toString();
                } else {
                    r = throwable.toString();
                }
            } else {
                r = formatMessage(msg, params);
            }
        } catch (Exception e) {
            r = e.toString();
        }
        return r;
    }

    /**
     * 打印异常
     */
    public static void printStackTrace(final Throwable t) {
        eThrowable(defaultTag, t);
    }

    /**
     * 打印 debug
     */
    public static void d(final String tag, final String msg, final Object... params) {
        if (logEnabled) {
            println(TYPE_DEBUG, tag, formatMessage(msg, params));
        }
    }

    /**
     * 打印错误
     */
    public static void e(final String tag, final String msg, final Object... params) {
        if (logEnabled) {
            println(TYPE_ERROR, tag, formatMessage(msg, params));
        }
    }

    /**
     * 检查文本是否为空
     */
    private static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否输出到控制台
     */
    public static void setConsoleOutput(final boolean judgeControlPrintLog) {
        consoleOutput = judgeControlPrintLog;
    }

    /**
     * 打印异常
     */
    public static void eWithThrowable(final String tag, final Throwable t, final String msg, final Object... params) {
        if (logEnabled) {
            println(TYPE_ERROR, tag, formatThrowable(t, msg, params));
        }
    }

    /**
     * 打印任意信息
     */
    public static void v(final String t, final String msg, final Object... params) {
        if (logEnabled) {
            println(TYPE_VERBOSE, t, formatMessage(msg, params));
        }
    }

    /**
     * 打印 debug
     */
    public static void dDefault(final String msg, final Object... args) {
        d(defaultTag, msg, args);
    }

    /**
     * 是否输出日志
     */
    public static void setLogEnabled(final boolean judgePrintLog) {
        logEnabled = judgePrintLog;
    }

    /**
     * 打印异常
     */
    public static void eThrowable(final String t, final Throwable tr) {
        if (logEnabled) {
            println(TYPE_ERROR, t, formatThrowable(tr, null));
        }
    }

    /**
     * 打印默认异常
     */
    public static void eThrowableDefault(final Throwable t, final String msg, final Object... params) {
        eWithThrowable(defaultTag, t, msg, params);
    }

    private static String formatMessage(final String msg, final Object... params) {
        String r = "";
        try {
            if (msg != null) {
                if (params == null) {
                    r = "params is null";
                } else if (params.length == 0) {
                    r = msg;
                } else {
                    r = String.format(msg, params);
                }
            } else {
                r = "message is null";
            }
        } catch (Exception e) {
            r = e.toString();
        }
        return r;
    }

    /**
     * 设置输出类
     */
    public static void setPrinter(final LogPrinter print) {
        printer = print;
    }

    private static void println(final int type, final String tag, final String msg) {
        if (printer != null) {
            printer.print(type, tag, msg);
        }
        if (consoleOutput) {
            if (isEmpty(tag)) {
                System.out.println(msg);
            } else {
                System.out.println(tag + " : " + msg);
            }
        }
    }

    /**
     * 检查当前日志是否启用
     */
    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * 输出默认错误
     */
    public static void eDefault(final String msg, final Object... args) {
        eThrowableDefault(null, msg, args);
    }

    /**
     * 打印 XML
     */
    public static void printXmlDefault(final String msg) {
        printXml(defaultTag, msg);
    }

    /**
     * 打印任意信息
     */
    public static void vDefault(final String msg, final Object... params) {
        v(defaultTag, msg, params);
    }

    /**
     * 日志定制输出接口类
     */
    public interface LogPrinter {
        void print(int type, String tag, String msg);
    }
}
