package com.tp.common.base.bean;

import java.io.Serializable;

/**
 * One cell of a table row, handed to OnCellClickListener.
 */
public class ColumnItemBean implements Serializable {
}
