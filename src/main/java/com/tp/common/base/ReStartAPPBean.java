/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.tp.common.base;

import java.io.Serializable;

public class ReStartAPPBean implements Serializable {
}
