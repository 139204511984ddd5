/*
 * Base AppCompatActivity that inflates its ViewBinding lazily by reflection, sets it as content
 * and runs subclass setup in a fixed order. onCreate calls onPreCreate before super.onCreate, then
 * locks portrait orientation, sets the content, styles the status bar, and calls
 * onAfterSetContent, initConfig, initView and initData in that order. It also owns a
 * LoadingDialog, which is shown and dismissed through the DialogHost methods and dismissed on
 * destroy.
 */
package me.simple.nm

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import java.lang.reflect.ParameterizedType
import me.simple.nm.dialog.LoadingDialog

abstract class NiceActivity<VB : ViewBinding> :
        AppCompatActivity(),
        DialogHost {

    val dialog by lazy { LoadingDialog(this) }

    /**
     * Built on first access, which onCreate forces through setContentView. It looks up VB's
     * one-argument inflate(LayoutInflater) and falls back to the grandparent's type arguments when
     * the direct superclass is not parameterized.
     */
    val binding: VB by lazy {
        val type = try {
            javaClass.genericSuperclass as ParameterizedType
        } catch (e: Exception) {
            javaClass.superclass.genericSuperclass as ParameterizedType
        }
        val vbType = type.actualTypeArguments[0] as Class<*>
        val bindMethod = vbType.getDeclaredMethod("inflate", LayoutInflater::class.java)
        bindMethod.invoke(null, layoutInflater) as VB
    }

    open lateinit var mContext: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        mContext = this
        // Any exception from setting the orientation is printed and ignored so the rest of
        // onCreate still runs.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setContentView(this.binding.root)
        setupStatusBar()
        onAfterSetContent(savedInstanceState)
        initConfig()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    private fun setupStatusBar() {
        if (!isStatusBarEnabled()) {
            return
        }
        // Light status bar mode plus a fully transparent colour, applied only when
        // isStatusBarEnabled returns true.
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0))
    }

    open fun onPreCreate(savedInstanceState: Bundle?) {}

    open fun onAfterSetContent(savedInstanceState: Bundle?) {}

    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    fun showDialog() {
        dialog.show()
        val window = dialog.window ?: return
        val params = window.attributes
        // 背景变暗程度
        params.dimAmount = 0.5f
        window.attributes = params
    }

    override fun showLoading() {
        dialog.show()
    }

    override fun isLoadingShowing(): Boolean {
        return dialog.isShowing
    }

    override fun dismissLoading(useDelay: Boolean) {
        if (dialog.isShowing) {
            if (useDelay) {
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                }, 500)
            } else {
                dialog.dismiss()
            }
        }
    }

    abstract fun initConfig()

    abstract fun initView()

    abstract fun initData()
}
