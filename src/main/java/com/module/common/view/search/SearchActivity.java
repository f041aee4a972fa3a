/*
 * Builds the search screen: a result list of works, a list of ranked popular words, and a text
 * field whose dropdown suggests saved keywords. Popular words are fetched once at creation. Every
 * search goes through search(), whether typed, picked from the dropdown or tapped in the popular
 * list; search() saves the keyword locally, asks the server for matching works and swaps the
 * popular section for the result count. The dropdown reads saved keywords from WorksDao through a
 * cursor for each typed text, and its rows can delete one keyword or all of them.
 */
package com.module.common.view.search;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CursorAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.MainHomeActivity;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResRankWordItem;
import com.module.common.http.resdata.ResRankWordList;
import com.module.common.http.resdata.ResWorksList;
import com.module.common.util.CommonUtil;
import com.module.common.view.common.WorkItemAdapter;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

import app.binding.PopularityItemBinding;
import app.binding.SearchActivityBinding;
import app.binding.SearchKeywordItemBinding;

/**
 * Work search. Popular words show until the first search; saved keywords are offered while
 * typing; every search is saved and its works are listed, each opening its work home.
 */
public class SearchActivity extends MainHomeActivity {

    SearchActivityBinding binding;
    WorkItemAdapter adapter;
    KeywordAdapter keywordAdapter;
    /**
     * Local store of saved keywords: search() writes to it, and the dropdown's filter and delete
     * buttons read from it and remove from it.
     */
    WorksDao worksDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setMainView(binding.getRoot());
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.title_back_ic);
        actionBar.setDisplayHomeAsUpEnabled(true);
        worksDao = WorksDao.getInstance(this);

        adapter = new WorkItemAdapter(this, Glide.with(this));
        // A tapped result opens its work home with the work id and title from the list item.
        adapter.setOnItemClickListener(item -> CommonUtil.openWorkHome(this, item.getWid(), item.getTitle()));
        binding.dataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.dataRecyclerView.setAdapter(adapter);
        binding.popularityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stays hidden until the first successful search fills it with the total count.
        binding.searchCountText.setVisibility(View.GONE);

        keywordAdapter = new KeywordAdapter(this);
        // Each filter pass asks the DB for a fresh cursor of keywords matching the typed text, and
        // a null constraint becomes an empty string. CursorAdapter swaps that cursor in and closes
        // the previous one.
        keywordAdapter.setFilterQueryProvider(text -> worksDao.searchKeywordCursor(text == null ? "" : text.toString()));
        binding.searchEdit.setAdapter(keywordAdapter);
        // Suggestions open from the first typed character.
        binding.searchEdit.setThreshold(1);
        // When this runs, the field already holds the picked row's keyword, taken from
        // convertToString, so that keyword is the one searched.
        binding.searchEdit.setOnItemClickListener((parent, view, position, id) -> search(binding.searchEdit.getText().toString()));
        binding.searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action on the field starts a search with its current text; returning true
        // marks the action as handled.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });

        loadPopularWords();

        analyticsScreen = "검색";
        analyticsParam = SearchActivity.class.getSimpleName();
    }

    @Override
    protected void onDestroy() {
        // Closes the cursor still held by the dropdown adapter when the screen goes away.
        keywordAdapter.changeCursor(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void loadPopularWords() {
        ApiRequests.sendPageTenRequest(this, 0, false, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                // A failed request leaves the popular list without an adapter, and no message is
                // shown.
                if (result.getResultCode() != 200) {
                    return;
                }
                ResRankWordList words = new Gson().fromJson(result.getResponseBody(), ResRankWordList.class);
                if (words != null && words.getnList() != null) {
                    binding.popularityRecyclerView.setAdapter(new PopularityAdapter(words.getnList()));
                }
            }
        });
    }

    /**
     * Blank text searches nothing. The keyword is saved before the request, so it is offered next
     * time even when the request fails.
     */
    void search(String text) {
        // Surrounding spaces are neither saved nor sent: "  cat " is searched as "cat", and "   "
        // stops here.
        String keyword = text.trim();
        if (keyword.isEmpty()) {
            return;
        }
        // Closes the suggestions so they don't cover the results that are about to load.
        binding.searchEdit.dismissDropDown();
        worksDao.insertSearchKeyword(keyword);
        ApiRequests.sendTitleRequest(this, keyword, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() != 200) {
                    showMessage(result.getResultMessage());
                    return;
                }
                ResWorksList works = new Gson().fromJson(result.getResponseBody(), ResWorksList.class);
                // A missing list becomes an empty one, so old results are still cleared.
                adapter.setItems(works.getnList() != null ? works.getnList() : new ArrayList<>());
                adapter.notifyDataSetChanged();
                binding.searchCountText.setText(getString(R.string.ids_search_count_form, works.getTotalCount()));
                binding.searchCountText.setVisibility(View.VISIBLE);
                // Once hidden, the popular words stay hidden for the rest of this screen.
                binding.popularityWordLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Saved keywords that contain the typed text, newest first. The last row carries the footer
     * that deletes them all or closes the list.
     */
    class KeywordAdapter extends CursorAdapter {

        KeywordAdapter(Context context) {
            // Starts with no cursor and no auto-requery flags; the filter query provider supplies
            // each cursor.
            super(context, null, 0);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return SearchKeywordItemBinding.inflate(getLayoutInflater(), parent, false).getRoot();
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            SearchKeywordItemBinding item = SearchKeywordItemBinding.bind(view);
            // Read the same way the completion text is, so the row and the text put into the field
            // agree.
            String keyword = convertToString(cursor).toString();
            item.keywordText.setText(keyword);
            item.regDateText.setText(CommonUtil.formatDate(cursor.getString(cursor.getColumnIndexOrThrow("regDate"))));
            // Deleting one keyword reruns the filter on the current text, so the dropdown reloads
            // without that keyword.
            item.deleteButton.setOnClickListener(v -> {
                worksDao.deleteSearchKeyword(keyword);
                getFilter().filter(binding.searchEdit.getText());
            });
            // Only the last row shows the footer: with three keywords, rows 0 and 1 hide it and
            // row 2 shows it.
            item.footerView.setVisibility(cursor.isLast() ? View.VISIBLE : View.GONE);
            // Nothing in the app stores an auto-save setting, so keywords are always saved.
            item.autoSaveOffText.setVisibility(View.GONE);
            // Deletes every saved keyword and closes the dropdown; the next typed text queries
            // again.
            item.keywordAllDeleteText.setOnClickListener(v -> {
                worksDao.deleteAllSearchKeyword();
                binding.searchEdit.dismissDropDown();
            });
            item.closeText.setOnClickListener(v -> binding.searchEdit.dismissDropDown());
        }

        @Override
        public CharSequence convertToString(Cursor cursor) {
            // The cursor's keyword column; the dropdown puts this text into the field when a row
            // is picked.
            return cursor.getString(cursor.getColumnIndexOrThrow("keyword"));
        }
    }

    /**
     * Ranked popular words; a tap searches the word.
     */
    class PopularityAdapter extends RecyclerView.Adapter<PopularityAdapter.WordViewHolder> {
        ArrayList<ResRankWordItem> words;

        PopularityAdapter(ArrayList<ResRankWordItem> words) {
            this.words = words;
        }

        @Override
        public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WordViewHolder(PopularityItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(WordViewHolder holder, int position) {
            String word = words.get(position).getSearchWord();
            // Ranks are 1-based: position 0 shows "1. " followed by its word.
            holder.item.rankWordText.setText((position + 1) + ". " + word);
            holder.itemView.setOnClickListener(v -> {
                // The false flag sets the text without filtering, so no suggestion dropdown opens
                // over the results.
                binding.searchEdit.setText(word, false);
                search(word);
            });
        }

        @Override
        public int getItemCount() {
            return words.size();
        }

        class WordViewHolder extends RecyclerView.ViewHolder {
            PopularityItemBinding item;

            WordViewHolder(PopularityItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
