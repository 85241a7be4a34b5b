package com.tp.common.base.bean;

import java.io.Serializable;

/**
 * One entry of a NavListBean.
 */
public class NavItemBean implements Serializable {
}
