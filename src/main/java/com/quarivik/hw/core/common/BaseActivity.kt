package com.quarivik.hw.core.common

import androidx.appcompat.app.AppCompatActivity

/**
 * SDK 页面的基类
 */
open class BaseActivity : AppCompatActivity()
