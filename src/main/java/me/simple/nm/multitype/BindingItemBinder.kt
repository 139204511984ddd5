/*
 * Creates view holders by reading the ViewBinding class from the subclass's generic supertype and
 * calling that class's static inflate(inflater, parent, false) reflectively.
 */
package me.simple.nm.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import java.lang.reflect.ParameterizedType

abstract class BindingItemBinder<T, VB : ViewBinding> : ItemViewBinder<T, BindingViewHolder<VB>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<VB> {
        //用反射初始化ViewBinder
        val superClass =
            (if (javaClass.genericSuperclass is ParameterizedType) javaClass.genericSuperclass
            else javaClass.superclass.genericSuperclass) as ParameterizedType
        // The type arguments come from the direct supertype, or from the grandparent's when the
        // subclass is not parameterized. With <User, ItemUserBinding> the second argument,
        // ItemUserBinding, is taken.
        @Suppress("UNCHECKED_CAST")
        val clazz: Class<VB> =
            (if (superClass.actualTypeArguments.size == 1) superClass.actualTypeArguments[0]
            else superClass.actualTypeArguments[1]) as Class<VB>
        // Passing false leaves attaching the view to the RecyclerView.
        return BindingViewHolder(
            clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, inflater, parent, false) as VB
        )
    }
}
