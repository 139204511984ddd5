/*
 * Runs a feedback screen where the user picks a category chip, writes a description of up to 500
 * characters and attaches images through the system document picker. The save button is
 * re-evaluated from the chip listener, the text watcher, the delete listener and the pick result,
 * and is enabled only when the description is non-empty, a chip index is set and at least one
 * image path is held. Submitting starts one upload coroutine per stored path. Each coroutine
 * appends its returned URL to a shared list, and the one that brings that list to the path count
 * posts the feedback request and closes the screen on success.
 */
package com.solnevik.fasteasy.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.UriUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityFeedbackBinding
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.itemBinders.TargetSelectBinder
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.Item
import com.solnevik.fasteasy.model.mine.TargetData
import com.solnevik.fasteasy.model.req.FeedBackReq
import com.solnevik.fasteasy.net.NetManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick
import me.simple.nm.NiceActivity

class FeedBackActivity : NiceActivity<ActivityFeedbackBinding>() {
    private val mimeType = "image/*"
    private val pickImageRequestCode = 0x102

    private var descLength: Int = 0
    /**
     * Stays -1 until the chip binder reports a position, which keeps the save button disabled.
     */
    private var selectedTargetIndex: Int = -1

    private val adapter = MultiTypeAdapter()
    /**
     * Kept index-aligned with imagePaths: picks append to both lists and deletes remove the same
     * index from both.
     */
    private val images = mutableListOf<Item>()
    private val imagePaths = mutableListOf<String>()
    private val uploadedUrls = mutableListOf<String>()
    private val targets = mutableListOf<TargetData>()


    override fun initConfig() {
        binding.toolbar.apply {
            setStatesBarHeight()
            setBackClick { finish() }
            setToolbarTitle(getString(R.string.feedback))
        }
        binding.emailTv.singleClick {
            ClipboardUtils.copyText("support@feedback.example")
            ToastHelper.showLongToast(getString(R.string.copied))
        }
        targets.add(TargetData(getString(R.string.ads), false))
        targets.add(TargetData(getString(R.string.crushes), false))
        targets.add(TargetData(getString(R.string.records), false))
        targets.add(TargetData(getString(R.string.notification), false))
        targets.add(TargetData(getString(R.string.time_editing), false))
        targets.add(TargetData(getString(R.string.subscription), false))
        targets.add(TargetData(getString(R.string.others), false))
        adapter.register(
            TargetData::class.java,
            TargetSelectBinder { position ->
                selectedTargetIndex = position
                // Uses descLength as cached by DescriptionWatcher, because this callback has no
                // direct access to the edited text.
                binding.saveTv.isEnabled =
                    (descLength > 0 && selectedTargetIndex >= 0 && imagePaths.isNotEmpty())
            },
        )
        adapter.items = targets
        binding.typeList.apply {
            layoutManager = ChipsLayoutManager.newBuilder(this@FeedBackActivity).build()
            adapter = this@FeedBackActivity.adapter
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.addImg.setMaxCount(3)

        binding.saveTv.singleClick {
            submit()
        }

        binding.desEdt.addTextChangedListener(DescriptionWatcher(binding, this))

        binding.addImg.setOnAddViewClickListener {
            pickImage()
        }

        binding.addImg.setOnDeleteClickListener { index ->
            if (index < 0 || index > imagePaths.lastIndex)
                return@setOnDeleteClickListener

            imagePaths.removeAt(index)
            images.removeAt(index)
            binding.saveTv.isEnabled =
                (binding.desEdt.text.toString().isNotEmpty() && selectedTargetIndex >= 0 && imagePaths.isNotEmpty())
        }
    }

    private fun submit() {
        // The category sent is the first target whose selected flag is set, not
        // selectedTargetIndex. If no flag is set, nothing is uploaded.
        val index = targets.indexOfFirst { it.selected }
        if (index == -1) {
            return
        }
        if (binding.desEdt.text.isEmpty())
            return
        // Cleared first because completion is detected by comparing counts. Leftover URLs from an
        // earlier attempt would trigger the submit too early or not at all.
        uploadedUrls.clear()
        imagePaths.forEach {
            upload(it, index)
        }
    }

    private fun upload(filePath: String, typeIndex: Int) {
        showDialog()
        // An exception thrown here goes to UploadExceptionHandler and ends this coroutine before a
        // URL is added. The count check below then cannot be met for this round.
        launchOnLifecycle(UploadExceptionHandler()) {
            val resp = try {
                NetManager.uploadFile(filePath, this@FeedBackActivity)
            } finally {
                // In a finally block, so the loading dialog closes whether the upload returns or
                // throws.
                this@FeedBackActivity.dismissLoading()
            }
            // A missing URL is still recorded as an empty string, so the count keeps advancing.
            uploadedUrls.add(resp.data?.url ?: "")
            Logger.logErrorTagged(resp.data?.url.toString(), "ssssssssssssssssssss")
            //图片都传完过接口
            if (uploadedUrls.size == imagePaths.size) {
                val resUp = withContext(Dispatchers.IO) {
                    NetManager.apis.submitFeedback(
                        FeedBackReq(
                            typeIndex,
                            uploadedUrls,
                            binding.desEdt.text.toString()
                        )
                    )
                }
                if (resUp.isSuccessful)
                    finish()
            }
        }
    }

    private class UploadExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Routes every exception not caught inside an upload coroutine to the shared network error
         * handling.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NetManager.handleError(exception)
        }
    }

    private fun pickImage() {
        //支持单张添加，已超过3张时不做任何操作
        if (images.size > 3) {
            return
        }

        val intent = Intent()
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = mimeType
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        startActivityForResult(intent, pickImageRequestCode)
    }

    override fun initView() {

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes leave the image lists untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                pickImageRequestCode -> {
                    data?.let {
                        if (it.data == null)
                            return@let
                        val dataUri = data.data
                        // Decodes the whole image into a bitmap for the preview Item. The
                        // remaining Item fields are set to zero.
                        val bitmap = contentResolver.openInputStream(
                            data.data!!
                        ).use { stream ->
                            BitmapFactory.decodeStream(stream)
                        }
                        images.add(Item(0L, dataUri, "image/jpg", 0L, 0L, bitmap))
                        binding.addImg.setItems(images)
                        // The file path is appended after the image, keeping both lists at the
                        // same index for later deletes.
                        val imagePath = UriUtils.uri2File(data.data!!).path
                        imagePaths.add(imagePath)
                        binding.saveTv.isEnabled =
                            (binding.desEdt.text.toString().isNotEmpty() && selectedTargetIndex >= 0 && imagePaths.isNotEmpty())
                    }
                }
            }
        }
    }

    private class DescriptionWatcher(
        private val binding: ActivityFeedbackBinding,
        private val activity: FeedBackActivity,
    ) : TextWatcher {
        /**
         * Calling setText on the field inside this callback runs it again with the shortened text.
         * For example, pasting to 520 characters is cut to 500, the cursor moves to the end and
         * the counter shows 500/500.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                activity.descLength = it.length
                activity.binding.saveTv.isEnabled =
                    (it.isNotEmpty() && activity.selectedTargetIndex >= 0 && activity.imagePaths.isNotEmpty())
                if (it.length > 500) {

                    binding.desEdt.setText(it.toString().substring(0, 500))
                    binding.desEdt.setSelection(binding.desEdt.length())
                    binding.textNumberTv.setText("${binding.desEdt.text.length}/500")
                }
            }
            // Refreshes the counter on every call, including when the editable is null.
            binding.textNumberTv.setText("${binding.desEdt.text.length}/500")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }


}
