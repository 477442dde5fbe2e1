/*
 * Holds an error code and message from a server call, changeable through setters, and builds one
 * from a Volley error.
 */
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

    public ServerErrorInfo(int errorCode, String message)
    {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * A YGServerError gives its own code and message; any other error, or null, yields code -1 and
     * an empty message.
     */
    public static ServerErrorInfo fromVolleyError(VolleyError err) {
        if (err instanceof YGServerError) {
            return new ServerErrorInfo(((YGServerError)err).getErrorCode(), err.getMessage());
        }else {
            return new ServerErrorInfo(-1, "");
        }
    }


    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
