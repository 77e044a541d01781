/*
 * Lets the user pick Chinese or English and keeps the choice in MMKV under SETTINGS_LANGUAGE. On
 * start, the checkbox state comes from the stored value, or from the system locale when nothing is
 * stored. Tapping the card of the unchecked language stores the new value and applies the locale
 * through App.initialLanguage. It then recreates the activity so its resources reload in that
 * language.
 */
package com.gartelor.anti.fragment

import android.os.Build
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.app.App
import com.gartelor.anti.app.LAN_CHINESE
import com.gartelor.anti.app.LAN_ENGLISH
import com.gartelor.anti.app.SETTINGS_LANGUAGE
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.viewmodel.LanguageViewModel
import com.gartelor.anti.viewmodel.factory.LanguageViewModelFactory
import com.tencent.mmkv.MMKV
import java.util.Locale

class LanguageFragment: BaseFragment() {
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    private val viewModel: LanguageViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java).run {
            ViewModelProviders.of(
                this@LanguageFragment,
                LanguageViewModelFactory(this))
                .get(LanguageViewModel::class.java)
        }
    }

    override fun initialView() {
        // An empty string means no language has been chosen yet.
        val language = mmkv.getString(SETTINGS_LANGUAGE, "")
        // Configuration.locales exists from API 24 (N); older releases only have the single locale
        // field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            resources.configuration.locales[0] else resources.configuration.locale

        // A stored choice wins over the system locale. If nothing is stored and the system
        // language is neither Chinese nor English, both boxes stay unchecked.
        if(language == "" && locale.language.contentEquals(LAN_CHINESE))
            requireView().findViewById<AppCompatCheckBox>(R.id.chineseCheck).isChecked = true
        else if(language == "" && locale.language.contentEquals(LAN_ENGLISH))
            requireView().findViewById<AppCompatCheckBox>(R.id.englishCheck).isChecked = true
        else if(language == LAN_CHINESE)
            requireView().findViewById<AppCompatCheckBox>(R.id.chineseCheck).isChecked = true
        else if(language == LAN_ENGLISH)
            requireView().findViewById<AppCompatCheckBox>(R.id.englishCheck).isChecked = true

        requireView().findViewById<CardView>(R.id.chineseCardView).setOnClickListener {
            // Tapping the language that is already selected does nothing, so there is no needless
            // write or recreate.
            if(!requireView().findViewById<AppCompatCheckBox>(R.id.chineseCheck).isChecked) {
                // The value is written before recreate() so it is already stored when the activity
                // restarts.
                mmkv.putString(SETTINGS_LANGUAGE, LAN_CHINESE)
                App.initialLanguage(activity, Locale.CHINESE)
                requireView().findViewById<AppCompatCheckBox>(R.id.englishCheck).isChecked = false
                requireView().findViewById<AppCompatCheckBox>(R.id.chineseCheck).isChecked = true
                activity?.recreate()
            }

        }

        requireView().findViewById<CardView>(R.id.englishCardView).setOnClickListener {
            if(!requireView().findViewById<AppCompatCheckBox>(R.id.englishCheck).isChecked) {
                mmkv.putString(SETTINGS_LANGUAGE, LAN_ENGLISH)
                App.initialLanguage(activity, Locale.ENGLISH)
                requireView().findViewById<AppCompatCheckBox>(R.id.englishCheck).isChecked = true
                requireView().findViewById<AppCompatCheckBox>(R.id.chineseCheck).isChecked = false
                activity?.recreate()
            }

        }
    }

    override fun getLayoutId() = R.layout.fragment_language
}
