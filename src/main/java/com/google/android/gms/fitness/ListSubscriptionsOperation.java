/*
 * Implements v_2 so the framework can run a list-subscriptions call. The constructor stores a
 * holder and a request. A later call to a(client, taskSource) casts both arguments, looks up an
 * o_2 for the holder, wraps the task source in an n3_2 callback, and sends a zzap built from these
 * to the service obtained through the client's L(). This method does not set a task result itself.
 */
package com.google.android.gms.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.fitness.request.c;
import com.google.android.gms.fitness.request.o_2;
import com.google.android.gms.fitness.request.p_2;
import com.google.android.gms.fitness.request.zzap;
import com.google.android.gms.internal.fitness.a1_2;
import com.google.android.gms.internal.fitness.n3_2;
import com.google.android.gms.tasks.l_2;

/**
 * Performs a "list subscriptions" operation against the Fitness service.
 */
final class ListSubscriptionsOperation implements v_2 {
  private final n_2 holder;
  private final c listRequest;

  /**
   * Constructor.
   *
   * @param client Owning client; not used.
   * @param holder Holder passed on with the request.
   * @param listRequest Request parameters.
   */
  public ListSubscriptionsOperation(
      final q_2 client,
      final n_2 holder,
      final c listRequest) {
    // The client argument is not stored; only the holder and the request are used later.
    this.holder = holder;
    this.listRequest = listRequest;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void a(Object client, Object taskSource) throws RemoteException {
    // Throws ClassCastException if the framework passes a client of any other type.
    com.google.android.gms.internal.fitness.q_2 fitnessClient =
        (com.google.android.gms.internal.fitness.q_2) client;
    l_2 completionSource = (l_2) taskSource;
    // The lookup happens when the operation runs, not at construction, so it uses p_2's state at
    // that moment.
    o_2 listenerHolder = p_2.f().d(holder);
    n3_2 callback = n3_2.R(completionSource);
    a1_2 fitnessService = (a1_2) fitnessClient.L();
    fitnessService.S2(new zzap(listRequest, listenerHolder, null, callback));
  }
}
