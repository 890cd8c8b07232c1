package com.galtebex.luzhou.entity.task;

import java.io.Serializable;

/**
 * A picture attached to a task's completion. Serializable, since the picture pager receives the
 * list through getSerializableExtra.
 */
public class TaskRecordPicture implements Serializable {
    private String documentPath;

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }
}
