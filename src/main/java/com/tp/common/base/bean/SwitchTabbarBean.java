/*
 * Carries which tab and which item within it to select, as two int indexes that are passed along
 * unchecked.
 */
package com.tp.common.base.bean;

import java.io.Serializable;

public class SwitchTabbarBean implements Serializable {
    private int selectTab;
    /**
     * The explicit zero is what an int field already starts at, so an unset item tab reads as the
     * first index.
     */
    private int selectItemTab = 0;

    public int getSelectItemTab() {
        return selectItemTab;
    }

    public void setSelectItemTab(int selectItemTab) {
        this.selectItemTab = selectItemTab;
    }

    public int getSelectTab() {
        return selectTab;
    }

    public void setSelectTab(int selectTab) {
        this.selectTab = selectTab;
    }
}
