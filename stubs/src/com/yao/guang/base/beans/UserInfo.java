// Stand-in for the vendor SDK's signed-in user bean (com.yao.guang): the fields the app and the SDK core read and write.
package com.yao.guang.base.beans;

public class UserInfo {
    private String userId;
    private String deviceId;
    private String aliUserId;
    private boolean bindAliFlag;
    private boolean bindWeixinFlag;
    private long ctime;
    private long currentTimeStamp;
    private String currentCity;
    private String fallbackChannel;
    private int mustangUserNum;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
    public String getFallbackChannel() { return fallbackChannel; }
    public void setFallbackChannel(String fallbackChannel) { this.fallbackChannel = fallbackChannel; }
    public int getMustangUserNum() { return mustangUserNum; }
    public void setMustangUserNum(int mustangUserNum) { this.mustangUserNum = mustangUserNum; }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", deviceId=" + deviceId + "}";
    }
}
