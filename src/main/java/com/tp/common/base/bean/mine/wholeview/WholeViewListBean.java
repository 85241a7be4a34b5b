package com.tp.common.base.bean.mine.wholeview;

import java.io.Serializable;

/**
 * One entry of a WholeViewResponseDataBean.
 */
public class WholeViewListBean implements Serializable {
}
