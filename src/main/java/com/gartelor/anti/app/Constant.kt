package com.gartelor.anti.app

import android.content.res.Resources
import mu.KLogger
import mu.KotlinLogging

//global resources
/**
 * The lazy resources value reads App.instance, so it is only valid after App.onCreate has run.
 */
val resources: Resources by lazy { App.instance.resources }

//global logger
val logger: KLogger = KotlinLogging.logger("hotsx")

//global channel =========================================================
const val NOR_CHANNEL_ID = "battery"
const val NOR_CHANNEL_NAME = "ordinary"

/**
 * The sound channel uses a separate ID because a channel's settings stay fixed once it is created.
 */
const val SOUND_CHANNEL_ID = "battery_sound"
const val SOUND_CHANNEL_NAME = "ordinary_sound"

//global tag
const val INFO = "battery_info"
/**
 * These are storage keys, so renaming one makes values saved under the old name unreadable.
 */
const val TIPS_SCAN = "tips_scan"
const val TIPS_SETTING = "tips_setting"
const val TIPS_SEARCH = "tips_search"
const val LAST_TIME = "last_time"
const val SETTINGS = "settings"

const val SETTINGS_LANGUAGE = "language"
const val SETTINGS_LOW_CAPACITY_NOTICE = "low_capacity_notice"
const val SETTINGS_ALARM_NOTICE = "alarm_notice"
const val SETTINGS_VIBRATION = "vibration"
const val SETTINGS_SOUND = "sound"

//notification id  value
const val ALARM_NOTIFICATION_ID = 110
/**
 * Notification IDs must stay distinct, or one notification replaces the other.
 */
const val PERMANENT_NOTIFICATION_ID = 100


//request code
const val NOTIFICATION_REQUEST_CODE = 0
/**
 * Request codes must be unique among themselves so permission and result callbacks can tell
 * requests apart.
 */
const val HOMEPAGE_CAMERA_REQUEST_CODE = 1
const val BLUETOOTH_REQUEST_CODE = 2
const val HOMEPAGE_ACCESS_FINE_LOCATION_REQUEST_CODE = 3


//global const  =========================================================
const val LAN_CHINESE = "zh"
const val LAN_ENGLISH = "en"

const val zero = 0
const val COMMUNICATE_TIMEOUT = -1
const val PAGE_SIZE = 10
const val LAUNCH_TIME = 2000L           //启动时间
const val SETTING_INFO_INTERVAL = 5 * 60L   //设置界面更新电池参数时间间隔
const val emptyString = ""

//设置界面电池状态发送时间间隔
const val SEND_STATE_INTERVAL = 1000L
