package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.file.FileResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * File upload: sends one file as a multipart part and answers where the server stores it.
 */
public class FileModel extends BaseModel {

    public FileModel() {
    }

    /**
     * The part is named "file" and carries the file's own name, whose suffix the server keeps.
     */
    public void uploadFile(File file, ResultDisposer<FileResult> resultDisposer) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        enqueue(
                apiService.uploadFile(part),
                resultDisposer
        );
    }
}
