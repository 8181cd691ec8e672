/*
 * Runs a display-case screen where goods move by drag and drop between a bottom strip of owned
 * goods, two big slots and a grid of at least twelve cells. initViewObservable reads the case
 * name, id and position from the arguments and asks the view model for the case contents and the
 * strip list. It then wires the drag sources, drop targets, LiveData observers and buttons. Each
 * drag carries an Intent with img, pos, tag and goodRarity extras, and the drop target reads tag
 * and pos to choose a view-model call that adds, replaces or swaps goods. The visibility of
 * llDisplay and the viewModel.isCheck flag together act as the edit-mode switch that unlocks
 * dragging and shows the close icons.
 */
package cn.dx.tideplay.ui.fragment;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.DisplayCaseAdapter;
import cn.dx.tideplay.adapter.DisplayImgAdapter;
import cn.dx.tideplay.base.BaseFragment;
import cn.dx.tideplay.databinding.FragmentDisplayCaseBinding;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.ui.shop.StorageBoxActivity;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.DisplayCaseFragmentViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the adapters and drag state that the listeners built in initViewObservable share;
 * viewModel and binding are inherited fields.
 */
public class DisplayCaseFragment extends BaseFragment<FragmentDisplayCaseBinding, DisplayCaseFragmentViewModel> {


