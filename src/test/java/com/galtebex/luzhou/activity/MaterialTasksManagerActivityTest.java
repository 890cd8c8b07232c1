package com.galtebex.luzhou.activity;

import android.webkit.WebView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.fragment.CommunicationFragmentTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 资料传递 of the 互动交流 tab: the files handed out to the member's branch (branch 1 has files 1 and
 * 2; file 3 is branch 2's), newest first; a file opens in FileViewActivity.
 */
public class MaterialTasksManagerActivityTest extends AppTest {

    @Test
    public void aMemberOpensAFileOfTheBranch() {
        MaterialTasksManagerActivity files = (MaterialTasksManagerActivity) CommunicationFragmentTest.entry("zhangwei", "资料传递");
        idleUntil(() -> listedTitles(files, R.id.item_meeting_file_name).size() == 2);
        assertEquals(Arrays.asList("支部学习资料.txt", "党员活动室照片.png"), listedTitles(files, R.id.item_meeting_file_name));

        listedRow(files, R.id.item_meeting_file_name, "党员活动室照片.png").performClick();
        FileViewActivity file = (FileViewActivity) follow(files);
        assertTrue(texts(file).contains("党员活动室照片.png"));
        WebView page = file.findViewById(R.id.file_content);
        assertEquals(server.baseUrl() + "upload/dept1.png", shadowOf(page).getLastLoadedUrl());
    }
}
