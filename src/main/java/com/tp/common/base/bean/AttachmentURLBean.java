package com.tp.common.base.bean;

import java.io.Serializable;

/**
 * One attachment of a MessageBean.
 */
public class AttachmentURLBean implements Serializable {
}
