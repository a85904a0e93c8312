package com.telrofen.welcome_sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Looper
import android.text.TextPaint
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.telrofen.welcome_sdk.commons.ui.CustomTypefaceSpan
import com.telrofen.welcome_sdk.commons.ui.RotateTransformation
import com.telrofen.welcome_sdk.commons.utils.RectUtils
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksAdapter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieIntroCheck
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.composables.incode_ui.IncodeSnackbar
import io.michaelrocks.libphonenumber.android.MetadataLoader
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * welcome_sdk's display helpers: a typeface span sets its typeface on the text's paint, two
 * rectangles intersect into a new rect (empty where they don't overlap), the phone number's
 * formatted offsets map back to the digits before them, the snackbar is drawn on its background
 * colour, a rotate transformation turns the bitmap by its angle, and the video-selfie checks list
 * reports added checks as inserted at its end.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeSdkDisplayTest {

    @Test
    fun typefaceSpanDrawsAndMeasuresWithItsTypeface() {
        val span = CustomTypefaceSpan(Typeface.MONOSPACE)
        val drawn = TextPaint()
        val measured = TextPaint()
        span.updateDrawState(drawn)
        span.updateMeasureState(measured)
        assertSame(Typeface.MONOSPACE, drawn.typeface)
        assertSame(Typeface.MONOSPACE, measured.typeface)
    }

    @Test
    fun rectanglesIntersectIntoANewRectEmptyWhereApart() {
        val first = Rect(0, 0, 10, 10)
        assertEquals(Rect(5, 5, 10, 10), RectUtils.intersectRects(first, Rect(5, 5, 20, 20)))
        assertEquals(Rect(0, 0, 10, 10), first)
        assertTrue(RectUtils.intersectRects(first, Rect(20, 20, 30, 30)).isEmpty)
    }

    @Test
    fun formattedPhoneOffsetsMapBackToTheDigitsBeforeThem() {
        val aar = ZipFile(File("target/aar-files").listFiles { f -> f.name.startsWith("libphonenumber-android") }!!.single())
        val util = PhoneNumberUtil.createInstance(MetadataLoader { name -> aar.getInputStream(aar.getEntry("assets/" + name.removePrefix("/"))) })
        for ((number, shown) in listOf("6502530000" to "(650) 253-0000", "+44" to "+44 ")) {
            val transformed = PhoneNumberVisualTransformation("US", util).filter(AnnotatedString(number))
            assertEquals(shown, transformed.text.text)
            assertEquals((0..shown.length).map { shown.take(it).count { c -> c.isDigit() || c == '+' } },
                (0..shown.length).map(transformed.offsetMapping::transformedToOriginal))
        }
    }

    @Test
    fun addedSelfieChecksAreInsertedAtTheEnd() {
        val inserted = mutableListOf<Pair<Int, Int>>()
        val adapter = VideoSelfieChecksAdapter()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })
        val check = VideoSelfieIntroCheck(0, 0)
        adapter.addItems(listOf(check))
        adapter.addItems(listOf(check, check))
        assertEquals(listOf(0 to 1, 1 to 2), inserted)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun snackbarIsDrawnOnItsBackgroundColour() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setContent { IncodeSnackbar(null, {}, "No connection") }
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        assertEquals(Integer.toHexString(screen.getColor(ColorRes.onboard_sdk_IncodeSnackbar_Background_Color)),
            Integer.toHexString(drawn.getPixel(2, 2)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rotateTransformationTurnsTheBitmapByItsAngle() {
        val turned = RotateTransformation(90f).transform(BitmapPoolAdapter(), Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888), 3, 1)
        assertEquals(1 to 3, turned.width to turned.height)
    }
}
