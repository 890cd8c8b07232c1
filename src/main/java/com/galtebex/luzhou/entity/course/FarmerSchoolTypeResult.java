/*
 * Wraps the farmer-school category answer as a list of DictionaryType code and label pairs, which
 * is null when absent.
 */
package com.galtebex.luzhou.entity.course;

import java.util.List;

/**
 * Answer of the farmer-school categories.
 */
public class FarmerSchoolTypeResult {
    private List<DictionaryType> dictionary;

    public List<DictionaryType> getDictionary() {
        return dictionary;
    }

    public void setDictionary(List<DictionaryType> dictionary) {
        this.dictionary = dictionary;
    }
}
