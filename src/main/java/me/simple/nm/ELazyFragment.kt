/*
 * Base Fragment that inflates its ViewBinding by reflection and calls lazyLoad once the fragment
 * is both resumed and marked visible. Resume, hidden-state changes and the visibility hint each
 * record their flag and then go through dispatchLazyLoad, which runs lazyLoad at most once per
 * view. When the view is destroyed, all three flags reset, so a recreated view loads again.
 * userVisible starts false, so a fragment that is only resumed never loads until a visibility
 * callback or setUserVisible sets it.
 */
package me.simple.nm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class ELazyFragment<VB : ViewBinding> : Fragment() , DialogHost {

    lateinit var binding: VB

    private var loaded = false

    private var userVisible = false

    private var resumed = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initConfig()
        initBinding(container)
        return binding.root
    }

    private fun initBinding(container: ViewGroup?) {
        // Reads VB from the direct superclass's type arguments, so a subclass must extend
        // ELazyFragment<X> directly for the casts to succeed.
        val type = javaClass.genericSuperclass
        type as ParameterizedType
        val vbType = type.actualTypeArguments[0]
        vbType as Class<*>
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
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        dispatchLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
        dispatchLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        dispatchLazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
        userVisible = false
        resumed = false
    }

    private fun dispatchLazyLoad() {
        if (!loaded && userVisible && resumed) {
            lazyLoad()
            loaded = true
        }
    }

    /**
     * Changes only the flag; nothing is loaded until the next resume or visibility callback runs
     * dispatchLazyLoad.
     */
    fun setUserVisible(visible: Boolean) {
        userVisible = visible
    }

    fun isUserVisible(): Boolean {
        return userVisible
    }

    abstract fun initConfig()

    abstract fun initView()

    abstract fun initData()

    abstract fun lazyLoad()
}
