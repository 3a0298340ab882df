package app.rentcar.cn.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.EventBus;
import yzcx.fs.rentcar.cn.entity.WxPaySingResp;

/**
 * Opens WeChat to pay with the backend-signed parameters. The result comes back through
 * WXPayEntryActivity; when WeChat cannot be opened, an unpaid result is sent on token 320120.
 */
public class WxPayLauncher {
    private final Activity activity;
    private final WxPaySingResp params;

    public WxPayLauncher(Activity activity, WxPaySingResp params) {
        this.activity = activity;
        this.params = params;
    }

    public void startWxPay() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, params.getAppId());
        api.registerApp(params.getAppId());
        PayReq req = new PayReq();
        req.appId = params.getAppId();
        req.partnerId = params.getPartnerId();
        req.prepayId = params.getPrepayId();
        req.packageValue = params.getPackage();
        req.nonceStr = params.getNonceStr();
        req.timeStamp = params.getTimeStamp();
        req.sign = params.getSign();
        if (!api.sendReq(req)) {
            EventBus.getDefault().send(false, 320120);
        }
    }
}
