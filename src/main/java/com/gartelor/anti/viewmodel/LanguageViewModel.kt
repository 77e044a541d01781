/*
 * Holds a MainViewModel reference and declares no members of its own.
 */
package com.gartelor.anti.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelor.anti.MainViewModel

class LanguageViewModel(private val mainViewModel: MainViewModel) : ViewModel() {
}
