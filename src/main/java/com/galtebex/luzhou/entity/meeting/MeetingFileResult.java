package com.galtebex.luzhou.entity.meeting;

import com.galtebex.luzhou.entity.activities.ActivityDocument;

import java.util.List;

/**
 * Answer of getMeetingFileList / getTrainingFileList: the files attached to a meeting.
 */
public class MeetingFileResult {
    private List<ActivityDocument> fileList;

    public List<ActivityDocument> getFileList() {
        return fileList;
    }

    public void setFileList(List<ActivityDocument> fileList) {
        this.fileList = fileList;
    }
}
