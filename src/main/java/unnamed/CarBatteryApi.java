/*
 * Retrofit endpoint that posts a caller-built request body for car info and emits a BaseResp
 * wrapping a list of battery entries.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.CarBatteryResp;

public interface CarBatteryApi {

    /**
     * 获取车辆详情信息：获取车辆电量；
     */
    @POST("CarInfo/GetCarInfo")
    Observable<BaseResp<List<CarBatteryResp>>> getCarBattery(@Body RequestBody body);
}
