// Stands in for Google Fit's read response (com.google.android.gms:play-services-fitness), which
// no registry serves. Only the members the app calls.
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket

class DataReadResponse(val buckets: List<Bucket>)
