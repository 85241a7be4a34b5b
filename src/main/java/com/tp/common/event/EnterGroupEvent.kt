/*
 * Holds a nullable result flag that stays null until something sets it.
 */
package com.tp.common.event

class EnterGroupEvent {

    var result: Boolean? = null

}
