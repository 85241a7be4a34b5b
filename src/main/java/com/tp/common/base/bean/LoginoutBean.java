/*
 * Declares a Serializable type with no fields or methods of its own.
 */
package com.tp.common.base.bean;

import java.io.Serializable;

public class LoginoutBean implements Serializable {
}
