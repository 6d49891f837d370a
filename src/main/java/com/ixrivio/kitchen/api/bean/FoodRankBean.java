/*
 * Holds one ranking group as a name and a list of rankings, each an id and a name, and exposes
 * getters only.
 */
package com.ixrivio.kitchen.api.bean;

import java.util.List;

/**
 * 食物排行的一个营养素分组：组名和组下的排行（每个排行按一种营养素排序）。
 */
public class FoodRankBean {

    private String name;
    private List<SubTypesBean> subTypes;

    public String getName() {
        return name;
    }

    public List<SubTypesBean> getSubTypes() {
        return subTypes;
    }

    /**
     * Has no setters, so id and name stay 0 and null unless something sets them from outside this
     * class.
     */
    public static class SubTypesBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
