/*
 * Retrofit endpoint that fetches app version information, wrapped in a BaseResp, through a POST
 * without parameters.
 */
package unnamed;

import io.reactivex.Observable;

import retrofit2.http.POST;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.VersionResp;

public interface VersionApi {

    /**
     * 获取版本信息；
     */
    @POST("APPVersion/GetAppVersionInfo")
    Observable<BaseResp<VersionResp>> getUpdateVersion();
}
