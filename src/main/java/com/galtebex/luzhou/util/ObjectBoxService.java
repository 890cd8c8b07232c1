package com.galtebex.luzhou.util;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;

/**
 * Reads and writes one entity type in the ObjectBox store.
 */
public class ObjectBoxService<T> {
    private final Box<T> box;

    public ObjectBoxService(BoxStore boxStore, Class<T> entityClass) {
        box = boxStore.boxFor(entityClass);
    }

    public T getEntity(long id, Property<T> idProperty) {
        return box.query().equal(idProperty, id).build().findFirst();
    }

    /**
     * Returns the box id of the stored entity.
     */
    public long putEntity(T entity) {
        return box.put(entity);
    }

    public void removeAll() {
        box.removeAll();
    }
}
