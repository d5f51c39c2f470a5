/*
 * Drives a search screen with three panes that replace one another: a default pane (saved search
 * history plus a paged recommended-news list), a suggestion list shown while typing, and a result
 * list with four tabs for news, specials, audio and video. Typing updates searchEntry, resets the
 * tab to news and requests suggestions. Pressing Enter, tapping a history entry or tapping a
 * suggestion starts a news search, and tapping a tab runs that tab's search against the current
 * text. History is a LocalSearch that Gson serializes under the "searchhistory" preference key
 * after each change. All four tabs share recyContent, resultPageNum and resultPageSize, and each
 * response handler either builds and attaches its adapter, replaces page 1, or appends a later
 * page.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.google.gson.Gson;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.audiovisual.AudioDetailsActivity;
import com.quaderio.microcosmicnews.audiovisual.VideoDetailsActivity;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.publics.SearchAudioEntity;
import com.quaderio.microcosmicnews.network.bean.publics.SearchCountEntity;
import com.quaderio.microcosmicnews.network.bean.publics.SearchSpecialEntity;
import com.quaderio.microcosmicnews.network.bean.publics.SearchVideoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.adapater.SearchAudioAdapater;
import com.quaderio.microcosmicnews.publicactivity.adapater.SearchCountAdapater;
import com.quaderio.microcosmicnews.publicactivity.adapater.SearchSpecialAdapater;
import com.quaderio.microcosmicnews.publicactivity.adapater.SearchVideoAdapater;
import com.quaderio.microcosmicnews.search.LocalSearch;
import com.quaderio.microcosmicnews.search.adapater.SearchHistoryAdapater;
import com.quaderio.microcosmicnews.search.adapater.SearchRecommendAdapater;
import com.quaderio.microcosmicnews.search.adapater.SearchResultAdapater;
import com.quaderio.microcosmicnews.search.entity.SearchResultEntity;
import com.quaderio.microcosmicnews.utils.SPUtils;

import java.util.ArrayList;

import org.json.JSONException;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText search;
    /**
     * These three are not bound by BindView. initView finds them in the inflated header, so they
     * stay null until it runs, and both initClick and initContent depend on that.
     */
    ImageView delHistory;
    RecyclerView recyHistory;
    RecyclerView recyrecommend;

    @BindView(R.id.news_tx)
    TextView newsTx;
    @BindView(R.id.special_tx)
    TextView specialTx;
    @BindView(R.id.audio_tx)
    TextView audioTx;
    @BindView(R.id.video_tx)
    TextView videoTx;

    /**
     * These are the indicator views under the four tab labels. Exactly one is VISIBLE after
     * selectIndex or selectIndex1, and the others are INVISIBLE, so the tab row keeps its layout
     * space.
     */
    @BindView(R.id.news_lin)
    View newsIndex;
    @BindView(R.id.special_lin)
    View specialIndex;
    @BindView(R.id.audio_lin)
    View audioIndex;
    @BindView(R.id.video_lin)
    View videoIndex;

    /**
     * This is the default pane. The history header is added above its rows, and its rows are the
     * recommended news. Only load-more is enabled here.
     */
    @BindView(R.id.search_recy_defult)
    PullToRefreshRecyclerView recydefult;

    /**
     * This is the empty or error view shown over the result area. The result handlers turn it on
     * for an empty page 1 and for news failures.
     */
    @BindView(R.id.lin_no_content_error)
    LinearLayout noContentError;

    /**
     * This is the suggestion pane. It is visible while the search box holds text and no result
     * response has arrived yet.
     */
    @BindView(R.id.search_recy_count)
    PullToRefreshRecyclerView recyCount;

    /**
     * One list serves all four result tabs. Each tab attaches its own adapter here when its first
     * page arrives after the adapter field was cleared.
     */
    @BindView(R.id.search_recy_content)
    PullToRefreshRecyclerView recyContent;

    /**
     * This container holds the result area. Only a successful news response makes it visible, and
     * any edit to the text hides it again.
     */
    @BindView(R.id.content_lin)
    LinearLayout contentLin;

    /**
     * A null result adapter means "build a new one and attach it to recyContent on the next page-1
     * response". selectIndex and selectIndex1 clear these fields for that reason.
     */
    SearchHistoryAdapater searchHistoryAdapater;
    SearchCountAdapater searchCountAdapater;
    SearchResultAdapater searchResultAdapater;
    SearchSpecialAdapater searchSpecialAdapater;

    /**
     * This holds the in-memory search history. Its key list is what the history grid shows and
     * what gets saved as JSON after every add, remove or clear.
     */
    LocalSearch localSearch;

    SearchRecommendAdapater searchRecommendAdapater;

    /**
     * This is the last text seen by the text watcher. The news branch of recyContent's refresh and
     * load-more listener searches with it.
     */
    String searchEntry;

    /**
     * This is the active result tab: 1 for news, 2 for specials, 3 for audio, 4 for video. The
     * recyContent pull listener dispatches on it, and it ignores any other value.
     */
    int selectIndex=1;

    /**
     * All four tabs share this result paging. Load-more raises the page number before the request,
     * and the handlers lower it again when a later page fails or comes back empty, so the next
     * load-more asks for the same page.
     */
    int resultPageNum=1;
    int resultPageSize=10;
    /**
     * This is the paging for the recommended list in the default pane. It is rolled back the same
     * way on failure.
     */
    int defultPageNum=1;
    int defultPageSize=10;



    /**
     * Each list is handed to its adapter when the adapter is built. After that the list is only
     * cleared, refilled or appended to and then notified; the field is never reassigned.
     */
    ArrayList<SearchResultEntity> searchResultList=new ArrayList<>();
    ArrayList<SearchSpecialEntity> searchSpecialList=new ArrayList<>();
    ArrayList<SearchAudioEntity> searchAudioList=new ArrayList<>();
    ArrayList<SearchVideoEntity> searchVideoList=new ArrayList<>();
    ArrayList<NewsBean> searchRecommendList=new ArrayList<>();
    ArrayList<SearchCountEntity> searchCountList=new ArrayList<>();

    SearchAudioAdapater searchAudioAdapater;
    SearchVideoAdapater searchVideoAdapater;


    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }

    /**
     * The order matters. initView must run first because it assigns delHistory and recyHistory
     * from the header, and initClick and initContent use them right away.
     */
    @Override
    protected void setupView() {
        initView();
        initClick();
        initContent();
        getRecommendContent();
    }

    private void initContent() {
        // The saved history is a Gson JSON of LocalSearch, and an empty string means none has been
        // stored. That branch starts with an empty key list, so the grid and later adds have a
        // list to work on.
        String history = SPUtils.getString("searchhistory", "");
        recyHistory.setVisibility(View.VISIBLE);
        if(history.equals("")){

            ArrayList<String> strings = new ArrayList<>();
            localSearch = new LocalSearch();
            localSearch.setKey(strings);

            searchHistoryAdapater = new SearchHistoryAdapater(mContext,localSearch.getKey(), R.layout.item_search_history);


        }else{
            Gson gson = new Gson();
            localSearch = gson.fromJson(history, LocalSearch.class);

            searchHistoryAdapater = new SearchHistoryAdapater(mContext, localSearch.getKey(), R.layout.item_search_history);
        }
        // The history terms are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        recyHistory.setLayoutManager(gridLayoutManager);
        recyHistory.setAdapter(searchHistoryAdapater);

        // Deleting one entry removes that position from the key list, redraws the grid and saves
        // the whole LocalSearch again. The stored history therefore always matches what is shown.
        searchHistoryAdapater.setDelCallback(new SearchHistoryAdapater.delCallback() {
            @Override
            public void delcall(int i) {
                ArrayList<String> key = localSearch.getKey();
                key.remove(i);
                localSearch.setKey(key);
                searchHistoryAdapater.notifyDataSetChanged();
                SPUtils.setString("searchhistory",new Gson().toJson(localSearch));
            }
        });

        searchHistoryAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The request goes out first. setText then fires the text watcher, which switches
                // to the suggestion pane and updates searchEntry. The result pane returns when the
                // response arrives. The search starts from page 1.
                resultPageNum=1;
                searchContent(localSearch.getKey().get(position));
                search.setText(localSearch.getKey().get(position));
            }
        });



        // The recommended news fills the rows under the history header in the default pane.
        // Tapping one opens the news detail screen with the item's id.
        searchRecommendAdapater = new SearchRecommendAdapater(mContext,searchRecommendList, R.layout.item_search_recommend);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        recydefult.setLayoutManager(linearLayoutManager1);
        recydefult.setAdapter(searchRecommendAdapater);

        searchRecommendAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                intent.putExtra("id",searchRecommendList.get(position).getId());
                startActivity(intent);
            }
        });

        // The suggestion list shows searchCountList, which each suggestSearch response replaces in
        // full.
        searchCountAdapater = new SearchCountAdapater(mContext,searchCountList, R.layout.item_search_count);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyCount.setLayoutManager(linearLayoutManager);
        recyCount.setAdapter(searchCountAdapater);

        searchCountAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Setting the text first fires the watcher. The watcher stores searchEntry, resets
                // the tab to news, shows the suggestion pane and requests suggestions. Only then
                // does the news search start from page 1, and its response brings the result pane
                // forward.
                search.setText(searchCountList.get(position).getKeyword());
                resultPageNum=1;
                searchContent(searchCountList.get(position).getKeyword());
            }
        });
    }



    /**
     * This requests one page of recommended news for the default pane. Refresh and load-more call
     * it after adjusting defultPageNum.
     */
    private void getRecommendContent() {



        try {
            NetworkManager.getInstance().findNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> newsBeanNetworkResult) {
                    // Both the refresh and load-more indicators are ended before the result is
                    // checked, so neither spinner stays up, whatever the outcome.
                    recydefult.setRefreshComplete();
                    recydefult.setLoadMoreComplete();

                    if(newsBeanNetworkResult.isSuccess()){
                        // Page 1 replaces the list while later pages append. For example,
                        // load-more takes the page from 2 to 3 and the new rows are added after
                        // the first twenty.
                        if(defultPageNum==1){
                            searchRecommendList.clear();
                        }
                        // An empty or null page shows a toast and adds nothing. The page number is
                        // kept as it is here, unlike in the failure paths.
                        if(newsBeanNetworkResult.getContent()==null||newsBeanNetworkResult.getContent().size()==0){
                            toastMessage("暂无更多数据");
                        }else{
                            searchRecommendList.addAll(newsBeanNetworkResult.getContent());
                            searchRecommendAdapater.notifyDataSetChanged();
                        }
                    }else if(defultPageNum>1){
                        defultPageNum--;
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {

                    recydefult.setRefreshComplete();
                    recydefult.setLoadMoreComplete();
                    if(defultPageNum>1){
                        defultPageNum--;
                    }
                }
            }, true, ""), defultPageNum, defultPageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // The header holds the clear-history button, the history grid and the recommend menu.
        // Adding it as a header makes it scroll together with the recommended rows.
        View inflate = View.inflate(mContext, R.layout.layout_search_header, null);
        delHistory = inflate.findViewById(R.id.remove_all_history);
        recyHistory = inflate.findViewById(R.id.search_history);
        recyrecommend = inflate.findViewById(R.id.search_recommend_menu);

        recydefult.addHeaderView(inflate);
        recydefult.setRefreshLimitHeight(200);
        // Each pane gets different pull behaviour. The default pane only loads more, the
        // suggestion pane does neither, and the result pane supports both refresh and load-more.
        recydefult.setPullRefreshEnabled(false);
        recydefult.setLoadingMoreEnabled(true);
        recydefult.displayLastRefreshTime(true);

        recyCount.setRefreshLimitHeight(200);
        recyCount.setPullRefreshEnabled(false);
        recyCount.setLoadingMoreEnabled(false);
        recyCount.displayLastRefreshTime(false);

        recyContent.setRefreshLimitHeight(200);
        recyContent.setPullRefreshEnabled(true);
        recyContent.setLoadingMoreEnabled(true);
        recyContent.displayLastRefreshTime(true);

        recydefult.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                defultPageNum=1;
                getRecommendContent();
            }

            @Override
            public void onLoadMore() {
                defultPageNum++;
                getRecommendContent();
            }
        });

        // Refresh and load-more on the result list go to the search of the active tab. Refresh
        // resets to page 1 first, and load-more raises the page first, so the handler can tell a
        // replacement from an append.
        recyContent.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                resultPageNum=1;
                switch (selectIndex){
                    case 1:
                        searchContent(searchEntry);
                        break;
                    case 2:
                        searchSpcial();
                        break;
                    case 3:
                        searchAudio();
                        break;
                    case 4:
                        searchVideo();
                        break;
                }

            }

            @Override
            public void onLoadMore() {
                resultPageNum++;
                switch (selectIndex){
                    case 1:
                        searchContent(searchEntry);
                        break;
                    case 2:
                        searchSpcial();
                        break;
                    case 3:
                        searchAudio();
                        break;
                    case 4:
                        searchVideo();
                        break;
                }
            }
        });

    }

    private void initClick() {
        delHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Storage is emptied before the null check, so the saved history is cleared even
                // when no in-memory LocalSearch exists.
                SPUtils.setString("searchhistory","");
                if(localSearch==null){
                    return;
                }


                // The key list is cleared in place, or replaced with a new empty list if it is
                // null, and then set back on localSearch. The grid is then rebuilt or notified so
                // it shows no entries.
                ArrayList<String> key = localSearch.getKey();
                if(key!=null){
                    key.clear();
                }else{
                    key=new ArrayList<>();
                }
                localSearch.setKey(key);

                if(searchHistoryAdapater==null){
                    searchHistoryAdapater = new SearchHistoryAdapater(mContext,localSearch.getKey(), R.layout.item_search_history);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                    recyHistory.setLayoutManager(gridLayoutManager);
                    recyHistory.setAdapter(searchHistoryAdapater);
                }else{
                    searchHistoryAdapater.notifyDataSetChanged();
                }

            }
        });


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The watcher runs on every edit, including setText calls made by this class.
                // Those calls go through this path too, which is why typing, clearing and picking
                // a term all land here.
                searchEntry=search.getText().toString();
                // Any edit returns the tab row to news and sets selectIndex to 1. A later refresh
                // or load-more on the result list then runs a news search.
                selectIndex1(2);

                // Empty text brings back the default pane and hides suggestions, results and the
                // error view.
                if(s.toString().length()==0){
                    recydefult.setVisibility(View.VISIBLE);
                    recyCount.setVisibility(View.GONE);
                    contentLin.setVisibility(View.GONE);
                    noContentError.setVisibility(View.GONE);
                }else{

                    recydefult.setVisibility(View.GONE);
                    recyCount.setVisibility(View.VISIBLE);

                    contentLin.setVisibility(View.GONE);
                    noContentError.setVisibility(View.GONE);

                    // Each non-empty edit sends one suggestion request with the current text.
                    suggestSearch(searchEntry);
                }


            }
        });

        search.setOnKeyListener(new View.OnKeyListener() {//输入完后按键盘上的搜索键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter triggers a search, so a single key press (down
                // then up) searches once. Returning false still lets the EditText handle the key
                // itself.
                if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN)//修改回车键功能
                {
                    goSearch();
                }

                return false;
            }
        });
    }

    /**
     * Records the trimmed text in history, saves it, refreshes the grid, runs a news search from
     * page 1 and hides the keyboard. Enter and the news tab both come through here.
     */
    private void goSearch() {

        if(localSearch==null){
            localSearch = new LocalSearch();
        }

        resultPageNum=1;
        ArrayList<String> key = localSearch.getKey();
        if(key==null){
            key=new ArrayList<>();
        }

        // History holds at most 12 terms, newest first. For example, with 12 saved terms and a new
        // term "x", the last entry is dropped and "x" is inserted at index 0, so there are still
        // 12. A term already present stays where it is and nothing is removed.
        if(key.size()<12){
            if(!key.contains(search.getText().toString().trim())){
                key.add(0,search.getText().toString().trim());
            }
            localSearch.setKey(key);
        }else{

            if(!key.contains(search.getText().toString().trim())){
                key.remove(key.size()-1);
                key.add(0,search.getText().toString().trim());
            }


            localSearch.setKey(key);

        }

        // The whole LocalSearch is written under the same key that initContent reads, so the
        // history survives a restart of the screen.
        SPUtils.setString("searchhistory",new Gson().toJson(localSearch));

        if(searchHistoryAdapater==null){
            searchHistoryAdapater = new SearchHistoryAdapater(mContext,localSearch.getKey(), R.layout.item_search_history);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            recyHistory.setLayoutManager(gridLayoutManager);
            recyHistory.setAdapter(searchHistoryAdapater);
        }else{
            searchHistoryAdapater.notifyDataSetChanged();
        }

        // The search uses the text as typed, while history stores the trimmed form.
        searchContent(search.getText().toString());

        hideInput();
    }


    /**
     * Requests suggestions for the given text. A successful response replaces searchCountList
     * wholesale, so when replies overlap the last one to arrive is shown. Errors are ignored and
     * the previous suggestions stay.
     */
    public void suggestSearch(String key){
        NetworkManager.getInstance().searchSuggest(new ProgressSubscriber<NetworkResult<SearchCountEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<SearchCountEntity>>() {
            @Override
            public void onNext(NetworkResult<SearchCountEntity> searchCountEntityNetworkResult) {
                if(searchCountEntityNetworkResult.isSuccess()){
                    searchCountList.clear();
                    searchCountList.addAll(searchCountEntityNetworkResult.getContent());
                    searchCountAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        },false,""),key);
    }


    @OnClick({R.id.news_tx,R.id.special_tx,R.id.audio_tx,R.id.video_tx,R.id.search_tx})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.search_tx:
                // Clearing the text fires the watcher with an empty string, which returns the
                // screen to the default pane.
                search.setText("");
                break;
            case R.id.news_tx:
                // The field is set here as well as in the method, because selectIndex(int) only
                // restyles the tabs and searches. The pull listener reads the field to choose a
                // tab.
                selectIndex=1;
                selectIndex(1);
                break;
            case R.id.special_tx:
                selectIndex=2;
                selectIndex(2);
                break;
            case R.id.audio_tx:
                selectIndex=3;
                selectIndex(3);
                break;
            case R.id.video_tx:
                selectIndex=4;
                selectIndex(4);
                break;
        }
    }

    /**
     * Switches the result tab: it restyles the labels and indicators, resets paging to page 1 with
     * size 10, and runs that tab's search.
     */
    private void selectIndex(int index){

        // All four adapters are dropped so that the next page-1 response builds a new adapter and
        // calls setAdapter on recyContent. Without this, a tab whose adapter still exists would
        // only notify it while another tab's adapter stayed attached.
        searchResultAdapater=null;
        searchSpecialAdapater=null;
        searchAudioAdapater=null;
        searchVideoAdapater=null;

        newsTx.setTextColor(mContext.getResources().getColor(R.color.black));
        specialTx.setTextColor(mContext.getResources().getColor(R.color.black));
        audioTx.setTextColor(mContext.getResources().getColor(R.color.black));
        videoTx.setTextColor(mContext.getResources().getColor(R.color.black));

        newsIndex.setVisibility(View.INVISIBLE);
        specialIndex.setVisibility(View.INVISIBLE);
        audioIndex.setVisibility(View.INVISIBLE);
        videoIndex.setVisibility(View.INVISIBLE);

        switch (index){

            case 1:
                newsTx.setTextColor(mContext.getResources().getColor(R.color.red));
                newsIndex.setVisibility(View.VISIBLE);
                resultPageNum=1;
                resultPageSize=10;
                // The news tab goes through goSearch, so it also adds the current text to history
                // and hides the keyboard. The other tabs call their search directly.
                goSearch();
                break;
            case 2:
                specialTx.setTextColor(mContext.getResources().getColor(R.color.red));
                specialIndex.setVisibility(View.VISIBLE);
                resultPageNum=1;
                resultPageSize=10;
                searchSpcial();
                break;
            case 3:
                audioTx.setTextColor(mContext.getResources().getColor(R.color.red));
                audioIndex.setVisibility(View.VISIBLE);
                resultPageNum=1;
                resultPageSize=10;
                searchAudio();
                break;
            case 4:
                videoTx.setTextColor(mContext.getResources().getColor(R.color.red));
                videoIndex.setVisibility(View.VISIBLE);
                resultPageNum=1;
                resultPageSize=10;
                searchVideo();
                break;
            default:
                break;


        }
    }

    /**
     * Marks the news tab as active without searching, and sets selectIndex to 1. The text watcher
     * calls it on every edit. It clears only the news and special adapter fields, so the next news
     * page 1 attaches a fresh adapter.
     */
    private void selectIndex1(int index){

        selectIndex=1;

        searchResultAdapater=null;
        searchSpecialAdapater=null;

        newsTx.setTextColor(mContext.getResources().getColor(R.color.red));
        specialTx.setTextColor(mContext.getResources().getColor(R.color.black));
        audioTx.setTextColor(mContext.getResources().getColor(R.color.black));
        videoTx.setTextColor(mContext.getResources().getColor(R.color.black));

        newsIndex.setVisibility(View.VISIBLE);
        specialIndex.setVisibility(View.INVISIBLE);
        audioIndex.setVisibility(View.INVISIBLE);
        videoIndex.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs a news search for key at the current result page. A successful response switches the
     * screen to the result pane, and a page-1 response fills or replaces the list.
     */
    private void searchContent(String key){


        NetworkManager.getInstance().Search(new ProgressSubscriber<NetworkResult<SearchResultEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<SearchResultEntity>>() {
            @Override
            public void onNext(NetworkResult<SearchResultEntity> searchResultEntityNetworkResult) {

                // This runs before the success check, so the result list's indicators are handled
                // for both outcomes.
                RecyclerViewDismiss(recyContent);
                if(searchResultEntityNetworkResult.isSuccess()){
                    // Only the news search switches panes. The other tab searches leave visibility
                    // as it is, relying on the result pane already being shown.
                    contentLin.setVisibility(View.VISIBLE);
                    recydefult.setVisibility(View.GONE);
                    recyCount.setVisibility(View.GONE);

                    noContentError.setVisibility(View.GONE);

                    if(resultPageNum==1){
                        // A null adapter means a new search or a tab switch. The list is rebuilt,
                        // a new adapter is attached to recyContent, and the item clicks are wired
                        // to open the news detail screen.
                        if(searchResultAdapater==null){
                            searchResultList.clear();
                            if(searchResultEntityNetworkResult.getContent()!=null){
                                searchResultList.addAll(searchResultEntityNetworkResult.getContent());
                            }
                            searchResultAdapater = new SearchResultAdapater(mContext, searchResultList, R.layout.item_search_recommend);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            recyContent.setLayoutManager(linearLayoutManager);
                            recyContent.setAdapter(searchResultAdapater);
                            searchResultAdapater.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                                    // The click reads searchResultList at click time, so rows
                                    // appended by later pages open the right item.
                                    intent.putExtra("id",searchResultList.get(position).getId());
                                    startActivity(intent);
                                }
                            });

                            if(searchResultEntityNetworkResult.getContent()==null||searchResultEntityNetworkResult.getContent().size()==0){
                                noContentError.setVisibility(View.VISIBLE);
                            }else{
                                noContentError.setVisibility(View.GONE);
                            }

                        }else{

                            // The adapter is already attached, as after a pull-to-refresh. The
                            // list contents are replaced and the adapter is notified instead of
                            // attaching a new one.
                            searchResultList.clear();
                            if(searchResultEntityNetworkResult.getContent()!=null){
                                searchResultList.addAll(searchResultEntityNetworkResult.getContent());
                            }
                            searchResultAdapater.notifyDataSetChanged();
                            noContentError.setVisibility(View.GONE);
                            if(searchResultEntityNetworkResult.getContent()==null||searchResultEntityNetworkResult.getContent().size()==0){
                                noContentError.setVisibility(View.VISIBLE);
                            }else{
                                noContentError.setVisibility(View.GONE);
                            }
                        }
                    }else{

                        // Later pages append. For example, load-more takes the page from 1 to 2.
                        // If page 2 returns nothing, a toast is shown and the page goes back to 1,
                        // so the next load-more asks for page 2 again.
                        if(searchResultEntityNetworkResult.getContent().size()!=0){
                            searchResultList.addAll(searchResultEntityNetworkResult.getContent());
                            searchResultAdapater.notifyDataSetChanged();
                            noContentError.setVisibility(View.GONE);
                        }else if(resultPageNum==1){
                            noContentError.setVisibility(View.VISIBLE);
                        }else{
                            toastMessage("暂无更多相关数据");
                            resultPageNum--;
                        }
                    }


                }else{
                    // A response that is not successful shows the error view, and on later pages
                    // it undoes the load-more increment.
                    noContentError.setVisibility(View.VISIBLE);
                    if(resultPageNum>1){
                        resultPageNum--;
                    }
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

                RecyclerViewDismiss(recyContent);
                // A network error is handled like a failed response. The load-more increment is
                // undone and the error view is shown.
                if(resultPageNum>1){
                    resultPageNum--;
                }
                noContentError.setVisibility(View.VISIBLE);
            }
        },true,"搜索中"),key,resultPageNum,resultPageSize);
    }

    /**
     * Searches specials with the EditText's current text at the shared result page. It builds,
     * replaces or appends the same way as the news search, but leaves pane visibility alone, and a
     * response that is not successful only rolls the page back.
     */
    public void searchSpcial(){

        NetworkManager.getInstance().searchSpecial(new ProgressSubscriber<NetworkResult<SearchSpecialEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<SearchSpecialEntity>>() {
            @Override
            public void onNext(NetworkResult<SearchSpecialEntity> searchSpecialEntityNetworkResult) {

                RecyclerViewDismiss(recyContent);

                if(searchSpecialEntityNetworkResult.isSuccess()){



                    if(resultPageNum==1){
                        if(searchSpecialAdapater==null){
                            searchSpecialList.clear();
                            if(searchSpecialEntityNetworkResult.getContent()!=null){
                                searchSpecialList.addAll(searchSpecialEntityNetworkResult.getContent());
                            }
                            searchSpecialAdapater = new SearchSpecialAdapater(mContext, searchSpecialList, R.layout.item_search_other);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            recyContent.setLayoutManager(linearLayoutManager);
                            recyContent.setAdapter(searchSpecialAdapater);

                            searchSpecialAdapater.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    // Special items open their own screen and pass the id under
                                    // "specialId".
                                    Intent intent = new Intent(mContext, SpecialActivity.class);
                                    intent.putExtra("specialId",searchSpecialList.get(position).getId());
                                    startActivity(intent);
                                }
                            });

                            if(searchSpecialEntityNetworkResult.getContent()==null||searchSpecialEntityNetworkResult.getContent().size()==0){
                                noContentError.setVisibility(View.VISIBLE);
                            }else{
                                noContentError.setVisibility(View.GONE);
                            }
                        }else{
                            searchSpecialList.clear();
                            if(searchSpecialEntityNetworkResult.getContent()!=null){
                                searchSpecialList.addAll(searchSpecialEntityNetworkResult.getContent());
                            }
                            searchSpecialAdapater.notifyDataSetChanged();
                            if(searchSpecialEntityNetworkResult.getContent()==null||searchSpecialEntityNetworkResult.getContent().size()==0){
                                noContentError.setVisibility(View.VISIBLE);
                            }else{
                                noContentError.setVisibility(View.GONE);
                            }
                        }
                    }else{

                        // An empty later page shows a toast and lowers the page, so the next
                        // load-more retries the same page number.
                        if(searchSpecialEntityNetworkResult.getContent().size()!=0){
                            searchSpecialList.addAll(searchSpecialEntityNetworkResult.getContent());
                            searchSpecialAdapater.notifyDataSetChanged();
                            noContentError.setVisibility(View.GONE);
                        }else if(resultPageNum==1){
                            noContentError.setVisibility(View.VISIBLE);
                        }else {
                            toastMessage("暂无更多相关数据");
                            resultPageNum--;
                        }

                    }

                }else if(resultPageNum>1){
                    resultPageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

                RecyclerViewDismiss(recyContent);
                if(resultPageNum>1){
                    resultPageNum--;
                }

            }
        },true,""),search.getText().toString(),resultPageNum,resultPageSize);
    }

    /**
     * Searches audio with the current text. Page 1 builds or replaces the list, later pages
     * append, and failures lower the page the same way as the other tabs. Items open the audio
     * detail screen by id.
     */
    public void searchAudio(){

        NetworkManager.getInstance().searchAudio(new ProgressSubscriber<NetworkResult<SearchAudioEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<SearchAudioEntity>>() {
            @Override
            public void onNext(NetworkResult<SearchAudioEntity> searchAudioEntityNetworkResult) {
                RecyclerViewDismiss(recyContent);
                if(searchAudioEntityNetworkResult.isSuccess()){

                    if(resultPageNum==1){
                        if(searchAudioAdapater==null){
                            searchAudioList.clear();
                            if(searchAudioEntityNetworkResult.getContent()!=null){
                                searchAudioList.addAll(searchAudioEntityNetworkResult.getContent());
                            }
                            searchAudioAdapater = new SearchAudioAdapater(mContext, searchAudioList, R.layout.item_search_other);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            recyContent.setLayoutManager(linearLayoutManager);
                            recyContent.setAdapter(searchAudioAdapater);

                            searchAudioAdapater.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    Intent intent = new Intent(mContext, AudioDetailsActivity.class);
                                    intent.putExtra("id",searchAudioList.get(position).getId());
                                    startActivity(intent);
                                }
                            });

                            if(searchAudioEntityNetworkResult.getContent()==null||searchAudioEntityNetworkResult.getContent().size()==0){
                                noContentError.setVisibility(View.VISIBLE);
                            }else{
                                noContentError.setVisibility(View.GONE);
                            }

                        }else{
                            searchAudioList.clear();
                            if(searchAudioEntityNetworkResult.getContent()!=null){
                                searchAudioList.addAll(searchAudioEntityNetworkResult.getContent());
                            }
                            searchAudioAdapater.notifyDataSetChanged();
                            if(searchAudioEntityNetworkResult.getContent()==null||searchAudioEntityNetworkResult.getContent().size()==0){
                                noContentError.setVisibility(View.VISIBLE);
                            }else{
                                noContentError.setVisibility(View.GONE);
                            }
                        }
                    }else{

                        // An empty later page shows a toast and undoes the load-more increment.
                        if(searchAudioEntityNetworkResult.getContent().size()!=0){
                            searchAudioList.addAll(searchAudioEntityNetworkResult.getContent());
                            searchAudioAdapater.notifyDataSetChanged();
                            noContentError.setVisibility(View.GONE);
                        }else if(resultPageNum==1){
                            noContentError.setVisibility(View.VISIBLE);
                        }else{
                            toastMessage("暂无更多相关数据");
                            resultPageNum--;
                        }

                    }

                }else if(resultPageNum>1){
                    resultPageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(recyContent);
                if(resultPageNum>1){
                    resultPageNum--;
                }
            }
        },true,""),search.getText().toString(),resultPageNum,resultPageSize);
    }
    /**
     * Searches video with the current text, following the same page-1 build or replace and
     * later-page append rules. A tap opens the video detail screen with the item's id.
     */
    public void searchVideo(){

        NetworkManager.getInstance().searchVideo(new ProgressSubscriber<NetworkResult<SearchVideoEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<SearchVideoEntity>>() {
            @Override
            public void onNext(NetworkResult<SearchVideoEntity> searchVideoEntityNetworkResult) {
                RecyclerViewDismiss(recyContent);
                if(searchVideoEntityNetworkResult.isSuccess()){
                    if(resultPageNum==1){
                        if(searchVideoAdapater==null){
                            searchVideoList.clear();
                            if(searchVideoEntityNetworkResult.getContent()!=null){
                                searchVideoList.addAll(searchVideoEntityNetworkResult.getContent());
                            }
                            searchVideoAdapater = new SearchVideoAdapater(mContext, searchVideoList, R.layout.item_search_other);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            recyContent.setLayoutManager(linearLayoutManager);
                            recyContent.setAdapter(searchVideoAdapater);

                            searchVideoAdapater.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                                    intent.putExtra("id",searchVideoList.get(position).getId());
                                    startActivity(intent);
                                }
                            });

                            if(searchVideoEntityNetworkResult.getContent()==null||searchVideoEntityNetworkResult.getContent().size()==0){
                                noContentError.setVisibility(View.VISIBLE);
                            }else{
                                noContentError.setVisibility(View.GONE);
                            }

                        }else{
                            searchVideoList.clear();
                            if(searchVideoEntityNetworkResult.getContent()!=null){
                                searchVideoList.addAll(searchVideoEntityNetworkResult.getContent());
                            }
                            searchVideoAdapater.notifyDataSetChanged();
                            if(searchVideoEntityNetworkResult.getContent()==null||searchVideoEntityNetworkResult.getContent().size()==0){
                                noContentError.setVisibility(View.VISIBLE);
                            }else{
                                noContentError.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        // An empty later page shows a toast and lowers resultPageNum, keeping it
                        // in step with the pages actually loaded.
                        if(searchVideoEntityNetworkResult.getContent().size()!=0){
                            searchVideoList.addAll(searchVideoEntityNetworkResult.getContent());
                            searchVideoAdapater.notifyDataSetChanged();
                            noContentError.setVisibility(View.GONE);
                        }else if(resultPageNum==1){
                            noContentError.setVisibility(View.VISIBLE);
                        }else {
                            toastMessage("暂无更多相关数据");
                            resultPageNum--;
                        }
                    }


                }else if(resultPageNum>1){
                    resultPageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(recyContent);
                if(resultPageNum>1){
                    resultPageNum--;
                }
            }
        },true,""),search.getText().toString(),resultPageNum,resultPageSize);
    }


}
