package cn.dx.tideplay.network;

import cn.dx.tideplay.entity.AddressEntity;
import cn.dx.tideplay.entity.AllGoodTypeEntity;
import cn.dx.tideplay.entity.BannerEntity;
import cn.dx.tideplay.entity.CaseListEntity;
import cn.dx.tideplay.entity.CharacterBean;
import cn.dx.tideplay.entity.DXAwardEntity;
import cn.dx.tideplay.entity.DxGoodsDetailsEntity;
import cn.dx.tideplay.entity.DxGoodsEntity;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.HoleListEntity;
import cn.dx.tideplay.entity.OrderDetailsEntity;
import cn.dx.tideplay.entity.OtherHoleEntity;
import cn.dx.tideplay.entity.PostageEntity;
import cn.dx.tideplay.entity.SearchEntity;
import cn.dx.tideplay.entity.SearchListEntity;
import cn.dx.tideplay.entity.ShopDetailBean;
import cn.dx.tideplay.entity.ShowCaseGoodsEntity;
import cn.dx.tideplay.entity.StorageEntity;

import com.weldevel.mvvmsmart.http.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 作用：主界面请求的数据
 */
public interface ShopService {
    /***
     * 获取商品列表
     * @param args
     * @return
     */
    @POST("playway/shops/getGoodsShopslist")
    Observable<BaseResponse<List<GoodsEntity>>> getGoodsList(@Body HashMap<String, Object> args);

    /***
     * 获取商品图片信息
     * @param args
     * @return
     */
    @POST("playway/shops/getshopsInfo")
    Observable<BaseResponse<GoodsEntity>> getGoodsDetails(@Body HashMap<String, Object> args);

    /***
     * 获取联系商品信息
     * @param args
     * @return
     */
    @POST("playway/exchangeGoods/getExchangeGoodsInfo")
    Observable<BaseResponse<GoodsEntity>> getExchangeGoodsInfo(@Body HashMap<String, Object> args);

    /***
     * 获取联系商品列表
     * @param args
     * @return
     */
    @POST("playway/exchangeGoods/getExchangeGoodslist")
    Observable<BaseResponse<List<DxGoodsEntity>>> getExchangeGoodsList(@Body HashMap<String, Object> args);

    /***
     * 获取首页对应的标签列表
     * @param id
     * @return
     */
    @GET("playway/notice/banner/getBannerLocation/{id}")
    Observable<BaseResponse<List<BannerEntity>>> getBanner(@Path("id") String id);

    /***
     * 获取所有分类标签上的东西
     * @return
     */
    @GET("playway/goods/getGoodsCategory")
    Observable<BaseResponse<List<AllGoodTypeEntity>>> getAllGoodType();

    /***
     * 获取大分类下小分类的东西
     * @param id
     * @return
     */
    @GET("playway/goods/getCategoryByBig/{id}")
    Observable<BaseResponse<List<AllGoodTypeEntity>>> getAllGoodTypeByBig(@Path("id") String id);

    /***
     * 获取搜索出的列表
     * @param args
     * @return
     */
    @POST("api/essearch/playwayList")
    Observable<BaseResponse<List<SearchEntity>>> getSearchList(@Body HashMap<String, Object> args);

    /***
     * 获取钱箱列表
     * @return
     */
    @POST("playway/caveMusic/getBoxPool")
    Observable<BaseResponse<List<CharacterBean>>> getBoxPool(@Body HashMap<String, Object> args);

    /***
     * 判断是否可发货,商品数量,支付dx数量是多少
     * @param args
     * @return
     */
    @POST("order/relate/deliveryIsNeedPayPostage")
    Observable<BaseResponse<PostageEntity>> postDeliveryIsNeedPayPostage(@Body HashMap<String, Object> args);

    /***
     * 创建购买数据
     * @param args
     * @return
     */
    @POST("order/relate/createV2")
    Observable<BaseResponse<ShopDetailBean>> postOrder(@Body HashMap<String, Object> args);

    /***
     * 判断outTradeNo订单是否创建
     * @param args
     * @return
     */
    @POST("playway/record/playway")
    Observable<BaseResponse<String>> postOrderRecord(@Body HashMap<String, Object> args);

    /***
     * 获取货柜-D系列数据
     * @param id
     * @param orderByColumn
     * @return
     */
    @GET("api/showcase/getGainGoodsList/{id}/{orderByColumn}")
    Observable<BaseResponse<ShowCaseGoodsEntity>> getGainGoodsList(@Path("id") String id,
                                                                   @Path("orderByColumn") String orderByColumn);

    /***
     * 获取谷仓数据、Store数据
     * @param args
     * @return
     */
    @POST("order/relate/getOrderListByMember")
    Observable<BaseResponse<List<StorageEntity>>> getOrderListByMember(@Body HashMap<String, Object> args);

    /***
     * 获取DM数据列表数据
     * @param args
     * @return
     */
    @POST("playway/thingGrant/getThingGrantList")
    Observable<BaseResponse<List<DxGoodsEntity>>> getDxGoodsList(@Body HashMap<String, Object> args);

