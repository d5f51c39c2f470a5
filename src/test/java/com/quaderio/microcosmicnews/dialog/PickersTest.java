/*
 * Exercises three pickers from the forms that use them: the wheel date picker from the profile
 * screen, the address level picker from the add-address form and the price popup of
 * HelpUListActivity. Each test checks both what the form shows and what the server stores. Wheels
 * and rows are driven through SharedUi and the tap helpers. The birthday check turns the stored
 * millisecond value back into a day in the Asia/Shanghai zone before comparing it with the picked
 * text.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.house.helphouse.HelpUListActivity;
import com.quaderio.microcosmicnews.publicactivity.SharedUi;
import com.quaderio.microcosmicnews.view.PickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The date, address and price-range pickers, from the forms that use them. */
public class PickersTest extends AppTestBase {

    @Test
    public void birthdayPickedOnTheWheelsIsSavedWithTheProfile() throws Exception {
        String user = signIn("13800000001");
        Activity main = open("main.MainActivity", "");
        main.findViewById(R.id.ll_table_me).performClick();
        AppHost.idle(1500);
        main.findViewById(R.id.fragment_login).performClick();
        Activity profile = next(main);
        // The profile opens showing the seed birthday before any wheel is moved.
        assertEquals("1990-01-01", text(profile, R.id.user_detail_birthday));

        profile.findViewById(R.id.setbirthday_lin).performClick();
        List<PickerView> wheels = SharedUi.wheels(dialog());
        assertEquals(3, wheels.size());
        // The first two wheels are moved by offsets -1 and 1. The expected date is then read back
        // from all three wheels' selections instead of being computed.
        SharedUi.tapRow(wheels.get(0), -1);
        SharedUi.tapRow(wheels.get(1), 1);
        String picked = wheels.get(0).getSelected() + "-" + wheels.get(1).getSelected() + "-" + wheels.get(2).getSelected();
        tap(dialog(), "确定");
        // Confirming only updates the profile text; the server value is checked after the 修改 tap.
        assertEquals(picked, text(profile, R.id.user_detail_birthday));

        tap(profile.getWindow().getDecorView(), "修改");
        AppHost.idle(1000);
        // The birthday is stored as epoch milliseconds and read with getAsLong.
        long stored = server.state().byId("users", user).get("birthday").getAsLong();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));  // the server reads the day in its own zone
        assertEquals(picked, day.format(new Date(stored)));
    }

    @Test
    public void addressPickerMustReachTheCountyBeforeSaving() throws Exception {
        signIn("13800000003");
        Activity form = open("shopingmall.AddAddressActivity", "");
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.phone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.detail_address)).setText("南京路1号");
        form.findViewById(R.id.select_lin).performClick();
        AppHost.idle(800);
        // Only the top entry is chosen here, so saving must be refused with the 请选择完整的区县 toast.
        tap(dialog(), "天津市");
        AppHost.idle(800);
        form.findViewById(R.id.ok).performClick();
        AppHost.idle(60);
        assertEquals("请选择完整的区县", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.select_lin).performClick();
        AppHost.idle(100);
        // The picker is reopened and its first entry taken twice. The form's area text must then
        // read 天津市 天津市 followed by the county name returned by the second pick.
        pickFirst();
        String county = pickFirst();
        assertEquals("天津市 天津市 " + county, text(form, R.id.address_area).trim());
        form.findViewById(R.id.ok).performClick();
        AppHost.idle(800);
        // Exactly one saved address with the typed street must exist on the server.
        assertEquals(1, server.state().count("mallAddresses", r -> "南京路1号".equals(State.s(r, "address"))));
    }

    /** Taps the first entry of the address picker's list; returns its name. */
    private static String pickFirst() throws Exception {
        RecyclerView levels = dialog().findViewById(R.id.address_list);
        // Only the first laid-out child is used. Its name is read before the click and returned to
        // the caller.
        String name = ((TextView) levels.getChildAt(0).findViewById(R.id.tx)).getText().toString();
        levels.getChildAt(0).performClick();
        AppHost.idle(800);
        return name;
    }

    @Test
    public void priceBandFromTheListPopupFiltersTheHelpMeFindList() throws Exception {
        // The list screen is launched directly with an explicit intent. It carries empty Integer
        // lists under the four keys instead of values filled in by a form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpUListActivity.class);
        for (String key : new String[]{"huxingIds", "zhuzhaiIds", "bqIds", "address"}) intent.putExtra(key, new ArrayList<Integer>());
        Activity list = AppHost.settle(AppHost.launch(intent), 2);
        assertTrue(texts(list).contains("滨海海景湾"));

        list.findViewById(R.id.lin2).performClick();
        AppHost.idle(100);
        // Both the band option and the confirm button are found by their text in the window's
        // decor view, since the list popup's views are searched there.
        tap(list.getWindow().getDecorView(), "3万元以上");
        tap(list.getWindow().getDecorView(), "确定");
        AppHost.idle(1000);

        // The top band is shown as the range 30000-3000000. A listing inside it must stay in the
        // list, and 滨海海景湾 must drop out.
        assertEquals("30000-3000000", text(list, R.id.price_tx));
        assertTrue(texts(list).contains("海河华府"));
        assertFalse(texts(list).contains("滨海海景湾"));
    }
}
