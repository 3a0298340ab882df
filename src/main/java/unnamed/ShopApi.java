/*
 * Retrofit endpoints for shops: listing all shops, listing the return shops for a shop, listing
 * the cars at a shop, and moving an order's return shop. Each is a POST with its arguments in the
 * query string. The list calls emit a BaseResp wrapping a list, and the update call emits a raw
 * BaseResp.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.CarResp;
import yzcx.fs.rentcar.cn.entity.ReturnShopResp;
import yzcx.fs.rentcar.cn.entity.ShopResp;

public interface ShopApi {

    /**
     * 获取所有的小区；
     */
    @POST("Shop/SearchShops")
    Observable<BaseResp<List<ShopResp>>> searchShops();

    /**
     * 获取还车门店名
     */
    @POST("Shop/GetReturnShops")
    Observable<BaseResp<List<ReturnShopResp>>> getReturnShops(@Query("shopId") String shopId);

    /**
     * 获取还车门店下车辆
     * @param shopId
     */
    @POST("Shop/SearchCars")
    Observable<BaseResp<List<CarResp>>> searchShopCars(@Query("shopId") String shopId);

    /**
     * 还车后更改订单还车门店信息；
     * @param orderId
     * @param shopId
     */
    @POST("Shop/UpdateOrderReturnShop")
    Observable<BaseResp> changeReturnShop(@Query("orderId") String orderId, @Query("shopId") String shopId);
}
