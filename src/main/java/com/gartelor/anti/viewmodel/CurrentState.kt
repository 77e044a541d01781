/*
 * A closed set of three singleton current states: charge, discharge and no load.
 */
package com.gartelor.anti.viewmodel

sealed class CurrentState {
    /**
     * 充电状态
     */
    object Charge: CurrentState()

    /**
     * 放电状态
     */
    object Discharge: CurrentState()

    /**
     * 无负载
     */
    object NoLoad: CurrentState()

}
