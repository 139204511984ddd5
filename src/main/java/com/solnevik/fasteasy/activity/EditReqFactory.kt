/*
 * Supplies a new, empty EditFastingReq each time it is invoked, for lazy setup.
 */
package com.solnevik.fasteasy.activity

import com.solnevik.fasteasy.model.req.EditFastingReq

internal object EditReqFactory : () -> EditFastingReq {
    override fun invoke(): EditFastingReq = EditFastingReq()
}
