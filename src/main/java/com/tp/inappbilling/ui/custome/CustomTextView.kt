/*
 * Text view that sets its typeface to the custom_text_font resource as soon as it is constructed.
 */
package com.tp.inappbilling.ui.custome

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.tp.inappbilling.R

class CustomTextView : AppCompatTextView {

    /**
     * This is the only constructor, so every instance needs a context and an attrs value, as in
     * layout inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyCustomFont()
    }

    private fun applyCustomFont() {
        typeface = ResourcesCompat.getFont(context, R.font.custom_text_font)
    }
}
