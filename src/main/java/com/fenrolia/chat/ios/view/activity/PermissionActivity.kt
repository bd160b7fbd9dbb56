/*
 * Shows a permission screen whose title, description and analytics event come from the integer
 * "type" extra, and lets the user grant media read permissions and a persisted read grant on one
 * fixed document-tree folder. updatePermissionViews reads three PermissionUtil checks, then hides
 * rows or shows the skip row. It runs on every onResume, after the permission callback and after
 * picker results. The folder picker is started with request code 400, and onActivityResult keeps
 * the grant only when the user picks that exact tree.
 */
package com.fenrolia.chat.ios.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.text.Html
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.R
import com.xuxu.watools.BaseActivity

import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.analytics.PermissionUtil

import app.permission.PermissionCallback
import app.permission.PermissionRequest

import contract.OpenDocumentTreeContract

import app.listeners.NavClickListener
import app.listeners.PermissionClickListener
import app.listeners.UpgradeClickListener

import app.ad.AdManager

import app.constants.MediaStatusConstants

import databinding.PermissionBinding

class PermissionActivity : BaseActivity<PermissionBinding>() {

    companion object {
        const val NONE = 0
    }

    /**
     * Set from the "type" extra in init, defaulting to 1, and read by updatePermissionViews to
     * choose which rows show.
     */
    var type: Int = 1

    override fun initView() {

    }

    override fun setupClickListeners() {

        getBinding().skipLayout.setOnClickListener(NavClickListener(this,1))
        val startForResult = registerForActivityResult(OpenDocumentTreeContract()) { uri ->

        }

        getBinding().permissionLayout.setOnClickListener(PermissionClickListener(this,1))
        getBinding().notificationLayout.setOnClickListener(UpgradeClickListener(this,1))
    }

    override fun init() {
        val typeInt = intent.getIntExtra("type", 1)
        type = typeInt
        // Only 1, 2 and 3 are handled. Type 3 logs an event without setting a title, and any other
        // value is only stored in type.
        if (typeInt == 1) {
            getBinding().titleText.text = getString(R.string.str_whatsapp_status_saver)

            val htmlString = getString(R.string.str_enable_status_saver)
            // API 24 and above use the overload that takes flags; older versions use the
            // one-argument form.
            val spannedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(htmlString)  // Deprecated in API 24 and above
            }
            getBinding().descriptionText.text = spannedText
            AdAnalyticsReporter.reportNormalEvent("Open_StatusSaver")
        } else if (typeInt == 2) {
            getBinding().titleText.text = getString(R.string.str_WhatsApp_Deleted_Recovery)
            AdAnalyticsReporter.reportNormalEvent("Open_WhatsDeleted")
        } else if (typeInt == 3) {
            AdAnalyticsReporter.reportNormalEvent("Open_WhatsClean")
        }
    }

    fun requestStoragePermission() {
        AppLogger.log("getStoragePermission")
        val request = PermissionRequest(this@PermissionActivity)
        request.permission(Manifest.permission.READ_MEDIA_IMAGES)
        request.permission(Manifest.permission.READ_MEDIA_VIDEO)
        request.permission(Manifest.permission.READ_MEDIA_AUDIO)
        request
            .request(object : PermissionCallback {
                override fun onCancelled() {
                }

                // This runs whether or not anything was granted; allGranted and the denied list
                // are never read.
                override fun onResult(alldeniedPermission: ArrayList<String?>?, allGranted: Boolean) {
                    // On API above 29 the picker opens only when checkWhatsApp returns true.
                    if (Build.VERSION.SDK_INT > 29) {
                        if (PermissionUtil.checkWhatsApp(contentResolver)) {
                            openFolderPicker(MediaStatusConstants.WHATSAPP_MEDIA_URI)
                        }
                    }

                    updatePermissionViews()

                }
            })
    }


    fun openFolderPicker(pickerInitialUri: Uri) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        AppLogger.log("pickerInitialUri  " + pickerInitialUri)
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri)
        startActivityForResult(intent, 400)
    }

    /**
     * Visibility changes go only one way: rows are set GONE and the skip row VISIBLE, but nothing
     * here restores them, so a hidden row stays hidden for the activity's life.
     */
    fun updatePermissionViews() {
        var checkPermissionFolder =
            PermissionUtil.checkWhatsApp(contentResolver)
        var checkPermissionStorage =
            PermissionUtil.checkStorage()
        var checkPermissionNotifacion =
            PermissionUtil.checkNotification(contentResolver)
        // From API 30 either check is enough; earlier, only the storage check counts. Example: on
        // API 30 with folder true and storage false, the result is true, so permissionLayout stays
        // visible.
        var checkPermissionLayout = if (Build.VERSION.SDK_INT > 29) {
            if (checkPermissionFolder || checkPermissionStorage) {

                true
            } else {
                false
            }
        } else {
            if (checkPermissionStorage) {

                true
            } else {
                false
            }
        }
        AppLogger.log(" checkOne " + checkPermissionLayout + "  checkPermissionNotifacion " + checkPermissionNotifacion + "  checkWhatsApp " + checkPermissionFolder)
        if (!checkPermissionLayout) {
            getBinding().permissionLayout.visibility = View.GONE
        }
        if (!checkPermissionNotifacion) {
            getBinding().notificationLayout.visibility = View.GONE
        }
        // Types 1 and 3 always hide storage and show skip when the permission check fails. Other
        // types show skip only when both checks are false.
        if (type == 1 || type == 3) {
            // hide storage
            getBinding().storageLayout.visibility = View.GONE
            if (!checkPermissionLayout) {
                // show skip layout
                getBinding().skipLayout.visibility = View.VISIBLE
            }
        } else {
            if (!checkPermissionLayout && !checkPermissionNotifacion) {
                // show skip layout
                getBinding().skipLayout.visibility = View.VISIBLE
            }
        }

    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        resultData: Intent?
    ) {
        var uri: Uri? = null
        if (resultCode == Activity.RESULT_OK && 400 == requestCode) {
            uri = resultData?.data

            // The grant is kept only when the picked tree string equals this fixed one exactly.
            // Any other folder, or a null data URI, shows the tip toast.
            if (uri != null && uri.toString()
                    .equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia")
            ) {
                // Persisting the read grant lets later launches read the tree without opening the
                // picker again.
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                ToastUtils.showShort(getString(R.string.str_Tips_1))
            }

            updatePermissionViews()

            AppLogger.log("value is " + uri)
        } else if (resultCode == Activity.RESULT_OK && 401 == requestCode) {
            updatePermissionViews()
        }

        super.onActivityResult(requestCode, resultCode, resultData)
    }

    override fun onBackPressed() {
        // The ad call comes before super.onBackPressed, which finishes the activity.
        AdManager.showAd(this, "SHOW_NATIVE_INTERSTITIAL_AD", "MainActivity")
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here picks up grants made in system dialogs or settings while this screen was
        // paused.
        updatePermissionViews()
    }
}
