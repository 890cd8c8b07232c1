/*
 * Lists supplementary party fee payment records for one year, using the same layout and flow as
 * the regular record screen but loading through getDeptPayExtra. At startup initYear writes the
 * current year plus 年 into the label. initList then cuts the last character off that label to form
 * the first request. The year dialog offers the current year and the five before it, and each pick
 * rewrites the label and reloads. A non-empty response replaces the adapter rows, while anything
 * else clears them.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.PartyFeeRecordAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.partyfee.PartyFeeRecordList;
import com.galtebex.luzhou.entity.partyfee.PartyPayDues;
import com.galtebex.luzhou.model.PartyFeeModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PartyFeeRecordSupplementActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.party_fee_record_year)
    TextView mRecordYear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PartyFeeRecordAdapter mAdapter;
    private PartyFeeModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_fee_record;
    }

    @Override
    public void initView() {
        model = new PartyFeeModel();
        initToolBar();
        initYear();
        initList();
    }

    private void initYear() {
        // The current year is read from the device clock through a China-locale Calendar.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int yearNow = calendar.get(Calendar.YEAR);
        mRecordYear.setText((yearNow + "年"));
    }

    /**
     * The choices run from the current year at index 0 to five years earlier at index 5. Selecting
     * index 4, say, shows and loads the current year minus 4, then closes the dialog.
     */
    public void showYears(View view) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int yearNow = calendar.get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(yearNow));
        for (int i = 1; i < 6; i++) {
            list.add(String.valueOf((yearNow - i)));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择年份");
        //    指定下拉列表的显示数据
        //    设置一个单项选择下拉框
        builder.setSingleChoiceItems(list.toArray(new String[0]), -1, (dialog, which) -> {
            mRecordYear.setText(list.get(which)+"年");
            getList(list.get(which));
            dialog.dismiss();
        });
        // Showing is skipped once isActivityAlive returns false.
        if (isActivityAlive())
            builder.show();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new PartyFeeRecordAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // This depends on initYear having already filled the label. Removing the final 年 leaves
        // only the digits of the year.
        String text = mRecordYear.getText().toString();
        getList(text.substring(0, text.length()-1));
    }

    private void getList(String payMonth) {
        HashMap<String, String> params = new HashMap<>();
        // Only a year is sent under the payMonth key.
        params.put("payMonth", payMonth);
        model.getDeptPayExtra(params, new ActivityResultDisposer<PartyFeeRecordList>() {
            @Override
            public void onSuccess(PartyFeeRecordList result) {
                List<PartyPayDues> partyPayDuesList = result.getPartyPayDuesList();
                // Null and empty results both clear the adapter, so an earlier year's rows never
                // linger after a year with no records.
                if (partyPayDuesList != null && partyPayDuesList.size()>0)
                    mAdapter.setNewData(partyPayDuesList);
                else
                    mAdapter.clear();
            }
        });
    }

    private void initToolBar() {
        this.setSupportActionBar(mToolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());

    }
}
