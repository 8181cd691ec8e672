/*
 * Backs a display-case screen. It loads the user's showcases, the goods placed in the selected
 * showcase and the goods still free to place, and sends add, replace, edit, rename and delete
 * requests through the ShopService Retrofit interface. The selected showcase is held in id, which
 * getShowCaseList sets from the first showcase returned; getShowCaseGoodsList, addShowCaseItem and
 * editShowCase read it, so it must be set before they run. Results reach the view only through the
 * MutableLiveData fields. A successful goods change sets isCheck and reloads both lists, and those
 * reloads close the loading dialog the change opened.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.CaseListEntity;
import cn.dx.tideplay.entity.ShowCaseGoodsEntity;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.network.ShopService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DisplayCaseFragmentViewModel extends BaseViewModel {
    /**
     * Holds the selected showcase's name. getShowCaseList sets it from the first showcase;
     * editShowCase sets it to the sent name after a successful rename.
     */
    public MutableLiveData<String> nameText = new MutableLiveData<>("");
    /**
     * Set only when a goods fetch succeeds, as the Chinese label followed by the total price; a
     * failed fetch leaves the old text.
     */
    public MutableLiveData<String> totalPriceText = new MutableLiveData<>("");
    /**
     * Starts visible, so the empty view shows until a non-empty list arrives.
     */
    public MutableLiveData<Integer> llEmptyVis = new MutableLiveData<>(View.VISIBLE);
    /**
     * The first two items of the selected showcase are split out here; either is null when the
     * showcase has fewer items or the fetch fails.
     */
    public MutableLiveData<StorageEntity> goodsEntity1 = new MutableLiveData<>();
    public MutableLiveData<StorageEntity> goodsEntity2 = new MutableLiveData<>();

    /**
     * Goods free to place. addShowCaseItem and postShowCaseItem use their pos argument as an index
     * into this list, so it must be loaded first.
     */
    public MutableLiveData<List<StorageEntity>> gainGoodsList = new MutableLiveData<>();
    /**
     * Holds the showcase items from the third onward, after goodsEntity1 and goodsEntity2 have
     * taken the first two.
     */
    public MutableLiveData<List<StorageEntity>> showCaseItemList = new MutableLiveData<>();

    /**
     * Id of the selected showcase. It is null until getShowCaseList finds at least one showcase or
     * the caller assigns it.
     */
    public String id;

    /**
     * Sent as the second argument of getGainGoodsList; it starts as "createTime", and a caller may
     * change it before reloading.
     */
    public String type = "createTime";

    /**
     * Set to true after any successful add, replace, edit or delete. Nothing in this class sets it
     * back to false; the fragment sets it on entering edit mode and clears it on leaving.
     */
    public boolean isCheck;

    public int pos;

    public DisplayCaseFragmentViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 获取展柜藏品列表
     */
    public void getShowCaseGoodsList() {
        // doOnSubscribe takes a Consumer of Disposable, so this view model receives each
        // subscription's Disposable; that is why onSubscribe below is left empty.
        RetrofitClient.getInstance().create(ShopService.class)
                .getShowCaseGoodsList(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DisplayCaseFragmentViewModel.this)
                .subscribe(new Observer<BaseResponse<ShowCaseGoodsEntity>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<ShowCaseGoodsEntity> baseResponse) {

                        // No dialog is opened here. Callers that change goods open one and rely on
                        // this reload to close it.
                        dismissDialog();
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            totalPriceText.setValue("藏品价值:"+baseResponse.getData().getTotalPrice());

                            List<StorageEntity> storageEntityList = baseResponse.getData().getShowCaseItemList();
                            // Sizes above two and exactly two run the same steps. For items [A, B,
                            // C, D], goodsEntity1 gets A, goodsEntity2 gets B and showCaseItemList
                            // gets [C, D]; for [A, B] the rest is empty.
                            if (baseResponse.getData().getShowCaseItemList().size() > 2) {
                                goodsEntity1.setValue(baseResponse.getData().getShowCaseItemList().get(0));
                                goodsEntity2.setValue(baseResponse.getData().getShowCaseItemList().get(1));
                                // Index 1 goes before index 0. Removing 0 first would shift B to
                                // index 0, so the second removal would take C instead of B.
                                storageEntityList.remove(1);
                                storageEntityList.remove(0);
                            } else if (baseResponse.getData().getShowCaseItemList().size() == 2) {
                                goodsEntity1.setValue(baseResponse.getData().getShowCaseItemList().get(0));
                                goodsEntity2.setValue(baseResponse.getData().getShowCaseItemList().get(1));
                                storageEntityList.remove(1);
                                storageEntityList.remove(0);
                            } else if (baseResponse.getData().getShowCaseItemList().size() == 1) {
                                // For a single item [A], goodsEntity1 gets A, goodsEntity2 is
                                // cleared and the remaining list becomes empty.
                                goodsEntity1.setValue(baseResponse.getData().getShowCaseItemList().get(0));
                                goodsEntity2.setValue(null);
                                storageEntityList.remove(0);
                            } else {
                                // An empty showcase clears both slots and passes the empty list on
                                // unchanged.
                                goodsEntity1.setValue(null);
                                goodsEntity2.setValue(null);
                            }


                            // storageEntityList is the list read from the response, minus the
                            // items moved into the two slots.
                            showCaseItemList.setValue(storageEntityList);

                        } else {
                            // A failed or data-less response clears both slots and the remaining
                            // items, so the view shows an empty showcase.
                            goodsEntity1.setValue(null);
                            goodsEntity2.setValue(null);
                            showCaseItemList.setValue(new ArrayList<>());
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A network or conversion error only closes the dialog; the slots, list
                        // and total price keep their previous values.
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取可用藏品
     */
    public void getGainGoodsList() {
        // Lists the current user's free goods, using type as the second request argument.
        RetrofitClient.getInstance().create(ShopService.class)
                .getGainGoodsList(UserInfoUtil.getUserID(),type)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DisplayCaseFragmentViewModel.this)
                .subscribe(new Observer<BaseResponse<ShowCaseGoodsEntity>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<ShowCaseGoodsEntity> baseResponse) {
                        dismissDialog();
                        // A successful but empty list shows the empty view and empties
                        // gainGoodsList.
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            // Only this success branch replaces gainGoodsList. On failure the old
                            // list stays, so indexes already shown keep matching it.
                            gainGoodsList.setValue(baseResponse.getData().getGainGoodsList());
                            llEmptyVis.setValue(baseResponse.getData().getGainGoodsList().size() > 0 ? View.GONE : View.VISIBLE);
                        } else {
                            // A failed response shows the empty view but keeps the previous
                            // gainGoodsList value.
                            llEmptyVis.setValue(View.VISIBLE);

                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        // An error keeps both gainGoodsList and llEmptyVis as they were.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 添加展柜藏品
     */
    public void addShowCaseItem(int pos) {
        // The dialog stays open on success until the two reloads triggered in onNext close it. A
        // failure closes it directly.
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        // pos is this method's argument, not the field of the same name. It must be a valid index
        // into the currently loaded gainGoodsList.
        map.put("currentGoodsId", gainGoodsList.getValue().get(pos).getGoodsId());
        map.put("currentGoodsNumber", gainGoodsList.getValue().get(pos).getGoodsNumber());
        // Places the chosen free goods into the showcase held in id.
        map.put("showcaseId", id);


        RetrofitClient.getInstance().create(ShopService.class)
                .addShowCaseItem(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DisplayCaseFragmentViewModel.this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<Object> baseResponse) {
                        // On success both lists reload, so the placed goods move from the free
                        // list into the showcase slots.
                        if (baseResponse.isSuccess()) {
                            isCheck = true;
                            getShowCaseGoodsList();
                            getGainGoodsList();
                        } else {
                            // A failed response closes the dialog without showing the server
                            // message.
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 更换展柜藏品
     */
    public void postShowCaseItem(int pos, String targetId) {
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        // Unlike addShowCaseItem, this request carries no member or showcase id, only the chosen
        // free goods and targetId.
        map.put("currentGoodsId", gainGoodsList.getValue().get(pos).getGoodsId());
        map.put("currentGoodsNumber", gainGoodsList.getValue().get(pos).getGoodsNumber());
        map.put("targetId", targetId);

        RetrofitClient.getInstance().create(ShopService.class)
                .postShowCaseItem(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DisplayCaseFragmentViewModel.this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<Object> baseResponse) {
                        // On success it reloads the same way as addShowCaseItem; those reloads
                        // close the dialog opened above.
                        if (baseResponse.isSuccess()) {
                            isCheck = true;
                            getShowCaseGoodsList();
                            getGainGoodsList();

                        } else {
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 编辑展柜
     */
    public void postShowCase(String currentId, String targetId) {
        // Sends only the two ids given by the caller; the showcase held in id is not included.
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentId", currentId);
        map.put("targetId", targetId);


        RetrofitClient.getInstance().create(ShopService.class)
                .postShowCase(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DisplayCaseFragmentViewModel.this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Reloads both lists on success, which also closes the dialog.
                            isCheck = true;
                            getShowCaseGoodsList();
                            getGainGoodsList();
                        } else {
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 删除展柜藏品
     */
    public void deleteShowCaseGoods(String showcaseItemId) {
        // No dialog is opened, and a failed response or error shows nothing and leaves the lists
        // unchanged.
        RetrofitClient.getInstance().create(ShopService.class)
                .deleteShowCaseGoods(showcaseItemId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DisplayCaseFragmentViewModel.this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // On success it marks a change and reloads both lists, so the deleted
                            // item disappears from the showcase and may reappear among the free
                            // goods.
                            isCheck = true;
                            getShowCaseGoodsList();
                            getGainGoodsList();

                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 展柜名修改
     */
    public void editShowCase(String name) {

        HashMap<String, Object> map = new HashMap<>();
        // Renames the showcase held in id.
        map.put("id", id);
        map.put("name", name);

        RetrofitClient.getInstance().create(ShopService.class)
                .updateShowCase(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DisplayCaseFragmentViewModel.this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The new name is applied locally from the argument, without fetching
                            // the showcase list again.
                            nameText.setValue(name);
                        } else {
                            // A failed rename shows the server's message as a short toast and
                            // keeps the old name.
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 展柜添加
     */
    public void addShowCase(String name) {

        HashMap<String, Object> map = new HashMap<>();
        // Creates a showcase for the current user. The new showcase's id is not read from this
        // response.
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("name", name);


        RetrofitClient.getInstance().create(ShopService.class)
                .addShowCase(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DisplayCaseFragmentViewModel.this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // After a successful add it reloads the showcase list, which selects
                            // the first showcase returned and loads its goods.
                            getShowCaseList();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // An error is only printed; no dialog or LiveData is touched.
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取展柜列表
     */
    public void getShowCaseList() {


        // Fetches all of the current user's showcases but keeps only the first as the selection.
        RetrofitClient.getInstance().create(ShopService.class)
                .getShowCaseList(UserInfoUtil.getUserID())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DisplayCaseFragmentViewModel.this)
                .subscribe(new Observer<BaseResponse<CaseListEntity>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<CaseListEntity> baseResponse) {
                        // When the list is empty, id, nameText and the goods lists keep their
                        // previous values, and no goods fetch starts.
                        if (baseResponse.isSuccess() && baseResponse.getData().getShowcaseList().size() > 0) {
                            // id is assigned before getShowCaseGoodsList runs on the next line,
                            // because that request reads it.
                            id = baseResponse.getData().getShowcaseList().get(0).getId();
                            nameText.setValue(baseResponse.getData().getShowcaseList().get(0).getName());
                            getShowCaseGoodsList();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
