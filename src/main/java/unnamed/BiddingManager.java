package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BiddingManager extends BaseConfig {

    private static final String targetPackageName = StringDecoder.decode("");
    private static final String sdkVersionFieldName = StringDecoder.decode("");
    private static final String sdkVersionClassName = StringDecoder.decode("");

    @Override
    public String getServiceName() {
        long _st = System.currentTimeMillis();
        long _dur = System.currentTimeMillis() - _st;
        if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
        return null;
    }

    private BiddingManager() {
        super(AppCore.getApplication());
    }

    public static BiddingManager getInstance() {
        long _st = System.currentTimeMillis();
        BiddingManager hl = SingletonHolder.getInstance();
        long _dur = System.currentTimeMillis() - _st;
        if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
        return hl;
    }

    /** 单例持有者 */
    public static class SingletonHolder {
        private static final BiddingManager instance = new BiddingManager();

        private SingletonHolder() {
        }

        public static BiddingManager getInstance() {
            long _st = System.currentTimeMillis();
            BiddingManager hl = instance;
            long _dur = System.currentTimeMillis() - _st;
            if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
            return hl;
        }
    }

    private String getAppName(Context ctx) {
        long _st = System.currentTimeMillis();
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception ignored) {
        }

        try {
            if (TextUtils.isEmpty(appName)) {
                appName = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
            }
        } catch (Exception ignored) {
        }
        long _dur = System.currentTimeMillis() - _st;
        if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
        return appName;
    }

    /**
     * 获取网络连接类型
     *
     * @return 网络类型
     */
    private int getConnectionType() {
        long _st = System.currentTimeMillis();
        int type = 0;

        try {
            NetworkUtils.NetworkType nt = NetworkUtils.getNetworkType();

            if (nt == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                type = 1;
            } else if (nt == NetworkUtils.NetworkType.NETWORK_WIFI) {
                type = 2;
            } else if (nt == NetworkUtils.NetworkType.NETWORK_2G) {
                type = 4;
            } else if (nt == NetworkUtils.NetworkType.NETWORK_3G) {
                type = 5;
            } else if (nt == NetworkUtils.NetworkType.NETWORK_4G) {
                type = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _dur = System.currentTimeMillis() - _st;
        if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
        return type;
    }


    /**
     * 请求广告
     *
     * @param appId      媒体id
     * @param pId        广告id
     * @param buyerId    买方id
     * @param sessionId  会话id
     * @param reportBack 回调
     */
    private void requestBidding(final String appId, final String pId, final String buyerId,
                                final String sessionId, final BidCallback<GDTS2SBiddingBean.Resp> reportBack) {
        long _st = System.currentTimeMillis();
        final BidRequest bidRequest = new BidRequest();
        // 会话id
        bidRequest.sessionId = DataReporter.getSessionId();

        BidRequest.BidImp bidImp = new BidRequest.BidImp();
        bidImp.id = DataReporter.getSessionId();
        bidImp.bidFloorCur = StringDecoder.decode("");
        bidImp.tagId = pId;
        BidRequest.BidImp.ScreenSize screenSize = new BidRequest.BidImp.ScreenSize();
        screenSize.h = ScreenUtils.getAppScreenHeight();
        screenSize.w = ScreenUtils.getAppScreenWidth();
        bidImp.video = screenSize;

        List<BidRequest.BidImp> imps = new ArrayList<>();
        imps.add(bidImp);
        bidRequest.imps = imps;

        BidRequest.BidApp app = new BidRequest.BidApp();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = getAppName(AppCore.getApplication());
        bidRequest.app = app;

        BidRequest.BidDevice device = new BidRequest.BidDevice();
        device.ua = DeviceInfo2.getUserAgent();
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        device.connectionType = getConnectionType();
        device.ifa = DeviceInfo2.getImei(AppCore.getApplication());
        device.ifaHash = IdHasher.hash(device.ifa);
        device.sessionId = sessionId;

        BidRequest.BidDevice.BidGeo geo = new BidRequest.BidDevice.BidGeo();
        geo.country = StringDecoder.decode("");
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode("");
        device.osv = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode("");
        device.language = StringDecoder.decode("");

        BidRequest.BidDevice.BidDeviceExt deviceExt = new BidRequest.BidDevice.BidDeviceExt();
        deviceExt.oaid = AppCore.getDataStore().getOaid();
        deviceExt.androidId = DeviceReportParams.getDeviceKey(AppCore.getApplication());

        device.ext = deviceExt;
        device.geo = geo;
        bidRequest.device = device;

        BidRequest.BidSdkExt bidSdkExt = new BidRequest.BidSdkExt();
        bidSdkExt.buyerId = buyerId;
        bidSdkExt.wxInstalled = isTargetAppInstalled();
        bidSdkExt.opensdkVer = getOpenSdkVersion();
        bidSdkExt.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(pId);
        bidRequest.sdkExt = bidSdkExt;

        final String url = StringDecoder.decode("");

        try {
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            RequestFactory
                    .create(AppCore.getApplication())
                    .builder()
                    .client()
                    .jsonBuilder()
                    .url(url)
                    .method(1)
                    .body(jsonObject)
                    .onSuccess(response -> {
                        long _st2 = System.currentTimeMillis();
                        try {
                            GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(response.optString(StringDecoder.decode(""), ""))
                                    .setBidid(response.optString(StringDecoder.decode(""), ""))
                                    .setCur(response.optString(StringDecoder.decode(""), ""))
                                    .setToken(response.optString(StringDecoder.decode(""), ""))
                                    .setNbr(response.optString(StringDecoder.decode(""), ""));

                            JSONArray seatBids = response.optJSONArray(StringDecoder.decode(""));
                            if (seatBids != null && seatBids.length() > 0) {
                                for (int i = 0; i < seatBids.length(); i++) {
                                    JSONObject seatBid = seatBids.optJSONObject(i);
                                    if (seatBid != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid
                                                .newBuilder()
                                                .setSeat(seatBid.optString(StringDecoder.decode(""), ""));

                                        JSONArray bids = seatBid.optJSONArray(StringDecoder.decode(""));
                                        if (bids != null && bids.length() > 0) {
                                            for (int j = 0; j < bids.length(); j++) {
                                                JSONObject bid = bids.optJSONObject(j);
                                                if (bid != null) {
                                                    seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bid.optString(StringDecoder.decode(""),
                                                                    StringDecoder.decode(""))))
                                                            .setLurl(bid.optString(StringDecoder.decode(""), ""))
                                                            .setNurl(bid.optString(StringDecoder.decode(""), ""))
                                                            .setId(bid.optString(StringDecoder.decode(""), ""))
                                                            .setImpid(bid.optString(StringDecoder.decode(""), ""))
                                                            .setCid(bid.optString(StringDecoder.decode(""), ""))
                                                            .setCrid(bid.optString(StringDecoder.decode(""), ""))
                                                            .setBundle(bid.optString(StringDecoder.decode(""), ""))
                                                            .setH(bid.optInt(StringDecoder.decode(""), bidRequest.device.h))
                                                            .setW(bid.optInt(StringDecoder.decode(""), bidRequest.device.w))
                                                            .build());
                                                }
                                            }
                                        }
                                        respBuilder.addSeatbid(seatBidBuilder.build());
                                    }
                                }
                            }
                            reportBack.onSuccess(respBuilder.build());
                        } catch (Exception e) {
                            reportBack.onFail(e.getMessage());
                        }
                        long _dur2 = System.currentTimeMillis() - _st2;
                        if (_dur2 > 1774255348865L) System.out.println(_dur2 + "ms)");
                    })
                    .onError(e -> {
                        long _st3 = System.currentTimeMillis();
                        reportBack.onFail(e != null ? e.getMessage() : StringDecoder.decode(""));
                        long _dur3 = System.currentTimeMillis() - _st3;
                        if (_dur3 > 1774255348864L) System.out.println(_dur3 + "ms)");
                    })
                    .build()
                    .execute();
        } catch (Exception e) {
            reportBack.onFail(e.getMessage());
        }
        long _dur = System.currentTimeMillis() - _st;
        if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
    }

    // 请求广告（protobuf 版）
    private void requestBiddingProto(final String appId, final String pId, final String buyerId,
                                     final String protoSessionId, final BidCallback<GDTS2SBiddingBean.Resp> reportBack) {
        long _st = System.currentTimeMillis();
        int networkType = getConnectionType();

        // 构建请求扩展信息
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtil2.orEmpty(buyerId))
                .setWxInstalled(isTargetAppInstalled())
                .setOpensdkVer(getOpenSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(pId))
                .build();

        // 构建应用信息
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtil2.orEmpty(appId))
                .setBundle(StringUtil2.orEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtil2.orEmpty(getAppName(AppCore.getApplication())))
                .build();

        // 构建广告位信息
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(""))
                .setTagid(StringUtil2.orEmpty(pId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        // 构建设备信息
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtil2.orEmpty(DeviceInfo2.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(networkType)
                .setIfa(StringUtil2.orEmpty(DeviceInfo2.getImei(AppCore.getApplication())))
                .setMake(StringUtil2.orEmpty(Build.MANUFACTURER))
                .setModel(StringUtil2.orEmpty(Build.MODEL))
                .setOsv(StringUtil2.orEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(""))
                .setDevicetype(StringDecoder.decode(""))
                .setLanguage(StringDecoder.decode(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode("")).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtil2.orEmpty(AppCore.getDataStore().getOaid()))
                        .setAndroidId(StringUtil2.orEmpty(DeviceReportParams.getDeviceKey(AppCore.getApplication())))
                        .build())
                .build();

        // 构建并发送请求
        ProtoRequest.newBuilder(requestContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .withRequest(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setSessionId(StringUtil2.orEmpty(protoSessionId))
                        .setDevice(device)
                        .build())
                .url(DeviceReportParams.buildSignedString(DeviceReportParams.getEnvironmentName(),
                        StringDecoder.decode(""), StringDecoder.decode("")))
                .method(1)
                .onSuccess(resp -> {
                    long _st2 = System.currentTimeMillis();
                    if (AdLogger.isEnabled()) {
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(resp));
                    }
                    reportBack.onSuccess(resp);
                    long _dur2 = System.currentTimeMillis() - _st2;
                    if (_dur2 > 1774255348865L) System.out.println(_dur2 + "ms)");
                })
                .onError(e -> {
                    long _st3 = System.currentTimeMillis();
                    reportBack.onFail(e.getMessage());
                    long _dur3 = System.currentTimeMillis() - _st3;
                    if (_dur3 > 1774255348865L) System.out.println(_dur3 + "ms)");
                })
                .build()
                .execute();
        long _dur = System.currentTimeMillis() - _st;
        if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
    }

    /**
     * 检查应用是否安装
     *
     * @param packageName 应用pkg
     * @return 应用是否安装
     */
    public static boolean isPackageInstalled(String packageName) {
        long _st = System.currentTimeMillis();
        if (TextUtils.isEmpty(packageName)) {
            long _dur = System.currentTimeMillis() - _st;
            if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
            return false;
        }
        try {
            PackageInfo info = AppCore.getApplication().getPackageManager().getPackageInfo(packageName, 256);
            boolean result = info != null;
            long _dur = System.currentTimeMillis() - _st;
            if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
            return result;
        } catch (Throwable t) {
            long _dur = System.currentTimeMillis() - _st;
            if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
            return false;
        }
    }

    /**
     * 检查目标应用是否已安装
     *
     * @return 目标应用是否已安装
     */
    public static boolean isTargetAppInstalled() {
        long _st = System.currentTimeMillis();
        boolean packageInstalled = isPackageInstalled(targetPackageName);
        long _dur = System.currentTimeMillis() - _st;
        if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
        return packageInstalled;
    }

    @WorkerThread
    public void loadBidding(final String aid, final String pid, final String base64,
                            final String sessionId, final String protoSessionId, final BidCallback<GDTS2SBiddingBean.Resp> bidCallback) {
        long _st = System.currentTimeMillis();
        // 按 SDK 版本选择开关：开启时走 JSON 请求，否则走 protobuf 请求
        boolean useJsonRequest = AppCore.getSdkVersionCode() >= 30500
                ? ConfigLoader.getInstance().isInAllowList(StringDecoder.decode(""))
                : ConfigLoader.getInstance().isDefaultEnabled();
        if (useJsonRequest) {
            requestBidding(aid, pid, base64, sessionId, bidCallback);
        } else {
            requestBiddingProto(aid, pid, base64, protoSessionId, bidCallback);
        }
        long _dur = System.currentTimeMillis() - _st;
        if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
    }


    public static String getOpenSdkVersion() {
        long _st = System.currentTimeMillis();
        // 通过反射读取 SDK 版本常量
        try {
            Class<?> clazz = Class.forName(sdkVersionClassName);
            Field field = clazz.getDeclaredField(sdkVersionFieldName);
            field.setAccessible(true);
            Object obj = field.get(clazz);
            if (obj != null) {
                String s = (String) obj;
                long _dur = System.currentTimeMillis() - _st;
                if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
                return s;
            }
        } catch (Throwable ignored) {
        }
        long _dur = System.currentTimeMillis() - _st;
        if (_dur > 1774255348864L) System.out.println(_dur + "ms)");
        return "";
    }
}
