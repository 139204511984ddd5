package base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

/**
 * Base of the app's dialogs. onCreate runs initWindow, sets the layout of getLayoutId() (0 means
 * the subclass sets its own content, e.g. through a binding), sizes the window, then runs
 * initView. A size, gravity or animation of 0 leaves the window's own value.
 */
abstract class BaseDialog(context: Context) : Dialog(context) {

    abstract fun getLayoutId(): Int

    /**
     * Runs before the content is set.
     */
    open fun initWindow(bundle: Bundle?) {}

    /**
     * Runs after the content is set.
     */
    open fun initView(bundle: Bundle?) {}

    open fun getDimAmount(): Float = 0.5f

    open fun getDialogStyle(): Int = 0

    /**
     * A window animation style.
     */
    open fun getDialogAnimation(): Int = getDialogStyle()

    open fun getDialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun dialogWidth(): Int = getDialogWidth()

    open fun dialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun windowWidth(): Int = dialogWidth()

    open fun windowHeight(): Int = dialogHeight()

    open fun windowGravity(): Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow(savedInstanceState)
        if (getLayoutId() != 0) setContentView(getLayoutId())
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(getDimAmount())
            if (getDialogAnimation() != 0) setWindowAnimations(getDialogAnimation())
            attributes = attributes.also {
                if (windowWidth() != 0) it.width = windowWidth()
                if (windowHeight() != 0) it.height = windowHeight()
                if (windowGravity() != 0) it.gravity = windowGravity()
            }
        }
        initView(savedInstanceState)
    }
}
