/*
 * Wraps the list of SysDept records near a position; the list is null until set and is stored by
 * reference.
 */
package com.galtebex.luzhou.entity.map;

import com.galtebex.luzhou.entity.SysDept;

import java.util.List;

/**
 * Party organisations near a geographic position.
 */
public class MapResult {
    private List<SysDept> deptList;

    public List<SysDept> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<SysDept> deptList) {
        this.deptList = deptList;
    }
}
