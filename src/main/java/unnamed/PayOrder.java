package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import com.dalritro.pipi.wallpaper.base.AliPayHelper;
import com.dalritro.pipi.wallpaper.base.EventHelper;
import com.dalritro.pipi.wallpaper.base.bean.BeanType;
import com.dalritro.pipi.wallpaper.base.enum_class.PayType;
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean;

/**
 * One payment as PayManager carries it out: the page, the product, the pay channel, the event data,
 * the agreement checkbox and the result callback.
 */
public class PayOrder {
    private final Context context;
    private final VipProductBean product;
    private PayType payType = PayType.ALI;
    private EventHelper eventHelper;
    private PayCallback<Integer, Integer> callback;
    private AliPayHelper aliPayHelper;
    private CheckBox agreeBox;
    private boolean canShowDialog = true;
    private String extra = "";

    public PayOrder(Context context, VipProductBean product) {
        this.context = context;
        this.product = product;
    }

    /** The order extra for a single purchase of one item: its type and exec id. */
    public static String buildExtra(BeanType beanType, String execId) {
        return beanType.name() + ":" + execId;
    }

    public Context getContext() { return context; }
    public Activity getActivity() { return (Activity) context; }
    public VipProductBean getProduct() { return product; }
    public VipProductBean getGoods() { return product; }
    public VipProductBean getVipProduct() { return product; }

    public PayType getPayType() { return payType; }
    public void setPayType(PayType payType) { this.payType = payType; }
    public PayType getPayMode() { return payType; }

    public EventHelper getEventHelper() { return eventHelper; }
    public void setEventHelper(EventHelper eventHelper) { this.eventHelper = eventHelper; }

    public PayCallback<Integer, Integer> getCallback() { return callback; }
    public void setCallback(PayCallback<Integer, Integer> callback) { this.callback = callback; }
    public void setCallBack(PayCallback<Integer, Integer> callback) { setCallback(callback); }
    public void setPayCallback(PayCallback<Integer, Integer> callback) { setCallback(callback); }

    public AliPayHelper getAliPayHelper() { return aliPayHelper; }
    public void setAliPayHelper(AliPayHelper aliPayHelper) { this.aliPayHelper = aliPayHelper; }
    public void setZfbListener(AliPayHelper aliPayHelper) { setAliPayHelper(aliPayHelper); }

    public CheckBox getAgreeCheckBox() { return agreeBox; }
    public void setAgreeBox(CheckBox agreeBox) { this.agreeBox = agreeBox; }

    public boolean canShowDialog() { return canShowDialog; }
    public void setCanShowDialog(boolean canShowDialog) { this.canShowDialog = canShowDialog; }

    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
