/*
 * Reads a list of hot-spot items from the launching Intent and shows them in a vertical
 * RecyclerView through ArticleAdapter; the toolbar back button closes the screen.
 */
package com.quaderio.microcosmicnews.news.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.news.adapter.ArticleAdapter;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多热点文章. Shows the hot articles the home feed has no room for, handed over in "mData";
 * each row opens the article like the home feed does.
 */
public class MoveArticleActivity extends BaseActivity {

    CustomToolBar customToolBar;
    RecyclerView recyclerView;

    @Override
    protected int setLayout() {
        return R.layout.activity_move_article;
    }

    @Override
    protected void setupView() {
        customToolBar = findViewById(R.id.custom_toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("热点文章");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The unchecked cast trusts the sender to put a Serializable list of HotspotListDTO under
        // "mData"; a list of any other element type passes here and fails only when an item is
        // read as HotspotListDTO.
        List<HomePageListBean.HotspotListDTO> data = (List<HomePageListBean.HotspotListDTO>) getIntent().getSerializableExtra("mData");
        ArticleAdapter adapter = new ArticleAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // A missing extra yields an empty list, so the adapter never receives null.
        adapter.setNewData(data == null ? new ArrayList<HomePageListBean.HotspotListDTO>() : data);
    }
}
