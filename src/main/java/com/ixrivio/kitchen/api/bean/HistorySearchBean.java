/*
 * Holds two keyword lists, past searches and hot keys, each as its own nested type with an id, a
 * search name and a count; it only stores and returns what is set.
 */
package com.ixrivio.kitchen.api.bean;

import java.util.List;

public class HistorySearchBean {

    /**
     * Both lists stay null until set, and the getters hand back the stored list itself, so changes
     * made through it show up in this bean.
     */
    private List<HistoryKeysBean> historyKeys;
    private List<HotKeysBean> hotKeys;

    public List<HistoryKeysBean> getHistoryKeys() {
        return historyKeys;
    }

    public List<HotKeysBean> getHotKeys() {
        return hotKeys;
    }

    public void setHistoryKeys(List<HistoryKeysBean> historyKeys) {
        this.historyKeys = historyKeys;
    }

    public void setHotKeys(List<HotKeysBean> hotKeys) {
        this.hotKeys = hotKeys;
    }

    /**
     * HistoryKeysBean and HotKeysBean have identical fields but are distinct types, so a list of
     * one cannot be stored in the other's field.
     */
    public static class HistoryKeysBean {

        private int id;
        private String searchName;
        private int searchNums;

        public int getId() {
            return id;
        }

        public String getSearchName() {
            return searchName;
        }

        public int getSearchNums() {
            return searchNums;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        public void setSearchNums(int searchNums) {
            this.searchNums = searchNums;
        }
    }

    /**
     * Same shape as HistoryKeysBean; id and searchNums read 0 and searchName reads null when never
     * set.
     */
    public static class HotKeysBean {

        private int id;
        private String searchName;
        private int searchNums;

        public int getId() {
            return id;
        }

        public String getSearchName() {
            return searchName;
        }

        public int getSearchNums() {
            return searchNums;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        public void setSearchNums(int searchNums) {
            this.searchNums = searchNums;
        }
    }
}
