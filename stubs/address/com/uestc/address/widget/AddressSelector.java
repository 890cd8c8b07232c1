/*
 * Stand-in for the com.uestc.address picker library in this project: no registry serves it here.
 * The picker content: a row of four tabs (province, city, county, street) over a list of the
 * areas of the current level, taken from a small made-up list kept in this class. Picking a
 * street reports all four areas.
 */
package com.uestc.address.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.uestc.address.bean.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / county / street picker over a fixed local list.
 */
public class AddressSelector {

    /** Levels: 0 province, 1 city, 2 county, 3 street. */
    private static final int LEVELS = 4;
    private static final String UNSELECTED = "请选择";

    /** Made-up areas: {id, name, parent id}; "0" is the parent of the provinces. */
    private static final String[][] AREAS = {
            {"10", "示例省", "0"},
            {"1001", "东城市", "10"},
            {"100101", "北区", "1001"},
            {"10010101", "一号街道", "100101"},
            {"10010102", "二号街道", "100101"},
            {"100102", "南区", "1001"},
            {"10010201", "湖畔街道", "100102"},
            {"1002", "西城市", "10"},
            {"100201", "河口县", "1002"},
            {"10020101", "河口镇", "100201"},
            {"20", "样例省", "0"},
            {"2001", "新港市", "20"},
            {"200101", "中心区", "2001"},
            {"20010101", "港口街道", "200101"},
            {"20010102", "山前街道", "200101"},
    };

    private final LinearLayout view;
    private final TextView[] tabs = new TextView[LEVELS];
    private final ArrayAdapter<String> adapter;
    private final Address[] selected = new Address[LEVELS];
    private final List<Address> shown = new ArrayList<>();
    private int level;

    private OnAddressSelectedListener onAddressSelectedListener;
    private onSelectorAreaPositionListener selectorAreaPositionListener;

    public AddressSelector(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(24, 24, 24, 24);
            tabs[i].setOnClickListener(v -> {
                if (tabLevel <= level) {
                    showLevel(tabLevel);
                }
            });
            tabRow.addView(tabs[i]);
        }
        view.addView(tabRow);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> select(position));
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        showLevel(0);
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    public void setSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        this.selectorAreaPositionListener = listener;
    }

    /** Picks the area at the position of the current list; after a street, reports all four. */
    private void select(int position) {
        selected[level] = shown.get(position);
        if (level == LEVELS - 1) {
            showLevel(level);
            if (onAddressSelectedListener != null) {
                onAddressSelectedListener.onAddressSelected(selected[0], selected[1], selected[2], selected[3]);
            }
        } else {
            showLevel(level + 1);
        }
    }

    /** Shows the areas of a level under the area picked one level up, and clears deeper picks. */
    private void showLevel(int newLevel) {
        level = newLevel;
        for (int i = newLevel + 1; i < LEVELS; i++) {
            selected[i] = null;
        }
        if (newLevel < LEVELS - 1) {
            selected[newLevel] = null;
        }
        String parentId = newLevel == 0 ? "0" : selected[newLevel - 1].id;
        shown.clear();
        adapter.clear();
        for (String[] area : AREAS) {
            if (area[2].equals(parentId)) {
                shown.add(new Address(area[0], area[1]));
                adapter.add(area[1]);
            }
        }
        for (int i = 0; i < LEVELS; i++) {
            tabs[i].setText(selected[i] != null ? selected[i].name : (i == newLevel ? UNSELECTED : ""));
            tabs[i].setVisibility(i <= newLevel ? View.VISIBLE : View.GONE);
        }
        if (selectorAreaPositionListener != null) {
            TextView tab = tabs[newLevel];
            selectorAreaPositionListener.selectorAreaPosition(tab.getLeft(), tab.getTop(), tab.getWidth(), tab.getHeight());
        }
    }

    /**
     * Told where the tab of the current level sits (left, top, width, height) whenever the level
     * changes.
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int orginLeft, int orginTop, int width, int height);
    }
}
