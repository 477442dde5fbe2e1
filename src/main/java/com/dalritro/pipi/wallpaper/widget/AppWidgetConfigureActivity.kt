package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.dalritro.pipi.wallpaper.databinding.AppWidget1ConfigureBinding
import unnamed.StringDecoder

/**
 * The configuration screen for the [AppWidget1] AppWidget.
 */
class AppWidgetConfigureActivity : Activity() {
    private lateinit var binding: AppWidget1ConfigureBinding


    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var editText: EditText
    private var onClickListener = View.OnClickListener {
        val context = this@AppWidgetConfigureActivity

        val widgetText = editText.text.toString()

        val appWidgetManager = AppWidgetManager.getInstance(context)

        // Make sure we pass back the original appWidgetId
        val resultValue = Intent()
        resultValue.putExtra(
            StringDecoder.decode(""),
            appWidgetId
        )
        setResult(RESULT_OK, resultValue)
        finish()
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)

        binding = AppWidget1ConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        editText = binding.appwidgetText
        binding.addButton.setOnClickListener(onClickListener)
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }
}
