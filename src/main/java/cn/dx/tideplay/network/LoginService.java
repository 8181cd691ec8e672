package cn.dx.tideplay.network;

import cn.dx.tideplay.entity.LoginUserEntity;

import com.weldevel.mvvmsmart.http.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 作用：登录请求地址
 */
public interface LoginService {
    /***
     * 账号登录
     * @param args
     * @param deviceId
     * @return
     */
    @POST("auth/web/login")
    Observable<BaseResponse<LoginUserEntity>> login(@Body HashMap<String, Object> args, @Query("deviceId") String deviceId);

    /***
     * 登录请求数据
     * @param args
     * @param deviceId
     * @return
     */
    @POST("auth/web/verifyLogin")
    Observable<BaseResponse<LoginUserEntity>> verifyLogin(@Body HashMap<String, Object> args, @Query("deviceId") String deviceId);

    /***
     * 一键登录请求数据
     * @param args
     * @param deviceId
     * @return
     */
    @POST("auth/web/onekeyLogin")
    Observable<BaseResponse<LoginUserEntity>> oneKeyLogin(@Body HashMap<String, Object> args, @Query("deviceId") String deviceId);

    /***
     * 发送短信验证码
     * @param mobile
     * @param type
     * @return
     */
    @GET("api/user/send/{mobile}/{type}")
    Observable<BaseResponse<Object>> sendUserCode(@Path("mobile") String mobile, @Path("type") String type);

    /***
     * 发送修改密保的短信
     * @param mobile
     * @param type
     * @param queryMap
     * @return
     */
    @GET("api/user/send/{mobile}/{type}")
    Observable<BaseResponse<Object>> sendUserCode(@Path("mobile") String mobile,
                                                  @Path("type") String type,
                                                  @QueryMap HashMap<String, Object> queryMap);

    /***
     * 忘记密码修改
     * @param args
     * @return
     */
    @POST("api/user/restPwd")
    Observable<BaseResponse<Object>> restPwd(@Body HashMap<String, Object> args);

    /***
     * 退出登录操作
     * @param args
     * @return
     */
    @POST("api/user/loginOut")
    Observable<BaseResponse<Object>> postLoginOut(@Body HashMap<String, Object> args);
}
