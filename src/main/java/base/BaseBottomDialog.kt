package base

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

/**
 * A BaseDialog that spans the width at the bottom of the screen.
 */
abstract class BaseBottomDialog(context: Context) : BaseDialog(context) {

    override fun windowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun windowGravity(): Int = Gravity.BOTTOM
}
