/*
 * Runs the goods search screen. It shows a wrapping row of past search terms, kept in shared
 * preferences as a JSON list of strings, and a vertical list of hot terms fetched by the view
 * model. Both give way to a results panel once a search runs. Enter, the search button, a history
 * chip and a hot term each store the term and its source label in the view model, then call
 * startSearch. startSearch moves the term to the front of the history, saves it and asks the view
 * model for results. A row's more link opens SearchGoodsListActivity with the term, its label and
 * that row's type.
 */
package cn.dx.tideplay.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dx.tideplay.App;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.SearchHisAdapter;
import cn.dx.tideplay.adapter.SearchHotAdapter;
import cn.dx.tideplay.adapter.SearchListAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivitySearchGoodsBinding;
import cn.dx.tideplay.entity.SearchEntity;
import cn.dx.tideplay.entity.SearchListEntity;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.SearchGoodsViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.SPUtils;

import java.util.List;

/**
 * @Description 搜索页面
 */
public class SearchGoodsActivity extends BaseActivity<ActivitySearchGoodsBinding, SearchGoodsViewModel> {

    //热词
    SearchHotAdapter searchHotAdapter;
    //历史
    SearchHisAdapter searchHisAdapter;
    //搜索结果
    SearchListAdapter searchListAdapter;
    private StatusBarColorManager mStatusBarColorManager;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_goods;
    }

    @Override
    public int initVariableId() {
        return BR.searchGoodsViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // App.item_source is a shared static, and entering this screen sets it to the search
        // label; SearchGoodsListActivity sets the same value.
        App.item_source="搜索";
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        //刘海屏
        binding.llTop.setPadding(0,BarUtils.getStatusBarHeight()+10,0,0);

        // History chips run left to right and wrap onto a new line when a row fills, and each chip
        // is stretched to the height of its line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        binding.rvHis.setLayoutManager(flexboxLayoutManager);
        binding.rvHis.setAdapter(searchHisAdapter);


        searchHisAdapter = new SearchHisAdapter();
        binding.rvHis.setAdapter(searchHisAdapter);
        // The history is stored as a JSON array of strings under searchGoodsHistory:
        // addSearchHistory writes the whole list there, and the clear button overwrites it with an
        // empty string.
        String historyJson = SPUtils.getInstance().getString("searchGoodsHistory");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<String> element type, which a plain
        // List.class would lose to erasure, so Gson builds a list of strings.
        List<String> history = gson.fromJson(historyJson, new TypeToken<List<String>>() {
        }.getType());
        searchHisAdapter.setNewData(history);
        // Tapping a chip marks the source as history, puts the chip's text in the box and searches
        // with it.
        searchHisAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.key_word_type="历史词";
            viewModel.search=searchHisAdapter.getData().get(position);
            binding.etSearch.setText(searchHisAdapter.getData().get(position));
            startSearch(searchHisAdapter.getData().get(position));
            Util.hideSoftInputMethod(binding.etSearch);

        });
        //输入完成回调
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only an emptied box brings the history and hot panel back. The results panel is
                // left as it is, and typed text does nothing until a search is fired.
                if (editable.length()==0){
                    binding.llSearch.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key press sends both a down and an up event. Matching only ACTION_DOWN fires
                // one search per press, and returning true consumes the key so the box does not
                // also handle it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                    // Every trigger sets key_word_type and search before startSearch, because
                    // getSearchListAll takes no argument. The same two fields later go to the
                    // result adapter and to the more link's intent.
                    viewModel.key_word_type="搜索词";
                    viewModel.search=binding.etSearch.getText().toString();
                    startSearch(binding.etSearch.getText().toString());
                    Util.hideSoftInputMethod(binding.etSearch);

                    return true;
                }
                return false;
            }
        });

        searchHotAdapter = new SearchHotAdapter();
        binding.rvHot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvHot.setAdapter(searchHotAdapter);
        // A hot item uses its title as the term. The box is filled after the search here, which
        // changes nothing because the text is not empty.
        searchHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.key_word_type="热词";
            viewModel.search=searchHotAdapter.getData().get(position).getTitle();
            startSearch(searchHotAdapter.getData().get(position).getTitle());
            Util.hideSoftInputMethod(binding.etSearch);
            binding.etSearch.setText(searchHotAdapter.getData().get(position).getTitle());

        });
        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Empties the adapter's list in place and stores an empty string, so the chips vanish at
        // once and the saved history is dropped as well.
        binding.ivClear.setOnClickListener(view -> {

            searchHisAdapter.getData().clear();
            SPUtils.getInstance().put("searchGoodsHistory", "");
            searchHisAdapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tvSearch.setOnClickListener(view -> {
            viewModel.key_word_type="搜索词";
            viewModel.search=binding.etSearch.getText().toString();
            startSearch(binding.etSearch.getText().toString());
            Util.hideSoftInputMethod(binding.etSearch);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        searchListAdapter = new SearchListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(searchListAdapter);
        searchListAdapter.addChildClickViewIds(R.id.tv_more);
        // Only tv_more is registered as a child click view. SearchGoodsListActivity reads the
        // row's type as 0 to 3 to pick its title and detail screen.
        searchListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_more) {
                Intent intent = new Intent(this, SearchGoodsListActivity.class);
                intent.putExtra("searchText", viewModel.search);
                intent.putExtra("key_word_type", viewModel.key_word_type);
                intent.putExtra("type", searchListAdapter.getData().get(position).getType());
                startActivity(intent);
            }
        });
        viewModel.goodsList.observe(this, new Observer<List<SearchListEntity>>() {
            @Override
            public void onChanged(List<SearchListEntity> goodsItems) {
                // Drops the old rows, shows the new ones, then gives the adapter the current term
                // and its source label.
                searchListAdapter.getData().clear();
                searchListAdapter.setList(goodsItems);
                searchListAdapter.setKey_word(viewModel.search, viewModel.key_word_type);

            }
        });
        viewModel.topList.observe(this, new Observer<List<SearchEntity>>() {
            @Override
            public void onChanged(List<SearchEntity> searchEntities) {
                // The hot section is hidden when the list it receives is empty.
                binding.llHot.setVisibility(searchEntities.size() == 0 ? View.GONE : View.VISIBLE);
                searchHotAdapter.setList(searchEntities);
            }
        });
        // Runs after both observers are registered, so the hot list's result has a listener
        // waiting.
        viewModel.getTopSearchList();
    }

    /**
     * An empty term stops here: the panels stay as they are and nothing is saved or fetched.
     */
    private void startSearch(String name) {//执行搜索
        if (name.isEmpty()) {
            return;
        }
        //判断当前name和历史中是否有冲突，删除之前的name，再进行添加
        List<String> data = searchHisAdapter.getData();
        // Removes an earlier copy of the term so it is not listed twice. For history [a, b, c] and
        // a search for b, index 1 is removed, giving [a, c], and addSearchHistory then makes it
        // [b, a, c].
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i))) {
                searchHisAdapter.remove(i);
                break;
            }
        }
        addSearchHistory(name);
        // Hides the history and hot panel and shows the results panel before the fetch. The rows
        // arrive later through goodsList.
        binding.llSearch.setVisibility(View.GONE);
        binding.llSearchList.setVisibility(View.VISIBLE);

        viewModel.getSearchListAll();

    }

    /**
     * Puts the term at the head of the adapter's list and saves that whole list as JSON, so the
     * newest search comes first on the next launch. The list has no size cap.
     */
    private void addSearchHistory(String name) {
        if (name == null || name.isEmpty()) {
            return;
        }
        Gson gson = new Gson();

        searchHisAdapter.addData(0, name);
        List<String> data = searchHisAdapter.getData();

        SPUtils.getInstance().put("searchGoodsHistory", gson.toJson(data));
    }
}