    /***
     * 获取DM数据详情
     * @param id
     * @return
     */
    @GET("playway/thingGrant/{id}")
    Observable<BaseResponse<DxGoodsDetailsEntity>> getDxGoodsDetails(@Path("id") String id);

    /***
     * 是否开启创建订单，后续过程进行操作
     * @param id
     * @return
     */
    @GET("order/relate/pay/query/{id}")
    Observable<BaseResponse<DxGoodsEntity>> getOrderPay(@Path("id") String id);

    /***
     * 发货操作，返回orderNumber订单号
     * @param args
     * @return
     */
    @POST("order/relate/createDelivery")
    Observable<BaseResponse<Object>> postCreateDelivery(@Body HashMap<String, Object> args);

    /***
     * 开始获取收货订单列表详情[order/relate/listUserCanExchangeGoods]
     * @return
     */
    @POST("order/relate/listUserCanExchangeGoods")
    Observable<BaseResponse<List<StorageEntity>>> getUserCanExchangeGoods();

    /*******
     * 获取订单详情
     * @param args
     * @return
     */
    @POST("order/relate/orderDeliveryDes")
    Observable<BaseResponse<OrderDetailsEntity>> postOrderDes(@Body HashMap<String, Object> args);

    /***
     * 打开消息获取领取商品
     * @param args
     * @return
     */
    @POST("playway/caveMusic/getCaveMusicList")
    Observable<BaseResponse<List<DxGoodsEntity>>> getHoleList(@Body HashMap<String, Object> args);

    /***
     * 开始获取消息详情数据
     * @param args
     * @return
     */
    @POST("playway/caveMusic/getCaveMusicInfo")
    Observable<BaseResponse<HoleListEntity>> getHoleDetails(@Body HashMap<String, Object> args);

    /***
     * 获取箱子的配置数据
     * @param id
     * @return
     */
    @GET("playway/caveMusic/getMusicDesc/{id}")
    Observable<BaseResponse<List<OtherHoleEntity>>> getOtherBoxPool(@Path("id") String id);

    /***
     * 获取货柜发货产生数据列表
     * @param id
     * @return
     */
    @GET("playway/caveMusic/getOrderItem/{id}")
    Observable<BaseResponse<List<DXAwardEntity>>> getOrderItem(@Path("id") String id);

    /***
     * 获取商品详情
     * @param id
     * @return
     */
    @GET("order/relate/getGoodsDeatil/{id}")
    Observable<BaseResponse<GoodsEntity>> getRelateGoodsDetails(@Path("id") String id);

    /***
     * 获取收货地址
     * @param id
     * @return
     */
    @GET("api/member/getAddressByMember/{id}")
    Observable<BaseResponse<List<AddressEntity>>> getAddressList(@Path("id") String id);

    /***
     *  查询搜索标签热榜
     * @return
     */
    @GET("api/essearch/topSearchList")
    Observable<BaseResponse<List<SearchEntity>>> getTopSearchList();

    /***
     * 根据标签查询商品
     * @param id
     * @param type
     * @return
     */
    @GET("api/essearch/eslist/{id}/{type}")
    Observable<BaseResponse<SearchListEntity>> getSearchListAll(@Path("id") String id,
                                                                @Path("type") String type);

    /***
     * BC柜子的商品数量
     * @param id
     * @return
     */
    @GET("api/showcase/getShowCaseItemList/{id}")
    Observable<BaseResponse<ShowCaseGoodsEntity>> getShowCaseGoodsList(@Path("id") String id);

    /***
     * 删除BC柜子的商品信息
     * @param id
     * @return
     */
    @DELETE("api/showcase/showCaseItem/remove/{id}")
    Observable<BaseResponse<Object>> deleteShowCaseGoods(@Path("id") String id);

    /***
     * 添加柜子
     * @param args
     * @return
     */
    @POST("api/showcase/save")
    Observable<BaseResponse<Object>> addShowCase(@Body HashMap<String, Object> args);

    /***
     * 添加货柜数据
     * @param args
     * @return
     */
    @POST("api/showcase/showCaseItem/save")
    Observable<BaseResponse<Object>> addShowCaseItem(@Body HashMap<String, Object> args);

    /***
     * 货柜货物交换
     * @param args
     * @return
     */
    @POST("api/showcase/exchange")
    Observable<BaseResponse<Object>> postShowCaseItem(@Body HashMap<String, Object> args);

    /***
     * 修改柜子尺寸
     * @param args
     * @return
     */
    @POST("api/showcase/swap")
    Observable<BaseResponse<Object>> postShowCase(@Body HashMap<String, Object> args);

    /***
     * 首页中心获取柜子
     * @param id
     * @return
     */
    @GET("api/showcase/getShowcaseList/{id}")
    Observable<BaseResponse<CaseListEntity>> getShowCaseList(@Path("id") String id);

    /***
     * 修改柜子名字
     * @param args
     * @return
     */
    @POST("api/showcase/update")
    Observable<BaseResponse<Object>> updateShowCase(@Body HashMap<String, Object> args);
}
