package base

import android.content.Context

/**
 * Same hooks as BaseDialog.
 */
abstract class BaseDialog2(context: Context) : BaseDialog(context)
