/*
 * Shows the member's stored goods as a four-column grid and, when status is 1, runs a
 * pack-and-ship flow over them. initViewObservable reads status and saleType from the arguments,
 * wires the adapter and the view model observers, then loads the list. setOnclick wires the sort
 * tabs, the sale-type filter, the pack toggle and the select-all and confirm buttons. Pack mode is
 * held in the Boolean tag on iv1 and in isListCheck, and each chosen cell carries its count in
 * checkNum. Confirming leads through address choice, a postage check, optional WeChat or Alipay
 * payment and delivery creation, each step started by the previous step's LiveData emission.
 */
package cn.dx.tideplay.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.AddressAdapter;
import cn.dx.tideplay.adapter.StorageBoxAdapter;
import cn.dx.tideplay.base.BaseFragment;
import cn.dx.tideplay.databinding.FragmentStorageBinding;
import cn.dx.tideplay.entity.AddressEntity;
import cn.dx.tideplay.entity.DeliveryGoodsBean;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.entity.WXPayEntity;
import cn.dx.tideplay.event.WXPayEvent;
import cn.dx.tideplay.network.AuthResult;
import cn.dx.tideplay.network.PayResult;
import cn.dx.tideplay.ui.shop.DXAppreciateActivity;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.utils.DisPlayUtils;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.StorageViewModel;
import cn.dx.tideplay.widget.MorePopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StorageBoxFragment extends BaseFragment<FragmentStorageBinding, StorageViewModel> {

    /**
     * Grid adapter whose data mixes real goods and padding entries; entries with hasGoods set are
     * the padding cells, which taps and the delivery list ignore.
     */
    StorageBoxAdapter storageBoxAdapter;
    /**
     * Rebuilt on each filter tap, so the dismiss call in its callback closes the window opened by
     * that same tap.
     */
    MorePopupWindow popupWindow;
    /**
     * Views slid out by showSectorMenu and back by closeSectorMenu; a view's index decides how far
     * it moves.
     */
    private List<LinearLayout> menuViews = new ArrayList<>();
    /**
     * Slide step in pixels, from 68 dp; the view at index i in menuViews moves radius * (i + 1).
     */
    private int radius;
    /**
     * True once any cell has been chosen for packing; iv3 only asks for addresses while it is
     * true, and showSectorMenu resets it to false.
     */
    boolean isListCheck;
    AddressAdapter addressAdapter;
    MaterialDialog addressListDialog, addAddressDialog;
    /**
     * Index into addressAdapter's data of the chosen address; read when confirming, when no
     * postage is owed, and after a paid order succeeds.
     */
    public int addressPos;
    MaterialDialog addressDialog;
    /**
     * Created in registerWeChatPay at the start of initViewObservable and used to send the WeChat
     * pay request.
     */
    private IWXAPI wxapi;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_storage;
    }

    @Override
    public int initVariableId() {
        return BR.storageViewModel;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // WeChat and EventBus registration come first, so wxapi exists before payOrderInfo can
        // emit and WXPayEvent posts reach onEvent; onDestroy undoes the EventBus registration.
        registerWeChatPay();
        EventBus.getDefault().register(this);
        storageBoxAdapter = new StorageBoxAdapter();
        // Four columns, which the padding in the goodsList observer rounds rows up to.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recyclerView.setAdapter(storageBoxAdapter);

        radius = Util.dp2px(getActivity(), 68);
        // status defaults to 1 and saleType to 0 (all) when the argument is absent. getArguments()
        // must not be null here.
        viewModel.status = getArguments().getInt("status", 1);
        viewModel.saleType = getArguments().getInt("saleType", 0);

        // For any status other than 1, lists sort by delivery time, the pack button iv1 is hidden
        // but keeps its space, and the filter row is removed, so pack mode cannot be entered.
        if (viewModel.status != 1) {
            viewModel.orderByColumn = "deliveryTime";
            binding.iv1.setVisibility(View.INVISIBLE);
            binding.iv4.setVisibility(View.GONE);
            binding.tvBottom.setVisibility(View.VISIBLE);
            binding.llFilter.setVisibility(View.GONE);
        }

        viewModel.goodsList.observe(this, goodsList -> {
            // 用空格子补满列表
            if (goodsList.size() < 20) {
                // Below 20 entries the list is topped up to 20, for example 7 goods get 13 padding
                // cells; otherwise padding fills out the last row of four, for example 22 goods
                // get 4 - 22 % 4 = 2 and become 24. The emitted list itself is changed before it
                // reaches the adapter.
                int count = 20 - goodsList.size();
                for (int i = 0; i < count; i++) {
                    StorageEntity entity = new StorageEntity();
                    entity.setHasGoods(true);
                    goodsList.add(entity);
                }
            } else {
                int count = 4 - goodsList.size() % 4;
                for (int i = 0; i < count; i++) {
                    StorageEntity entity = new StorageEntity();
                    entity.setHasGoods(true);
                    goodsList.add(entity);
                }
            }
            storageBoxAdapter.setList(goodsList);
        });
        menuViews.add(binding.iv2);
        menuViews.add(binding.iv3);
        binding.tvSaleType.setSelected(true);
        // Logs the first visible position on each scroll state change; the cast holds because
        // GridLayoutManager extends LinearLayoutManager.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("findFirs", ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + "");
            }
        });
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations turned off above, notifyItemChanged after each tap redraws the
        // cell without the default cross-fade. Both child views report through the one listener
        // below.
        storageBoxAdapter.addChildClickViewIds(R.id.iv_close);
        storageBoxAdapter.addChildClickViewIds(R.id.relative);
        storageBoxAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps on padding cells do nothing.
            if (storageBoxAdapter.getData().get(position).isHasGoods()) return;
            if (view.getId() == R.id.iv_close) {
                // Removes one unit: at zero the cell is unchecked, then every real cell is
                // scanned, so the confirm button stays lit while any of them is still checked.
                int num = storageBoxAdapter.getData().get(position).getCheckNum();
                int nums = num - 1;
                if (nums == 0) {
                    storageBoxAdapter.getData().get(position).setCheck(false);
                }
                storageBoxAdapter.getData().get(position).setCheckNum(nums);
                storageBoxAdapter.notifyItemChanged(position);
                //判断是否有一个需要勾选上
                boolean check = false;
                for (int i = 0; i < storageBoxAdapter.getData().size(); i++) {
                    if (!storageBoxAdapter.getData().get(i).isHasGoods() && storageBoxAdapter.getData().get(i).isCheck()) {
                        check = true;
                    }
                }
                //赋值
                if (check) {
                    isListCheck = true;
                    binding.iv3.setBackground(getResources().getDrawable(R.drawable.iv_store_sure_bg));
                    binding.tvConfirm.setTextColor(getResources().getColor(R.color.white));
                    binding.ivConfirm.setBackground(getResources().getDrawable(R.drawable.icon_box_confirm_select));
                } else {
                    isListCheck = false;
                    binding.tvConfirm.setTextColor(getResources().getColor(R.color.white66));
                    binding.ivConfirm.setBackground(getResources().getDrawable(R.drawable.icon_box_confirm_grey));
                    binding.iv3.setBackground(getResources().getDrawable(R.drawable.iv_black_store_default_bg));
                }
            } else if (view.getId() == R.id.relative) {
                // In pack mode, meaning the iv1 tag is true, a tap adds one unit up to the cell's
                // num, with a toast at the limit. Outside pack mode it opens the goods detail
                // dialog.
                if (viewModel.status == 1) {
                    Boolean packing = (Boolean) binding.iv1.getTag();
                    if (packing != null && packing) {
                        int num = storageBoxAdapter.getData().get(position).getCheckNum();
                        int nums = num + 1;
                        if (nums > storageBoxAdapter.getData().get(position).getNum()) {
                            ToastUtils.showShort("最大数量");
                        } else {
                            storageBoxAdapter.getData().get(position).setCheckNum(nums);
                            storageBoxAdapter.getData().get(position).setCheck(true);
                            storageBoxAdapter.notifyItemChanged(position);
                        }
                        // The confirm button is lit after every pack-mode tap, including one that
                        // hit the limit.
                        isListCheck = true;

                        binding.iv3.setBackground(getResources().getDrawable(R.drawable.iv_store_sure_bg));
                        binding.tvConfirm.setTextColor(getResources().getColor(R.color.white));
                        binding.ivConfirm.setBackground(getResources().getDrawable(R.drawable.icon_box_confirm_select));
                    } else {
                        viewModel.getRelateGoodsDetails(storageBoxAdapter.getData().get(position).getGoodsId());
                    }
                } else if (viewModel.status == 2) {
                    viewModel.getRelateGoodsDetails(storageBoxAdapter.getData().get(position).getGoodsId());
                } else if (viewModel.status == 3) {
                    viewModel.postOrderDes(storageBoxAdapter.getData().get(position).getDeliveryId());
                }
            }
        });

        viewModel.orderDesEntity.observe(this, orderDes -> {
            // The current status is passed along with the order details.
            DialogUtil.showOrderDetailsDialog(getActivity(), orderDes, viewModel.status);
        });
        viewModel.goodsEntity.observe(this, goods -> {
            // A null goods value shows no dialog.
            if (goods != null) {
                DialogUtil.showStorageDetailsDialog(getActivity(), goods);
            }
        });

        // A long press in pack mode selects the cell's whole quantity at once; returning true
        // consumes the press outside pack mode as well.
        storageBoxAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            Boolean packing = (Boolean) binding.iv1.getTag();
            if (packing != null && packing) {
                int num = storageBoxAdapter.getData().get(position).getNum();
                storageBoxAdapter.getData().get(position).setCheckNum(num);
                storageBoxAdapter.getData().get(position).setCheck(true);
                storageBoxAdapter.notifyItemChanged(position);
                isListCheck = true;
            }
            return true;
        });
        viewModel.postageStr.observe(this, it -> {
            if (it == null) {
                // A null postage string means no postage is owed, so the delivery is created at
                // once for the address at addressPos. This needs the address dialog to have been
                // built, so that addressAdapter and addressListDialog exist.
                viewModel.postCreateDelivery(addressAdapter.getData().get(addressPos).getId());
                addressListDialog.dismiss();
            } else {
                // A non-null string is shown in a postage dialog. Confirming with "right" opens a
                // payment dialog for freightAmount, which must parse as a double or parseDouble
                // throws; a non-empty choice becomes payType before postOrder.
                DialogUtil.showPostageDialog(getActivity(), it, type -> {
                    if (type.equals("right")) {
                        DialogUtil.showPaySureDialog(getActivity(), Double.parseDouble(viewModel.freightAmount), 1, type2 -> {
                            if (type2.isEmpty()) return;
                            else {
                                viewModel.payType = type2;
                                viewModel.postOrder();
                            }
                        });
                    }
                });
            }
        });
        // After a delivery succeeds, the list is reloaded and pack mode is closed, which also
        // resets the iv1 tag and enables the sort and filter buttons again.
        viewModel.deliverySuccess.observe(this, success -> {
            if (success) {
                viewModel.getOrderListByMember();
                closeSectorMenu();
            }
        });
        viewModel.payOrderInfo.observe(this, it -> {
            // An empty order string is ignored. With payType "2" the JSON is mapped field by field
            // into a WeChat PayReq and sent through wxapi; with payType "1" it goes to Alipay. Any
            // other payType does nothing.
            if (it.isEmpty()) return;
            else {
                if (viewModel.payType.equals("2")) {
                    WXPayEntity entity = new Gson().fromJson(it, WXPayEntity.class);
                    PayReq request = new PayReq();
                    request.appId = entity.getAppid();
                    request.partnerId = entity.getPartnerid();
                    request.prepayId = entity.getPrepayid();
                    request.packageValue = entity.getPackageValue();
                    request.nonceStr = entity.getNoncestr();
                    request.timeStamp = entity.getTimestamp();
                    request.sign = entity.getSign();
                    wxapi.sendReq(request);
                } else if (viewModel.payType.equals("1")) {
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own
                    // thread and hands the result map to mHandler under SDK_PAY_FLAG to get back
                    // to the handler's thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
                            Map<String, String> result = alipay.payV2(it, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 在子线程中调用支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        });
        viewModel.successOrder.observe(this, it -> {
            if (it) {
                // After a paid order succeeds, the delivery is created for the same address index
                // and the address dialog is closed, the same as the no-postage branch of
                // postageStr.
                viewModel.postCreateDelivery(addressAdapter.getData().get(addressPos).getId());
                addressListDialog.dismiss();
            }
        });
        // The first load comes after every observer is attached, so its result reaches the
        // goodsList observer.
        viewModel.getOrderListByMember();
        setOnclick();
    }

    /**
     * Public refresh; for status 1 it leaves pack mode first, then reloads.
     */
    public void getData() {
        if (viewModel.status == 1) closeSectorMenu();
        viewModel.getOrderListByMember();
    }


    private void setOnclick() {
        // The three sort tabs are exclusive: each sets orderByColumn, marks itself selected and
        // the other two unselected, then reloads. The first tab clears the sort column for status
        // 1 and restores deliveryTime order otherwise, as set in initViewObservable.
        binding.tvSaleType.setOnClickListener(v -> {
            if (viewModel.status == 1)viewModel.orderByColumn = "";
            else  viewModel.orderByColumn = "deliveryTime";
            binding.tvSaleType.setSelected(true);
            binding.tvSaleType1.setSelected(false);
            binding.tvSaleType2.setSelected(false);
            viewModel.getOrderListByMember();
        });
        binding.tvSaleType1.setOnClickListener(v -> {
            viewModel.orderByColumn = "goodRarity";
            binding.tvSaleType.setSelected(false);
            binding.tvSaleType1.setSelected(true);
            binding.tvSaleType2.setSelected(false);
            viewModel.getOrderListByMember();
        });
        binding.tvSaleType2.setOnClickListener(v -> {
            viewModel.orderByColumn = "unitPrice";
            binding.tvSaleType.setSelected(false);
            binding.tvSaleType1.setSelected(false);
            binding.tvSaleType2.setSelected(true);
            viewModel.getOrderListByMember();
        });

        //出售类型
        binding.tvFilter.setOnClickListener(v -> {
            // Menu indexes 1, 2 and 3 set saleType to 0, 1 and 2 with the matching label; any
            // other index leaves saleType as it was but still reloads and dismisses.
            popupWindow = new MorePopupWindow(getActivity(), index -> {
                if (index == 1) {
                    viewModel.saleType = 0;
                    binding.tvFilter.setText("全部");
                } else if (index == 2) {
                    viewModel.saleType = 1;
                    binding.tvFilter.setText("现货");
                } else if (index == 3) {
                    viewModel.saleType = 2;
                    binding.tvFilter.setText("预售");
                }
                viewModel.getOrderListByMember();
                popupWindow.dismiss();
            });
            popupWindow.showAsDropDown(v, -50, 50);
        });

        binding.iv4.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Opens DXAppreciateActivity with the extra pos set to 3.
            intent.putExtra("pos", 3);
            intent.setClass(getActivity(), DXAppreciateActivity.class);
            startActivity(intent);
        });

        //打开收纳盒
        binding.iv1.setOnClickListener(v -> {
            // The iv1 tag is null before first use and counts as off. Turning on sets the tag,
            // slides out iv2 and iv3, disables sort and filter, and marks every cell selectable.
            // Turning off closes the menu and clears check, select and checkNum on every cell.
            Boolean packing = (Boolean) binding.iv1.getTag();
            if (packing != null && packing) {
                binding.tvSaleType.setEnabled(true);
                binding.tvSaleType1.setEnabled(true);
                binding.tvSaleType2.setEnabled(true);
                binding.tvFilter.setEnabled(true);

                closeSectorMenu();
                //取消
                for (int i = 0; i < storageBoxAdapter.getData().size(); i++) {
                    storageBoxAdapter.getData().get(i).setCheck(false);
                    storageBoxAdapter.getData().get(i).setSelect(false);
                    storageBoxAdapter.getData().get(i).setCheckNum(0);
                }
                storageBoxAdapter.notifyDataSetChanged();
            } else {
                binding.iv1.setTag(true);
                showSectorMenu();
                //出售类型
                binding.tvSaleType.setEnabled(false);
                binding.tvSaleType1.setEnabled(false);
                binding.tvSaleType2.setEnabled(false);
                binding.tvFilter.setEnabled(false);
                //显示可选
                for (int i = 0; i < storageBoxAdapter.getData().size(); i++) {
                    storageBoxAdapter.getData().get(i).setSelect(true);
                }
                storageBoxAdapter.notifyDataSetChanged();
            }
        });

        binding.iv2.setOnClickListener(v -> {
            //全选
            for (int i = 0; i < storageBoxAdapter.getData().size(); i++) {
                storageBoxAdapter.getData().get(i).setCheck(true);
                storageBoxAdapter.getData().get(i).setCheckNum(storageBoxAdapter.getData().get(i).getNum());
            }
            storageBoxAdapter.notifyDataSetChanged();
            isListCheck = true;

            binding.iv3.setBackground(getResources().getDrawable(R.drawable.iv_store_sure_bg));
            binding.tvConfirm.setTextColor(getResources().getColor(R.color.white));
            binding.ivConfirm.setBackground(getResources().getDrawable(R.drawable.icon_box_confirm_select));
        });

        //打包二次确定发货
        binding.iv3.setOnClickListener(v -> {
            if (isListCheck) {
                // Clearing addressListDialog makes the next addressList emission build a fresh
                // dialog. While addressListDialog is set, later emissions only refresh the open list.
                addressListDialog = null;
                viewModel.getAddressList();
            } else {
                ToastUtils.showShort("未选择商品");
            }
        });
        viewModel.addressList.observe(this, addressList -> {
            if (addressListDialog != null) {
                addressAdapter.setNewInstance(addressList);
                addressAdapter.notifyDataSetChanged();
            } else {
                showAddressDialog(getContext(), addressList);
            }
        });

    }

    /**
     * Builds the WeChat API handle for the activity and registers the app id; the false argument
     * turns off signature checking in createWXAPI.
     */
    private void registerWeChatPay() {
        wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        wxapi.registerApp("YOUR_WX_APP_ID");
    }

    public void showAddressDialog(Context context, List<AddressEntity> addressList) {
        // Builds the address dialog and stores it in addressListDialog and its adapter in
        // addressAdapter, which the postageStr and successOrder observers later read together with
        // addressPos.
        addressListDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_address, false)
                .cancelable(true)
                .build();
        TextView tv_sure = (TextView) addressListDialog.findViewById(R.id.tv_sure);//发货
        TextView tv_add = (TextView) addressListDialog.findViewById(R.id.tv_add);//添加地址
        ImageView iv_close = (ImageView) addressListDialog.findViewById(R.id.iv_close);//关闭
        RecyclerView recyclerView = (RecyclerView) addressListDialog.findViewById(R.id.recyclerView);
        addressAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(addressAdapter);

        // A new dialog starts on the first address, which is shown checked whenever the list is not
        // empty.
        addressPos = 0;
        if (addressList.size() > 0) {
            addressList.get(0).setCheck(true);
        }
        addressAdapter.setList(addressList);
        // Tapping an address moves addressPos to it and checks only that row.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            addressPos = position;
            for (int i = 0; i < addressAdapter.getData().size(); i++) {
                if (i == position) {
                    addressAdapter.getData().get(i).setCheck(true);
                } else {
                    addressAdapter.getData().get(i).setCheck(false);
                }
                addressAdapter.notifyDataSetChanged();
            }
        });
        tv_add.setOnClickListener(v -> {
            // A new address goes to viewModel.addAddress and the add dialog closes; if addressList
            // then emits again, its observer refreshes this dialog's list because
            // addressListDialog is set.
            addAddressDialog = DialogUtil.showAddAddressDialog(context, null, entity -> {
                //添加地址传参
                viewModel.addAddress((AddressEntity) entity);
                addAddressDialog.dismiss();
            });
        });
        tv_sure.setOnClickListener(v -> {
            // Confirming needs at least one address, then a second confirmation for the chosen
            // one.
            if (addressAdapter.getData().isEmpty()) {
                ToastUtils.showShort("请添加收货地址");
                return;
            }
            //二次确定发货
            DialogUtil.showReconfirmationShipmentDialog(context, addressAdapter.getData().get(addressPos), type -> {
                if (type.equals("right")) {
                    //请求打包接口
                    if (!TextUtils.isEmpty(addressAdapter.getData().get(addressPos).getId())) {
                        viewModel.goodsIdList.clear();
                        viewModel.deliveryGoodsBeanList.clear();
                        for (int i = 0; i < storageBoxAdapter.getData().size(); i++) {
                            if (storageBoxAdapter.getData().get(i).isCheck() && !storageBoxAdapter.getData().get(i).isHasGoods()) {
                                DeliveryGoodsBean deliveryGoodsBean = new DeliveryGoodsBean();
                                deliveryGoodsBean.setDeliveryQuantity(storageBoxAdapter.getData().get(i).getCheckNum());
                                deliveryGoodsBean.setGoodsNumber(storageBoxAdapter.getData().get(i).getGoodsNumber());
                                viewModel.deliveryGoodsBeanList.add(deliveryGoodsBean);
                                viewModel.goodsIdList.add(storageBoxAdapter.getData().get(i).getGoodsId());
                            }
                        }
                    }

                    viewModel.postDeliveryIsNeedPayPostage();
                }
            });
        });
        iv_close.setOnClickListener(v -> {
            addressListDialog.dismiss();
        });
        Window window = addressListDialog.getWindow();
        // Width is the screen width less 200 pixels; height is 556 dp converted by Util.dp2px.
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, Util.dp2px(getActivity(), 556));
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        if (addressListDialog != null) {
            addressListDialog.show();
        }
    }


    /**
     * 显示PopupWindow
     *
     * @param view
     */
    private void showPopUpWindow(View view) {
        // Expects popupWindow to be built already; on dismiss, the activity window goes back to
        // full opacity.
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha((AppCompatActivity) getActivity(), 1f);
            }
        });
    }


    /**
     * 给view设置 透明度
     *
     * @param act
     * @param bgAlpha
     */
    public static void setBackgroundAlpha(AppCompatActivity act, float bgAlpha) {
// 调整透明度
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        // The alpha applies to the whole activity window, where 1f is opaque; the change takes
        // effect only once written back with setAttributes.
        lp.alpha = bgAlpha;
        act.getWindow().setAttributes(lp);
    }


    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay pay result map, SDK_AUTH_FLAG an
     * auth result map read through AuthResult.
     */
    private final int SDK_AUTH_FLAG = 2;
    private final int SDK_PAY_FLAG = 1;


    /**
     * Built with the no-argument Handler constructor while the fragment is constructed, so it uses
     * that thread's looper and handles its messages there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);//初始化支付结果
                    payResult.getResult();
                    // Only a resultStatus of "9000" counts as paid and leads to getOrderPay.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        viewModel.getOrderPay();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShort("授权账号成功");
                    } else {
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                }
            }
        }
    };

    @Subscribe
    public void onEvent(WXPayEvent event) {
        viewModel.getOrderPay();
    }

    //注销
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewObservable.
        EventBus.getDefault().unregister(this);
    }


    private void showSectorMenu() {
        // Switches labels and icons to pack mode, shows iv2 and iv3 and sets the confirm button
        // back to its grey state. Each view in menuViews then slides down by radius * (i + 1) over
        // 500 ms, so iv2 moves one step and iv3 two; the x translation stays 0.
        binding.tv1.setText("取消");
        binding.tvBottom.setText("点击选择需要打包的商品");
        binding.tvBottom.setVisibility(View.VISIBLE);
        binding.ivClose.setBackground(getResources().getDrawable(R.drawable.icon_box_cancel));
        binding.iv2.setVisibility(View.VISIBLE);
        binding.iv3.setVisibility(View.VISIBLE);

        //确定恢复原始状态
        isListCheck = false;
        binding.tvConfirm.setTextColor(getResources().getColor(R.color.white66));
        binding.ivConfirm.setBackground(getResources().getDrawable(R.drawable.icon_box_confirm_grey));
        binding.iv3.setBackground(getResources().getDrawable(R.drawable.iv_black_store_default_bg));
        for (int i = 0; i < menuViews.size(); i++) {
            PointF pointF = new PointF();
            // menuViews must hold at least two views, because with one, size() - 1 is 0 and the
            // integer division throws. With the two views here, the logged angles are 0 and 90.
            Log.d("showSectorMenu", "angle=" + (90 / (menuViews.size() - 1) * i));
            pointF.x = 0;
            pointF.y = radius * (i + 1);
            Log.d("showSectorMenu", pointF.toString());
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(menuViews.get(i), "translationX", 0f, -pointF.x);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(menuViews.get(i), "translationY", 0f, pointF
                    .y);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.play(animatorX).with(animatorY);
            animatorSet.start();
        }
    }


    private void closeSectorMenu() {
        // Leaving pack mode sets the iv1 tag false, enables sort and filter, restores labels and
        // icon, and slides the views back up from the same offsets over 500 ms. Cell checks are
        // not cleared here; the cancel branch of the iv1 listener does that.
        binding.iv1.setTag(false);
        binding.tvSaleType.setEnabled(true);
        binding.tvSaleType1.setEnabled(true);
        binding.tvSaleType2.setEnabled(true);
        binding.tvFilter.setEnabled(true);
        binding.tv1.setText("打包发货");
        binding.tvBottom.setVisibility(View.GONE);
        binding.tvBottom.setText("点击商品查看订单详情");
        binding.ivClose.setBackground(getResources().getDrawable(R.drawable.icon_box_pack));
        for (int i = 0; i < menuViews.size(); i++) {
            PointF pointF = new PointF();
            Log.d("closeSectorMenu", "angle=" + (90 / (menuViews.size() - 1) * i));
            pointF.x = 0;
            pointF.y = radius * (i + 1);
            Log.d("closeSectorMenu", pointF.toString());
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(menuViews.get(i), "translationX", -pointF.x
                    , 0f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(menuViews.get(i), "translationY",
                    pointF.y, 0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.play(animatorX).with(animatorY);
            animatorSet.start();
        }
        // Hiding is posted 300 ms later, before the 500 ms slide ends, so iv2 and iv3 disappear
        // partway back.
        new Handler().postDelayed(() -> {
            binding.iv2.setVisibility(View.GONE);
            binding.iv3.setVisibility(View.GONE);
        }, 300);
    }
}
