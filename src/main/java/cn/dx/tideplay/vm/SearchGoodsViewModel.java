/*
 * Runs product searches against ShopService and publishes the results as LiveData.
 * getTopSearchList fills topList. getSearchListAll sends the text in search with a type code
 * chosen from key_word_type, then splits the answer into one section per non-empty category and
 * posts them to goodsList. noDataVis switches to VISIBLE when no section comes back. Failed
 * answers show the server message as a toast, and errors only print a stack trace, so the previous
 * screen state stays.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.SearchEntity;
import cn.dx.tideplay.entity.SearchListEntity;
import cn.dx.tideplay.network.ShopService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchGoodsViewModel extends BaseViewModel {
    /**
     * Query text sent unchanged with each search; starts empty.
     */
    public String search = "";

    /**
     * Starts GONE, so the empty-state view stays hidden until a search answer arrives.
     */
    public MutableLiveData<Integer> noDataVis = new MutableLiveData<>(View.GONE);
    public MutableLiveData<List<SearchListEntity>> goodsList = new MutableLiveData<>();
    public MutableLiveData<List<SearchEntity>> topList = new MutableLiveData<>();

    /**
     * Must be set before getSearchListAll, because it is compared there to choose the type code
     * sent with the query.
     */
    public String key_word_type;
    /**
     * Number of non-empty sections from the last successful search; it always equals the size of
     * the list posted to goodsList, since each increment is paired with one add.
     */
    public int listCount;

    public SearchGoodsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Maps the hot-word label to "1" and the history-word label to "2"; any other value of
     * key_word_type sends "3".
     */
    public void getSearchListAll(){
        String searchType = "";
        if(key_word_type.equals("热词")){
            searchType = "1";
        }else if(key_word_type.equals("历史词")){
            searchType = "2";
        }else{
            searchType = "3";
        }
        URLEncoder.encode(search);
        // The answer carries four category lists, each with its own display flag, in a single
        // SearchListEntity.
        RetrofitClient.getInstance().create(ShopService.class)
                .getSearchListAll(search, searchType).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<SearchListEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<SearchListEntity> goodsListEntityBaseResponse) {
                        if(goodsListEntityBaseResponse.isSuccess()){
                            // Reset on every successful answer, so sections from an earlier search
                            // are not counted.
                            listCount = 0;
                            List<SearchListEntity> list = new ArrayList<>();
                            // Each non-empty category becomes its own SearchListEntity holding
                            // only that list and its flag, in the fixed order grant, cave music,
                            // exchange goods, shops. Example: empty grant, two cave music items,
                            // empty exchange, five shops gives two entries and listCount 2.
                            if(goodsListEntityBaseResponse.getData().getGrantList().size()>0){
                                listCount++;
                                SearchListEntity entity = new SearchListEntity();
                                entity.setGrantList(goodsListEntityBaseResponse.getData().getGrantList());
                                entity.setGrantIsDisplay(goodsListEntityBaseResponse.getData().isGrantIsDisplay());
                                list.add(entity);
                            }
                            if(goodsListEntityBaseResponse.getData().getCaveMusicList().size()>0){
                                listCount++;
                                SearchListEntity entity = new SearchListEntity();
                                entity.setCaveMusicList(goodsListEntityBaseResponse.getData().getCaveMusicList());
                                entity.setCaveMusicIsDisplay(goodsListEntityBaseResponse.getData().isCaveMusicIsDisplay());
                                list.add(entity);
                            }
                            if(goodsListEntityBaseResponse.getData().getExchangeGoodsList().size()>0){
                                listCount++;
                                SearchListEntity entity = new SearchListEntity();
                                entity.setExchangeGoodsList(goodsListEntityBaseResponse.getData().getExchangeGoodsList());
                                entity.setExchangeGoodsIsDisplay(goodsListEntityBaseResponse.getData().isExchangeGoodsIsDisplay());
                                list.add(entity);
                            }
                            if(goodsListEntityBaseResponse.getData().getShopsList().size()>0){
                                listCount++;
                                SearchListEntity entity = new SearchListEntity();
                                entity.setShopsList(goodsListEntityBaseResponse.getData().getShopsList());
                                entity.setShopsIsDisplay(goodsListEntityBaseResponse.getData().isShopsIsDisplay());
                                list.add(entity);
                            }

                            // With every category empty, the empty list is still posted and the
                            // no-data view is shown.
                            if(listCount == 0){
                                noDataVis.setValue(View.VISIBLE);
                            }else{
                                noDataVis.setValue(View.GONE);
                            }
                            goodsList.setValue(list);
                        }else{
                            // A failed answer leaves goodsList and noDataVis as they were.
                            ToastUtils.showShort(goodsListEntityBaseResponse.getMsg());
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
     * Loads the top-search list with no parameters and posts the data unchanged on success.
     */
    public void getTopSearchList(){
        RetrofitClient.getInstance().create(ShopService.class)
                .getTopSearchList().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<SearchEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<SearchEntity>> goodsListEntityBaseResponse) {
                        if(goodsListEntityBaseResponse.isSuccess()){
                            topList.setValue(goodsListEntityBaseResponse.getData());
                        }else{
                            ToastUtils.showShort(goodsListEntityBaseResponse.getMsg());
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
