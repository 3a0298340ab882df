/*
 * Retrofit endpoints for a shop's insurance options and rental packages; both send their ids as
 * query parameters on a POST and emit a BaseResp-wrapped list.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.InsuranceResp;
import yzcx.fs.rentcar.cn.entity.SetMealResp;

public interface SetMealApi {

    /**
     * 获取保险列表
     * @param shopId
     */
    @POST("RentCarPackage/SearchIrrespective")
    Observable<BaseResp<List<InsuranceResp>>> getInsurances(@Query("shopId")String shopId);

    /**
     * 获取套餐列表
     * @param shopId
     * @param carClassId
     */
    @POST("RentCarPackage/GetRentCarPackage")
    Observable<BaseResp<List<SetMealResp>>> getSetmeal(@Query("shopId")String shopId, @Query("carClassId")String carClassId);
}
