/*
 * Holds a two-level recipe category tree: a category with id, name and icon url, and a list of
 * sub-types that carry the same three values. It has plain getters and setters with no checks or
 * copying.
 */
package com.ixrivio.kitchen.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A recipe category with its second-level sub-types. Serializable, and so are its sub-types, so
 * both can go into Intent extras and fragment arguments.
 */
public class CookbookCategoryBean implements Serializable {

    private int id;
    private String typeName;
    private String iconUrl;
    /**
     * Defaults to null; nothing here turns a missing list into an empty one.
     */
    private List<SubTypesBean> subTypes;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<SubTypesBean> getSubTypes() {
        return subTypes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSubTypes(List<SubTypesBean> subTypes) {
        this.subTypes = subTypes;
    }

    /**
     * Being static, it can be built and serialized without an outer instance. It must be
     * Serializable because the outer list is serialized along with its elements, and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class SubTypesBean implements Serializable {

        private int id;
        private String typeName;
        private String iconUrl;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
