/*
 * Shows the recommended community list: the fragment's recycler view gets a CommunityAdapater over
 * a fixed two-item list, and tapping any item opens CommunityDetailsActivity. No data is fetched
 * here, and nothing about the tapped item is passed on.
 */
package com.quaderio.microcosmicnews.community;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.community.adapater.CommunityAdapater;

import java.util.ArrayList;

public class RemmendFragment extends BaseFragment {


    @BindView(R.id.community_remmend_recy)
    RecyclerView recyclerView;

    @Override
    protected int setLayout() {
        return R.layout.fragment_community_remmend;
    }

    @Override
    protected void setupView() {
        getContent();

    }

    private void getContent() {
        // A raw list fixed at two entries, both 2, so two rows appear each time the view is set
        // up.
        ArrayList arrayList = new ArrayList();
        arrayList.add(2);
        arrayList.add(2);
        CommunityAdapater communityAdapater = new CommunityAdapater(mContext, arrayList, R.layout.item_community);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(communityAdapater);
        communityAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int i) {
                // The position i is not used; every row opens the same details screen.
                startActivity(CommunityDetailsActivity.class);
            }
        });

    }
}
