package com.tp.common.base.bean;

import java.io.Serializable;

/**
 * A successful answer whose fields nobody reads; subclasses add theirs.
 */
public class BaseBean implements Serializable {
}
