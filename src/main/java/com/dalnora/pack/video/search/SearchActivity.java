/*
 * Runs a client-side title search over the choice-skits feed. search trims the query, clears
 * earlier hits and starts at page 0. requestPage posts one page, keeps the titles that contain the
 * query and chains to the next page until the list runs out or the page count is reached.
 * showFound then shows either the result list or the empty view. The query field is shared state
 * that lets answers for an older query drop out.
 */
package com.dalnora.pack.video.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.video.adapter.SearchResultListAdapter;
import com.dalnora.pack.video.entity.ChoiceData;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.google.gson.Gson;
import com.qualedor.kjdr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.AppConfig;

/**
 * The theater's search: walks the pages of /video/choice_skits and lists the dramas whose title
 * holds the query; "watch now" opens the player.
 */
public class SearchActivity extends AppBaseActivity {
    private EditText searchEt;
    private View emptyView;
    private RecyclerView resultList;
    private SearchResultListAdapter adapter;
    private final List<VideoPlayData> found = new ArrayList<>();
    /**
     * Holds the query of the latest search; answers that belong to any other query are ignored.
     */
    private String query = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchEt = findViewById(R.id.search_et);
        emptyView = findViewById(R.id.search_empty);
        resultList = findViewById(R.id.search_result);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultListAdapter(this);
        adapter.setOnItemClickListener((view, videoData) -> PlayVideoActivity.startAction(this, videoData.getTv_id()));
        resultList.setAdapter(adapter);
        findViewById(R.id.search_back).setOnClickListener(v -> finish());
        findViewById(R.id.search_btn).setOnClickListener(v -> search());
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Every editor action is claimed as handled, so the default handling of other actions
            // does not run.
            return true;
        });
    }

    private void search() {
        query = searchEt.getText().toString().trim();
        // A blank query does nothing, leaving the previous results on screen.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        found.clear();
        requestPage(query, 0);
    }

    private void requestPage(String q, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("s_type", "");
        // The request body is the JSON of the page and an empty s_type, sent encrypted when the
        // app config turns encryption on.
        String json = new Gson().toJson(map);
        RetrofitHttpManager.post("http://api.example/video/choice_skits")
                .params("business_data", AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        // A newer search has replaced the query, so this chain stops here without
                        // touching the found list.
                        if (!q.equals(query)) {
                            return;
                        }
                        ChoiceData data = GsonUtils.getGson().fromJson(t, ChoiceData.class);
                        List<VideoPlayData> skits = data.getData() == null ? null : data.getData().getChoice_skits();
                        if (skits != null) {
                            for (VideoPlayData d : skits) {
                                // Matching is a case-sensitive substring test on the title; rows
                                // without a title never match.
                                if (d.getTitle() != null && d.getTitle().contains(q)) {
                                    found.add(d);
                                }
                            }
                        }
                        // Paging goes on while the page held rows and a next page exists: with
                        // total_page 3, pages 0, 1 and 2 are fetched, and page 2 ends the chain.
                        if (skits != null && !skits.isEmpty() && page + 1 < data.getData().getTotal_page()) {
                            requestPage(q, page + 1);
                        } else {
                            showFound();
                        }
                    }
                });
    }

    private void showFound() {
        // The adapter keeps its old rows when handed an empty list, so the list is hidden then.
        emptyView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        resultList.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter gets a copy, so a later clear of found does not change the rows it holds.
        adapter.setDataList(new ArrayList<>(found));
    }

    @Override
    public String getPageId() {
        return "p_search";
    }
}
