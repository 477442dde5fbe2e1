package com.dalritro.pipi.wallpaper.vip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A VIP product as the server lists it (getProductList / getProductListByGroup).
 */
public class VipProductBean implements Serializable {
    private String showGoodsId;
    private String showGoodsName;
    private String showAmount;
    private String originAmountDoc;
    private String showDoc;
    private String goodsExtDoc;
    private String showDayAmountStr;
    private String commodityProperty;
    private int signType;
    private int type;
    private int freeDay;
    private int freeDayType;
    private String commodityAttention;
    private DiscountAmount discountAmount;
    private List<Discount> discountList;

    public String getShowGoodsId() { return showGoodsId; }
    public void setShowGoodsId(String showGoodsId) { this.showGoodsId = showGoodsId; }
    public String getShowGoodsName() { return showGoodsName; }
    public void setShowGoodsName(String showGoodsName) { this.showGoodsName = showGoodsName; }
    public String getShowAmount() { return showAmount; }
    public void setShowAmount(String showAmount) { this.showAmount = showAmount; }
    public String getOriginAmountDoc() { return originAmountDoc; }
    public void setOriginAmountDoc(String originAmountDoc) { this.originAmountDoc = originAmountDoc; }
    public String getShowDoc() { return showDoc; }
    public void setShowDoc(String showDoc) { this.showDoc = showDoc; }
    public String getGoodsExtDoc() { return goodsExtDoc; }
    public void setGoodsExtDoc(String goodsExtDoc) { this.goodsExtDoc = goodsExtDoc; }
    public String getShowDayAmountStr() { return showDayAmountStr; }
    public void setShowDayAmountStr(String showDayAmountStr) { this.showDayAmountStr = showDayAmountStr; }
    public String getCommodityProperty() { return commodityProperty; }
    public void setCommodityProperty(String commodityProperty) { this.commodityProperty = commodityProperty; }
    public int getSignType() { return signType; }
    public void setSignType(int signType) { this.signType = signType; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getFreeDay() { return freeDay; }
    public void setFreeDay(int freeDay) { this.freeDay = freeDay; }
    public int getFreeDayType() { return freeDayType; }
    public void setFreeDayType(int freeDayType) { this.freeDayType = freeDayType; }
    public String getCommodityAttention() { return commodityAttention; }
    public void setCommodityAttention(String commodityAttention) { this.commodityAttention = commodityAttention; }
    public DiscountAmount getDiscountAmount() { return discountAmount; }
    public void setDiscountAmount(DiscountAmount discountAmount) { this.discountAmount = discountAmount; }
    public List<Discount> getDiscountList() { return discountList; }
    public void setDiscountList(List<Discount> discountList) { this.discountList = discountList; }

    public static class DiscountAmount implements Serializable {
        private String amount;

        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
    }

    public static class Discount implements Serializable {
        private String actualGoodsId;
        private int discountId;

        public String getActualGoodsId() { return actualGoodsId; }
        public void setActualGoodsId(String actualGoodsId) { this.actualGoodsId = actualGoodsId; }
        public int getDiscountId() { return discountId; }
        public void setDiscountId(int discountId) { this.discountId = discountId; }
    }
}
