/*
 * Binds each home-page hotspot item into one of two containers in a single row layout. Items whose
 * news type is 1 show the first container with one cover image. Every other type shows the second
 * container, which holds either a three-column grid of all images (type 2) or one cover image.
 * Both containers open the news details screen for the item's id. Rows are recycled, so each bind
 * sets the visibility of both containers and loads or clears every image, leaving nothing from the
 * previously bound item.
 */
package com.quaderio.microcosmicnews.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.lknew.activity.NewsDetailsActivity;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter  extends BaseQuickAdapter<HomePageListBean.HotspotListDTO, BaseViewHolder> {


    /**
     * Every row inflates the same layout, which holds both containers; convert decides which one
     * is visible.
     */
    public ArticleAdapter() {
        super(R.layout.article_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageListBean.HotspotListDTO item) {
        if (item.getNewsType().equals("1.0") || item.getNewsType().equals("1")){
        } else{
        }

        RelativeLayout oneView=holder.getView(R.id.oneView);
        LinearLayout twoView=holder.getView(R.id.twoView);


        // Listeners are reset on each bind, replacing those of the previously bound item, so a tap
        // carries the current item's id; only the visible container can receive it.
        oneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailsActivity.Companion.forward(mContext,item.getId(),"1");
            }
        });

        twoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailsActivity.Companion.forward(mContext,item.getId(),"1");

            }
        });




        // The type is compared as text and accepts both "1" and "1.0", so a value serialised as a
        // decimal still picks the single-cover layout; getNewsType() must not return null.
        if (item.getNewsType().equals("1.0") || item.getNewsType().equals("1")){
            holder.getView(R.id.oneView).setVisibility(View.VISIBLE);
            holder.getView(R.id.twoView).setVisibility(View.GONE);
            holder.setText(R.id.titleTextView,item.getNewsTitle());
            RoundedImageView img=holder.getView(R.id.img);
            ImageView headImage=holder.getView(R.id.headImage);
            GlideUtils.loadImageView1(mContext,item.getHeadImgUrl(),headImage);
            holder.setText(R.id.name,item.getNickname());
            // Only the first image entity is used as the cover; with a null or empty list the
            // drawable is cleared so a recycled row doesn't show the prior item's picture.
            if (item.getNewsInfoImgEntities() != null && item.getNewsInfoImgEntities().size() > 0){
                GlideUtils.loadImageView(mContext,item.getNewsInfoImgEntities().get(0).getImgUrl(),img);
            } else {
                img.setImageDrawable(null);
            }
        }else{
            ImageView twoUserImage=holder.getView(R.id.twoUserImage);
            GlideUtils.loadImageView1(mContext,item.getHeadImgUrl(),twoUserImage);
            holder.setText(R.id.twoUserName,item.getNickname());

            holder.getView(R.id.oneView).setVisibility(View.GONE);

            holder.getView(R.id.twoView).setVisibility(View.VISIBLE);


             holder.setText(R.id.twoTitle,item.getNewsTitle());


            RoundedImageView twoRoundImage = holder.getView(R.id.twoRoundImage);
            RecyclerView journalismRecyclerView = holder.getView(R.id.journalismImageRecyclerView);

            // Type 2 ("2" or "2.0") swaps the single image for the grid; every other non-1 type
            // falls to the single round image below.
            if (item.getNewsType().equals("2.0") || item.getNewsType().equals("2")){
                journalismRecyclerView.setVisibility(View.VISIBLE);
                twoRoundImage.setVisibility(View.GONE);
                // A new ImagesStrAdapter and a new three-column vertical grid manager are attached
                // on every bind, so the grid starts empty for each item; five URLs, for example,
                // fill a row of three and a row of two.
                ImagesStrAdapter  adapter=new ImagesStrAdapter();
                GridLayoutManager imageLayoutManager = new GridLayoutManager(mContext,3);
                imageLayoutManager.setOrientation(RecyclerView.VERTICAL);
                journalismRecyclerView.setLayoutManager(imageLayoutManager);
                journalismRecyclerView.setAdapter(adapter);

                // When the entity list is null the new adapter is left without data and the grid
                // shows nothing.
                if(item.getNewsInfoImgEntities()!=null){
                    List<String> newImages=new ArrayList<>();
                    for(int i=0;i<item.getNewsInfoImgEntities().size();i++){
                        newImages.add(item.getNewsInfoImgEntities().get(i).getImgUrl());
                      }
                    adapter.setNewData(newImages);
                }
            }else{
                journalismRecyclerView.setVisibility(View.GONE);
                twoRoundImage.setVisibility(View.VISIBLE);
                if (item.getNewsInfoImgEntities() != null && item.getNewsInfoImgEntities().size() > 0){
                    GlideUtils.loadImageView(mContext,item.getNewsInfoImgEntities().get(0).getImgUrl(),twoRoundImage);
                } else {
                    // Clearing the drawable keeps a recycled row from showing the previous item's
                    // image when this item has none.
                    twoRoundImage.setImageDrawable(null);
                }
            }


        }
    }
  }
