/*
 * A CardView-based button inflates a label layout, takes its background color, text color and
 * label from styled attributes (falling back to resources), and on click starts the verification
 * flow through MetamapSdk. One of the two setParams overloads must be called first: they fill the
 * shared fields that the click handler reads. Once a launcher has been stored, every click goes
 * through it; otherwise startActivityForResult is used with requestCode. onDraw paints a white
 * circle over the card after the default drawing.
 */
package com.bravirex.metamap_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.Keep
import androidx.cardview.widget.CardView

import androidx.core.content.ContextCompat

import app.resources.ColorRes
import app.resources.DimenIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds

import androidx.activity.result.ActivityResultLauncher

import utils.DimensionUtils

import views.ViewClicks

/**
 * Button custom view for sdk component.
 *
 * It sets a click listener that starts the sdk flow.
 */
@Keep
class MetamapButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Reused on every onDraw call for the white, filled, anti-aliased circle.
     */
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
    }
    /**
     * This is lazy because the TextView exists only after the inflate in init. It is first
     * resolved by the setTextColor call there, which comes after inflation.
     */
    private val labelTextView by lazy { requireViewById<TextView>(ViewIds.tvLabelText) }
    private var metadata: Metadata? = null
    private var clientId: String? = null
    private var flowId: String? = null
    private var activity: Activity? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var encryptionConfigurationId: String? = null
    private var requestCode = MetamapSdk.DEFAULT_REQUEST_CODE
    private var configurationId: String? = null
    /**
     * This is passed to startFlow as its verification-started callback. It is a no-op unless the
     * launcher overload of setParams replaces it.
     */
    private var ixleVoListener: (String, String) -> Unit = { _, _ -> }
    private var buttonColor = 0
    private var buttonTextColor = 0

    /**
     * Inflation must come first, because setTextColor and setText below resolve labelTextView.
     */
    init {
        // inflate
        LayoutInflater.from(context).inflate(LayoutIds.metamap_fragment_login_button, this, true)

        // set up design
        radius = resources.getDimensionPixelSize(DimenIds.mm_button_corner_radius).toFloat()
        minimumHeight = resources.getDimensionPixelSize(DimenIds.mm_button_min_height)

        // Each attribute falls back to a color or string resource when it is absent. The array is
        // recycled once all values are read.
        val attributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MetamapLoginButton, 0, 0
        )
        buttonColor = attributes.getColor(
            R.styleable.MetamapLoginButton_color,
            ContextCompat.getColor(context, ColorRes.metamap_appearance_accent_color)
        )
        buttonTextColor = attributes.getColor(
            R.styleable.MetamapLoginButton_textColor,
            ContextCompat.getColor(context, ColorRes.metamap_primary_text_inverse)
        )
        setCardBackgroundColor(buttonColor)
        setTextColor(buttonTextColor)
        setText(
            attributes.getString(R.styleable.MetamapLoginButton_text)
                ?: context.getString(StringResources.metamap_label_verify_me)
        )
        attributes.recycle()

        // set onClick listener
        ViewClicks.setClickListener(this) {
            // Nothing starts unless both activity and clientId are set. The other ids and metadata
            // may stay null.
            activity?.let { activity ->
                clientId?.let { clientId ->
                    metadata = metadata?.let { Metadata(it.config.copy()) }

                    // A stored launcher takes priority. requestCode is only used on the
                    // startActivityForResult path.
                    launcher?.let { launcher ->
                        MetamapSdk.startFlow(
                            launcher, activity, clientId, flowId, metadata,
                            configurationId, encryptionConfigurationId,
                            ixleVoListener
                        )
                    } ?: MetamapSdk.startFlow(
                        activity, clientId, flowId, metadata, requestCode,
                        configurationId, encryptionConfigurationId,
                        ixleVoListener
                    )
                }
            }
            // This runs after the start attempt and shows the toast only when either required
            // field is missing.
            if (activity == null || clientId == null) showMissingParamsError()
        }
    }

    /**
     * Must be called if startActivityForResult is going to be used.
     *
     * @param activity - instance of activity for starting new startActivityForResult
     * @param clientId - client id string
     * @param metadata - optional, metadata params
     */
    @JvmOverloads
    fun setParams(
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        requestCode: Int = MetamapSdk.DEFAULT_REQUEST_CODE,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null,
    ) {
        this.activity = activity
        this.clientId = clientId
        this.flowId = flowId
        // The stored Metadata is a new instance built from it.config.copy() rather than the
        // caller's object, and the click handler rewraps it again before each start.
        this.metadata = metadata?.let { Metadata(it.config.copy()) }
        this.requestCode = requestCode
        this.configurationId = configurationId
        this.encryptionConfigurationId = encryptionConfigurationId
    }

    /**
     * Must be called if ActivityResultLauncher/RegisterForActivityResult is going to be used.
     *
     * @param launcher - instance of launcher
     * @param activity - instance of activity for starting request
     * @param clientId - client id string
     * @param metadata - optional, metadata params
     */
    @JvmOverloads
    fun setParams(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null,
        verificationStarted: (String, String) -> Unit = { _, _ -> },
    ) {
        // This overload never sets requestCode. It stays at its default or at the value given by
        // the other overload.
        this.launcher = launcher
        this.activity = activity
        this.clientId = clientId
        this.flowId = flowId
        this.encryptionConfigurationId = encryptionConfigurationId
        this.metadata = metadata?.let { Metadata(it.config.copy()) }
        this.configurationId = configurationId
        this.ixleVoListener = verificationStarted
    }

    /**
     * The message text is fixed and is not taken from string resources.
     */
    private fun showMissingParamsError() {
        Toast.makeText(context, "Params are not set.", Toast.LENGTH_SHORT).show()
    }

    fun getText(): CharSequence {
        return labelTextView.text
    }

    fun setText(value: CharSequence?) {
        labelTextView.text = value
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The value named diameter is passed as the radius. For example, with height 100 px the
        // radius is 180 and the center x is 80 dp in pixels minus 180. So the circle's right edge
        // always lands at 80 dp, whatever the height, and the circle is vertically centered.
        val diameter = height * 1.8f
        canvas.drawCircle((DimensionUtils.dpToPx(context, 80f) - diameter), height / 2f, diameter, paint)
    }

    /**
     * buttonColor is kept in step with the drawn background.
     */
    fun setButtonColor(color: Int) {
        setCardBackgroundColor(color)
        buttonColor = color
    }

    /**
     * buttonTextColor is kept in step with the label's current color.
     */
    fun setTextColor(color: Int) {
        labelTextView.setTextColor(color)
        buttonTextColor = color
    }
}
