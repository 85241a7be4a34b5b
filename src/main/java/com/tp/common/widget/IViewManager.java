package com.tp.common.widget;

/**
 * view管理接口
 */

public interface IViewManager {
    /**
     * 切换修改状态
     *
     * @param modifiable 是否可修改
     */
    void toggleModifyStatus(boolean modifiable);
}
