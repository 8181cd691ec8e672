/*
 * Pages through the member's saved goods and lets the user remove one. refreshData resets pageNum
 * to 1 and loadData advances it, and both then call getLikeList. getLikeList posts only the
 * fetched page to likeList, signals finishLoadData and rolls pageNum back when a later page fails.
 * setLikeGoods sends the removal and, on success, logs an analytics event and refreshes from the
 * first page. pageNum is shared by these calls, so its value when a response arrives decides what
 * finishLoadData reports.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.AddressEntity;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.network.PersonalService;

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

public class MyCollectionViewModel extends BaseViewModel {
    public AddressEntity addressEntity;
    /**
     * total is the server's count from the last successful page; pageNum is 1-based and pageSize
     * asks for 10 rows per request.
     */
    public int total, pageNum = 1, pageSize = 10;

    /**
     * Carries whether the finished request was for page 1; it is set on success, failure and error
     * alike.
     */
    public MutableLiveData<Boolean> finishLoadData = new MutableLiveData<>();
    /**
     * Holds only the rows of the page just fetched, not the pages loaded before it.
     */
    public MutableLiveData<List<GoodsEntity>> likeList = new MutableLiveData<>();

    public MyCollectionViewModel(@NonNull Application application) {
        super(application);
    }

    public void refreshData() {
        // Starts over from the first page; total and likeList are replaced when the reply arrives.
        pageNum = 1;
        getLikeList();
    }

    public void loadData() {
        // pageNum advances before the request, so the request asks for the next page; for example,
        // after page 2 has loaded this asks for page 3.
        pageNum++;
        getLikeList();
    }

    /**
     * 获取收藏列表
     */
    public void getLikeList() {
        // Sends the member id from UserInfoUtil with the current pageNum and pageSize.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        RetrofitClient.getInstance().create(PersonalService.class).getLikeList(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(MyCollectionViewModel.this)
                .subscribe(new Observer<BaseResponse<List<GoodsEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<GoodsEntity>> response) {
                        if (response.isSuccess()) {
                            // total comes from the response, and the rows are copied into a new
                            // list, so the list given to likeList is a separate list object from
                            // the response's.
                            total = response.getTotal();
                            List<GoodsEntity> data = new ArrayList<>();
                            data.addAll(response.getRows());
                            likeList.setValue(data);
                            // true means the first page finished and false means a later page.
                            // Failures and errors set it too, so the loading state can end.
                            finishLoadData.setValue(pageNum == 1);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                            finishLoadData.setValue(pageNum == 1);
                            // The page that failed is asked for again by the next load-more.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Handled the same way as a failed reply; for example, a failed page 3
                        // reports false and leaves pageNum at 2.
                        finishLoadData.setValue(pageNum == 1);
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
     * 取消收藏
     */
    public void setLikeGoods(GoodsEntity goodsEntity) {
        // Sends the member id, the goods number and type 2 for the removal.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("goodNumber", goodsEntity.getGoodNumber());
        map.put("type", 2);
        RetrofitClient.getInstance().create(PersonalService.class).setLikeGoods(map).compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(MyCollectionViewModel.this)
                .subscribe(new Observer<BaseResponse<GoodsTypeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<GoodsTypeEntity> response) {
                        // Only a successful reply acts; otherwise nothing is shown.
                        if (response.isSuccess()) {
                            //埋点
                            try {
                                JSONObject jsonObject = new JSONObject();
                                // The event uses the shop id, name and price from the goods and
                                // the ip and brand from the reply's GoodsTypeEntity.
                                jsonObject.put("item_id", goodsEntity.getShopsId());
                                jsonObject.put("item_type", "商铺商品");
                                jsonObject.put("item_name", goodsEntity.getGoodName());
                                jsonObject.put("item_price", goodsEntity.getUnitPrice());
                                jsonObject.put("item_ip", response.getData().getIp());
                                jsonObject.put("item_brand", response.getData().getBrand());
                                SensorsDataAPI.sharedInstance().track("ItemUnfavorite", jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showShort("取消成功");
                            // Reloads from page 1 so the removed item is absent from the next
                            // likeList value.
                            refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the list is not reloaded.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
