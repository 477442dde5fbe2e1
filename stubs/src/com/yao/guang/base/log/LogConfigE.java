// Stand-in for the ad SDK's log tag setting: an array element type only.
package com.yao.guang.base.log;

public class LogConfigE {
    public String tag;
}
