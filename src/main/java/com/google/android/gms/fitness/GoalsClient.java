/*
 * Gives apps a Task-based way to read fitness goals. Both constructors set up the base client with
 * the same sa.T and h_2.a_2.c arguments, one starting from a Context and the other from an
 * Activity. readGoals passes the base client's w() and the request to a shared GoalsApi
 * implementation, then converts the returned result into a task holding a list of Goal.
 */
package com.google.android.gms.fitness;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.internal.t_2;
import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.fitness.result.GoalsResult;
import com.google.android.gms.internal.fitness.h2_2;
import com.google.android.gms.internal.fitness.sa;
import com.google.android.gms.tasks.k_2;

import java.util.List;

/**
 * Goals API public entry point.
 */
public class GoalsClient extends h_2<com.google.android.gms.common.api.a_2.d_2.b> {
  /**
   * A single static instance is shared by every GoalsClient, so it must not hold per-client state.
   */
  private static final GoalsApi goalsApi = new h2_2();

  @com.google.android.gms.common.internal.y_2
  public GoalsClient(@RecentlyNonNull Context context,
      @RecentlyNonNull com.google.android.gms.common.api.a_2.d_2.b options) {
    super(context, sa.T, options, h_2.a_2.c);
  }

  /**
   * Reads the goals matching the given request.
   *
   * @return A Task that can be used to get the result of the API call.
   */
  @RecentlyNonNull
  public k_2<List<Goal>> readGoals(@RecentlyNonNull GoalsReadRequest request) {
    // GoalsResult::c0 turns the result into the List<Goal> that the returned task holds.
    return t_2.b(goalsApi.readGoals(w(), request), GoalsResult::c0);
  }

  public GoalsClient(@NonNull Activity activity,
      @NonNull com.google.android.gms.common.api.a_2.d_2.b options) {
    super(activity, sa.T, options, h_2.a_2.c);
  }
}
