/*
 * Holds a single SysVersion, which callers read and replace through the getter and setter.
 */
package com.galtebex.luzhou.entity.version;

/**
 * 版本结果
 */
public class VersionResult {

    private SysVersion sysVersion;


    public SysVersion getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(SysVersion sysVersion) {
        this.sysVersion = sysVersion;
    }
}
