package cn.dx.tideplay.network;

import cn.dx.tideplay.entity.BannerEntity;
import cn.dx.tideplay.entity.EmailEntity;
import cn.dx.tideplay.entity.HoleEntity;
import cn.dx.tideplay.entity.MessageEntity;
import cn.dx.tideplay.entity.NoticeEntity;

import com.weldevel.mvvmsmart.http.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 作用：首页请求的数据
 */
public interface HomeService {
    /***
     * 获取首页走马灯的内容
     * @return
     */
    @GET("playway/notice/banner/getRunning")
    Observable<BaseResponse<List<BannerEntity>>> getBannerRunning();

    /***
     * 获取首页公告通知栏
     * @return
     */
    @GET("playway/notice/bulletin/getBulletinBoardData")
    Observable<BaseResponse<List<NoticeEntity>>> getNoticeList();

    /***
     * 获取信箱列表
     * @param args
     * @return
     */
    @POST("api/user/notice/getUserMaillist")
    Observable<BaseResponse<List<EmailEntity>>> getMailList(@Body HashMap<String, Object> args);

    /***
     * 获取消息列表
     * @param args
     * @return
     */
    @POST("api/user/notice/getUserActivitylist")
    Observable<BaseResponse<List<MessageEntity>>> getMessageList(@Body HashMap<String, Object> args);

    /***
     * 获取未读消息
     * @param id
     * @return
     */
    @GET("api/user/notice/getNotReadCount/{id}")
    Observable<BaseResponse<MessageEntity>> getNotReadMsg(@Path("id") String id);

    /***
     * 发送邮件接口
     * @param args
     * @return
     */
    @POST("api/user/notice/mail/save")
    Observable<BaseResponse<Object>> postSaveMail(@Body HashMap<String, Object> args);

    /***
     * 发送消息接口
     * @param args
     * @return
     */
    @POST("api/user/notice/activity/save")
    Observable<BaseResponse<Object>> postSaveMessage(@Body HashMap<String, Object> args);

    /***
     * 发送收货申请--地址处理
     * @param args
     * @return
     */
    @POST("order/relate/receiveGoods")
    Observable<BaseResponse<List<HoleEntity>>> postReceiveGood(@Body HashMap<String, Object> args);

    /***
     * 获取活动阿里链接到的东西
     * @return
     */
    @GET("api/user/notice/welfare")
    Observable<BaseResponse<NoticeEntity>> getWelfare();

    /***
     * 获取公告跑马灯的东西
     * @return
     */
    @GET("playway/advice/query")
    Observable<BaseResponse<NoticeEntity>> getAdvice();
}
