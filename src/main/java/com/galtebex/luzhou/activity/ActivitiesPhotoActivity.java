/*
 * Shows a swipeable full-screen pager of the ActivityDocument photos passed in the intent,
 * starting at a given index. Each page shows its position, the total count and the photo's name.
 * When editing is allowed, a page's name can be edited and saved through MeetingModel or
 * ActivitiesModel, chosen by the meeting flag. A successful save updates the document, the page
 * and the cached name, and sets RESULT_OK. Tapping a page closes the screen.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;
import com.galtebex.luzhou.model.ActivitiesModel;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivitiesPhotoActivity extends BaseActivity {

    public static final String KEY_CURRENT_INDEX = "key_current_index";
    public static final String KEY_PHOTOS = "key_photos";
    public static final String KEY_EDIT_ENABLE = "key_edit_enable";
    public static final String KEY_CHECK_IN = "key_check_in";
    public static final String KEY_IS_MEETING = "key_is_meeting";
    @BindView(R.id.view_pager)
    ViewPager mPager;

    /**
     * -1 means no index was passed, and getIntExtra uses the same default.
     */
    private int index = -1;
    private ArrayList<ActivityDocument> photos;

    @Override
    public int setContentViewId() {
        return R.layout.activity_activities_photo;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra(KEY_CURRENT_INDEX, -1);
            photos = intent.getParcelableArrayListExtra(KEY_PHOTOS);
            boolean isEditable = intent.getBooleanExtra(KEY_EDIT_ENABLE,false);
            boolean isCheckIn = intent.getBooleanExtra(KEY_CHECK_IN,false);
            boolean isMeeting = intent.getBooleanExtra(KEY_IS_MEETING, false);
            // With a missing or empty list the pager gets no adapter and shows nothing.
            if (photos != null && photos.size() > 0) {
                // 构造pager adapter
                SimplePagerAdapter adapter = new SimplePagerAdapter(this, photos, isEditable, isMeeting);
                adapter.setCheckIn(isCheckIn);
                mPager.setAdapter(adapter);
                // Page 0 is already the pager's default, so only positive indexes need a move; -1
                // and 0 both show the first photo.
                if (index > 0) {
                    mPager.setCurrentItem(index);
                }
            }
        }
    }

    /**
     * Builds one page per document on demand. Renames go to the server, and the page leaves edit
     * mode only after a successful reply.
     */
    class SimplePagerAdapter extends PagerAdapter {
        private Context mCtx;
        private LayoutInflater mInflater;
        private ArrayList<ActivityDocument> mData;
        private boolean isEditable;
        private ActivitiesModel model;
        private MeetingModel meetingModel;
        private boolean isMeeting;

        private boolean isCheckIn;

        /**
         * Last saved name for each position, which cancel restores. It is refreshed whenever a
         * page is built and after each successful save.
         */
        private ArrayMap<Integer, String> tmpStr = new ArrayMap<>();
        
        SimplePagerAdapter(Context mCtx, ArrayList<ActivityDocument> mData, boolean isEditable, boolean isMeeting) {
            this.mCtx = mCtx;
            mInflater = LayoutInflater.from(mCtx);
            this.mData = mData;
            model = new ActivitiesModel();
            meetingModel = new MeetingModel();
            this.isEditable = isEditable;
            this.isMeeting = isMeeting;
        }

        @Override
        public int getCount() {
            // mData cannot be null here, because the adapter is created only for a non-empty list.
            return mData.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            final ActivityDocument activityDocument = mData.get(position);
            View view = mInflater.inflate(R.layout.item_activity_photo_preview, container, false);
            PhotoView photoView = view.findViewById(R.id.item_activity_preview_photo);
            TextView tv = view.findViewById(R.id.item_activity_preview_current_photo_index);
            TextView tv2 = view.findViewById(R.id.item_activity_preview_photo_count);
            ImageView editView = view.findViewById(R.id.item_activity_preview_name_edit);
            ImageView cancel = view.findViewById(R.id.item_activity_preview_edit_name_cancel);
            ImageView save = view.findViewById(R.id.item_activity_preview_edit_name_save);
            EditText editText = view.findViewById(R.id.item_activity_preview_name);
            // The edit icon shows only when editing is enabled, and the check-in flag hides the
            // name field completely.
            if (isEditable) {
                editView.setVisibility(View.VISIBLE);
            } else {
                editView.setVisibility(View.GONE);
            }
            if (isCheckIn) {
                editText.setVisibility(View.GONE);
            } else {
                editText.setVisibility(View.VISIBLE);
            }

            editText.setText(activityDocument.getAttachmentName());


            // Example: the third of five photos shows "3" and "/5".
            tv.setText(String.valueOf(position + 1));
            tv2.setText(String.valueOf("/" + mData.size()));
            GlideApp.with(mCtx).load(activityDocument.getAttachmentRelativePath()).into(photoView);
            tmpStr.put(position,activityDocument.getAttachmentName());

            // Edit mode makes the name field editable as plain text, puts the cursor at its end
            // and shows the cancel and save buttons.
            editView.setOnClickListener(v -> {
                editText.setBackgroundResource(R.drawable.shape_edit_photo_background);
                editText.setCursorVisible(true);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setSelection(editText.getText().length());
                cancel.setVisibility(View.VISIBLE);
                save.setVisibility(View.VISIBLE);
            });


            // Cancel discards typed changes by restoring the cached name, then makes the field
            // non-editable and hides both buttons.
            cancel.setOnClickListener(view1 -> {
                editText.setText(tmpStr.get(position));
                editText.setBackground(null);
                editText.setCursorVisible(false);
                editText.setInputType(InputType.TYPE_NULL);
                cancel.setVisibility(View.GONE);
                save.setVisibility(View.GONE);

            });

            // The input is trimmed, so a name made only of spaces is refused with a toast and no
            // request is sent.
            save.setOnClickListener(v -> {
                String s = editText.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.textToast(mCtx,"请输入图片名字");
                } else {
                    showProgress("修改中...");
                    // Both branches send "newName". The meeting service identifies the photo as
                    // "fileId" and the activity service as "actDocId", both taken from the
                    // document id.
                    if (isMeeting) { // 会议修改照片的名称
                        HashMap<String,String> param = new HashMap<>();
                        param.put("newName", s);
                        param.put("fileId", String.valueOf(activityDocument.getId()));
                        meetingModel.changeMeetingImageName(param, new CommonResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity entity) {
                                // The document, the cached name and the field all take the new
                                // name before the page leaves edit mode. RESULT_OK tells the
                                // caller that a name changed.
                                isChanged = true;
                                activityDocument.setAttachmentName(s);
                                tmpStr.put(position, s);
                                editText.setText(s);
                                editText.setBackground(null);
                                editText.setCursorVisible(false);
                                editText.setInputType(InputType.TYPE_NULL);
                                cancel.setVisibility(View.GONE);
                                save.setVisibility(View.GONE);
                                setResult(RESULT_OK);
                            }

                            // Dismisses the progress dialog opened before the request, after the
                            // base class's completion handling.
                            @Override public void onComplete() {
                                super.onComplete();
                                dismiss();
                            }
                        });
                    } else {
                        HashMap<String,String> param = new HashMap<>();
                        param.put("newName", s);
                        param.put("actDocId", String.valueOf(activityDocument.getId()));
                        model.changeImageName(param, new CommonResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity entity) {
                                // Same success handling as the meeting branch.
                                isChanged = true;
                                activityDocument.setAttachmentName(s);
                                tmpStr.put(position, s);
                                editText.setText(s);
                                editText.setBackground(null);
                                editText.setCursorVisible(false);
                                editText.setInputType(InputType.TYPE_NULL);
                                cancel.setVisibility(View.GONE);
                                save.setVisibility(View.GONE);
                                setResult(RESULT_OK);
                            }

                            @Override public void onComplete() {
                                super.onComplete();
                                dismiss();
                            }
                        });
                    }
                }
            });

            // Each page fills the container, and a tap on the page closes the activity.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setOnClickListener(view1 -> {
                ((Activity)mCtx).finish();
            });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the page view itself as the key, so removal casts it back
            // and isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        public boolean isCheckIn() {
            return isCheckIn;
        }

        public void setCheckIn(boolean checkIn) {
            isCheckIn = checkIn;
        }
    }
    /**
     * Set to true by either successful rename.
     */
    boolean isChanged = false;
}
