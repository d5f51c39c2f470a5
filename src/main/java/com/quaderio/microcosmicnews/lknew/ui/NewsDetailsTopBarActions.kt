/*
 * Adds a "举报" text button to a top bar row. Tapping it opens a ReportDialog, and on submit the
 * chosen reasons are sent with the news id through PublicApi.report.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.quaderio.microcosmicnews.dialog.ReportDialog
import com.quaderio.microcosmicnews.utils.PublicApi

@Composable
internal fun RowScope.NewsDetailsTopBarActions(
    context: Context,
    id: String
) {
    TextButton(
        onClick = {
            val reportDialog = ReportDialog(context)
            reportDialog.show()
            reportDialog.setSubmitClick { str ->
                // join the selected reasons with commas, dropping the trailing one
                var reportReasonTv = StringBuffer()
                // Appends a comma after each reason, so ["a","b"] becomes "a,b,".
                for (r in str) {
                    reportReasonTv.append("$r,")
                }
                var mReasonStr: String = reportReasonTv.toString()
                // Removes that last comma, leaving "a,b". When nothing is selected the string is
                // empty, and this check skips the substring, which would otherwise throw.
                if (mReasonStr.length > 0) mReasonStr =
                    mReasonStr.substring(0, mReasonStr.length - 1)
                PublicApi.report(
                    context,
                    id,
                    5,
                    mReasonStr
                )
            }
        }, content = { Text(text = "举报") }
    )
}
