/*
 * Pages through a goods listing and loads the banner and type lists for the same screen. pos
 * chooses one of three list requests, pageNum and pageSize page it, and the sort, price and type
 * fields filter it; refreshData and loadData only change pageNum and then call the request that
 * pos chooses. Every list request writes the same total and goodsList, so the observer cannot tell
 * which source a page came from. The banner and type requests each post to their own LiveData, and
 * they report failures only in the log.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.AllGoodTypeEntity;
import cn.dx.tideplay.entity.BannerEntity;
import cn.dx.tideplay.entity.DxGoodsEntity;
import cn.dx.tideplay.network.ShopService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DXAppreciateViewModel extends BaseViewModel {

    /**
     * 1 selects getGoodsList, 2 getHoleList and 3 getExchangeGoodsList; with any other value
     * refreshData and loadData send no request at all.
     */
    public int pos = 1;
    /**
     * Overwritten by each successful list reply; it is not reset when pos or the filters change.
     */
    public int total;
    public int pageNum = 1;
    public int pageSize = 30;
    public String typeIds;
    public String isAsc = "asc";
    public String orderByColumn = "";
    /**
     * -1 means no bound: the request methods leave gtPrice and ltPrice out of the request in that
     * case, so 0 is still sent as a real bound.
     */
    public int gtPrice = -1;
    public int ltPrice = -1;
    public MutableLiveData<List<DxGoodsEntity>> goodsList = new MutableLiveData<>();
    public MutableLiveData<List<BannerEntity>> bannerList = new MutableLiveData<>();
    public MutableLiveData<List<AllGoodTypeEntity>> goodsTypeList = new MutableLiveData<>();
    public MutableLiveData<List<AllGoodTypeEntity>> goodsTypeByBigList = new MutableLiveData<>();

    public DXAppreciateViewModel(Application application) {
        super(application);
    }

    /**
     * Goes back to page 1 of the current source; the value of pageNum stays 1 even if the request
     * fails.
     */
    public void refreshData() {
        pageNum = 1;
        if (pos == 1) {
            getGoodsList();
        } else if (pos == 2) {
            getHoleList();
        } else if (pos == 3) {
            getExchangeGoodsList();
        }
    }

    /**
     * Advances pageNum before the request, and pages through the source that pos selects, as
     * refreshData does.
     */
    public void loadData() {
        // The page is advanced before the request and not rolled back on failure, so a failed load
        // followed by another loadData asks for the page after it.
        pageNum++;
        if (pos == 1) {
            getGoodsList();
        } else if (pos == 2) {
            getHoleList();
        } else if (pos == 3) {
            getExchangeGoodsList();
        }
    }

    /**
     * Sends the shared paging and filter fields; typeIds is put even when it is null, and the
     * other list requests build the same map for a different endpoint.
     */
    public void getGoodsList() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        param.put("orderByColumn", orderByColumn);
        param.put("isAsc", isAsc);
        if (gtPrice != -1) {
            param.put("gtPrice", gtPrice);
        }
        if (ltPrice != -1) {
            param.put("ltPrice", ltPrice);
        }
        param.put("typeIds", typeIds);
        RetrofitClient.getInstance().create(ShopService.class)
                .getDxGoodsList(param)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<DxGoodsEntity>>>() {

                    @Override
                    public void onNext(BaseResponse<List<DxGoodsEntity>> response) {
                        dismissDialog();
                        if (response.isSuccess()) {
                            // total comes from the reply's total and the items from getRows, not
                            // getData, which is where the list endpoints put their page.
                            total = response.getTotal();

                            // The rows are copied into a new list that holds only this page;
                            // goodsList is replaced rather than extended, so any joining of pages
                            // is left to the observer.
                            List<DxGoodsEntity> data = new ArrayList<>();
                            data.addAll(response.getRows());

                            goodsList.setValue(data);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Same map and reply handling as getGoodsList, but sent to the getHoleList endpoint; it is
     * reached through pos 2.
     */
    public void getHoleList() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        param.put("orderByColumn", orderByColumn);
        param.put("isAsc", isAsc);
        if (gtPrice != -1) {
            param.put("gtPrice", gtPrice);
        }
        if (ltPrice != -1) {
            param.put("ltPrice", ltPrice);
        }
        param.put("typeIds", typeIds);
        RetrofitClient.getInstance().create(ShopService.class)
                .getHoleList(param)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<DxGoodsEntity>>>() {

                    @Override
                    public void onNext(BaseResponse<List<DxGoodsEntity>> response) {
                        dismissDialog();
                        if (response.isSuccess()) {
                            total = response.getTotal();

                            List<DxGoodsEntity> data = new ArrayList<>();
                            data.addAll(response.getRows());

                            // Writes into the same goodsList and total as the other two list
                            // sources.
                            goodsList.setValue(data);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Same map and reply handling again, sent to the getExchangeGoodsList endpoint; it is reached
     * through pos 3.
     */
    public void getExchangeGoodsList() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        param.put("orderByColumn", orderByColumn);
        param.put("isAsc", isAsc);
        if (gtPrice != -1) {
            param.put("gtPrice", gtPrice);
        }
        if (ltPrice != -1) {
            param.put("ltPrice", ltPrice);
        }
        param.put("typeIds", typeIds);
        RetrofitClient.getInstance().create(ShopService.class)
                .getExchangeGoodsList(param)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<DxGoodsEntity>>>() {

                    @Override
                    public void onNext(BaseResponse<List<DxGoodsEntity>> response) {
                        dismissDialog();
                        if (response.isSuccess()) {
                            total = response.getTotal();

                            List<DxGoodsEntity> data = new ArrayList<>();
                            data.addAll(response.getRows());

                            // Like the other list requests, an error reply leaves goodsList
                            // unchanged and only shows the message.
                            goodsList.setValue(data);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Loads banners for the given type; an error reply and an empty list both post nothing, so
     * observers keep the banners they already have.
     */
    public void getBanner(String type) {
        RetrofitClient.getInstance().create(ShopService.class)
                .getBanner(type)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<BannerEntity>>>() {

                    @Override
                    public void onNext(BaseResponse<List<BannerEntity>> response) {
                        if (response.isSuccess()) {
                            // Banners are read from getRows, while the type lists below are read
                            // from getData.
                            if (response.getRows().size() > 0) {

                                bannerList.setValue(response.getRows());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Loads every goods type; only a non-empty list is posted, and failures go to the log without
     * a toast.
     */
    public void getAllGoodType() {
        RetrofitClient.getInstance().create(ShopService.class)
                .getAllGoodType()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AllGoodTypeEntity>>>() {

                    @Override
                    public void onNext(BaseResponse<List<AllGoodTypeEntity>> response) {
                        if (response.isSuccess()) {
                            if (response.getData().size() > 0) {
                                goodsTypeList.setValue(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Loads the types under typeId and posts the reply even when it is empty, so unlike
     * getAllGoodType an observer can receive an empty list here.
     */
    public void getAllGoodTypeByBig(String typeId) {
        RetrofitClient.getInstance().create(ShopService.class)
                .getAllGoodTypeByBig(typeId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AllGoodTypeEntity>>>() {

                    @Override
                    public void onNext(BaseResponse<List<AllGoodTypeEntity>> response) {
                        if (response.isSuccess()) {
                            goodsTypeByBigList.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
