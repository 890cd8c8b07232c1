/*
 * Wraps the branch-work categories as a list of DictionaryType entries under dictionary; the list
 * is null until it is set.
 */
package com.galtebex.luzhou.entity.branch;

import com.galtebex.luzhou.entity.course.DictionaryType;

import java.util.List;

/**
 * Answer of the branch-work categories.
 */
public class BranchWorkTypeResult {
    private List<DictionaryType> dictionary;

    public List<DictionaryType> getDictionary() {
        return dictionary;
    }

    public void setDictionary(List<DictionaryType> dictionary) {
        this.dictionary = dictionary;
    }
}
