/*
 * The walk volume and its target, both held as nullable Strings rather than numbers.
 */
package com.solnevik.fasteasy.model.resp

data class WalkRecord(var target_walk_volume: String?,var walk_volume: String?)
