/*
 * Retrofit endpoints for rental orders: lookup, creation, early return, cancellation, history,
 * payment info, door access and evaluation. Every call is a POST with its arguments in the URL
 * query string and no body. Each response is a BaseResp, left raw with no typed data for the
 * status-only calls. With @Query, a null argument is left out of the URL rather than sent.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.OpenDoorResp;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.entity.OrderResp;
import yzcx.fs.rentcar.cn.entity.PrePayOrderResp;
import yzcx.fs.rentcar.cn.entity.TboxResp;

public interface OrderApi {

    /**
     * 查询未完成订单；
     */
    @POST("PersonOrder/GetUndoneOrder")
    Observable<BaseResp<OrderResp>> getUnFinishOrder();

    /**
     * 创建订单接口；
     * @param param
     */
    @POST("PersonOrder/CreatePersonOrder")
    Observable<BaseResp<OrderResp>> createPersonOrder(@QueryMap Map<String, String> param);

    /**
     * 提前还车申请更改订单状态；
     * @param orderId
     */
    @POST("PersonOrder/OverbyOrder")
    Observable<BaseResp> overOrder(@Query("orderId")String orderId);

    /**
     * Cancels an order by its id and emits a raw BaseResp with no typed payload; as in the other
     * single-id calls, the id is sent as the orderId query parameter.
     */
    @POST("PersonOrder/CancelOrderByNoPay")
    Observable<BaseResp> cancelOrderByNoPay(@Query("orderId")String orderId);

    /**
     * 查询历史订单
     */
    @POST("PersonOrder/GetHistoryOrders")
    Observable<BaseResp<List<OrderDetailResp>>> getHistoryOrder(@Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize);

    /**
     * Emits one OrderDetailResp, the same type that getHistoryOrder returns as list elements.
     */
    @POST("PersonOrder/GetPersonOrderDetails")
    Observable<BaseResp<OrderDetailResp>> getPersonOrderDetail(@Query("orderId")String orderId);

    /**
     * 获取预支付订单详情信息；
     * @param orderId
     */
    @POST("PersonOrder/PrePayInfo")
    Observable<BaseResp<PrePayOrderResp>> getOrderPayInfo(@Query("orderId")String orderId);

    /**
     * 开门前，验证是否有权限开门
     * @param orderId
     */
    @POST("PersonOrder/GetDoorOpen")
    Observable<BaseResp<OpenDoorResp>> getDoorOpen(@Query("orderId")String orderId);

    /**
     * 获取取车时车辆开门TBOX信息
     * @param orderId
     */
    @POST("PersonOrder/GetPickupCarInfo")
    Observable<BaseResp<TboxResp>> getPickCarTboxInfo(@Query("orderId")String orderId);

    /**
     * 用户提交评价；
     * @param orderId
     * @param evaluation
     */
    @POST("PersonOrder/UpEvaluation")
    Observable<BaseResp> upEvaluation(@Query("orderId")String orderId, @Query("evaluation")String evaluation);
}
