/*
 * A signal with no data whose method is named post rather than postEvent and sends it on the
 * default EventBus.
 */
package com.solnevik.fasteasy.model.event;

import org.greenrobot.eventbus.EventBus;

public final class UpdateVipStateEvent {
    public final void post(){
        EventBus.getDefault().post(this);
    }
}
