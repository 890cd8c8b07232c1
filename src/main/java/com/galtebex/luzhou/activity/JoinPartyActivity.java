/*
 * Collects a membership application form, checks each field in turn, and submits it through
 * JoinPartyModel once the user confirms a dialog. initView wires each picker row: gender and the
 * return-worker flag use fixed two-item lists, while nation and education fill their dialogs from
 * dictionary lists fetched by CommonModel. Each picker stores its chosen value in the tag of its
 * label TextView, and commit reads those tags back, so the tag types (String for gender and the
 * return flag, DictionaryType for nation and education) must stay in step between the pickers and
 * commit. The birthday row uses a date-only wheel picker, and commit reads the text it writes.
 */
package com.galtebex.luzhou.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.DicResult;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.course.DictionaryType;
import com.galtebex.luzhou.model.CommonModel;
import com.galtebex.luzhou.model.JoinPartyModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class JoinPartyActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.join_name)
    EditText mName;
    @BindView(R.id.join_id_card)
    EditText mIdCard;
    @BindView(R.id.join_gender)
    LinearLayout mGender;
    @BindView(R.id.join_gender_text)
    TextView mGenderText;
    @BindView(R.id.join_nation)
    LinearLayout mNation;
    @BindView(R.id.join_nation_text)
    TextView mNationText;
    @BindView(R.id.join_college)
    EditText mCollege;
    @BindView(R.id.join_education)
    LinearLayout mEducation;
    @BindView(R.id.join_education_text)
    TextView mEducationText;
    @BindView(R.id.join_birthday)
    LinearLayout mBirthday;
    @BindView(R.id.join_birthday_text)
    TextView mBirthdayText;
    @BindView(R.id.join_phone)
    EditText mJoinPhone;
    @BindView(R.id.join_address)
    EditText mJoinAddress;
    @BindView(R.id.join_return)
    LinearLayout mReturn;
    @BindView(R.id.join_return_text)
    TextView mReturnText;

    /**
     * The one date picker in use, kept so a picker that is still showing can be dismissed before a
     * new one is built.
     */
    private TimePickerView pvTime;
    private CommonModel commonModel;
    private JoinPartyModel model;

    @Override
    public void initView() {
        initToolBar();
        // The models are created before the init helpers run, because initNation and initEducation
        // start their dictionary requests through commonModel straight away.
        commonModel = new CommonModel();
        model = new JoinPartyModel();
        initNation();
        initGender();
        initEducation();
        initBirthday();
        initReturnWork();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_join_party;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_join_party_statue, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add action opens JoinPartyStatueActivity; super still runs for every item, this one
        // included.
        if (item.getItemId() == R.id.action_add)
            ActivityUtil.launchActivity(this, JoinPartyStatueActivity.class);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks fields top to bottom and stops at the first gap with a toast, so one tap gives at
     * most one message. Text fields are trimmed, so input that is only spaces counts as empty.
     * Picker fields are checked through the tag their dialog set, which stays null until a choice
     * is made.
     */
    public void commit(View view) {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.textToast(this, "请填写姓名");
            return;
        }
        String idCard = mIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.textToast(this, "请填写身份证");
            return;
        }
        // The tag is "1" or "2" from initGender; an unset tag is null, and TextUtils.isEmpty
        // treats null as empty.
        String sex = (String) mGenderText.getTag();
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.textToast(this, "请选择性别");
            return;
        }
        DictionaryType nation = (DictionaryType) mNationText.getTag();
        if (nation == null) {
            ToastUtil.textToast(this, "请选择民族");
            return;
        }
        String college = mCollege.getText().toString().trim();
        if (TextUtils.isEmpty(college)) {
            ToastUtil.textToast(this, "请填写毕业院校及专业");
            return;
        }
        DictionaryType education = (DictionaryType) mEducationText.getTag();
        if (education == null) {
            ToastUtil.textToast(this, "请选择学历");
            return;
        }
        // The birthday comes from the label text rather than a tag, because the date picker only
        // sets text, already formatted with ActivityUtil.sdf.
        String birthday = mBirthdayText.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.textToast(this, "请选择出生日期");
            return;
        }
        String phone = mJoinPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.textToast(this, "请填写电话号码");
            return;
        }
        String address = mJoinAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.textToast(this, "请填写地址");
            return;
        }
        String isReturn = (String) mReturnText.getTag();
        if (TextUtils.isEmpty(isReturn)) {
            ToastUtil.textToast(this, "请选择是否返乡农民工");
            return;
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("realName", name);
        hashMap.put("idcard", idCard);
        hashMap.put("sex", sex);
        // Nation and education are sent as their detail values, while the labels showed
        // detailName.
        hashMap.put("national", nation.getDetail());
        hashMap.put("collagesMajors", college);
        hashMap.put("education", education.getDetail());
        hashMap.put("birthday", birthday);
        hashMap.put("phone", phone);
        hashMap.put("address", address);
        hashMap.put("isReturnWorkers", isReturn);

        // The request goes out only from the positive button; the negative button has no listener
        // and just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要提交吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            // Only onSuccess is overridden, so any other outcome is handled by
            // ActivityResultDisposer itself.
            model.joinParty(hashMap, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity data) {
                    ToastUtil.textToast(JoinPartyActivity.this, "提交成功");
                    finish();
                }
            });
        });

        // The dialog is shown only while isActivityAlive reports true.
        if (isActivityAlive())
            builder.show();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Builds the gender dialog once and reuses the builder on each tap. Choice 0 gives text 男 and
     * tag "1", and choice 1 gives 女 and tag "2", so the tag sent is the position plus one.
     */
    private void initGender() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(new String[]{"男", "女"}, -1, (dialog, which) -> {
            mGenderText.setText(which == 0 ? "男" : "女");
            mGenderText.setTag(String.valueOf(which + 1));
            dialog.dismiss();
        });
        mGender.setOnClickListener(v -> showDialog(builder));
    }

    /**
     * Unlike gender, the tag here is the position itself: 否 gives "0" and 是 gives "1".
     */
    private void initReturnWork() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(new String[]{"否", "是"}, -1, (dialog, which) -> {
            mReturnText.setText(which == 0 ? "否" : "是");
            mReturnText.setTag(String.valueOf(which));
            dialog.dismiss();
        });
        mReturn.setOnClickListener(v -> showDialog(builder));
    }

    /**
     * The fetched nation list is put into the builder inside onSuccess, and the builder is reused
     * for each tap. The chosen DictionaryType is stored as the label's tag for commit to read.
     */
    private void initNation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        commonModel.getListByCode("nation", new ActivityResultDisposer<DicResult>() {
            @Override
            public void onSuccess(DicResult data) {
                List<DictionaryType> results = data.getCodeList();
                builder.setTitle("民族");
                builder.setSingleChoiceItems(new DicAdapter(results, JoinPartyActivity.this), -1, (dialog, which) -> {
                    // The position indexes results directly because DicAdapter copies results in
                    // the same order.
                    DictionaryType type = results.get(which);
                    mNationText.setText(type.getDetailName());
                    mNationText.setTag(type);
                    dialog.dismiss();
                });
            }
        });
        mNation.setOnClickListener(v -> showDialog(builder));
    }

    /**
     * Follows the same flow as initNation, using the education dictionary and storing the chosen
     * DictionaryType as the tag.
     */
    private void initEducation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        commonModel.getListByCode("education", new ActivityResultDisposer<DicResult>() {
            @Override
            public void onSuccess(DicResult data) {
                List<DictionaryType> results = data.getCodeList();
                builder.setTitle("学历");
                builder.setSingleChoiceItems(new DicAdapter(results, JoinPartyActivity.this), -1, (dialog, which) -> {
                    DictionaryType type = results.get(which);
                    mEducationText.setText(type.getDetailName());
                    mEducationText.setTag(type);
                    dialog.dismiss();
                });
            }
        });
        mEducation.setOnClickListener(v -> showDialog(builder));
    }

    private void initBirthday() {
        mBirthday.setOnClickListener(v -> showDatePicker(mBirthdayText));
    }

    /**
     * Returns without doing anything for a null builder or when isActivityAlive is false.
     */
    private void showDialog(AlertDialog.Builder builder) {
        if (builder == null || !isActivityAlive())
            return;
        builder.show();
    }

    /**
     * Hides the soft keyboard first so it does not cover the wheel, then replaces any picker still
     * showing with a new one bound to timeText.
     */
    public void showDatePicker(TextView timeText) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (mInputMethodManager.isActive()) {
            View view = getCurrentFocus();
            if (view != null) {
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        // The type array turns on only year, month and day, so the hour, minute and second labels
        // never appear. Cyclic wheels wrap around, so scrolling past the last month returns to the
        // first.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeText.setText(ActivityUtil.sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                .setSubmitText("确定").setOutSideCancelable(true).isCyclic(true).setSubmitColor(Color.BLUE).setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).build();
        pvTime.show();
    }

    /**
     * Adapter for the dictionary choice dialogs; each row shows an entry's detailName in the
     * platform's single-line list row.
     */
    public class DicAdapter extends BaseAdapter {
        private List<DictionaryType> data;
        private Context context;
        private LayoutInflater mInflater;

        public DicAdapter(List<DictionaryType> data, Context context) {
            // The list is copied, so later changes to the caller's list do not change the rows.
            // Positions match the source list as it was when copied.
            this.data = new ArrayList<>();
            this.data.addAll(data);
            this.context = context;
            mInflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DicViewHolder holder;
            View view;
            // A row is inflated only when there is none to recycle. The holder is kept in the
            // view's tag, so a recycled row reuses its TextView reference.
            if (convertView == null) {
                holder = new DicViewHolder();
                view = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                // The root of simple_list_item_1 is itself a TextView, so the inflated view is
                // cast directly.
                holder.mText = (TextView) view;
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (DicViewHolder) convertView.getTag();
            }
            holder.mText.setText(data.get(position).getDetailName());
            return view;
        }

        class DicViewHolder {
            TextView mText;
        }
    }
}
