/*
 * Immutable pair of an id string and a title, both non-null.
 */
package com.solnevik.fasteasy.model.resp

data class RecipesBean(val id: String, val title: String)
