package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

/**
 * 服务器接口返回的错误信息
 */
public class ServerErrorInfo {

    /**错误代码*/
    private int errorCode;
    private String message;

    /**
     * Takes both values unchecked: any int is accepted and message may be null.
     */
    public ServerErrorInfo(int errorCode, String message)
    {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * A YGServerError keeps its code and message. Any other VolleyError, or null, becomes code -1
     * with an empty message, so the original error text is dropped.
     */
    public static ServerErrorInfo fromVolleyError(VolleyError err) {
        long t1 = System.currentTimeMillis();
        if (err instanceof YGServerError) {
            ServerErrorInfo info =  new ServerErrorInfo(((YGServerError)err).getErrorCode(), err.getMessage());
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1774255350955L) {
                System.out.println(t2 + "ms)");
            }
            return info;

        }else {
            ServerErrorInfo info = new ServerErrorInfo(-1, "");
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1774255350955L) {
                System.out.println(t2 + "ms)");
            }
            return info;
        }
    }


    public void setErrorCode(int errorCode)
    {
        long t1 = System.currentTimeMillis();
        this.errorCode = errorCode;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1774255350955L) {
            System.out.println(t2 + "ms)");
        }
    }

    public String getMessage() {
        long t1 = System.currentTimeMillis();
        String s = message;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1774255350955L) {
            System.out.println(t2 + "ms)");
        }
        return s;
    }

    public int getErrorCode() {
        long t1 = System.currentTimeMillis();
        int s = errorCode;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1774255350955L) {
            System.out.println(t2 + "ms)");
        }
        return s;
    }

    public void setMessage(String message) {
        long t1 = System.currentTimeMillis();
        this.message = message;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1774255350955L) {
            System.out.println(t2 + "ms)");
        }
    }
}
