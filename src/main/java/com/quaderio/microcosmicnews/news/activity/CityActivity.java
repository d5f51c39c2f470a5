/*
 * Shows a city picker: setupView wires the toolbar, shows the current city from CFLconfig, copies
 * the passed list, sorts it and builds the list and index. Sorting must run before the adapter and
 * index are set up, because group headers, the letter index and click positions all rely on list
 * being in sorted order. letterOf is the single rule for a city's group letter, used alike by
 * sorting, headers and index jumps.
 */
package com.quaderio.microcosmicnews.news.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.news.model.ContactSortModel;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.widget.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市. Lists the cities handed over in "mData" by their capital letter, with a letter index
 * at the side. A tap returns the city as "contactSortModel" with result code 200.
 */
public class CityActivity extends BaseActivity {

    /**
     * Result code the caller checks on return; leaving through the toolbar back finishes with the
     * default canceled result instead.
     */
    public static final int RESULT_CITY = 200;

    CustomToolBar customToolBar;
    RecyclerView recyclerView;
    IndexBar indexBar;
    TextView currentCity;

    /**
     * Holds the sorted cities; the adapter shows this same list, so any change has to keep it
     * sorted and notify the adapter.
     */
    private List<ContactSortModel> list = new ArrayList<>();
    /**
     * Distinct group letters in sorted order, fed to the index bar.
     */
    private List<String> mLetters = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_city;
    }

    @Override
    protected void setupView() {
        customToolBar = findViewById(R.id.custom_toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        indexBar = findViewById(R.id.index_bar);
        currentCity = findViewById(R.id.current_city);

        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("选择城市");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        currentCity.setText("当前城市：" + CFLconfig.downCityName);

        // Unchecked cast of the extra; a missing extra leaves list empty, so the screen and index
        // show nothing.
        List<ContactSortModel> data = (List<ContactSortModel>) getIntent().getSerializableExtra("mData");
        if (data != null) {
            list.addAll(data);
        }
        fillNameAndSort();
        setRecyclerView();
    }

    /**
     * Sorts the cities by capital letter (those without one go first under "#") and collects the
     * letters for the index.
     */
    private void fillNameAndSort() {
        Collections.sort(list, new Comparator<ContactSortModel>() {
            @Override
            public int compare(ContactSortModel a, ContactSortModel b) {
                // String order puts "#" before the capitals A to Z, so cities without a letter
                // come first; Collections.sort is stable, so cities sharing a letter keep their
                // passed order.
                return letterOf(a).compareTo(letterOf(b));
            }
        });
        // Since list is already sorted, letters arrive in order and the contains check keeps each
        // once, e.g. B, B, C gives B, C.
        for (ContactSortModel model : list) {
            String letter = letterOf(model);
            if (!mLetters.contains(letter)) {
                mLetters.add(letter);
            }
        }
    }

    private static String letterOf(ContactSortModel model) {
        String letter = model.getSortLetters();
        // Null, empty or blank letters all fall into the "#" group.
        if (letter == null || letter.trim().isEmpty()) {
            return "#";
        }
        // Only the first character, upper-cased, counts, so a sort letter of "bj" groups under B.
        return letter.trim().substring(0, 1).toUpperCase();
    }

    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        BaseRecyclerViewPostionAdapter<ContactSortModel> adapter = new BaseRecyclerViewPostionAdapter<ContactSortModel>(mContext, list, R.layout.item_city_sort) {
            @Override
            public void convert(BaseViewHolder holder, ContactSortModel model, int position) {
                TextView letter = holder.getView(R.id.city_letter);
                TextView name = holder.getView(R.id.city_name);
                // The letter heads only the first city of its group.
                boolean first = position == 0 || !letterOf(list.get(position - 1)).equals(letterOf(model));
                letter.setVisibility(first ? View.VISIBLE : View.GONE);
                letter.setText(letterOf(model));
                name.setText(model.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent data = new Intent();
                // The model goes into the Intent as a Serializable extra, so ContactSortModel must
                // stay Serializable.
                data.putExtra("contactSortModel", list.get(position));
                setResult(RESULT_CITY, data);
                finish();
            }
        });
        indexBar.setLetters(mLetters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int position, String letter) {
                // Linear search for the first city of the touched letter, which in the sorted list
                // heads its group; a letter with no city does nothing.
                for (int i = 0; i < list.size(); i++) {
                    if (letterOf(list.get(i)).equals(letter)) {
                        // Offset 0 puts that city at the top of the list rather than just
                        // scrolling it into view.
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }
}
