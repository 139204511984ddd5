/*
 * Declares a deprecated goal-reading interface: readGoals takes an i_2 client and a
 * GoalsReadRequest and returns an l_2 of GoalsResult, which GoalsClient converts into a task.
 */
package com.google.android.gms.fitness;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.fitness.result.GoalsResult;

@Deprecated
public interface GoalsApi {
  @RecentlyNonNull
  l_2<GoalsResult> readGoals(@RecentlyNonNull i_2 client, @RecentlyNonNull GoalsReadRequest request);
}
