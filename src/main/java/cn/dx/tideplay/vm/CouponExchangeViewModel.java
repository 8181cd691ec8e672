/*
 * Redeems a code for goods. postReceiveGood sends the code, the user id, source type "5" and a
 * fixed record title. On success it joins the returned goods into one text block with one line per
 * item and publishes it through goodsName.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.HoleEntity;
import cn.dx.tideplay.network.HomeService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class CouponExchangeViewModel extends BaseViewModel {

    public MutableLiveData<String> goodsName = new MutableLiveData<>();


    public CouponExchangeViewModel(@NonNull Application application) {
        super(application);
    }

    public void postReceiveGood(String ckCode){
        HashMap<String,Object> map = new HashMap<>();
        // The request key is cdkCode, and its value is the ckCode argument.
        map.put("cdkCode",ckCode);
        map.put("memberId",UserInfoUtil.getUserID());
        map.put("sourceType","5");
        // The record title is a fixed literal and does not depend on the code entered.
        map.put("sourceRecordTitle","twt_cdk1");
        RetrofitClient.getInstance().create(HomeService.class).postReceiveGood(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<HoleEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<HoleEntity>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Each item adds name, "X", count and a newline. For example, goods
                            // A×2 and B×1 give "AX2\nBX1\n", with a trailing newline, and an empty
                            // list gives "".
                            String goodsText = "";
                            for (int i = 0; i < baseResponse.getData().size(); i++) {
                                goodsText = goodsText+ baseResponse.getData().get(i).getGoodsName()+"X"+baseResponse.getData().get(i).getGoodsNum()+"\n";
                            }
                            goodsName.setValue(goodsText);
                        }else {
                            // On failure goodsName is left unchanged and only the server message
                            // is shown.
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport errors are only printed, and the user gets no toast.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
