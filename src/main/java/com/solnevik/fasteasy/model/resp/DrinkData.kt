/*
 * Holds one Float reading with two day strings, and every field is nullable and reassignable.
 */
package com.solnevik.fasteasy.model.resp

data class DrinkData(var datas: Float?, var dayStr: String?, var day: String?)
