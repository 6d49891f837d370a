package com.ixrivio.kitchen.util;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class RefreshUtil {

    /**
     * Returns whether the layout was loading more, so a screen whose failure hook also serves other
     * requests can tell a failed load-more from them.
     */
    public static boolean setRefreshLoadMoreFail(int page, SmartRefreshLayout refreshLayout) {
        boolean loadingMore = refreshLayout.isLoading();
        // Pages above 1 are load-more requests; page 1 and below, including 0, count as a refresh.
        if (page > 1) {
            refreshLayout.finishLoadMore(false);//加载失败
        } else {
            refreshLayout.finishRefresh(false);//刷新失败
        }
        return loadingMore;
    }

    public static void setRefreshLoadMoreFinish(List<?> data, int page,
                                                SmartRefreshLayout refreshLayout) {
        // A null list is handled the same as an empty one.
        if (data != null && data.size() > 0) {
            if (page > 1) {
                refreshLayout.finishLoadMore();//加载完成
            } else {
                //刷新完成 重置加载更多
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        } else {
            if (page > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();//加载无更多数据
            } else {
                refreshLayout.finishRefresh();//刷新完成
            }
        }
    }
}
