package com.dalritro.pipi.wallpaper.vip;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.PayManager;
import com.dalritro.pipi.wallpaper.base.enum_class.PayType;
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean;

/**
 * The pay-channel choice (Alipay / WeChat) in a VIP page or dialog: rows llAliPay and llWxPay under
 * rlPayRoot, the chosen one selected.
 */
public class PayTypeViewHelper {
    public enum Style { DEFAULT, NATURE, OPEN_VIP_DIALOG }

    private final View root;
    private Style style = Style.DEFAULT;
    private PayType payType = PayType.ALI;

    public PayTypeViewHelper(View root) {
        this.root = root;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void style(Style style) {
        setStyle(style);
    }

    public void execute() {
        root.findViewById(R.id.llAliPay).setOnClickListener(v -> select(PayType.ALI));
        root.findViewById(R.id.llWxPay).setOnClickListener(v -> select(PayType.WX));
        int textColor = style == Style.NATURE ? Color.WHITE : Color.parseColor("#333333");
        ((TextView) root.findViewById(R.id.tvAliPay)).setTextColor(textColor);
        ((TextView) root.findViewById(R.id.tvWxPay)).setTextColor(textColor);
        select(payType);
    }

    private void select(PayType type) {
        payType = type;
        root.findViewById(R.id.imgAliPayCheck).setSelected(type == PayType.ALI);
        root.findViewById(R.id.imgWxPayCheck).setSelected(type == PayType.WX);
    }

    public PayType getPayType() {
        return payType;
    }

    public PayType getSelectedPayType() {
        return payType;
    }

    /** An Alipay-only sign product (signType 2) hides the WeChat row. */
    public void bindProduct(VipProductBean product) {
        boolean aliOnly = PayManager.INSTANCE.isSignProduct(product) && product.getSignType() == 2;
        root.findViewById(R.id.llWxPay).setVisibility(aliOnly ? View.GONE : View.VISIBLE);
        if (aliOnly) {
            select(PayType.ALI);
        }
    }

    public void updateProduct(VipProductBean product) {
        bindProduct(product);
    }
}
