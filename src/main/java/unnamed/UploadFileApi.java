/*
 * Retrofit endpoints for user files: fetching saved user info and pictures, downloading a file by
 * id, submitting personal and license fields as query maps, and uploading car, user and fault
 * files as multipart part maps. getInputStreamFile emits the raw ResponseBody, which the
 * subscriber must close after reading to release the connection.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import yzcx.fs.rentcar.cn.entity.AuthenticationResp;
import yzcx.fs.rentcar.cn.entity.BaseResp;

public interface UploadFileApi {


    /**
     * 获取上次上传的个人基本信息；
     */
    @POST("AllUploadFile/GetEasyUserInfo")
    Observable<BaseResp<List<AuthenticationResp>>> getEasyUserInfo(@Query("fileType") int fileType);

    /**
     * 根据文件id 获取文件流；
     *
     * @param id
     */
    @POST("AllUploadFile/GetFileInfo")
    Observable<ResponseBody> getInputStreamFile(@Query("id") String id);

    /**
     * 获取上次上传的个人基本信息；
     */
    @POST("AllUploadFile/GetUserPic")
    Observable<BaseResp> getUserInfoFile(@Query("fileType") int fileType);

    /**
     * 上传个人基本信息；
     * @param params
     */
    @POST("AllUploadFile/UploadUserPersonInfo")
    Observable<BaseResp> uploadUserInfo(@QueryMap Map<String, String> params);

    /**
     * As with uploadUserInfo, the QueryMap entries become query parameters of a POST, and Retrofit
     * rejects a null key or value in the map.
     */
    @POST("AllUploadFile/UploadDriverLicense")
    Observable<BaseResp> uploadDriverInfo(@QueryMap Map<String, String> params);

    /**
     * 上传车辆照片；
     * @param params
     */
    @Multipart
    @POST("AllUploadFile/CarsFileUpload")
    Observable<BaseResp> uploadCarReportFile(@PartMap Map<String, RequestBody> params);

    /**
     * Multipart upload of user files: each map key names a part, and its RequestBody supplies that
     * part's content.
     */
    @Multipart
    @POST("AllUploadFile/UserInfoFileUpload")
    Observable<BaseResp> uploadUserInfoFile(@PartMap Map<String, RequestBody> params);

    /**
     * 用户上传车辆故障信息；
     * @param params
     */
    @Multipart
    @POST("AllUploadFile/FaultInfosUpload")
    Observable<BaseResp> faultInfosUpload(@PartMap Map<String, RequestBody> params);
}
