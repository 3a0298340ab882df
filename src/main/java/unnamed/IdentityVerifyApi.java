/*
 * Retrofit multipart endpoints for identity checks: card OCR, liveness token, verification and
 * driver license OCR. Each sends a caller-built map of named RequestBody parts and emits the
 * parsed response body directly, with no BaseResp wrapper.
 */
package unnamed;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import yzcx.fs.rentcar.cn.entity.BizTokenResp;
import yzcx.fs.rentcar.cn.entity.DriverCardResp;
import yzcx.fs.rentcar.cn.entity.IdCardBack;
import yzcx.fs.rentcar.cn.entity.IdCardFront;
import yzcx.fs.rentcar.cn.entity.StillVerifyResp;

public interface IdentityVerifyApi {

    /**
     * This method and the next post to the same path and differ only in the response type the body
     * is parsed into; the two token methods pair up the same way.
     */
    @Multipart
    @POST("v3/ocridcard")
    Observable<IdCardFront> idCardFaceOCR(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("v3/ocridcard")
    Observable<IdCardBack> idCardBackOCR(@PartMap Map<String, RequestBody> params);

    /**
     * 活体检测注册接口：无动作
     */
    @Multipart
    @POST("v3/sdk/get_biz_token")
    Observable<BizTokenResp> getSilenceWYBizToken(@PartMap Map<String, RequestBody> params);

    /**
     * 活体检测注册接口：带动作
     */
    @Multipart
    @POST("v3/sdk/get_biz_token")
    Observable<BizTokenResp> getActionYYBizToken(@PartMap Map<String, RequestBody> params);

    /**
     * 从活体检测SDK获取到的结果，提交到指定的服务端接口 获取身份证核验结果，提交到对应的比对接口
     */
    @Multipart
    @POST("v3/sdk/verify")
    Observable<StillVerifyResp> VerifyIdCardOwner(@PartMap Map<String, RequestBody> params);


    /**
     * 提交驾驶证OCR
     */
    @Multipart
    @POST("v2/ocr_driver_license")
    Observable<DriverCardResp> drivercardOCR(@PartMap Map<String, RequestBody> params);
}
