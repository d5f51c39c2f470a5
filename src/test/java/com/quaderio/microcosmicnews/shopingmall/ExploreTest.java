package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.quaderio.microcosmicnews.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

public class ExploreTest extends MallTestBase {

    @Test
    public void browse() throws Exception {
        signIn("13800000001");
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        show("main", main);
        tap(main.findViewById(R.id.tViewShope));
        Activity mall = next();
        show("h1-home", mall);
        tap(mall.findViewById(R.id.search_lin));
        Activity search = next();
        show("h3-search0", search);
        enter((EditText) search.findViewById(R.id.edit), "茶");
        show("h3-search-tea", search);
        enter((EditText) search.findViewById(R.id.edit), "");
        show("h3-search-empty", search);
        tap(search, "价格");
        show("h3-search-price", search);
        tap(search, "价格");
        show("h3-search-price2", search);
        enter((EditText) search.findViewById(R.id.edit), "不存在的东西");
        show("h3-search-none", search);
        tap(search.findViewById(R.id.cancle_tx));
        show("h3-search-cancel", search);
        search.finish();

        tap(mall.findViewById(R.id.ll_table_video));
        show("h2-types", mall);
        tap(mall, "家居日用");
        show("h2-types2", mall);
        tap(mall, "锅具");
        Activity type = next();
        show("h2-typelist", type);
        type.finish();
        tap(mall, "食品生鲜");
        tap(mall, "坚果炒货");
        type = next();
        show("h2-typelist-nuts", type);
        tap(type, "销量");
        show("h2-typelist-sales", type);
        tap(type, "价格");
        show("h2-typelist-price", type);
        tap(type, "手剥山核桃 椒盐味");
        Activity detail = next();
        show("h4-detail", detail);
        tap(detail.findViewById(R.id.add_car));
        Dialog d = dialog();
        System.out.println("== dialog " + AppHost.texts(detail));
        AppHost.save(detail, new java.io.File("/tmp/mall/h4-sku.png"));
        tapIn(d.getWindow().getDecorView(), "确定");
        System.out.println("== toast " + ShadowToast.getTextOfLatestToast());
        tapIn(d.getWindow().getDecorView(), "奶油");
        System.out.println("== dialog2 " + AppHost.texts(detail));
        tapIn(d.getWindow().getDecorView(), "椒盐");
        tapIn(d.getWindow().getDecorView(), "500g");
        tap(d.findViewById(R.id.btn_sku_quantity_plus));
        System.out.println("== dialog3 " + AppHost.texts(detail));
        AppHost.save(detail, new java.io.File("/tmp/mall/h4-sku2.png"));
        tapIn(d.getWindow().getDecorView(), "确定");
        System.out.println("== toast " + ShadowToast.getTextOfLatestToast() + " cart " + server.state().rows("mallCart", r -> true));
        tap(detail.findViewById(R.id.conn_goods));
        System.out.println("== toast " + ShadowToast.getTextOfLatestToast() + " fav " + server.state().rows("mallFavourites", r -> true));
        tap(detail.findViewById(R.id.see_all_pj));
        Activity pj = next();
        show("h4-allpj", pj);
        pj.finish();
        tap(detail.findViewById(R.id.to_car));
        Activity car = next();
        show("h5-caractivity", car);
        car.finish();
        detail.finish();
        type.finish();

        tap(mall.findViewById(R.id.ll_table_community));
        AppHost.idle(1500);
        show("h5-cart", mall);
        tap(mall.findViewById(R.id.ll_table_me));
        AppHost.idle(1000);
        show("h16-my", mall);
        tap(mall.findViewById(R.id.my_foot));
        Activity foot = next();
        show("h15-foot", foot);
        foot.finish();
        tap(mall.findViewById(R.id.my_conn));
        Activity floow = next();
        show("h15-floow", floow);
    }
}