    /**
     * Grid adapter for the case. Its data list is padded to at least 12 entries by the
     * showCaseItemList observer, so a drop on any visible grid index finds an entry even when the
     * case holds fewer goods.
     */
    DisplayCaseAdapter displayCaseAdapter;
    /**
     * Bottom strip adapter listing goods that can be placed; items with status 1 never start a
     * drag.
     */
    DisplayImgAdapter displayImgAdapter;
    /**
     * View the latest strip or grid drag was started from, used as the drag shadow source; each
     * long press there overwrites it.
     */
    View imageView;
    /**
     * Strip index of the item highlighted by the current drag, or -1 when none; it is set when a
     * strip drag starts and reset on ACTION_DRAG_ENDED by the relative container's listener.
     */
    int dragPos = -1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the layout resource id is returned; the inflater, container and saved state are not
        // consulted.
        return R.layout.fragment_display_case;
    }

    @Override
    public int initVariableId() {
        // 布局中 ViewModel 变量的 BR id
        return BR.displayCaseFragmentViewModel;
    }

    /**
     * Observers and drag handlers all reference the two adapters, so the adapters are created
     * before any observe call or listener registration below.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Missing name or id fall back to an empty string; an empty id is what the edit, display
        // and final checks treat as a case that does not exist yet.
        if (getArguments() != null) {
            viewModel.nameText.setValue(getArguments().getString("name", ""));
            viewModel.id = getArguments().getString("id", "");
            // getInt without a default yields 0 when the pos key is absent.
            viewModel.pos = getArguments().getInt("pos");
            viewModel.getShowCaseGoodsList();//获取列表
            viewModel.getGainGoodsList();
        }

        // Drop callback for the case grid. pos is the target cell. sourcePos is the source index
        // and is used as a grid index only in the tag 3 branch. The branch depends on the tag
        // stored on the target item, with the same values as the drag payload: 0 bottom strip,
        // 1 big slot 1, 2 big slot 2, 3 another grid cell.
        displayCaseAdapter = new DisplayCaseAdapter((sourcePos, pos) -> {
            //上架展示柜
            if (displayCaseAdapter.getData().get(pos).getTag() == 0) {
                // A target cell whose id is null gets strip item sourcePos added as new; a cell
                // with an id has its goods replaced through postShowCaseItem.
                if (displayCaseAdapter.getData().get(pos).getId() == null) {
                    viewModel.addShowCaseItem(sourcePos);
                } else {
                    viewModel.postShowCaseItem(sourcePos, displayCaseAdapter.getData().get(pos).getId());
                }
            } else if (displayCaseAdapter.getData().get(pos).getTag() == 3) {
                //从展示柜长按拖拽到柜子里
                viewModel.postShowCase(displayCaseAdapter.getData().get(sourcePos).getId(), displayCaseAdapter.getData().get(pos).getId());
            } else if (displayCaseAdapter.getData().get(pos).getTag() == 1) {
                //从下方展示区域拖拽到柜子里
                viewModel.postShowCase(viewModel.goodsEntity1.getValue().getId(), displayCaseAdapter.getData().get(pos).getId());
            } else if (displayCaseAdapter.getData().get(pos).getTag() == 2) {
                //从下方展示区域拖拽到柜子里
                viewModel.postShowCase(viewModel.goodsEntity2.getValue().getId(), displayCaseAdapter.getData().get(pos).getId());

            }
        });
        // Four columns, so the 12-cell minimum fills exactly three rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recyclerView.setAdapter(displayCaseAdapter);
        displayImgAdapter = new DisplayImgAdapter();
        // Five columns for the bottom strip of owned goods.
        binding.rvImg.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        binding.rvImg.setAdapter(displayImgAdapter);
        // Only the rl_img child reacts to long presses; the view id check inside the listener
        // repeats that filter.
        displayImgAdapter.addChildLongClickViewIds(R.id.rl_img);
        displayImgAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Returning false leaves the long press unconsumed, so an item with status 1
                // cannot be dragged.
                if (displayImgAdapter.getData().get(i).getStatus() == 1) {
                    return false;
                }
                if (view.getId() == R.id.rl_img) {
                    imageView = view.findViewById(R.id.rl_img);
                    ClipData.Item item;
                    // The strip payload carries img, pos as the strip index and goodRarity but no
                    // tag, so every drop target reads tag 0 and treats it as a strip item. The
                    // label is the image string and the mime type is text/plain, which each
                    // ACTION_DRAG_STARTED handler checks before accepting.
                    Intent intent = new Intent();
                    intent.putExtra("img", displayImgAdapter.getData().get(i).getImg());
                    intent.putExtra("pos", i);
                    intent.putExtra("goodRarity", displayImgAdapter.getData().get(i).getGoodRarity());
                    item = new ClipData.Item(intent);
                    String[] mimeTypes = new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN};
                    ClipData data = new ClipData(displayImgAdapter.getData().get(i).getImg(), mimeTypes, item);
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imageView);
                    // startDragAndDrop exists from API 24 (N); older devices use startDrag with
                    // the same arguments.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageView.startDragAndDrop(data, shadowBuilder, null, 0);
                    } else {
                        imageView.startDrag(data, shadowBuilder, null, 0);
                    }
                    // The dragged strip item is marked checked and dragPos records it, so the
                    // relative container can clear the mark when the drag ends anywhere.
                    displayImgAdapter.getData().get(i).setCheck(true);
                    displayImgAdapter.notifyItemChanged(i);
                    dragPos = i;
                    return true;
                }
                return false;
            }
        });

        displayCaseAdapter.addChildLongClickViewIds(R.id.rl_img);
        displayCaseAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.rl_img) {
                    // While llDisplay is visible the screen is not in edit mode, so grid cells
                    // cannot be dragged.
                    if (binding.llDisplay.getVisibility() == View.VISIBLE) {
                        return false;
                    }
                    imageView = view.findViewById(R.id.rl_img);
                    ClipData.Item item;
                    Intent intent = new Intent();
                    intent.putExtra("img", displayCaseAdapter.getData().get(i).getImg());
                    intent.putExtra("pos", i);
                    // Tag 3 tells drop targets that pos is a grid index. A grid drag leaves
                    // dragPos untouched, so its end does not alter the strip.
                    intent.putExtra("tag", 3);
                    intent.putExtra("goodRarity", displayCaseAdapter.getData().get(i).getGoodRarity());
                    item = new ClipData.Item(intent);
                    String[] mimeTypes = new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN};
                    ClipData data = new ClipData(displayCaseAdapter.getData().get(i).getImg(), mimeTypes, item);
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imageView);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageView.startDragAndDrop(data, shadowBuilder, null, 0);
                    } else {
                        imageView.startDrag(data, shadowBuilder, null, 0);
                    }
                    return true;
                }
                return false;
            }
        });
        displayCaseAdapter.addChildClickViewIds(R.id.iv_close);
        displayCaseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.iv_close) {
                    // Removes the goods in that grid cell from the case, using the cell's id.
                    viewModel.deleteShowCaseGoods(displayCaseAdapter.getData().get(i).getId());
                }

            }
        });

        // The outer container accepts every text/plain drag, so it receives ACTION_DRAG_ENDED for
        // drags that finish anywhere, including outside a drop target; it does no drop work
        // itself.
        binding.relative.setOnDragListener((v, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                case DragEvent.ACTION_DRAG_LOCATION:
                case DragEvent.ACTION_DROP:
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    //拖拽结束，取消下方物品的选中状态
                    if (dragPos != -1) {
                        // Clears the highlight set when the strip drag began, then resets dragPos
                        // so a later grid or slot drag does not touch the strip.
                        displayImgAdapter.getData().get(dragPos).setCheck(false);
                        displayImgAdapter.notifyItemChanged(dragPos);
                        dragPos = -1;
                    }
                    return true;
            }
            return false;
        });
        // Slot drags need edit mode and goods in the slot. They send tag 1 with a fixed pos of 1,
        // and drop targets take the goods id from goodsEntity1 rather than from pos.
        binding.llBigShop1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (binding.llDisplay.getVisibility() == View.VISIBLE) {
                    return false;
                }
                if (viewModel.goodsEntity1.getValue() == null) {
                    return false;
                }
                ClipData.Item item;
                Intent intent = new Intent();
                intent.putExtra("img", viewModel.goodsEntity1.getValue().getImg());
                intent.putExtra("pos", 1);
                intent.putExtra("tag", 1);
                intent.putExtra("goodRarity", viewModel.goodsEntity1.getValue().getGoodRarity());

                item = new ClipData.Item(intent);
                String[] mimeTypes = new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN};
                ClipData data = new ClipData(viewModel.goodsEntity1.getValue().getImg(), mimeTypes, item);
                // The shadow is drawn from the whole slot container, not just its image.
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.llBigShop1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.llBigShop1.startDragAndDrop(data, shadowBuilder, null, 0);
                } else {
                    binding.llBigShop1.startDrag(data, shadowBuilder, null, 0);
                }
                return true;
            }
        });
        // Same as slot 1 but sends tag 2, still with pos 1, and reads goodsEntity2.
        binding.llBigShop2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (binding.llDisplay.getVisibility() == View.VISIBLE) {
                    return false;
                }
                if (viewModel.goodsEntity2.getValue() == null) {
                    return false;
                }
                ClipData.Item item;
                Intent intent = new Intent();
                intent.putExtra("img", viewModel.goodsEntity2.getValue().getImg());
                intent.putExtra("pos", 1);
                intent.putExtra("tag", 2);
                intent.putExtra("goodRarity", viewModel.goodsEntity2.getValue().getGoodRarity());
                item = new ClipData.Item(intent);
                String[] mimeTypes = new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN};
                ClipData data = new ClipData(viewModel.goodsEntity2.getValue().getImg(), mimeTypes, item);
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.llBigShop2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.llBigShop2.startDragAndDrop(data, shadowBuilder, null, 0);
                } else {
                    binding.llBigShop2.startDrag(data, shadowBuilder, null, 0);
                }
                return true;
            }
        });


        // Drop target for big slot 1. It accepts text/plain drags and acts only on ACTION_DROP,
        // choosing by tag: 0 adds or replaces from the strip, 2 swaps with slot 2, 3 swaps with
        // grid cell pos. A tag 1 drop onto itself matches no branch and changes nothing.
        binding.llBigShop1.setOnDragListener((v, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
                // Location updates break out to the shared return true instead of returning early.
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DROP:
                    ClipData.Item item = event.getClipData().getItemAt(0);
                    CharSequence dragData = item.getIntent().getStringExtra("img");
                    // Absent extras read as goodRarity 1, pos 0 and tag 0; a strip payload has no
                    // tag, so it lands on 0.
                    int dragGoodRarity = item.getIntent().getIntExtra("goodRarity", 1);
                    int pos = item.getIntent().getIntExtra("pos", 0);
                    int tag = item.getIntent().getIntExtra("tag", 0);
                    if (tag == 0) {
                        // A slot that already holds goods with an id has them replaced by strip
                        // item pos; otherwise strip item pos is added to the case.
                        if (viewModel.goodsEntity1.getValue() != null && viewModel.goodsEntity1.getValue().getId() != null) {
                            viewModel.postShowCaseItem(pos, viewModel.goodsEntity1.getValue().getId());
                        } else {
                            viewModel.addShowCaseItem(pos);
                        }
                    } else if (viewModel.goodsEntity1.getValue() == null) {
                        // An empty slot takes goods only from the bottom strip, as the empty grid
                        // cells do. Goods already in the case dropped here stay where they are.
                    } else if (tag == 2) {
                        // Swaps slot 1's goods with slot 2's, passing both ids.
                        viewModel.postShowCase(viewModel.goodsEntity1.getValue().getId(), viewModel.goodsEntity2.getValue().getId());
                    } else if (tag == 3) {
                        // pos is the grid index carried by a tag 3 payload and indexes the padded
                        // grid list.
                        viewModel.postShowCase(viewModel.goodsEntity1.getValue().getId(), displayCaseAdapter.getData().get(pos).getId());
                    }

                    break;
                default:
                    return false;
            }
            return true;
        });
        // Mirror of slot 1 with the roles reversed: tag 1 swaps with slot 1, tag 3 with grid cell
        // pos, and a tag 2 drop onto itself does nothing.
        binding.llBigShop2.setOnDragListener((v, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DROP:
                    ClipData.Item item = event.getClipData().getItemAt(0);
                    CharSequence dragData = item.getIntent().getStringExtra("img");
                    int dragGoodRarity = item.getIntent().getIntExtra("goodRarity", 1);
                    int pos = item.getIntent().getIntExtra("pos", 0);
                    int tag = item.getIntent().getIntExtra("tag", 0);
                    if (tag == 0) {
                        if (viewModel.goodsEntity2.getValue() != null && viewModel.goodsEntity2.getValue().getId() != null) {
                            viewModel.postShowCaseItem(pos, viewModel.goodsEntity2.getValue().getId());
                        } else {
                            viewModel.addShowCaseItem(pos);
                        }
                    } else if (viewModel.goodsEntity2.getValue() == null) {
                        // Same as slot 1: an empty slot ignores goods already in the case.
                    } else if (tag == 1) {
                        viewModel.postShowCase(viewModel.goodsEntity2.getValue().getId(), viewModel.goodsEntity1.getValue().getId());
                    } else if (tag == 3) {
                        viewModel.postShowCase(viewModel.goodsEntity2.getValue().getId(), displayCaseAdapter.getData().get(pos).getId());
                    }

                    break;
                default:
                    return false;
            }
            return true;
        });
        // Marks each returned entry as holding goods and copies the current edit flag, so a
        // refresh during edit mode keeps the cells checked. It then pads the same list with empty
        // StorageEntity cells up to 12; for example 5 goods gain 7 padding cells, while 12 or more
        // gain none.
        viewModel.showCaseItemList.observe(this, showCaseEntityList -> {
            for (int i = 0; i < showCaseEntityList.size(); i++) {
                showCaseEntityList.get(i).setHasGoods(true);
                showCaseEntityList.get(i).setCheck(viewModel.isCheck);
            }
            if (showCaseEntityList.size() < 12) {
                int num = 12 - showCaseEntityList.size();
                for (int i = 0; i < num; i++) {
                    StorageEntity storageEntity = new StorageEntity();
                    storageEntity.setHasGoods(false);
                    showCaseEntityList.add(storageEntity);
                }
            }
            // The grid indexes used by the drop and click handlers refer to this padded list.
            displayCaseAdapter.setNewInstance(showCaseEntityList);
        });

        viewModel.gainGoodsList.observe(this, gainGoodsList -> {
            // Empties the current strip data first, then installs the new list.
            displayImgAdapter.getData().clear();
            displayImgAdapter.setNewInstance(gainGoodsList);
        });
        viewModel.goodsEntity1.observe(this, goodsEntity -> {
            // Null means an empty slot, so the background, image and close icon are all hidden.
            // Otherwise the close icon follows isCheck and the image loads with a placeholder.
            if (goodsEntity == null) {
                binding.llBigShop1.setBackgroundResource(R.color.transparent);
                binding.ivBigShop1.setVisibility(View.GONE);
                binding.ivClose1.setVisibility(View.GONE);
            } else {
                binding.ivBigShop1.setVisibility(View.VISIBLE);
                binding.ivClose1.setVisibility(viewModel.isCheck ? View.VISIBLE : View.GONE);
                binding.llBigShop1.setBackgroundResource(R.drawable.iv_display_goods_white_bg);
                GlideLoadUtils.loadImage(getContext(), goodsEntity.getImg(), R.drawable.iv_goods_example, binding.ivBigShop1);
            }
        });

        // Same rendering as slot 1, driven by goodsEntity2.
        viewModel.goodsEntity2.observe(this, goodsEntity -> {
            if (goodsEntity == null) {
                binding.ivClose2.setVisibility(View.GONE);
                binding.llBigShop2.setBackgroundResource(R.color.transparent);
                binding.ivBigShop2.setVisibility(View.GONE);
            } else {
                binding.ivBigShop2.setVisibility(View.VISIBLE);
                binding.ivClose2.setVisibility(viewModel.isCheck ? View.VISIBLE : View.GONE);
                binding.llBigShop2.setBackgroundResource(R.drawable.iv_display_goods_white_bg);
                GlideLoadUtils.loadImage(getContext(), goodsEntity.getImg(), R.drawable.iv_goods_example, binding.ivBigShop2);
            }
        });
        // The icon is hidden at once, then slot 1's goods are deleted by id. The icon is shown
        // only while goodsEntity1 holds a value, which is why getValue is dereferenced without a
        // check.
        binding.ivClose1.setOnClickListener(v -> {
            binding.ivClose1.setVisibility(View.GONE);
            viewModel.deleteShowCaseGoods(viewModel.goodsEntity1.getValue().getId());
            // Reports the click to the Sensors Data analytics helper; each click handler here ends
            // the same way.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same as slot 1's close icon, acting on goodsEntity2.
        binding.ivClose2.setOnClickListener(v -> {
            binding.ivClose2.setVisibility(View.GONE);
            viewModel.deleteShowCaseGoods(viewModel.goodsEntity2.getValue().getId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvBox.setOnClickListener(v -> {
            startActivity(StorageBoxActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivEdit.setOnClickListener(v -> {
            // The dialog hands back the entered text; an empty id creates a case, otherwise the
            // existing case is renamed.
            DialogUtil.showAddShowCaseDialog(getActivity(), text -> {
                if (viewModel.id.isEmpty()) {//添加展示柜
                    viewModel.addShowCase(text);
                } else {//修改
                    viewModel.editShowCase(text);
                }

            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.llDisplay.setOnClickListener(v -> {
            // With no case id, this button only offers to create a case and does not enter edit
            // mode.
            if (viewModel.id.isEmpty()) {
                DialogUtil.showAddShowCaseDialog(getActivity(), text -> {
                    viewModel.addShowCase(text);
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Enters edit mode. The bottom panel slides in, llDisplay hides (which unlocks
            // dragging), grid cells are marked checked, and filled big slots show their close
            // icons. viewModel.isCheck is set so later list updates keep the close icons.
            viewModel.isCheck = true;
            binding.llBottom.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.trans_dialog_in_anim));
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.llDisplay.setVisibility(View.GONE);
            binding.llBottomButton.setVisibility(View.GONE);
            // Every cell, padding cells included, is marked checked, then the whole grid is
            // redrawn.
            for (int i = 0; i < displayCaseAdapter.getData().size(); i++) {
                displayCaseAdapter.getData().get(i).setCheck(true);
            }
            displayCaseAdapter.notifyDataSetChanged();
            if (viewModel.goodsEntity1.getValue() != null) {
                binding.ivClose1.setVisibility(View.VISIBLE);
            }
            if (viewModel.goodsEntity2.getValue() != null) {
                binding.ivClose2.setVisibility(View.VISIBLE);
            }
            //延迟500ms获取binding.llBottom高度，作为滚动区域的底部边距
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The scroll view gets new LinearLayout params at match_parent width, with a
                    // bottom margin equal to the bottom panel's measured height, so the grid can
                    // scroll clear of the panel.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.setMargins(0, 0, 0, binding.llBottom.getHeight());
                    binding.scroll.setLayoutParams(param);
                }
            }, 500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Reverses edit mode: slides the panel out and shows llDisplay again, which locks
        // dragging. It hides both close icons and clears isCheck and every cell's check. The
        // scroll margin is reset to a fixed 64dp at wrap_content width.
        binding.ivCloseBottom.setOnClickListener(v -> {
            binding.llBottom.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.trans_dialog_out_anim));
            binding.llBottom.setVisibility(View.GONE);
            binding.llDisplay.setVisibility(View.VISIBLE);
            binding.llBottomButton.setVisibility(View.VISIBLE);
            binding.ivClose1.setVisibility(View.GONE);
            binding.ivClose2.setVisibility(View.GONE);
            viewModel.isCheck = false;
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, Util.dp2px(getActivity(), 64));
            binding.scroll.setLayoutParams(param);
            for (int i = 0; i < displayCaseAdapter.getData().size(); i++) {
                displayCaseAdapter.getData().get(i).setCheck(false);
            }
            displayCaseAdapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Creation time is the sort that starts out selected.
        binding.tvTime.setSelected(true);
        binding.tvTime.setOnClickListener(v -> {
            showDialog();
            binding.tvTime.setSelected(true);
            binding.tvQuality.setSelected(false);
            binding.tvValue.setSelected(false);
            // Sets the sort key to creation time and reloads only the strip list; the value sort
            // below works the same way with unitPrice.
            viewModel.type = "createTime";
            viewModel.getGainGoodsList();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvQuality.setOnClickListener(v -> {
            //暂不做 质量排序
            binding.tvTime.setSelected(false);
            binding.tvQuality.setSelected(true);
            binding.tvValue.setSelected(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvValue.setOnClickListener(v -> {
            showDialog();
            binding.tvTime.setSelected(false);
            binding.tvQuality.setSelected(false);
            binding.tvValue.setSelected(true);
            viewModel.type = "unitPrice";
            viewModel.getGainGoodsList();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A case with no id hides both big slots and publishes an empty list, which the observer
        // pads to 12 empty cells.
        if (viewModel.id.isEmpty()) {
            binding.llBigShop1.setVisibility(View.GONE);
            binding.llBigShop2.setVisibility(View.GONE);
            viewModel.showCaseItemList.setValue(new ArrayList<>());
        }
    }


    /**
     * Reloads only the case contents, leaving the strip list as it is; public so code outside this
     * fragment can refresh the case.
     */
    public void onLoadData() {

        viewModel.getShowCaseGoodsList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus after the base class teardown has
        // run.
        EventBus.getDefault().unregister(this); // 解绑
    }
}
