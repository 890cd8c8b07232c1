package com.galtebex.luzhou.entity;

import com.galtebex.luzhou.entity.course.DictionaryType;

import java.util.List;

/**
 * Entries of one dictionary category (nation, education, flow types, ...), for pickers.
 */
public class DicResult {
    private List<DictionaryType> codeList;

    public List<DictionaryType> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<DictionaryType> codeList) {
        this.codeList = codeList;
    }
}
