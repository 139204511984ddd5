/*
 * Base Fragment with a ViewBinding built by reflection, a one-shot lazyLoad and a loading dialog
 * for DialogHost. Visibility arrives through the visibility hint or hidden-state changes, and
 * whichever of those or onViewCreated first sees both a created view and visibility runs lazyLoad
 * and sets lazyLoaded. No flag is reset when the view is destroyed, so lazyLoad runs at most once
 * per instance unless setLazyLoaded(false) is called.
 */
package me.simple.nm

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import me.simple.nm.dialog.LoadingDialog

abstract class LazyFragment<VB : ViewBinding> :
        Fragment(),
        DialogHost {

    /**
     * view binding
     */
    lateinit var binding: VB

    /**
     * 是否已加载
     */
    private var lazyLoaded = false

    /**
     * view是否创建
     */
    private var viewCreated = false

    /**
     * 是否对用户可见
     */
    private var userVisible = false

    /**
     * Built on first use from the hosting activity; requireActivity throws if the fragment is not
     * attached at that moment.
     */
    private val dialog by lazy { LoadingDialog(requireActivity()) }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initConfig()
        initBinding(container)
        return binding.root
    }

    private fun initBinding(container: ViewGroup?) {
        // First tries the direct superclass. If that type is not parameterized, the cast throws
        // and the grandparent's type arguments are used instead, so one intermediate subclass
        // layer is supported.
        val type = try {
            javaClass.genericSuperclass as ParameterizedType
        } catch (e: Exception) {
            javaClass.superclass.genericSuperclass as ParameterizedType
        }
        val vbType = type.actualTypeArguments[0] as Class<*>
        val bindMethod = vbType.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
        )
        binding = bindMethod.invoke(null, layoutInflater, container, false) as VB
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        initData()
        initView()
        // Covers a fragment made visible before its view existed: the flag was stored then, but
        // loading had to wait for the view.
        if (userVisible && !lazyLoaded) {
            lazyLoad()
            lazyLoaded = true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
        // The flag is stored before the check so that onViewCreated can still act on it if the
        // view is not yet created.
        if (viewCreated && isVisibleToUser && !lazyLoaded) {
            lazyLoad()
            lazyLoaded = true
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        userVisible = !hidden
        if (viewCreated && userVisible && !lazyLoaded) {
            lazyLoad()
            lazyLoaded = true
        }
        super.onHiddenChanged(hidden)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    override fun showLoading() {
        dialog.show()
    }

    /**
     * With useDelay, the dismissal is posted 500 ms later on the main thread; isShowing is checked
     * now, not when the posted block runs.
     */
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

    override fun isLoadingShowing(): Boolean {
        return dialog.isShowing
    }

    /**
     * 是否已加载数据
     */
    fun isLazyLoaded(): Boolean {
        return lazyLoaded
    }

    /**
     * 设置数据是否已经加载
     *
     * @param lazyLoaded 是否加载完成
     */
    fun setLazyLoaded(lazyLoaded: Boolean) {
        // Setting false lets the next qualifying visibility change or onViewCreated call lazyLoad
        // again.
        this.lazyLoaded = lazyLoaded
    }

    /**
     * view是否初始完毕
     */
    fun isViewCreated(): Boolean {
        return viewCreated
    }

    /**
     * 设置view是否初始完毕
     */
    fun setViewCreated(viewCreated: Boolean) {
        this.viewCreated = viewCreated
    }

    /**
     * fragment是否可见
     */
    fun isUserVisible(): Boolean {
        return userVisible
    }

    /**
     * 设置 fragment 是否可见
     */
    fun setUserVisible(userVisible: Boolean) {
        this.userVisible = userVisible
    }

    /**
     * 初始化基本变量
     */
    abstract fun initConfig()

    /**
     * 初始化默认View
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 加载数据
     */
    abstract fun lazyLoad()
}
