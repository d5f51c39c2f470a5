/*
 * Shows the images of one house-image group in a two-column grid, using the HouseImageBean passed
 * in the intent's "bean" extra. Tapping an image opens PicMaxActivity with every URL of the group
 * and the tapped position, so the large-image screen can start at that image.
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.HousePicAdapater;
import com.quaderio.microcosmicnews.house.bean.HouseImageBean;
import com.quaderio.microcosmicnews.publicactivity.PicMaxActivity;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class HousePicActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.house_pic_recy)
    RecyclerView recyclerView;
    @BindView(R.id.house_pic_num)
    TextView num;
    HouseImageBean houseImageBean;
    @Override
    protected void setupView() {
        houseImageBean = (HouseImageBean) getIntent().getSerializableExtra("bean");
        getContent();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_pic;
    }

    private void getContent() {
        // Header text is the type name, two spaces, then the image count in brackets; for example,
        // a type name of X with 4 images gives "X  (4)".
        num.setText(houseImageBean.getTypeName()+"  ("+houseImageBean.getImgList().size()+")");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("高清大图");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        List<String> list = houseImageBean.getImgList();
        ArrayList<String> list1 = (ArrayList<String>) list;
        // Copies the URLs into a String[] in the same order as the list, so a grid position
        // indexes the same URL in the array passed to PicMaxActivity.
        String[] str = new String[list1.size()];
        for (int i=0;i<list1.size();i++){
            String url = list1.get(i);
            str[i]=url;
        }
        HousePicAdapater adapater = new HousePicAdapater(mContext,list1,R.layout.item_pic);
        GridLayoutManager manager = new GridLayoutManager(mContext,2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, PicMaxActivity.class);
                intent.putExtra("date",str);
                intent.putExtra("index",position);
                startActivity(intent);
            }
        });
    }
}
