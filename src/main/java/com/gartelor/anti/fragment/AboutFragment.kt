/*
 * Shows the installed app's version name, read from the package manager. Tapping the website text
 * opens a web page in an outside app.
 */
package com.gartelor.anti.fragment

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment

class AboutFragment : BaseFragment() {

    override fun initialView() {

        val packInfo =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        // view!! throws if the fragment has no view yet.
        val versionTv = view!!.findViewById<TextView>(R.id.versionTv)
        versionTv.text = "Current Version: ${packInfo.versionName}"
        view!!.findViewById<TextView>(R.id.websiteTv).setOnClickListener { jumpWeb() }
    }

    private fun jumpWeb() {
        // ACTION_VIEW lets any installed app that can handle the URI open it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example")))
    }

    override fun getLayoutId() = R.layout.fragment_about
}
