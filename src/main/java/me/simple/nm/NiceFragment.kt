/*
 * Base Fragment that inflates the layout from getLayoutId. Once the view exists, it calls
 * initListener, initView and initData in that order. It implements DialogHost with a LoadingDialog
 * that is dismissed when the fragment is destroyed.
 */
package me.simple.nm

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import me.simple.nm.dialog.LoadingDialog

abstract class NiceFragment : Fragment(), DialogHost {

    /**
     * Built on first use from the hosting activity, so it must first be touched while the fragment
     * is attached.
     */
    private val dialog by lazy { LoadingDialog(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    abstract fun getLayoutId(): Int

    abstract fun initListener()

    abstract fun initView()

    abstract fun initData()

    override fun showLoading() {
        dialog.show()
    }

    override fun dismissLoading(useDelay: Boolean) {
        // Reading isShowing forces the lazy dialog to be built even when it was never shown,
        // including when called from onDestroy.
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
}
