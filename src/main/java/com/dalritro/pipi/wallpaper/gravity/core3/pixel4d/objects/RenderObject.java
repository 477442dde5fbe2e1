package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class RenderObject implements Serializable {

    public static final long serialVersionUID = 3741669080426329793L;
    public int depth;
    public String ex;
    public String getFrom;

    public int mVersion;
    public String themeDesc;
    public String themeName;
    public boolean allowZoomAnimation;
    public float[] gyro;
    public boolean fm;
    public boolean mb;
    public boolean original;

    public RenderObject(String ex) {
        this.themeName = StringDecoder.decode("");
        this.themeDesc = StringDecoder.decode("");
        this.allowZoomAnimation = true;
        this.gyro = new float[]{0.4F, 0.2F, 0.05F};
        this.ex = null;

        this.ex = ex;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.themeName + '\''
                + StringDecoder.decode("") + this.themeDesc + '\''
                + StringDecoder.decode("") + this.getFrom + '\''
                + StringDecoder.decode("")
                + this.allowZoomAnimation
                + StringDecoder.decode("") + Arrays.toString(this.gyro)
                + StringDecoder.decode("")
                + this.ex + '\''
                + StringDecoder.decode("")
                + this.mVersion
                + StringDecoder.decode("") + this.mb
                + StringDecoder.decode("") + this.fm
                + '}';
    }


    public RenderObject() {
        this.themeName = StringDecoder.decode("");
        this.themeDesc = StringDecoder.decode("");
        this.allowZoomAnimation = true;
        this.gyro = new float[]{0.4F, 0.2F, 0.05F};
        this.ex = null;
    }

    public RenderObject(JSONObject object) {
        this.original = object.optBoolean(StringDecoder.decode(""));
        this.allowZoomAnimation = object.optBoolean(StringDecoder.decode(""));
        this.depth = object.optInt(StringDecoder.decode(""));
        this.ex = object.optString(StringDecoder.decode(""));
        this.fm = object.optBoolean(StringDecoder.decode(""));
        this.getFrom = object.optString(StringDecoder.decode(""));
        JSONArray array = object.optJSONArray(StringDecoder.decode(""));
        if (array != null) {
            this.gyro = new float[array.length()];

            for (int i = 0; i < array.length(); ++i) {
                this.gyro[i] = (float) array.optDouble(i);
            }
        }

        this.mVersion = object.optInt(StringDecoder.decode(""));
        this.mb = object.optBoolean(StringDecoder.decode(""));
        this.themeDesc = object.optString(StringDecoder.decode(""));
        this.themeName = object.optString(StringDecoder.decode(""));
    }
}
