/*
 * Abstract fragment base that inflates and binds a subclass layout once per view lifetime, then
 * offers shared helpers for toasts, count formatting, screen brightness, stored token lookup and
 * the app's share, poster and report dialogs. Subclasses give the layout id through setLayout and
 * fill the view in setupView, which runs right after ButterKnife binding. The context saved in
 * onAttach is used by every dialog, toast and share call, and the share and brightness helpers
 * cast it to Activity. showShare and showReport store the target id and type in fields that the
 * report dialog's listener reads at submit time, so the latest call decides what gets reported.
 */
package com.quaderio.microcosmicnews.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.dialog.RecommdShareDialog;
import com.quaderio.microcosmicnews.dialog.ReportDialog;
import com.quaderio.microcosmicnews.dialog.ShareDialog;
import com.quaderio.microcosmicnews.dialog.ShareHaiBaoDialog;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import org.json.JSONException;

public abstract class BaseFragment extends BasePermissionFragment {
    protected Context mContext;
    public View rootView;
    /**
     * reportDialog is built once and reused; reportId and type hold the target of the latest
     * showShare or showReport call.
     */
    ReportDialog reportDialog;
    String reportId;
    int type;

    /**
     * Replaced by a new dialog on each showHB call.
     */
    ShareHaiBaoDialog shareHaiBaoDialog;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation runs only while rootView is null; onDestroyView clears it, so each new view
        // lifecycle inflates and binds again, while a repeated call within one lifecycle returns
        // the same view.
        if (rootView == null) {
            // attachToRoot is false because the fragment host adds the returned view to the
            // container itself.
            rootView = LayoutInflater.from(getContext()).inflate(setLayout(), container, false);
            // Binding comes first so ButterKnife fields are set before subclass setup code reads
            // them.
            ButterKnife.bind(this,rootView);
            // Any exception from setupView, JSONException included, is printed and swallowed, so a
            // partly set up view is still returned.
            try {
                setupView();
            }catch (Exception e){
                e.printStackTrace();
            }


        }

        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Every helper below uses this context, so they must only run after the fragment is
        // attached.
        mContext = context;

        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the view from its container before the reference is dropped, so the next
        // onCreateView inflates a fresh layout.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        rootView = null;
    }

    public void RecyclerViewDismiss(PullToRefreshRecyclerView recyclerView){
        // Ends both indicators, so one call fits the end of either a pull-to-refresh or a
        // load-more request.
        recyclerView.setRefreshComplete();
        recyclerView.setLoadMoreComplete();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected abstract void setupView() throws JSONException;

    protected abstract int setLayout();

    /**
     * Below 1000 the count is returned as is, negatives included. Below 10000 it is shown in
     * thousands with " K", otherwise in ten-thousands with " W". The count is cast before the
     * division, so 2500 gives "2.5 K" and 36000 gives "3.6 W".
     */
    public String getTextCount(int count){
       if(count<1000){
           return count+"";
       }else if(count <10000){
           return (double) count / 1000+" K";
       }else{
           return (double) count / 10000+" W";
       }
    }


    /**
     * Builds an explicit intent from the saved context and hands it to the fragment's own
     * startActivity.
     */
    protected void startActivity(Class<? extends Activity> tClass) {
        Intent intent = new Intent(mContext, tClass);
        startActivity(intent);
    }


    protected void toastMessage(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
    }

    public void showRecommendShare(){

        // A new dialog is made on each call; options 1 to 5 share the same fixed app page, title
        // and description to QQ, QZONE, WEIXIN, WEIXIN_CIRCLE and SINA through the Share overload
        // with the fixed logo, and any other option does nothing.
        RecommdShareDialog    cancelDialog = new RecommdShareDialog(mContext);
        cancelDialog.show();
        cancelDialog.setSubmitClick(new RecommdShareDialog.OnItemClick() {
            @Override
            public void subMit(int type) {
                switch (type){
                    case 1://qq
                        Share(mContext,"https://a.app.qq.com/o/simple.jsp?pkgname=com.quaderio.microcosmicnews","微观资讯 | 宏观视野 微观角度 全民共享的时鲜性APP","与城市造梦者同行",SHARE_MEDIA.QQ);
                        break;
                    case 2://qz
                        Share(mContext,"https://a.app.qq.com/o/simple.jsp?pkgname=com.quaderio.microcosmicnews","微观资讯 | 宏观视野 微观角度 全民共享的时鲜性APP","与城市造梦者同行",SHARE_MEDIA.QZONE);
                        break;
                    case 3://wx
                        Share(mContext,"https://a.app.qq.com/o/simple.jsp?pkgname=com.quaderio.microcosmicnews","微观资讯 | 宏观视野 微观角度 全民共享的时鲜性APP","与城市造梦者同行",SHARE_MEDIA.WEIXIN);
                        break;
                    case 4://pyq
                        Share(mContext,"https://a.app.qq.com/o/simple.jsp?pkgname=com.quaderio.microcosmicnews","微观资讯 | 宏观视野 微观角度 全民共享的时鲜性APP","与城市造梦者同行",SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 5://wb
                        Share(mContext,"https://a.app.qq.com/o/simple.jsp?pkgname=com.quaderio.microcosmicnews","微观资讯 | 宏观视野 微观角度 全民共享的时鲜性APP","与城市造梦者同行",SHARE_MEDIA.SINA);
                        break;
                }
            }
        });
    }



    protected void showReport(int type,String id){
        reportId=id;
        this.type=type;
        // Only the first call creates the dialog and attaches its listener; later calls reshow it,
        // and that one listener reads the updated reportId and type.
        if(reportDialog==null) {
            reportDialog = new ReportDialog(mContext);
            reportDialog.show();
            setReportClick();
        }else{
            reportDialog.show();
        }
    }

    private void setReportClick() {
        reportDialog.setSubmitClick(new ReportDialog.OnItemClick() {
            @Override
            public void subMit(ArrayList<String> list) {
                // Joins the chosen reasons with commas and cuts the trailing one, e.g. ["a","b"]
                // gives "a,b," then "a,b"; the list must hold at least one entry, since an empty
                // one makes the end index -1 and substring throws.
                StringBuffer stringBuffer = new StringBuffer();
                for(String s:list){
                    stringBuffer.append(s+",");
                }
                String sx = stringBuffer.toString();
                String substring = sx.substring(0, sx.length() - 1);
                PublicApi.report(mContext,reportId,type,substring);
            }
        });
    }

    public String getToken(){
        // Returns an empty string when no token has been saved.
        return SPUtils.getString("sp_user_token","");

    }

    /**
     * Shared by every share call: onStart does nothing, and the other callbacks toast success,
     * failure with the throwable's text, or cancellation.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            toastMessage("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toastMessage("分享失败" + t.toString());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            toastMessage("分享取消");

        }
    };


    /**
     * The mContext parameter shadows the field and is what the share calls use; ishaibao shows or
     * hides the poster option.
     */
    public void showShare(Context mContext, String url, String title, String content, String thumburi, int type, String id, String hburl, boolean ishaibao) {
        this.type=type;
        reportId=id;
        ShareDialog cancelDialog = new ShareDialog(mContext);
        cancelDialog.show();
        if(ishaibao) {
            cancelDialog.setHaibaoVis(View.VISIBLE);
        }else{
            cancelDialog.setHaibaoVis(View.GONE);
        }
        cancelDialog.setSubmitClick(new ShareDialog.OnItemClick() {
            @Override
            public void subMit(int type) {
                // Here type is the chosen option and shadows the field, which is why case 6 reads
                // the field through BaseFragment.this.
                switch (type){
                    case 1://qq
                        // A type parameter is appended to the link by platform: 1 for QQ and
                        // QZONE, 2 for WEIXIN and WEIXIN_CIRCLE, 3 for SINA.
                        Share(mContext,url+"&type=1",title,content,thumburi,SHARE_MEDIA.QQ);
                        break;
                    case 2://qz
                        Share(mContext,url+"&type=1",title,content,thumburi,SHARE_MEDIA.QZONE);
                        break;
                    case 3://wx
                        Share(mContext,url+"&type=2",title,content,thumburi,SHARE_MEDIA.WEIXIN);
                        break;
                    case 4://pyq
                        Share(mContext,url+"&type=2",title,content,thumburi,SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 5://wb
                        Share(mContext,url+"&type=3",title,content,thumburi,SHARE_MEDIA.SINA);
                        break;
                    // Option 6 reports the same id and type the share was opened with; option 7
                    // opens the poster for hburl.
                    case 6:
                        showReport(BaseFragment.this.type,id);
                        break;
                    case 7:
                        showHB(hburl);
                        break;
                }
            }
        });


    }

    private void showHB(String hbUrl){
        // Shows the poster image from hbUrl; options 1 to 4 share that image to QQ, WEIXIN,
        // WEIXIN_CIRCLE and SINA.
        shareHaiBaoDialog = new ShareHaiBaoDialog(mContext);
        shareHaiBaoDialog.show();
        shareHaiBaoDialog.setImageView(hbUrl);
        shareHaiBaoDialog.setSubmitClick(new ShareHaiBaoDialog.OnItemClick() {
            @Override
            public void subMit(int type) {
                switch (type){
                    case 1://qq
                        ImageShare(mContext,SHARE_MEDIA.QQ,hbUrl);
                        break;
                    case 2://wx
                        ImageShare(mContext,SHARE_MEDIA.WEIXIN,hbUrl);
                        break;
                    case 3://pyq
                        ImageShare(mContext,SHARE_MEDIA.WEIXIN_CIRCLE,hbUrl);
                        break;
                    case 4://wb
                        ImageShare(mContext,SHARE_MEDIA.SINA,hbUrl);
                        break;
                }
            }
        });
    }


    private void ImageShare(Context context, SHARE_MEDIA sina, String hbUrl) {
        // Shares the image alone with no link; the context must be an Activity for the ShareAction
        // cast.
        UMImage thumb = new UMImage(context,hbUrl);
        new ShareAction((Activity) context).setPlatform(sina).withMedia(thumb).setCallback(shareListener).share();
    }

    public void Share(Context mContext, String url, String title, String content, String thumburi, SHARE_MEDIA type) {
        // Builds a link card with title, thumbnail from thumburi and description; the outcome is
        // reported through shareListener.
        UMImage thumb = new UMImage(mContext,thumburi);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(content);//描述
        new ShareAction((Activity) mContext).setPlatform(type).withMedia(web).setCallback(shareListener).share();
    }
    public void Share(Context mContext, String url, String title, String content, SHARE_MEDIA type) {
        // Same as the overload above, except the thumbnail is always the fixed logo.
        UMImage thumb = new UMImage(mContext,"https://cdn.example/logo.png");
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(content);//描述
        new ShareAction((Activity) mContext).setPlatform(type).withMedia(web).setCallback(shareListener).share();
    }




    public boolean hasLength(String s){
        // True only for a non-null string with at least one character.
        return !(s==null||s.length()==0);
    }

    // light ranges 0..255, mapped to window brightness 0..1
    public void setLight(int light) {
        // Changes only this window's brightness attribute, not the system setting; the host must
        // be an Activity for the cast.
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        // E.g. 255 gives 1.0, 128 about 0.502, 0 gives 0; input outside 0..255 is passed on
        // without clamping.
        float v = Float.valueOf(light) * (1f / 255f);
        layoutParams.screenBrightness = v;
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }


}
