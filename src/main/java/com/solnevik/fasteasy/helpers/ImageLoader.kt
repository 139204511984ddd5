/*
 * Thin wrappers over Glide that load a URL, resource or drawable into an ImageView, with optional
 * center crop or rounded corners. The view-based calls tie each request to the view. The rounded
 * variants use the application context, so their requests are not cancelled with the screen. Only
 * loadUrlIfActive routes its result through DrawableTarget.
 */
package com.solnevik.fasteasy.helpers

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solnevik.fasteasy.App

object ImageLoader {


    fun loadUrlIfActive(url: String, view: ImageView) {
        val context  = view.context
        // Glide refuses to start a load for a destroyed Activity, so the request is skipped in
        // that case.
        if (context is Activity && context.isDestroyed) {
            return
        }
        Glide.with(view).asDrawable()
            .load(url)
            .centerCrop()
            .into(DrawableTarget(view))
    }


    fun loadUrlInto(view: ImageView,url:String?){
        Glide.with(view).load(url).centerCrop().into(view)
    }

    fun loadUrlPlain(view: ImageView,url:String?){
        Glide.with(view).load(url).into(view)
    }

    fun loadResourceInto(view: ImageView,resId:Int){
        Glide.with(view).load(resId).into(view)
    }

    fun loadRoundedUrl(view: ImageView,url:String?=null,resId:Int,radius:Int){
        // A null url falls back to the resource id; either source gets corners of radius pixels.
        if(url==null) Glide.with(App.instance()).load(resId).apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(view)
        else Glide.with(App.instance()).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(view)
    }

    fun loadRoundedDrawable(view: ImageView,url:String?=null,drawable: Drawable,radius:Int){
        if(url==null) Glide.with(App.instance()).load(drawable).apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(view)
        else Glide.with(App.instance()).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(view)
    }

    /**
     * Receives the drawable loaded by loadUrlIfActive and places it on the held view.
     */
    class DrawableTarget(
        private val view: ImageView,
    ) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setImageDrawable(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Nothing to clear.
        }
    }
}
