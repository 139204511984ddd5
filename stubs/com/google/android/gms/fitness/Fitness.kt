// Stands in for Google Fit's client API (com.google.android.gms:play-services-fitness), which no
// registry serves and which needs Fit on a device and an account: this history has no recorded
// steps. Only the members the app calls.
package com.google.android.gms.fitness

import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Fitness {
    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient = HistoryClient()
}

class HistoryClient internal constructor() {
    fun readData(request: DataReadRequest): Task<DataReadResponse> = Tasks.forResult(DataReadResponse(emptyList()))

    fun readDailyTotal(type: DataType): Task<DataSet> = Tasks.forResult(DataSet(emptyList()))
}

class FitnessOptions private constructor(private val types: List<DataType>) : GoogleSignInOptionsExtension {

    override fun getExtensionType() = GoogleSignInOptionsExtension.FITNESS

    override fun toBundle() = Bundle()

    /**
     * Every type maps to the activity read scope whatever access was asked, whereas Google Fit
     * picks each scope by type and access.
     */
    override fun getImpliedScopes() = types.map { Scope("https://www.googleapis.com/auth/fitness.activity.read") }.distinct()

    class Builder internal constructor() {
        private val types = mutableListOf<DataType>()

        fun addDataType(type: DataType, access: Int) = apply { types.add(type) }

        fun build() = FitnessOptions(types)
    }

    companion object {
        const val ACCESS_READ = 0

        @JvmStatic
        fun builder() = Builder()
    }
}
