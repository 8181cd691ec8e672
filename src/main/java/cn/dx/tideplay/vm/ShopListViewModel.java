/*
 * Drives a paged, filterable goods list plus its banner and category data. refreshData resets to
 * page 1 and loadData moves ahead one page; both call getGoodsList. getGoodsList sends the sort,
 * price-bound, type and member filters from the public fields, posts each page's rows by
 * themselves to goodsList, and uses finishLoadData to tell whether that was page 1. On failure a
 * later page is rolled back, so the same page is asked for again. getBanner, getAllGoodType and
 * getAllGoodTypeByBig fill their LiveData only on success. setLikeGoods sends a like change and
 * reports it to analytics once the server accepts it.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.AllGoodTypeEntity;
import cn.dx.tideplay.entity.BannerEntity;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.network.ShopService;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopListViewModel extends BaseViewModel {
    /**
     * Server's total row count from the last successful page; failed pages leave it unchanged.
     */
    public int total;

    /**
     * Sort defaults are ascending by buyCount; both strings go to the server as given.
     */
    public String isAsc = "asc";
    public String orderByColumn = "buyCount";
    /**
     * 1-based page index, changed by refreshData, loadData and the failure rollback.
     */
    public int pageNum = 1;
    public int pageSize = 30;

    /**
     * Put into the request map even when null.
     */
    public String typeIds;
    /**
     * Only -1 leaves a bound out; 0 is sent as a real bound.
     */
    public int gtPrice = -1;
    public int ltPrice = -1;

    /**
     * Set to true after a page-1 answer or failure and false after a later page, so observers can
     * tell a refresh from a load-more.
     */
    public MutableLiveData<Boolean> finishLoadData = new MutableLiveData<>();
    /**
     * Holds only the latest page's rows, not the running list.
     */
    public MutableLiveData<List<GoodsEntity>> goodsList = new MutableLiveData<>();
    public MutableLiveData<List<BannerEntity>> bannerList = new MutableLiveData<>();
    public MutableLiveData<List<AllGoodTypeEntity>> goodsTypeList = new MutableLiveData<>();
    public MutableLiveData<List<AllGoodTypeEntity>> goodsTypeByBigList = new MutableLiveData<>();

    public ShopListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only refreshes show the dialog; loadData runs without it, while getGoodsList dismisses it in
     * every outcome.
     */
    public void refreshData(){
        showDialog();
        pageNum = 1;
        getGoodsList();
    }

    /**
     * Advances pageNum before requesting, so the request asks for the next page; a failed request
     * rolls it back.
     */
    public void loadData(){
        pageNum++;
        getGoodsList();
    }

    /**
     * Reads every filter field at call time, so callers set them before refreshData or loadData.
     */
    public void getGoodsList(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("orderByColumn", orderByColumn);
        map.put("isAsc", isAsc);
        // -1 means no price bound
        if(gtPrice != -1){
            map.put("gtPrice", gtPrice);
        }
        if(ltPrice != -1){
            map.put("ltPrice", ltPrice);
        }
        map.put("typeIds", typeIds);
        map.put("memberId", UserInfoUtil.getUserID());

        RetrofitClient.getInstance().create(ShopService.class)
                .getGoodsList(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<GoodsEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<GoodsEntity>> goodsListEntityBaseResponse) {
                        dismissDialog();
                        if(goodsListEntityBaseResponse.isSuccess()){
                            total = goodsListEntityBaseResponse.getTotal();
                            List<GoodsEntity> list = new ArrayList<>();
                            // Rows are copied into a fresh list, so each page is posted as a new
                            // object.
                            list.addAll(goodsListEntityBaseResponse.getRows());
                            goodsList.setValue(list);
                            // For example, page 1 posts true and page 3 posts false.
                            finishLoadData.setValue(pageNum == 1);
                        }else{
                            ToastUtils.showShort(goodsListEntityBaseResponse.getMsg());
                            // Trace: loadData moved pageNum from 2 to 3; a failure brings it back
                            // to 2, so the next loadData asks for 3 again. Page 1 is never
                            // decremented.
                            finishLoadData.setValue(pageNum == 1);
                            // 失败的页下次重新请求
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissDialog();
                        e.printStackTrace();
                        finishLoadData.setValue(pageNum == 1);
                        // 失败的页下次重新请求
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests banners with the argument "0"; an empty or failed answer leaves bannerList as it
     * was and shows nothing.
     */
    public void getBanner(){
        RetrofitClient.getInstance().create(ShopService.class)
                .getBanner("0").compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<BannerEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<BannerEntity>> goodsListEntityBaseResponse) {
                        // Banners are read from getRows, while both type lists use getData.
                        if(goodsListEntityBaseResponse.isSuccess() && goodsListEntityBaseResponse.getRows().size()>0){
                            bannerList.setValue(goodsListEntityBaseResponse.getRows());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Failures are silent here: no toast, and errors only print a stack trace.
     */
    public void getAllGoodType(){
        RetrofitClient.getInstance().create(ShopService.class)
                .getAllGoodType().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AllGoodTypeEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<AllGoodTypeEntity>> goodsListEntityBaseResponse) {
                        if(goodsListEntityBaseResponse.isSuccess()){
                            goodsTypeList.setValue(goodsListEntityBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * typeId is passed straight through; results go to goodsTypeByBigList, kept apart from
     * goodsTypeList.
     */
    public void getAllGoodTypeByBig(String typeId){
        RetrofitClient.getInstance().create(ShopService.class)
                .getAllGoodTypeByBig(typeId).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AllGoodTypeEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<AllGoodTypeEntity>> goodsListEntityBaseResponse) {
                        if(goodsListEntityBaseResponse.isSuccess()){
                            goodsTypeByBigList.setValue(goodsListEntityBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * type is sent as given. The analytics event runs only after a successful answer and takes IP
     * and brand from the answer's data, but name and unit price from goodsEntity.
     */
    public void setLikeGoods(GoodsEntity goodsEntity, int type){
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("goodNumber", goodsEntity.getGoodNumber());
        map.put("type", type);

        RetrofitClient.getInstance().create(PersonalService.class)
                .setLikeGoods(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<GoodsTypeEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<GoodsTypeEntity> goodsListEntityBaseResponse) {
                        if(goodsListEntityBaseResponse.isSuccess()){
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("item_id", goodsEntity.getId());
                                properties.put("item_type", "商铺商品");
                                properties.put("item_name", goodsEntity.getName());
                                properties.put("item_price", goodsEntity.getUnitPrice());
                                properties.put("item_ip", goodsListEntityBaseResponse.getData().getIp());
                                properties.put("item_brand", goodsListEntityBaseResponse.getData().getBrand());
                                // The screen has already set the new isLike: 1 (now liked)
                                // reports ItemFavorite, as ShopDetailsViewModel does.
                                if(goodsEntity.getIsLike() == 1){
                                    SensorsDataAPI.sharedInstance().track("ItemFavorite", properties);
                                }else{
                                    SensorsDataAPI.sharedInstance().track("ItemUnfavorite", properties);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
