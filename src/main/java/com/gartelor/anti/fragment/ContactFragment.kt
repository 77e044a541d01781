/*
 * Shows a contact screen. Tapping the web text sends an ACTION_VIEW intent for a fixed address,
 * and the system chooses which app opens it.
 */
package com.gartelor.anti.fragment

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment

class ContactFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_contact

    override fun initialView() {
        requireView().findViewById<TextView>(R.id.webContent).setOnClickListener { jumpWeb() }
    }

    private fun jumpWeb() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example")))
    }
}
