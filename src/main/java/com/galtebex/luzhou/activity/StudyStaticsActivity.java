/*
 * Shows a user's study statistics: two monthly bar charts and two total-time labels, one pair for
 * articles and one for videos. initView creates the model, then each init method sends two
 * requests with the user's partyId and a type. The callbacks fill the matching chart and text view
 * whenever each answer arrives. No order between the four requests is relied upon.
 */
package com.galtebex.luzhou.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.statics.MonthFormatter;
import com.galtebex.luzhou.entity.statics.MonthReadingTime;
import com.galtebex.luzhou.entity.statics.RecentTenMonthResult;
import com.galtebex.luzhou.entity.statics.StudyTotalTime;
import com.galtebex.luzhou.model.StaticsModel;
import com.galtebex.luzhou.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudyStaticsActivity extends BaseActivity {

    /**
     * Shared palette built once when the class loads. It joins five library palettes and adds holo
     * blue at the end. Bars take these colors by index, so a chart with fewer bars uses only the
     * first entries.
     */
    public static ArrayList<Integer> colors = new ArrayList<Integer>();

    static {
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());
    }
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.chart1)
    BarChart chart1;
    @BindView(R.id.chart2)
    BarChart chart2;
    @BindView(R.id.reading_time)
    TextView mReadingTime;
    @BindView(R.id.video_time)
    TextView mVideoTime;

    private StaticsModel staticsModel;

    @Override
    public int setContentViewId() {
        return R.layout.activity_study_statics;
    }

    @Override
    public void initView() {
        // The model must exist before the two init calls below, since both use it at once.
        staticsModel = new StaticsModel();
        initToolBar();
        initNewsReadTime();
        initVideoTime();
    }

    /**
     * Video statistics go to chart2 and mVideoTime, while initNewsReadTime sends article
     * statistics to chart1 and mReadingTime.
     */
    private void initVideoTime() {
        HashMap<String, String> postData = new HashMap<>();
        // user is not declared here, so it comes from the base class. Both requests in this method
        // share this same map.
        postData.put("partyId", String.valueOf(user.getId()));
        postData.put("type", "video");
        staticsModel.getDurationTimeForYear(postData, new ActivityResultDisposer<RecentTenMonthResult>() {
            @Override
            public void onSuccess(RecentTenMonthResult result) {
                initChart1(result.getData(), chart2);
            }
        });
        staticsModel.getDurationTimeForAll(postData, new ActivityResultDisposer<StudyTotalTime>() {
            @Override
            public void onSuccess(StudyTotalTime result) {
                // The total from the result is formatted by TimeUtil.secToTime2 and added after
                // the fixed label.
                mVideoTime.setText("观看视频时间：" + TimeUtil.secToTime2(result.getData()));
            }
        });
    }

    private void initNewsReadTime() {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("partyId", String.valueOf(user.getId()));
        postData.put("type", "article");
        staticsModel.getDurationTimeForYear(postData, new ActivityResultDisposer<RecentTenMonthResult>() {
            @Override
            public void onSuccess(RecentTenMonthResult result) {
                initChart1(result.getData(), chart1);
            }
        });
        staticsModel.getDurationTimeForAll(postData, new ActivityResultDisposer<StudyTotalTime>() {
            @Override
            public void onSuccess(StudyTotalTime result) {
                mReadingTime.setText("总阅读时间：" + TimeUtil.secToTime2(result.getData()));
            }
        });
    }

    /**
     * Builds one bar per list item. x is the item's index, y is its duration, and the month is
     * stored as the entry's data. For three months the bars sit at x = 0, 1 and 2. MonthFormatter
     * receives these entries so axis labels can be taken from them.
     */
    private void initChart1(List<MonthReadingTime> monthReadingTimes, BarChart barChart) {
        List<BarEntry> values = new ArrayList<BarEntry>();
        for (int i = 0; i < monthReadingTimes.size(); i++) {
            values.add(new BarEntry(i, monthReadingTimes.get(i).getDurationTime(),
                    monthReadingTimes.get(i).getMonth()));
        }
        BarDataSet set1;
        // The data set label is empty because the legend is turned off below.
        set1 = new BarDataSet(values, "");
        set1.setColors(colors);
        BarData data = new BarData(set1);
        data.setValueTextColor(Color.BLUE);
        data.setValueTextSize(10f);
        barChart.getDescription().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels at whole x values, so each label lines up with one
        // bar index.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new MonthFormatter(values));
        barChart.getLegend().setEnabled(false);
        barChart.setData(data);
        // Redraws the chart so the newly set data shows up.
        barChart.invalidate();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow closes the activity.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
