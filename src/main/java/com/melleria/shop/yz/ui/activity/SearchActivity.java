/*
 * Search screen that keeps a per-caller history of queries in shared preferences as a JSON list of
 * strings. It lays that history out as wrapping rows of tappable chips, and shows presenter
 * suggestions while the user types. The "from" extra picks both the hint and the preference key,
 * so history from different callers is stored apart. Pressing Enter, tapping a chip and tapping a
 * suggestion each record the query through toJson before opening a results screen. The history
 * view is always rebuilt by rereading preferences through toBean rather than from a list held in
 * memory.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.LikeSearch;
import com.melleria.shop.yz.presenter.FindLikeSerarchPresenter;
import com.melleria.shop.yz.presenter.impl.FindLikeSerarchPresenterImpl;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.ScreenUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements FindLikeSerarchPresenter.View {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.rcvAuto)
    RecyclerView rcvAuto;

    /**
     * Base preference key. initData appends the from value, so "home" gives "searchHistoryhome";
     * reading history before initData would use the wrong key.
     */
    private String SP_KEY = "searchHistory";
    AutoAdapter autoAdapter;
    FindLikeSerarchPresenter findLikeSerarchPresenter;
    /**
     * Backing list for AutoAdapter, replaced as a whole on each presenter success.
     */
    List<LikeSearch.DataBean> dataBeans = new ArrayList<>();
    /**
     * Pixel budget for one row of history chips, set in initData to the screen width minus 25.
     */
    int screenWidth = 0;
    String from = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        if (TextHelp.isNull(from)) {
            // Prefixing with an empty string turns a null extra into the text "null" and leaves
            // any other value unchanged, so later string uses never see null.
            from = "" + from;
        } else {
            // Only "home" (products) and "card" (merchants) change the hint; any other value keeps
            // the layout's hint.
            switch (from) {
                case "home":
                    etSearch.setHint("搜索你喜欢的商品");
                    break;
                case "card":
                    etSearch.setHint("搜索你喜欢的商家");
                    break;

            }
        }
        SP_KEY = SP_KEY + from;
        findLikeSerarchPresenter = new FindLikeSerarchPresenterImpl(SearchActivity.this);
        screenWidth = ScreenUtils.getScreenWidth(getContext()) - 25;
        // initAttribute measures rows against screenWidth, so it must run after that field is set.
        initAttribute(toBean());
        // autoAdapter is assigned here; findLikeSerachSuccess notifies it, so suggestions can only
        // appear once this line has run.
        rcvAuto.setAdapter(autoAdapter = new AutoAdapter());
        rcvAuto.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 获取本地数据 json转类
     */

    private List<String> toBean() {
        // Parses the JSON stored under SP_KEY into a string list; callers treat a null result as
        // no history.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        Gson gson = new Gson();
        String json = (String) SPUtils.get(SearchActivity.this, SP_KEY, "");
        return gson.fromJson(json, listType);
    }

    /**
     * 将本地搜索记录类转json存入本地 若有重复内容则将最后搜索的内容放置在集合的的最后
     *
     * @param content
     */

    private void toJson(String content) {
        if (content == null || "".equals(content)) {
            return;
        }
        List<String> list;
        // A null parse, meaning nothing has been stored yet, starts a fresh list.
        if (toBean() == null) {
            list = new ArrayList<>();
        } else {
            list = toBean();
        }
        // Finds the index of an earlier copy of content. Because every call removes that copy
        // before appending, the list holds each query at most once, e.g. ["a","b","c"] plus "a"
        // becomes ["b","c","a"], keeping the newest query last.
        int repetition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(content)) {
                repetition = i;
            }
        }
        if (repetition != -1) {
            list.remove(repetition);
        }
        list.add(content);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        LogUtil.d(TAG, "putcontent: " + content + "  putjson: " + json);
        SPUtils.put(SearchActivity.this, SP_KEY, json);
    }

    /**
     * 搜索跳转
     * @param content
     */
    private void search(String content){
        // Home searches open the product list even for empty text; other callers open the merchant
        // list only when TextHelp.isNull rejects the content.
        if("home".equals(from)){
            Intent intent = new Intent(getContext(), CommoditysActivity.class);
            intent.putExtra("name",content);
            startActivity(intent);
        }else {
            if(TextHelp.isNull(content)){
                return;
            }
            Intent intent = new Intent(getContext(), MerchantListActivity.class);
            intent.putExtra("name",content);
            skipActivity(intent);
        }
    }

    @Override
    protected void initListener() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only Enter key events are handled. The DOWN event is consumed without action, so
                // the search runs once, on ACTION_UP; editor actions with no key event fall
                // through and return false.
                if (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    String content = etSearch.getText().toString();
                    // Stores the query first and redraws history so it shows as the first chip,
                    // then navigates.
                    toJson(content);
                    initAttribute(toBean());
                    search(content);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit toggles the suggestion list and asks the presenter for matches; an
                // empty box still sends a query but keeps the list hidden.
                rcvAuto.setVisibility(etSearch.getText().length() > 0 ? View.VISIBLE : View.GONE);
                findLikeSerarchPresenter.findLikeSerach(etSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ivDel, R.id.rlBack, R.id.rlCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlCancel:
                // Emptying the box fires onTextChanged, which hides the suggestion list.
                etSearch.setText("");
                break;
            case R.id.rlBack:
                finish();
                break;
            case R.id.ivDel:
                rcvAuto.setVisibility(View.GONE);
                // Overwrites the stored history under this caller's key, then redraws from
                // preferences so the chips disappear.
                SPUtils.put(SearchActivity.this, SP_KEY, "");
                initAttribute(toBean());
                break;
        }
    }

    /**
     * 动态填充搜索记录 自适应容器高度
     *
     * @param list
     */
    private void initAttribute(List<String> list) {
        // Chips are rebuilt from scratch on each call, so the container never keeps stale rows.
        llHistory.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        LinearLayout linearLayout = null;
        int linearWidth = 0;
        // Shows at most 20 chips, walking from the end of the list so the newest query comes
        // first; with 25 entries, i=0 shows index 24 and i=19 shows index 5.
        for (int i = 0; i < (list.size() > 20 ? 20 : +list.size()); i++) {
            if (linearLayout == null) {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                llHistory.addView(linearLayout);
            }
            final String item = list.get(list.size() - i - 1);
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
            TextView mTv = (TextView) view.findViewById(R.id.tv_content);
            mTv.setText(TextHelp.getString(item));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTv.getLayoutParams();

            // Adds this chip's estimated width (text length, 20dp, 10px, both margins and the
            // measured width) to the running width of the current row.
            linearWidth += ScreenUtils.getTxtViewLength(mTv)
                    + DensityUtils.dp2px(getContext(), 20.0F) + 10 + layoutParams.leftMargin
                    + layoutParams.rightMargin + mTv.getMeasuredWidth();
            // A chip that still fits joins the current row. Otherwise a new row starts and the
            // running width restarts from this chip alone plus an extra 20dp; e.g. with a budget
            // of 1055, a row at 1000 and a 100-wide chip, 1100 exceeds it and the chip opens a new
            // row.
            if (linearWidth <= screenWidth) {
                linearLayout.addView(view);
            } else {
                linearWidth = ScreenUtils.getTxtViewLength(mTv)
                        + DensityUtils.dp2px(getContext(), 20.0F)
                        + DensityUtils.dp2px(getContext(), 20.0F) + 10 + layoutParams.leftMargin
                        + layoutParams.rightMargin + mTv.getMeasuredWidth();
                linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                llHistory.addView(linearLayout);

                linearLayout.addView(view);
            }

            // Tapping a chip records it as the newest entry and searches, but does not redraw the
            // history here.
            mTv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    toJson(item);
                    search(item);
                }
            });
        }

    }

    @Override
    public void findLikeSerachSuccess(List<LikeSearch.DataBean> list) {
        // The list must be non-null, since addAll throws on null.
        dataBeans.clear();
        dataBeans.addAll(list);
        autoAdapter.notifyDataSetChanged();
    }

    /**
     * Suggestion list showing the first ten results at most. Tapping one records it in history,
     * redraws the chips and opens the product list whatever the from value is.
     */
    class AutoAdapter extends RecyclerView.Adapter<AutoAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = View.inflate(SearchActivity.this, R.layout.item_search, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            String text = TextHelp.getString(dataBeans.get(i).getWord());
            viewHolder.textView.setText(text);
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toJson(text);
                    initAttribute(toBean());
                    Intent intent = new Intent(getContext(), CommoditysActivity.class);
                    intent.putExtra("name", text);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Caps the count at ten, so with 15 suggestions only indices 0 to 9 are bound.
            return dataBeans.size() < 10 ? dataBeans.size() : 10;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvItem);
            }
        }
    }
}
