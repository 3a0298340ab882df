/*
 * Retrofit endpoints for the wallet: invoice checks, balance details, paged transaction history,
 * invoice details, two recharge calls that differ only in path and response type, and paying an
 * order from the balance. Each is a POST with its arguments in the query string and emits a
 * BaseResp. money is written out with Double.toString, so an amount of 100 is sent as 100.0.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import yzcx.fs.rentcar.cn.entity.AliPaySingResp;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.CostFlowResp;
import yzcx.fs.rentcar.cn.entity.WalletResp;
import yzcx.fs.rentcar.cn.entity.WxPaySingResp;

public interface WalletApi {

    /**
     * 查询用户是否有未完成开票；
     */
    @POST("Wallet/CheckInvoiceAmount")
    Observable<BaseResp<Double>> CheckInvoiceAmount();

    /**
     * 获取用户钱包详情信息；
     */
    @POST("Wallet/GetUserWallet")
    Observable<BaseResp<WalletResp>> getUserWallet();


    /**
     * 获取用户钱包消息流；
     */
    @POST("Wallet/WalletSeriel")
    Observable<BaseResp<List<CostFlowResp>>> walletSeriel(@Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize);

    /**
     * The parameter type is HashMap, so callers must pass that class. Its entries become query
     * parameters, and Retrofit rejects null keys or values.
     */
    @POST("Wallet/GetInvoiceDetails")
    Observable<BaseResp> getInvoiceDetail(@QueryMap HashMap<String, String> param);

    /**
     * 支付宝充值；
     * @param rechargType
     * @param money
     */
    @POST("Wallet/AlipayRechargeMoney")
    Observable<BaseResp<AliPaySingResp>> alipayRechargeMoney(@Query("rechargType")String rechargType,
                                                       @Query("money")double money, @Query("orderId")String orderId);

    /**
     * 微信充值；
     * @param rechargType
     * @param money
     */
    @POST("Wallet/WeChatRechargeMoney")
    Observable<BaseResp<WxPaySingResp>> weChatRechargeMoney(@Query("rechargType")String rechargType,
                                                      @Query("money")double money, @Query("orderId")String orderId);

    /**
     *钱包支付；
     * @param orderId
     */
    @POST("Wallet/YuEPay")
    Observable<BaseResp> walletPay(@Query("orderId")String orderId);
}
