/*
 * Shows the details info screen by inflating its data-binding layout and giving it a
 * DetailsInfoViewModel built from the activity's MainViewModel, with the view lifecycle as the
 * binding's owner.
 */
package com.gartelor.anti.fragment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentDetailsInfoBinding
import com.gartelor.anti.viewmodel.DetailsInfoViewModel
import com.gartelor.anti.viewmodel.factory.DetailsInfoViewModelFactory

class DetailsInfoFragment : BaseFragment() {

	private lateinit var fragmentBinding: FragmentDetailsInfoBinding
	/**
	 * MainViewModel comes from the activity's provider and is shared across its fragments, while
	 * the child is kept per fragment, so the factory runs only on first creation.
	 */
	private val viewModel by lazy {
		val viewModelProvider =
				ViewModelProviders.of(requireActivity())
		val mainViewModel = viewModelProvider.get(MainViewModel::class.java)
		ViewModelProviders.of(
				this,
				DetailsInfoViewModelFactory(mainViewModel)
		).get(DetailsInfoViewModel::class.java)
	}

	override fun getLayoutId() = R.layout.fragment_details_info

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		val fragmentBindingExp: FragmentDetailsInfoBinding =
				DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
		this.fragmentBinding = fragmentBindingExp.apply {
			// The qualified name reads the fragment's lazy property, not the binding's own
			// viewModel variable being set.
			viewModel = this@DetailsInfoFragment.viewModel
			lifecycleOwner = viewLifecycleOwner
		}
		return fragmentBindingExp.root
	}


}
