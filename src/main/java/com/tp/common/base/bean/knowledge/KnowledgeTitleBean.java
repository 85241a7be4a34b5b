package com.tp.common.base.bean.knowledge;

import java.io.Serializable;

/**
 * One entry of a KnowledgeTitleListBean.
 */
public class KnowledgeTitleBean implements Serializable {
}
