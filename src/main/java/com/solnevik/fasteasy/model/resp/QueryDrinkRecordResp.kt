package com.solnevik.fasteasy.model.resp

data class QueryDrinkRecordResp(
    var day: String?,
) {
    override fun equals(other: Any?): Boolean {
        val target = other as? QueryDrinkRecordResp ?: return super.equals(other)
        return this.day == target.day
    }

    override fun hashCode(): Int {
        // Dashes are stripped, so "12-34" hashes to 1234; a non-numeric day uses the string's
        // hash.
        return day.orEmpty().replace("-", "").toIntOrNull() ?: (day?.hashCode() ?: 0)
    }
}
