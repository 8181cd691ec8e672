/*
 * Builds search results as stacked sections, each row holding a titled block with its own nested
 * vertical list drawn by SearchGoodsAdapter. A row shows only the first non-empty category list of
 * its SearchListEntity, checked in a fixed order, and writes that category's code back onto the
 * entity with setType. Tapping a nested item sends a SearchResultClick event through the
 * SensorsData SDK, carrying the keyword stored by setKey_word and the item's rank, id and name. It
 * then opens the detail screen for that category with the item id, so setKey_word should be called
 * before results can be clicked.
 */
package cn.dx.tideplay.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.SearchEntity;
import cn.dx.tideplay.entity.SearchListEntity;
import cn.dx.tideplay.ui.shop.BarterForBarterDetailsActivity;
import cn.dx.tideplay.ui.shop.DXAppreciateDetailsActivity;
import cn.dx.tideplay.ui.shop.HolePlayActivity;
import cn.dx.tideplay.ui.shop.ShopDetailsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchListAdapter extends BaseQuickAdapter<SearchListEntity, BaseViewHolder> {


    public SearchListAdapter() {
        super(R.layout.item_search_list);
    }
    /**
     * Search keyword and how it was entered; every click listener reads them at click time, so a
     * later setKey_word call also affects rows already bound.
     */
    String key_word,key_word_type;
    public void setKey_word(String key_word,String key_word_type){
        this.key_word = key_word;
        this.key_word_type = key_word_type;
    }
    @Override
    protected void convert(BaseViewHolder holder, SearchListEntity section) {
        TextView tv_more = holder.getView(R.id.tv_more);
        TextView tvTitle = holder.getView(R.id.tv_title);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A fresh inner adapter and layout manager are created on every bind, so the nested list
        // and its click listener always belong to the section now shown and not to one recycled
        // from another row.
        SearchGoodsAdapter goodsAdapter = new SearchGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(goodsAdapter);
        // The order of these checks decides the category when an entity carries several lists:
        // cave music, then grant, then exchange goods, then shops. An entity holding both the
        // first and the third list is shown only as the first.
        if (section.getCaveMusicList() != null && section.getCaveMusicList().size() > 0) {
            tvTitle.setText("洞洞乐");
            // The more link is shown only when the entity's display flag for this category is set.
            tv_more.setVisibility(section.isCaveMusicIsDisplay() ? View.VISIBLE : View.GONE);
            goodsAdapter.setList(section.getCaveMusicList());
            // Category codes written back onto the bound entity are 2 here, 1 for grant, 3 for
            // exchange goods and 0 for shops, and they are rewritten on every bind.
            section.setType(2);
            goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("key_word", key_word);
                    properties.put("key_word_type", key_word_type);
                    // result_rank is the zero-based index inside this section, so the first item
                    // reports 0, and ranks restart at 0 in each section.
                    properties.put("result_rank", position);
                    properties.put("item_id", goodsAdapter.getData().get(position).getId());
                    properties.put("item_name", goodsAdapter.getData().get(position).getPlaywayName());
                    properties.put("item_type", "洞洞乐");
                    SensorsDataAPI.sharedInstance().track("SearchResultClick", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each category opens its own detail activity, and every one of them receives the
                // item id under the extra key "id".
                Intent intent = new Intent(getContext(), HolePlayActivity.class);
                intent.putExtra("id", goodsAdapter.getData().get(position).getId());
                getContext().startActivity(intent);
            });
        } else if (section.getGrantList()!=null&&section.getGrantList().size()>0) {
            tvTitle.setText("东西赏");
            tv_more.setVisibility(section.isGrantIsDisplay() ? View.VISIBLE : View.GONE);
            goodsAdapter.setList(section.getGrantList());
            section.setType(1);
            goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("key_word", key_word);
                    properties.put("key_word_type", key_word_type);
                    properties.put("result_rank", position);
                    properties.put("item_id", goodsAdapter.getData().get(position).getId());
                    properties.put("item_name", goodsAdapter.getData().get(position).getPlaywayName());
                    properties.put("item_type", "东西赏");
                    SensorsDataAPI.sharedInstance().track("SearchResultClick", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getContext(), DXAppreciateDetailsActivity.class);
                intent.putExtra("id", goodsAdapter.getData().get(position).getId());
                getContext().startActivity(intent);
            });
        } else if (section.getExchangeGoodsList()!=null&&section.getExchangeGoodsList().size()>0) {
            tvTitle.setText("以物易物");
            tv_more.setVisibility(section.isExchangeGoodsIsDisplay() ? View.VISIBLE : View.GONE);
            goodsAdapter.setList(section.getExchangeGoodsList());
            section.setType(3);
            goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("key_word", key_word);
                    properties.put("key_word_type", key_word_type);
                    properties.put("result_rank", position);
                    properties.put("item_id", goodsAdapter.getData().get(position).getId());
                    properties.put("item_name", goodsAdapter.getData().get(position).getPlaywayName());
                    properties.put("item_type", "以物易物");
                    SensorsDataAPI.sharedInstance().track("SearchResultClick", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getContext(), BarterForBarterDetailsActivity.class);
                intent.putExtra("id", goodsAdapter.getData().get(position).getId());
                getContext().startActivity(intent);
            });
        } else if (section.getShopsList()!=null&&section.getShopsList().size()>0) {
            tvTitle.setText("商铺");
            tv_more.setVisibility(section.isShopsIsDisplay() ? View.VISIBLE : View.GONE);
            goodsAdapter.setList(section.getShopsList());
            section.setType(0);
            goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("key_word", key_word);
                    properties.put("key_word_type", key_word_type);
                    properties.put("result_rank", position);
                    properties.put("item_id", goodsAdapter.getData().get(position).getId());
                    properties.put("item_name", goodsAdapter.getData().get(position).getPlaywayName());
                    properties.put("item_type", "商铺商品");
                    SensorsDataAPI.sharedInstance().track("SearchResultClick", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
                intent.putExtra("id", goodsAdapter.getData().get(position).getId());
                getContext().startActivity(intent);
            });
        }

    }
}
