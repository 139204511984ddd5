/*
 * Pairs a nullable list of DrinkData entries with a nullable Float total_volume and a month
 * string.
 */
package com.solnevik.fasteasy.model.resp

data class Drink(var list: List<DrinkData>?, var total_volume: Float?,var month: String?)
