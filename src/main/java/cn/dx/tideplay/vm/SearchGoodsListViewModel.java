/*
 * Pages through goods search results. search, orderByColumn, isAsc, type, pageNum and pageSize
 * together form each request. refreshData restarts at page 1 and loadData asks for the next page.
 * Both go through getGoodsList, which posts only the current page's rows to goodsList. It then
 * posts to finishLoadData whether that page was the first, so observers can tell replacing from
 * appending. A failed next-page request steps pageNum back, so the same page is requested again.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.SearchEntity;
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

/**
 * pageNum starts at 1 and pageSize at 30. total is overwritten from each successful response and
 * is otherwise only read by callers.
 */
public class SearchGoodsListViewModel extends BaseViewModel {
    public SearchGoodsListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 搜索关键词
     */
    public String search = "";

    /**
     * 搜索类型
     */
    public String key_word_type = "";

    /**
     * 分类类型
     */
    public int type;

    /**
     * 当前页码
     */
    public int pageNum = 1;

    /**
     * 每页显示条数
     */
    public int pageSize = 30;

    /**
     * 总条数
     */
    public int total;

    /**
     * 是否升序
     */
    public String isAsc = "asc";

    /**
     * 排序字段
     */
    public String orderByColumn = "";

    /**
     * 搜索结果数据，通知view刷新列表的同时携带数据
     */
    public MutableLiveData<List<SearchEntity>> goodsList = new MutableLiveData<>();

    /**
     * 通知view数据是刷新还是加载更多
     * 如果是刷新，则值为true，如果是加载更多，则值为false
     */
    public MutableLiveData<Boolean> finishLoadData = new MutableLiveData<>();


    /**
     * 获取刷新列表数据
     *
     */
    public void refreshData() {
        // Resetting to 1 makes the finishLoadData value true, which marks a refresh.
        pageNum = 1;
        getGoodsList();
    }


    /**
     * 获取更多数据
     *
     */
    public void loadData() {
        // pageNum is advanced before the request and rolled back if that request fails.
        pageNum++;
        getGoodsList();
    }

    /**
     * 获取搜索商品列表
     */
    public void getGoodsList() {
        // The map is rebuilt from the public fields on every call, so changing search,
        // orderByColumn, isAsc or type takes effect on the next request. type is sent as
        // playwayType.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("keyWord", search);
        params.put("orderByColumn", orderByColumn);
        params.put("isAsc", isAsc);
        params.put("playwayType", type);


        RetrofitClient.getInstance().create(ShopService.class).getSearchList(params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<SearchEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<SearchEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            total = listBaseResponse.getTotal();
                            // When total is 0 an empty list is posted, so observers clear the old
                            // rows.
                            List<SearchEntity> tempList = new ArrayList<>();
                            if (total > 0) {
                                // getRows() is not read at all when total is 0.
                                tempList.addAll(listBaseResponse.getRows());
                            }
                            // goodsList is set before finishLoadData, so goodsList observers run
                            // while finishLoadData still holds the previous flag.
                            goodsList.setValue(tempList);
                            // true means page 1 (a refresh), false a later page. For example,
                            // after one loadData from page 1, pageNum is 2 and false is posted.
                            finishLoadData.setValue(pageNum == 1);
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                            finishLoadData.setValue(pageNum == 1);
                            // 失败的页下次重新请求
                            if (pageNum > 1) {
                                // Example: loadData moves pageNum from 2 to 3. If page 3 is
                                // rejected, false is posted and pageNum drops back to 2, so the
                                // next loadData requests page 3 again. A failed refresh leaves
                                // pageNum at 1.
                                pageNum--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The flag is posted before any step back, so it reflects the page that
                        // failed.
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

}
