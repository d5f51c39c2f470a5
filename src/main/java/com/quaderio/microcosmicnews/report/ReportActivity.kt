/*
 * Runs a report form: the user fills in text fields and spinners, may attach up to five images,
 * and submits. Picked images go into picList, which the picker, the reset button and each row's
 * delete button all change, and each change is followed by updatePicList rebuilding the visible
 * rows. Submitting goes through uploadFile, which first checks the fields, then uploads the images
 * through UserViewModel, and only then sends the report through NetworkManager with the upload's
 * third value. The lateinit views and progressDialog are set in setupView, so every handler
 * depends on that having run first.
 */
package com.quaderio.microcosmicnews.report

import android.app.ProgressDialog
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.network.http.NetworkManager
import com.quaderio.microcosmicnews.network.http.NetworkResult
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

class ReportActivity : BaseActivity() {

    var picList: MutableList<Uri> = ArrayList()
    private val takePictureLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) {
        if (it == null || it.size == 0) {
            return@registerForActivityResult
        }
        // Each pick replaces the earlier selection rather than adding to it. For example, picking
        // three images after two leaves three in the list. A null or empty result returns early
        // and keeps the old list.
        picList = it.toMutableList()
        // When more than five documents come back, those past the fifth are dropped before the
        // list is shown.
        while (picList.size > 5) {
            picList.removeAt(picList.size - 1)
        }
        updatePicList()
    }

    lateinit var edtName: EditText
    lateinit var edtPhone: EditText
    lateinit var edtEmail: EditText
    lateinit var edtContent: EditText
    lateinit var spinType: Spinner
    lateinit var spinPlat: Spinner
    lateinit var spinInfo: Spinner
    lateinit var toolBar: Toolbar
    lateinit var btnSelect: Button
    lateinit var btnSubmit: Button
    lateinit var btnReset: Button
    lateinit var viewName: View
    lateinit var viewEmail: View
    lateinit var viewPhone: View
    lateinit var progressDialog: ProgressDialog
    private val userViewModel : UserViewModel by viewModels()

    override fun setupView() {
        edtName = findViewById(R.id.edt_name)!!
        edtPhone = findViewById(R.id.edt_phone)!!
        edtEmail = findViewById(R.id.edt_email)!!
        edtContent = findViewById(R.id.edt_content)!!
        spinType = findViewById<Spinner>(R.id.spin_type)!!
        spinPlat = findViewById<Spinner>(R.id.spin_plat)!!
        spinInfo = findViewById<Spinner>(R.id.spin_info_type)!!
        toolBar = findViewById<Toolbar>(R.id.toolbar)!!
        btnSelect = findViewById<Button>(R.id.btn_select)!!
        btnSubmit = findViewById<Button>(R.id.btn_submit)!!
        btnReset = findViewById<Button>(R.id.btn_reset)!!
        viewName = findViewById(R.id.view_name)!!
        viewEmail = findViewById(R.id.view_email)!!
        viewPhone = findViewById(R.id.view_phone)!!
        // The submit button and every toolbar menu item both submit the current picList.
        btnSubmit.setOnClickListener { uploadFile(picList) }
        btnReset.setOnClickListener { picList.clear(); updatePicList() }
        spinType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the only type that shows the name, phone and email fields. It is
                // also the only type for which uploadFile requires a name and a phone. Email is
                // never checked.
                viewName.visibility = if (position == 0) View.VISIBLE else View.GONE
                viewPhone.visibility = if (position == 0) View.VISIBLE else View.GONE
                viewEmail.visibility = if (position == 0) View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        btnSelect = findViewById(R.id.btn_select)!!
        btnSelect.setOnClickListener { takePictureLauncher.launch(arrayOf("image/*")) }
        toolBar.setOnMenuItemClickListener {
            uploadFile(picList)
            // Returning false means the menu click is reported as not consumed, even though the
            // upload has already started.
            false
        }
        toolBar.setNavigationIcon(R.mipmap.back_black)
        toolBar.setNavigationOnClickListener {
            finish()
        }
        // uploadFile shows and cancels this dialog, so it must exist before any submit click.
        progressDialog = ProgressDialog(this)
    }

    /**
     * 文件上传
     */
    private fun uploadFile(uriList : List<Uri>) {
        var content = edtContent.text.toString()
        var name = edtName.text.toString()
        var email = edtEmail.text.toString()
        var phone = edtPhone.text.toString()
        // The checks run in order: content, then name, then phone. The first empty field gets an
        // inline error, and the method returns before the dialog is shown, so nothing is uploaded.
        if (TextUtils.isEmpty(content)) {
            edtContent.error = "请输入内容"
            return
        }
        if (spinType.selectedItemPosition == 0
            && TextUtils.isEmpty(name)
        ) {
            edtName.error = "请输入名称"
            return
        }
        if (spinType.selectedItemPosition == 0 && TextUtils.isEmpty(
                phone
            )
        ) {
            edtPhone.error = "请输入手机号"
            return
        }
        progressDialog.setMessage("正在上传...")
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        // The LiveData is observed with this activity as the lifecycle owner. A first value of
        // true goes on to the report request, and any other value cancels the dialog and shows a
        // failure toast.
        userViewModel.uploadFiles(uriList).observe(this,{
            if (it.first){
                val subscriber: ProgressSubscriber<NetworkResult<Any>> =
                    ProgressSubscriber<NetworkResult<Any>>(
                        baseContext,
                        { result ->
                            if (result.isSuccess) {
                                // The server's message is preferred, with the local text as
                                // fallback. The dialog is cancelled and the activity finishes
                                // whether the result reports success or not. The error callback
                                // below only cancels the dialog, so the form stays open.
                                ToastUtil.toastShortMessage(if (!TextUtils.isEmpty(result.message)) result.message else "提交成功!")
                            } else {
                                ToastUtil.toastShortMessage(if (!TextUtils.isEmpty(result.message)) result.message else "提交失败!")
                            }
                            progressDialog.cancel()
                            finish()
                        },
                        {
                            progressDialog.cancel()
                            ToastUtil.toastShortMessage("提交失败!")
                        },
                        false,
                        "正在提交"
                    )
                // Spinner positions are sent as one-based strings, so position 2 becomes "3".
                // Name, phone and email are sent even when their fields are hidden, carrying
                // whatever text they hold.
                NetworkManager.getInstance().userReportV2(subscriber, "" + (spinType.selectedItemPosition+1), name, phone, email, "" + (spinInfo.selectedItemPosition+1), "" + (spinPlat.selectedItemPosition+1), content, it.third)
            } else{
                if (progressDialog != null) {
                    progressDialog.cancel()
                }
                ToastUtil.toastShortMessage("上传失败!")
            }
        })
    }

    /**
     * 更新已选择图片列表
     */
    private fun updatePicList() {
        // Once any image is chosen, the select button is hidden, so changing the selection needs
        // reset or deletes. INVISIBLE keeps the reset button's space in the layout while it is
        // empty.
        btnSelect.visibility = if (picList.size == 0) View.VISIBLE else View.GONE
        btnReset.visibility = if (picList.size == 0) View.INVISIBLE else View.VISIBLE
        val pic_list_view = findViewById<LinearLayout>(R.id.view_pic)!!
        // Every row is rebuilt from picList on each call, so the rows always match the list.
        pic_list_view.removeAllViews()
        for (picFile in picList) {
            val item_view = LayoutInflater.from(baseContext)
                .inflate(R.layout.item_report_pic, pic_list_view, false)
            val report_name = item_view.findViewById<TextView>(R.id.tv_report_name)!!
            report_name.text = FileUtil.getFileName(baseContext, picFile)
            report_name.setTextColor(resources.getColor(R.color.read_dot_bg))
            val delete_pic = item_view.findViewById<TextView>(R.id.tv_delete_pic)!!
            // The row's Uri is stored as the tag so the delete handler can remove that entry.
            // remove drops the first equal element, and the list is then redrawn.
            delete_pic.tag = picFile
            delete_pic.setOnClickListener(View.OnClickListener { view ->
                val item = view.tag
                picList.remove(item)
                updatePicList()
            })
            pic_list_view.addView(item_view)
        }
    }

    override fun setLayout() = R.layout.activity_report_submit
}
