package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdStrategyRequest extends BaseConfig {

    public AdStrategyRequest(Context context) {
        super(context);
    }

    // 生成请求参数字符串
    private String loadStrategyString(boolean edit) {
        if (edit) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    // 生成策略请求文本
    private String loadStrategyText(boolean edit) {
        if (edit) {
            return StringDecoder.decode("");
        } else return StringDecoder.decode("");
    }

    // 生成接口路径
    @Override
    public String getEndpoint() {
        return StringDecoder.decode("");
    }

    // 生成请求地址
    @Override
    public String resolveUrl(String text) {
        return DeviceReportParams.buildSignedString(getConfigEndpoint(), getEndpoint(), text);
    }

    // 生成策略配置请求接口
    @Override
    public String getConfigEndpoint() {
        // 读取策略模式
        if (ServiceLocator.get(AdSwitchConfig.class).getStrategyMode() == 0) {
            return StringDecoder.decode("");
        } else return StringDecoder.decode("");
    }

    // 提交策略 JSON 请求
    public void postStrategyJson(ApiCallbacks.ResponseListener<JSONObject> success,
                                 ApiCallbacks.ErrorListener error) {
        String url = resolveUrl(loadStrategyString(false));

        JSONObject body = new JSONObject();
        OkHttpJsonRequest req = (OkHttpJsonRequest) RequestFactory.newJsonRequest(AppCore.getApplication()).setUrl(url).setBody(body).setListener(success).setCacheEnabled(false).setErrorListener(error).setMethod(1).setRetryPolicy(new RetryPolicy(30000, 3, 1.0F)).build();

        req.execute();

    }

    // 请求策略
    public void requestStrategy(ApiCallbacks.ResponseListener<AdAutoStrategyProto.AdAutoStrategyResponse> success, ApiCallbacks.ErrorListener error) {
        String url = resolveUrl(loadStrategyText(true));

        AdAutoStrategyProto.AdAutoStrategyRequest.Builder body = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        ProtobufRequest req = (ProtobufRequest) ProtobufRequest.newBuilder(AppCore.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).setProtoBody(body.build_3()).setUrl(url).setMethod(1).setListener(success).setErrorListener(error).build();

        req.execute();
    }

    // 请求策略文件
    public void requestStrategyFile(ApiCallbacks.ResponseListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> success, ApiCallbacks.ErrorListener error) {
        String url = resolveUrl(loadStrategyString(true));

        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder body = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        ProtobufRequest req = (ProtobufRequest) ProtobufRequest.newBuilder(AppCore.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).setProtoBody(body.build_3()).setUrl(url).setMethod(1).setListener(success).setErrorListener(error).build();

        req.execute();
    }
}
