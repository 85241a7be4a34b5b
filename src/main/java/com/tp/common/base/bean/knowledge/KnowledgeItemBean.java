package com.tp.common.base.bean.knowledge;

import java.io.Serializable;

/**
 * One entry of a KnowledgeItemListBean.
 */
public class KnowledgeItemBean implements Serializable {
}
