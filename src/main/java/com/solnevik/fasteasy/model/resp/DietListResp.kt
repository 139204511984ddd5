/*
 * Groups RecipesBean entries under one category number and title, with every property non-null and
 * read-only.
 */
package com.solnevik.fasteasy.model.resp

data class DietListResp(
    val category: Int,
    val category_title: String,
    val recipes: List<RecipesBean>
)
