/*
 * Lets the user pick a skin radio and a custom background photo. The chosen photo's path is
 * written to the background preferences. A preference listener registered in initPreference
 * reloads the preview image whenever that key changes, so writing the path is enough to update the
 * screen. Radio selections are tracked in currentRadio and acted on only when the Use button is
 * pressed. Both listeners are unregistered in onDestroy.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.util.FileUtil;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;

import java.io.File;

public class SkinActivity extends BaseActivity {
    public static final String KEY_SELECTED_USER_BACKGROUND = "key_selected_user_background";
    public static final String PREFERENCE_BACKGROUND = "preference_background";
    @BindView(R.id.skin_radio_1)
    RadioButton mBtnSkin1;

    public static final String SKIN_NIGHT = "night";
    @BindView(R.id.skin_radio_2)
    RadioButton mBtnSkin2;
    public static final String SKIN_BLUE = "blue";
    @BindView(R.id.skin_radio_3)
    RadioButton mBtnSkin3;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.skin_btn_use)
    Button mBtnUse;
    @BindView(R.id.skin_btn_select_background)
    Button mBtnSelect;
    @BindView(R.id.skin_image_selected)
    ImageView mImageSelected;
    private SharedPreferences skinPreferences;
    private SharedPreferences preferences;
    private PhotoSelector photoSelector;
    /**
     * Holds the id of the checked radio; it starts at 0, which matches no resource id, so Use
     * shows the "choose a skin" toast until a radio is checked.
     */
    private int currentRadio = 0;

    @Override
    public void initView() {
        initToolBar();
        initPreference();
        initSelect();
        initSkinButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        preferences.unregisterOnSharedPreferenceChangeListener(photoSelectedListener);
        skinPreferences.unregisterOnSharedPreferenceChangeListener(skinChangedListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (1 == requestCode && photoSelector.getFileUri() != null) {
                String uri = photoSelector.getFileUri().toString();
                applyPhotoChange(!TextUtils.isEmpty(uri) && uri.startsWith("file") ? uri.substring(7) : uri);
            }
            if (2 == requestCode) {
                // Request code 2 resolves the returned content URI to a file path.
                applyPhotoChange(FileUtil.getFilePath(getContentResolver(), data.getData()));
            }
        }
    }

    private void applyPhotoChange(String path) {
        // Empty paths are dropped; a stored path updates the preview through
        // photoSelectedListener, not directly.
        if (!TextUtils.isEmpty(path)) {
            preferences.edit().putString(KEY_SELECTED_USER_BACKGROUND, path).apply();
        }
    }

    private SharedPreferences.OnSharedPreferenceChangeListener photoSelectedListener = (preferences, key) -> {
        // Reads from this.preferences rather than from the callback argument; an empty path or a
        // missing file leaves the current image shown.
        if (KEY_SELECTED_USER_BACKGROUND.equals(key)) {
            String path = this.preferences.getString(KEY_SELECTED_USER_BACKGROUND, "");
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    GlideApp.with(this).load(path).centerCrop().into(mImageSelected);
                }
            }
        }
    };

    private SharedPreferences.OnSharedPreferenceChangeListener skinChangedListener = (preferences, key) -> "skin-name".equals(key);

    public void changeSkinNight(String skinName) {
        // Only the stored background path is cleared here; the listener ignores the empty value,
        // so the preview keeps its last image.
        clearSelectBackground();

    }

    public void restore() {
        clearSelectBackground();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_skin;
    }

    private void initPreference() {
        // skinPreferences are opened from the "meta-data" file, which is separate from the
        // background file.
        skinPreferences = getSharedPreferences("meta-data", MODE_PRIVATE);
        skinPreferences.registerOnSharedPreferenceChangeListener(skinChangedListener);
        preferences = getSharedPreferences(PREFERENCE_BACKGROUND, MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(photoSelectedListener);
        String path = preferences.getString(KEY_SELECTED_USER_BACKGROUND, "");
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                GlideApp.with(this).load(path).centerCrop().into(mImageSelected);
            }
        }
    }

    private void initSelect() {
        photoSelector = new PhotoSelector(this);
        mBtnSelect.setOnClickListener(view -> photoSelector.showDialog());
    }

    private void clearSelectBackground() {
        // Guards against a call made before initPreference has opened the preferences.
        if (preferences != null) {
            preferences.edit().putString(KEY_SELECTED_USER_BACKGROUND, "").apply();
        }
    }

    private void initSkinButton() {
        mBtnSkin1.setOnCheckedChangeListener(listener);
        mBtnSkin2.setOnCheckedChangeListener(listener);
        mBtnSkin3.setOnCheckedChangeListener(listener);
        mBtnUse.setOnClickListener(view -> {
            // Pressing Use applies the recorded choice: the first radio restores, and the second
            // and third pass their skin names.
            if (currentRadio == R.id.skin_radio_1) {
                restore();
            } else if (currentRadio == R.id.skin_radio_2) {
                changeSkinNight(SKIN_NIGHT);
            } else if (currentRadio == R.id.skin_radio_3) {
                changeSkinNight(SKIN_BLUE);
            } else ToastUtil.textToast(this, "请选择皮肤");
        });

    }

    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Only checks are handled; the unchecks fired by check() itself are ignored, which
            // stops the listeners from looping.
            if (b) {
                check(compoundButton.getId());
            }
        }
    };

    private void check(int id) {
        // Forces the other two radios off by hand; calling setChecked(true) on the button already
        // checked causes no change event, so this does not recurse.
        currentRadio = id;
        switch (id) {
            case R.id.skin_radio_1:
                mBtnSkin1.setChecked(true);
                mBtnSkin2.setChecked(false);
                mBtnSkin3.setChecked(false);
                break;
            case R.id.skin_radio_2:
                mBtnSkin1.setChecked(false);
                mBtnSkin2.setChecked(true);
                mBtnSkin3.setChecked(false);
                break;
            case R.id.skin_radio_3:
                mBtnSkin1.setChecked(false);
                mBtnSkin2.setChecked(false);
                mBtnSkin3.setChecked(true);
                break;
            // Unknown ids are still recorded but change no buttons.
            default:
                break;
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

}
