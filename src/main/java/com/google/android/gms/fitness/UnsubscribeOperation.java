/*
 * Implements v_2 for an unsubscribe call. a(client, taskSource) asks p_2.f().e for the o_2 tied to
 * the stored holder. If there is none, it finishes the task with false at once; otherwise it wraps
 * the task source in an n3_2 callback and sends a zzar built from the o_2 to the service obtained
 * through the client's L(). The o_2 must also be a j0_2, or the cast when building the request
 * throws.
 */
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.fitness.data.j0_2;
import com.google.android.gms.fitness.request.o_2;
import com.google.android.gms.fitness.request.p_2;
import com.google.android.gms.fitness.request.zzar;
import com.google.android.gms.internal.fitness.a1_2;
import com.google.android.gms.internal.fitness.n3_2;
import com.google.android.gms.internal.fitness.q1_2;
import com.google.android.gms.tasks.l_2;

/**
 * Performs an "unsubscribe" operation against the Fitness service.
 */
final class UnsubscribeOperation implements v_2 {
  private final n_2 holder;

  /**
   * Constructor.
   *
   * @param client Owning client; not used.
   * @param holder Holder whose registered listener is removed.
   */
  public UnsubscribeOperation(
      final q_2 client,
      final n_2 holder) {
    this.holder = holder;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void a(Object client, Object taskSource) throws RemoteException {
    com.google.android.gms.internal.fitness.q_2 fitnessClient =
        (com.google.android.gms.internal.fitness.q_2) client;
    l_2 completionSource = (l_2) taskSource;
    o_2 subscriptionIdentifier = p_2.f().e(holder);
    // A null means nothing was found for this holder, so the service is never contacted and the
    // task resolves to false.
    if (subscriptionIdentifier == null) {
      completionSource.setResult(false);
      return;
    }

    n3_2 callback = n3_2.B1(completionSource);
    a1_2 fitnessService = (a1_2) fitnessClient.L();
    // Throws ClassCastException if the o_2 returned by e is not a j0_2.
    fitnessService.T1(new zzar(
        (j0_2) subscriptionIdentifier, (PendingIntent) null, (q1_2) callback));
  }
}
