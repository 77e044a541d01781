/*
 * Builds the basic info screen. The layout is inflated through data binding and bound to a
 * BasicInfoViewModel made from the activity-shared MainViewModel, and the alarm button is set to
 * navigate to the alarm screen. onCreateView creates the view model on first use; initialView
 * needs the view to exist already, since requireView throws otherwise.
 */
package com.gartelor.anti.fragment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.gartelor.anti.BR
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentBasicInfoBinding
import com.gartelor.anti.viewmodel.BasicInfoViewModel
import com.gartelor.anti.viewmodel.factory.BasicInfoViewModelFactory
import com.gartelor.anti.MainViewModel
import android.widget.ImageView
import mu.KLogging
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BasicInfoFragment : BaseFragment() {

	companion object : KLogging()

	private lateinit var fragmentBinding: FragmentBasicInfoBinding
	/**
	 * Koin scopes this to the activity, so every fragment of that activity gets the same instance.
	 */
	private val mainViewModel by sharedViewModel<MainViewModel>()
	/**
	 * Scoped to this fragment, so the factory is used only on first creation; later lookups return
	 * the kept instance.
	 */
	private val mViewModel by lazy {
		val viewModelFactory =
				BasicInfoViewModelFactory(mainViewModel)
		ViewModelProviders.of(this, viewModelFactory)
				.get(BasicInfoViewModel::class.java)

	}

	override fun getLayoutId() = R.layout.fragment_basic_info

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		val dataBinding: FragmentBasicInfoBinding =
				DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
		fragmentBinding = dataBinding.apply {
			// Binding variable id of the view model
			setVariable(BR.viewModel, mViewModel)
			// Uses the view lifecycle rather than the fragment's, so bound data stops updating
			// once the view is destroyed.
			lifecycleOwner = this@BasicInfoFragment.viewLifecycleOwner
		}
		return dataBinding.root

	}

	override fun initialView() {

		requireView().findViewById<ImageView>(R.id.alarmBt).setOnClickListener(
				Navigation
						.createNavigateOnClickListener(R.id.action_infoFragment_to_alarmFragment)
		)
	}

}
