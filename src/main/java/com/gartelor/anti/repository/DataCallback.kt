/*
 * A single-method callback that returns one result of type T.
 */
package com.gartelor.anti.repository

interface DataCallback<T> {

    fun callback(data: T)

}
