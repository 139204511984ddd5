/*
 * Narrows BindingItemBinder so its data must extend MineBaseImpl and its view must be a
 * ViewBinding. It adds no members of its own.
 */
package com.solnevik.fasteasy.itemBinders;

import androidx.viewbinding.ViewBinding;

import com.solnevik.fasteasy.model.mine.MineBaseImpl;

import me.simple.nm.multitype.BindingItemBinder;

public abstract class MineItemBinder<D extends MineBaseImpl, VB extends ViewBinding> extends BindingItemBinder<D, VB> {
}
