package cn.dx.tideplay.network;

import cn.dx.tideplay.entity.AvatarEntity;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.entity.MemberInfoEntity;

import com.weldevel.mvvmsmart.http.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 作用：个人数据获取
 */
public interface PersonalService {
    /***
     * 获取用户信息数据
     * @param id
     * @return
     */
    @GET("api/user/uerInfo/{id}")
    Observable<BaseResponse<MemberInfoEntity>> getUserInfo(@Path("id") String id);

    /***
     * 获取用户头像数据
     * @return
     */
    @GET("api/sculpture/query")
    Observable<BaseResponse<List<AvatarEntity>>> getUserAvatar();

    /***
     * 获取用户收藏表
     * @param args
     * @return
     */
    @POST("api/memorabilia/mylike")
    Observable<BaseResponse<List<GoodsEntity>>> getLikeList(@Body HashMap<String, Object> args);

    /***
     * 收藏或者取消操作
     * @param args
     * @return
     */
    @POST("api/memorabilia/userLikeGoods")
    Observable<BaseResponse<GoodsTypeEntity>> setLikeGoods(@Body HashMap<String, Object> args);

    /***
     * 检测版本更新
     * @param version
     * @param type
     * @param channelPhoneticize
     * @return
     */
    @GET("playway/versioning/query")
    Observable<BaseResponse<GoodsTypeEntity>> getVersioning(@Query("version")String version,
                                                            @Query("type")String type,
                                                            @Query("channelPhoneticize")String channelPhoneticize);

    /***
     * 获取用户白名单参数
     * @param id
     * @return
     */
    @GET("api/user/textConfig/{id}")
    Observable<BaseResponse<Object>> getTextConfig(@Path("id") String id);

    /***
     * 设置收货地址
     * @param args
     * @return
     */
    @POST("api/member/shipping/setDefault")
    Observable<BaseResponse<Object>> setDefaultAddress(@Body HashMap<String, Object> args);

    /***
     * 收货地址修改操作
     * @param args
     * @return
     */
    @POST("api/member/shipping/update")
    Observable<BaseResponse<Object>> updateAddress(@Body HashMap<String, Object> args);

    /***
     * 添加收货地址
     * @param args
     * @return
     */
    @POST("api/member/shipping/save")
    Observable<BaseResponse<Object>> addAddress(@Body HashMap<String, Object> args);

    /***
     * 删除收货地址
     * @param id
     * @return
     */
    @DELETE("api/member/shipping/{id}")
    Observable<BaseResponse<Object>> deleteAddress(@Path("id") String id);

    /***
     * 修改用户信息
     * @param args
     * @return
     */
    @POST("api/user/update")
    Observable<BaseResponse<Object>> getUpdateUserInfo(@Body HashMap<String, Object> args);

    /***
     * 获取最高版本更新内容
     * @param type
     * @param channelPhoneticize
     * @return
     */
    @GET("playway/versioning/queryHighestVersion")
    Observable<BaseResponse<GoodsTypeEntity>> getMaxVersioning(@Query("type") String type,
                                                               @Query("channelPhoneticize") String channelPhoneticize);
}
