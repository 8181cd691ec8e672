/*
 * Loads the items of one order after a draw, publishes the list through awardList, and before
 * publishing it records in maxLv the highest character code in that list and in listMaxLv whether
 * any item has code 1.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.DXAwardEntity;
import cn.dx.tideplay.network.ShopService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DXAppreciateLotteryViewModel extends BaseViewModel {
    /**
     * Highest character code of the last non-empty reply; it starts at 1 and keeps its value when
     * a reply holds no items.
     */
    public int maxLv = 1;
    /**
     * Set to 1 when any item has code 1 and never set back to 0 in this class, so once 1 it stays
     * 1 for later calls too.
     */
    public int listMaxLv = 0;
    public MutableLiveData<List<DXAwardEntity>> awardList = new MutableLiveData<>();

    public DXAppreciateLotteryViewModel(Application application) {
        super(application);
    }

    /**
     * Shows the loading dialog for the request and dismisses it in both onNext and onError.
     */
    public void getOrderItem(String orderId) {
        showDialog();
        RetrofitClient.getInstance().create(ShopService.class)
                .getOrderItem(orderId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<DXAwardEntity>>>() {

                    @Override
                    public void onNext(BaseResponse<List<DXAwardEntity>> response) {
                        dismissDialog();
                        if (response.isSuccess()) {
                            // Trace for codes [3, 1, 5]: i = 0 sets maxLv to 3, 1 is not larger, 5
                            // is, so maxLv ends as 5.
                            for (int i = 0; i < response.getData().size(); i++) {
                                // maxLv starts from the first award's code and ends up holding the
                                // highest code in the list; an empty list leaves its previous
                                // value, which starts at 1.
                                if (i == 0) {
                                    maxLv = response.getData().get(i).getCharacterCode();
                                }

                                if (maxLv < response.getData().get(i).getCharacterCode()) {
                                    maxLv = response.getData().get(i).getCharacterCode();
                                }
                            }

                            // With codes [3, 1, 5] the second item matches, so listMaxLv becomes
                            // 1; a list without code 1 leaves the field unchanged.
                            for (int i = 0; i < response.getData().size(); i++) {
                                if (response.getData().get(i).getCharacterCode() == 1) {
                                    listMaxLv = 1;
                                }
                            }

                            // The list is published after both fields are set, so an observer
                            // reading maxLv and listMaxLv sees values that match this list.
                            awardList.setValue(response.getData());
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
}
