/*
 * Data-binding adapters that let layouts bind custom attributes to battery, wave, progress and
 * image views. They also show or hide the time-related views and set their colour and text
 * according to a CurrentState value. Each adapter writes only to the view it receives.
 */
package com.gartelor.anti.binding

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.gartelor.anti.R
import com.gartelor.anti.viewmodel.CurrentState
import com.gartelor.anti.widget.BatteryView
import com.gartelor.anti.widget.PointerRingView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import me.itangqi.waveloadingview.WaveLoadingView

@BindingAdapter("batteryPower")
fun setBatteryLevel(batteryView: BatteryView, level: Int) {
    batteryView.setLevel(level)
}

@BindingAdapter("wlv_progressValue")
fun setWaveViewProgressValue(waveLoadingView: WaveLoadingView, progress: Int) {
    waveLoadingView.progressValue = progress
}

@BindingAdapter("wlv_titleCenter")
fun setWaveViewCenterTitle(waveLoadingView: WaveLoadingView, title: String) {
    waveLoadingView.centerTitle = title
}


@BindingAdapter("cpb_progress")
fun setCircularProgress(progressBar: CircularProgressBar, progress: Int) {
    // CircularProgressBar takes a Float, so the bound Int is widened.
    progressBar.progress = progress.toFloat()
}


@BindingAdapter("progress")
fun setPointerRingViewProgress(ringView: PointerRingView, progress: Float) {
    ringView.setProgress(progress)
}

//设置图像
@BindingAdapter("info_src")
fun setImageSrc(imageView: ImageView, imageRes: Int) {
    // Sets the resource directly, while setManualImage below loads it through Glide.
    imageView.setImageResource(imageRes)
}

//设置说明书图片
@BindingAdapter("manual_src")
fun setManualImage(imageView: ImageView, imageRes: Int) {
    // Glide loads the image asynchronously and ties the request to the view's context.
    Glide.with(imageView.context).load(imageRes).into(imageView)
}

//根据电量设置 waveColor
@BindingAdapter("wave_color")
fun setBatteryColor(waveView: WaveLoadingView, soc: Int) {
    // Only a charge strictly above 20 gets the first colour. For example, soc 21 gives #008AAA,
    // while soc 20 or 0 gives #FF6100.
    if (soc > 20) {
        waveView.waveColor = Color.parseColor("#008AAA")

    } else {
        waveView.waveColor = Color.parseColor("#FF6100")
    }

}

//设置time icon图标的显示和隐藏
@BindingAdapter("time_lift_icon")
fun setTimeLiftIcon(imageView: ImageView, currentState: CurrentState) {
    // INVISIBLE keeps the icon's layout space. A state matching none of these branches leaves
    // visibility and image unchanged.
    if (currentState == CurrentState.Charge) {
        imageView.visibility = View.VISIBLE
        Glide.with(imageView.context).load(R.drawable.ic_access_time).into(imageView)
    } else if (currentState == CurrentState.NoLoad || currentState == CurrentState.Discharge)
        imageView.visibility = View.INVISIBLE
}

//设置time TextView 的颜色和显示
@BindingAdapter("time_lift_textColor")
fun setTimeTextColor(textView: TextView, currentState: CurrentState) {
    // Charge and Discharge take the same branch body. NoLoad hides the text but keeps its space.
    if (currentState == CurrentState.Charge) {
        textView.visibility = View.VISIBLE
        textView.setTextColor(Color.parseColor("#FFFFFF"))
    } else if (currentState == CurrentState.Discharge) {
        textView.visibility = View.VISIBLE
        textView.setTextColor(Color.parseColor("#FFFFFF"))
    } else if (currentState == CurrentState.NoLoad) {
        textView.visibility = View.INVISIBLE
    }
}

//设置time TextView 的文字、颜色和显示
@BindingAdapter("time_lift_detail_text")
fun setTimeTextView(textView: TextView, currentState: CurrentState) {
    // Charge shows the fixed label "Time to full" and Discharge clears the text. NoLoad changes
    // only visibility, so any text set earlier stays behind the hidden view.
    if (currentState == CurrentState.Charge) {
        textView.visibility = View.VISIBLE
        textView.setTextColor(Color.parseColor("#FFFFFF"))
        textView.text = "Time to full"
    } else if (currentState == CurrentState.Discharge) {
        textView.visibility = View.VISIBLE
        textView.setTextColor(Color.parseColor("#FFFFFF"))
        textView.text = ""
    } else if (currentState == CurrentState.NoLoad) {
        textView.visibility = View.INVISIBLE
    }
}
