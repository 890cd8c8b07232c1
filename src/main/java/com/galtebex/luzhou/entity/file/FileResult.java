package com.galtebex.luzhou.entity.file;

/**
 * Answer of uploadFile: where the uploaded file is served.
 */
public class FileResult {
    private FileInfo result;

    public FileInfo getResult() {
        return result;
    }

    public void setResult(FileInfo result) {
        this.result = result;
    }

    /**
     * The stored file. fileRealPath is its URL, whose path contains "/upload".
     */
    public static class FileInfo {
        private String fileRealPath;

        public String getFileRealPath() {
            return fileRealPath;
        }

        public void setFileRealPath(String fileRealPath) {
            this.fileRealPath = fileRealPath;
        }
    }
}
