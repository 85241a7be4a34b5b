/*
 * Carries a nullable network state flag that starts as true, not null.
 */
package com.tp.common.event

class NetStateChangeEvent {

    var state: Boolean? = true


}
