package com.tp.common.base.bean.mine.mybind;

import java.io.Serializable;

/**
 * One entry of a RelationListBean.
 */
public class RelationBean implements Serializable {
}
