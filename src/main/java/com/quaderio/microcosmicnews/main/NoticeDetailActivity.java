package com.quaderio.microcosmicnews.main;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.notice.Notice;
import com.quaderio.microcosmicnews.view.CustomToolBar;

/**
 * One notice: title, release date and its HTML content.
 */
public class NoticeDetailActivity extends BaseActivity {

    CustomToolBar customToolBar;
    TextView title;
    TextView date;
    TextView content;

    /**
     * Notice is not Serializable, so its three fields travel as extras.
     */
    public static void showContent(Context context, Notice notice) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("title", notice.title);
        intent.putExtra("content", notice.content);
        intent.putExtra("releaseDate", notice.releaseDate);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void setupView() {
        customToolBar = findViewById(R.id.custom_toolbar);
        title = findViewById(R.id.tv_notice_title);
        date = findViewById(R.id.tv_notice_date);
        content = findViewById(R.id.tv_notice_content);
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("公开信");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String html = getIntent().getStringExtra("content");
        title.setText(getIntent().getStringExtra("title"));
        date.setText(getIntent().getStringExtra("releaseDate"));
        content.setText(Html.fromHtml(html == null ? "" : html));
    }
}
