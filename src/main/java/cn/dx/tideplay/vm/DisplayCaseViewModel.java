/*
 * Loads the member's showcases and adds new ones. getShowCaseList shows the loading dialog,
 * fetches by the stored member id, and turns the reply into two LiveData values: caseList, which
 * holds the list or null, and ivAddVis, the add button's visibility. addShowCase posts a name and
 * on success calls getShowCaseList again. Observers of caseList therefore see the new showcase
 * only after that second round trip. Server-side failures become toasts, and errors are printed.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.CaseListEntity;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.network.ShopService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * The member's showcases, one tab each, and adding a showcase.
 */
public class DisplayCaseViewModel extends BaseViewModel {
    /**
     * The showcases, or null when the member has none: the screen then shows one empty showcase,
     * whose own edit button creates the first one.
     */
    public MutableLiveData<List<GoodsTypeEntity>> caseList = new MutableLiveData<>();

    /**
     * Visibility of the add button: shown once at least one showcase exists.
     */
    public MutableLiveData<Integer> ivAddVis = new MutableLiveData<>(View.GONE);

    public DisplayCaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取展柜列表
     */
    public void getShowCaseList() {
        // The dialog is dismissed in both onNext and onError, so it closes whether the server
        // answers or the request fails.
        showDialog();
        RetrofitClient.getInstance().create(ShopService.class).getShowCaseList(UserInfoUtil.getUserID())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<CaseListEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<CaseListEntity> response) {
                        // Dismissed before the success check so a refused request closes the
                        // dialog too.
                        dismissDialog();
                        if (response.isSuccess()) {
                            // A missing data object and an empty list both count as no showcases.
                            // For example, data with an empty showcaseList gives none = true, so
                            // ivAddVis becomes GONE and caseList null.
                            List<GoodsTypeEntity> list = response.getData() == null ? null : response.getData().getShowcaseList();
                            boolean none = list == null || list.isEmpty();
                            ivAddVis.setValue(none ? View.GONE : View.VISIBLE);
                            // An empty list is turned into null, so observers check one
                            // no-showcase case.
                            caseList.setValue(none ? null : list);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 展柜添加
     * The list is reloaded on success.
     */
    public void addShowCase(String name) {
        // No dialog is shown for the add itself, only for the reload it triggers on success.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("name", name);
        RetrofitClient.getInstance().create(ShopService.class).addShowCase(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            // The whole list is reloaded instead of appending locally, so caseList
                            // is replaced by the server's copy.
                            getShowCaseList();
                        } else {
                            // On refusal the list is not reloaded and stays as it was.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only printed, so the user sees no message and the list is not reloaded.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
