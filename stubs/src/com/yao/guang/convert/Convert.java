// Stand-in for the ad SDK's body codec: hands back what it is given (the app's strings and bodies are not encoded here).
package com.yao.guang.convert;

import org.json.JSONObject;

public class Convert {
    public static String encryptJson(JSONObject json) {
        return json.toString();
    }

    public static String encryptText(String text) {
        return text;
    }

    public static String signRequestBody(String data) {
        return data;
    }

    public static String encode(String text) {
        return text;
    }

    public static String transform(String text) {
        return text;
    }
}
