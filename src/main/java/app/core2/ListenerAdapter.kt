/*
 * Adapts one object to many listener and helper roles by casting the single mutable `target` field
 * to whatever each method needs: a billing proxy activity, a ViewPager, an ExecutorService, a
 * RenderScript context, a Bundle, a nested string cache, an event provider, a reward-ad holder, a
 * DotPanel or a ColorRowHolder. Before any method runs, `target` must already hold the type that
 * method casts to, or the cast throws ClassCastException. Color-picker, tab, menu, ad and
 * activity-result callbacks forward events to that target. setProducts replaces `target` with a
 * new value, so it ends whatever role the instance had before.
 */
package app.core2

import app.R

import format.ColorUtil
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.BaseBundle
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.view.MenuItem
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.Q_2
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

import java.util.concurrent.ExecutorService

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

import com.google.android.material.tabs.TabLayout

import androidx.activity.result.ActivityResultCallback

import colorpicker.ColorRowHolder
import colorpicker.PickerCallback

import app.crosshair2.DotPanel
import app.renlador.ImageSlot
import app.rewards.RewardUnlockUpdater
import toolbar.RewardAdHolder

import dismiss.DismissRunnable
import imageloading.ImageDelivery
import imageloading.LoadingImageView
import binding.ImageBinder
import fetch.ImageFetchTask
import threading.ThreadHolder
import callback.SessionContext

import z3.fragment.GenerateActivity

import event.AdEvent
import config.TargetConfig
import priority.DeliveryPriority
import eventlog.EventRecord
import eventlog.EventSink
import eventlog.PayloadEncoding
import encoder.SessionEncoder
import session.SessionEvent
import transport.EventTransport
import products.ProductItem

class ListenerAdapter(@JvmField var target: Any? = null) : ColorPickerDialogListener,
    RewardedAdEventListener, MenuBuilder.Callback, ActivityResultCallback<Any?>, PickerCallback, TabLayout.OnTabSelectedListener {

    @Override
    override fun onActivityResult(obj: Any?) {
        // Both casts throw if this adapter was not built for the billing proxy result flow.
        val activityResult = obj as ActivityResult
        val proxyBillingActivityV2 = target as ProxyBillingActivityV2
        val intent = activityResult.data
        val responseCode = zze.zzf(intent, "ProxyBillingActivityV2").responseCode
        val resultReceiver = proxyBillingActivityV2.f
        // The receiver gets the response code plus the result extras, or null extras when the
        // result carried no intent.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent?.extras)
        }
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK and 0 is the billing OK code, so only a failed or cancelled
        // dialog is logged.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        // The proxy activity is finished on every path, logged or not, so it never stays on screen
        // after the dialog returns.
        proxyBillingActivityV2.finish()
    }

    @Override
    override fun onTabSelected(event: TabLayout.Tab) {
        // This keeps the pager page in step with the tab the user picked.
        val position = event.position
        (target as ViewPager).setCurrentItem(position)
    }

    companion object {
        @JvmStatic
        fun flipHorizontally(bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            // Scaling x by -1 mirrors the image, and createBitmap moves the result back into view,
            // so the output keeps the source's width and height.
            matrix.preScale(-1.0f, 1.0f)
            val createBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                false
            )
            // The copy's density is fixed at the baseline 160 dpi instead of taking the source's
            // density.
            createBitmap.density = 160
            return createBitmap
        }
    }

    @Override
    override fun onMenuModeChange(p0: MenuBuilder) {

    }

    @Override
    override fun onMenuItemSelected(menuBuilder: MenuBuilder, menuItem: MenuItem): Boolean {
        // The cast throws if target is another type; returning false leaves the menu item
        // unhandled.
        target as Q_2
        return false
    }

    fun loadImage(
        imageView: ImageSlot,
        bvm: ThreadHolder?,
        url: String?,
        reco: Int,
        sync: Boolean,
        setter: SessionContext?,
        rotator: SessionContext?
    ) {
        // Without a URL the placeholder color is delivered directly.
        if (url == null) {
            // The placeholder color is delivered as a ColorDrawable; a null setter throws here.
            setter!!.invoke(ColorDrawable(reco))
            return
        }
        val binder = ImageBinder(bvm, setter, this, reco, rotator)
        val loadingView = imageView as LoadingImageView
        // Any earlier load on the same view is cancelled first, so a slow old result cannot
        // overwrite the new one.
        loadingView.loadingTask?.cancel(true)
        val receipt =
            ImageFetchTask(
                url,
                sync,
                ImageDelivery(
                    8,
                    binder,
                    loadingView
                )
            )
        // In async mode the task is submitted to the executor and its Future is stored on the
        // view; in sync mode it runs on the calling thread and nothing is stored.
        val receiptObj = if (!sync) {
            (target as ExecutorService).submit(receipt)
        } else {
            receipt.run()
            null
        }
        if (receiptObj != null) {
            loadingView.setTag(R.id.image_load_task, receiptObj)
        }
    }

    fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        // A zero radius returns the same instance, not a copy.
        if (radius == 0) {
            return bitmap
        }
        var blurRadius = radius
        var downscale = 1f
        // The blur script supports radii up to 25; larger radii are approximated by downscaling.
        if (radius > 25) {
            // For example, radius 50 gives downscale 2 and blurRadius 25, so a 400x300 bitmap is
            // blurred at 200x150 and returned at that smaller size.
            downscale = (1f * radius) / 25
            blurRadius = 25
        }
        val scaledBitmap = if (downscale == 1f) {
            // The copy keeps the caller's bitmap unchanged, because the blur result is written
            // back into the working bitmap.
            bitmap.copy(bitmap.getConfig()!!, false)
        } else {
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.getWidth() / downscale).toInt(),
                (bitmap.getHeight() / downscale).toInt(),
                false
            )
        }
        val renderScript = target as RenderScript
        val allocationIn = Allocation.createFromBitmap(
            renderScript,
            scaledBitmap
        )
        val allocationOut = Allocation.createTyped(
            renderScript, allocationIn.getType()
        )
        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(
            renderScript,
            Element.U8_4(renderScript)
        )
        scriptIntrinsicBlur.setRadius(blurRadius.toFloat())
        scriptIntrinsicBlur.setInput(allocationIn)
        scriptIntrinsicBlur.forEach(allocationOut)
        // The blurred pixels overwrite the working bitmap. The allocations and the script are then
        // destroyed to free native memory.
        allocationOut.copyTo(scaledBitmap)
        allocationIn.destroy()
        allocationOut.destroy()
        scriptIntrinsicBlur.destroy()
        return scaledBitmap
    }

    fun getSessionsEnabled(): Boolean? {
        // The result has three states: null when the key is absent, so callers can tell an unset
        // flag from an explicit false.
        val bundle: BaseBundle = target as Bundle
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return bundle.getBoolean("firebase_sessions_enabled")
        }
        return null
    }

    fun getCachedValue(tenantId: String?, path: String): String? {
        var result: String? = null
        val cache = target as LinkedHashMap<String?, MutableMap<String?, String?>>
        // Reads lock the same map as putValue, so a lookup never sees an inner map half-built. It
        // returns null when either the tenant or the path is missing.
        synchronized(cache) {
            val valueMap = cache.get(tenantId)
            var value = valueMap?.get(path)
            result = value
        }
        return result
    }

    fun putValue(tenantId: String?, k: String?, value: String?) {
        val cache = target as LinkedHashMap<String?, MutableMap<String?, String?>>
        synchronized(cache) {
            // The inner map for a tenant is created on first write. A repeated key overwrites the
            // earlier value.
            val valueMap = cache.get(tenantId)
                ?: run {
                    val created = LinkedHashMap<String?, String?>()
                    cache.put(tenantId, created)
                    created
                }
            valueMap.put(k, value)
        }
    }

    fun sendSessionEvent(event: SessionEvent) {
        // The provider in target supplies the sink, which must also be an EventTransport for
        // enqueue to work.
        val transport = (target!! as AdEvent).get() as EventSink
        val encoding = PayloadEncoding("json")
        val transformer = SessionEncoder(this, 3)
        // enqueue names the channel and sets JSON encoding with the SessionEncoder. The returned
        // sender then delivers the record at default priority.
        val sendPayload = (transport as EventTransport).enqueue("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
        val sessionEventRecord = EventRecord(event, DeliveryPriority.DEFAULT)
        val factory = TargetConfig(2)
        sendPayload.send(sessionEventRecord, factory)
    }

    fun setProducts(products: ArrayList<ProductItem>) {

        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productType = HashSet<String?>()
        for (product in products) {
            // play_pass_subs is left out of the type check. So [subs, play_pass_subs] passes with
            // the set {subs}, while [inapp, subs] gives two types and throws.
            if (!"play_pass_subs".equals(product.productType)) {
                productType.add(product.productType)
            }
        }
        if (productType.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // The built product value replaces target, so this instance then serves only whatever code
        // reads that value.
        target = (zzco.zzk(products))
    }

    @Override
    override fun onAdShown() {
    }

    @Override
    override fun onAdImpression(impressionData: ImpressionData?) {
    }

    @Override
    override fun onAdFailedToShow(error: AdError) {
        val rewardAdHolder = target as RewardAdHolder
        Log.e(
            rewardAdHolder.tag,
            "Yandex reward ad failed to show."
        )
        // The failure count goes up before a new ad is requested, so the holder can see how many
        // failures came before this request.
        rewardAdHolder.failures++
        rewardAdHolder.requestAd()
    }

    @Override
    override fun onAdDismissed() {
        val rewardAdHolder = target as RewardAdHolder
        Log.e(
            rewardAdHolder.tag,
            "Yandex reward ad dismissed."
        )
        val activity = rewardAdHolder.activity
        if (activity != null) {
            val rewarded = rewardAdHolder.rewarded
            // The rewarded flag is read at dismissal and handed to the UI-thread runnable. It
            // reflects an earlier onRewarded only if that callback came first.
            activity.runOnUiThread(
                DismissRunnable(
                    3,
                    activity,
                    rewarded
                )
            )
        }
        val ad = rewardAdHolder.rewardedAd
        if (ad != null) {
            // The listener is detached and the ad reference cleared so the shown ad is not reused
            // and stops sending events here.
            ad.setAdEventListener(null)
            rewardAdHolder.rewardedAd = null
        }
    }

    @Override
    override fun onRewarded(reward: Reward) {
        val rewardAdHolder = target as RewardAdHolder
        Log.e(
            rewardAdHolder.tag,
            "Yandex reward unlocked."
        )
        // The flag is set before the UI update is posted, so a later dismissal passes it on as
        // rewarded.
        rewardAdHolder.rewarded = true
        val activity = rewardAdHolder.activity
        if (activity != null) {
            activity.runOnUiThread(
                RewardUnlockUpdater(
                    activity, 0
                )
            )
        }
    }

    @Override
    override fun onAdClicked() {
    }

    @Override
    override fun onTabUnselected(event: TabLayout.Tab) {
    }

    @Override
    override fun onTabReselected(event: TabLayout.Tab) {
    }

    @Override
    override fun onReset() {
        val dotPanel = target as DotPanel
        val colorPicker = dotPanel.colorPicker
        if (colorPicker != null) {
            val settings = dotPanel.crosshair
            val enabled = settings != null && settings.dotEnabled
            // With no crosshair settings the picker resets to -1, which is opaque white, with the
            // dot disabled.
            val color = settings?.dotColor ?: -1
            colorPicker.setColor(color, enabled)
        }
    }

    @Override
    override fun positionOf(position: Int): Int {
        // The value goes to the preview's red center-dot setter and comes back unchanged. With no
        // owner nothing is drawn, but the input is still returned.
        val editor = (target as DotPanel).owner
        if (editor != null) {
            (editor as GenerateActivity).previewView.setCenterDotRedColor(position)
        }
        return position
    }

    @Override
    override fun indexOfColor(color: Int): Int {
        // As with positionOf, the value feeds the blue setter and is returned as is; a
        // non-GenerateActivity owner makes the cast throw.
        val editor = (target as DotPanel).owner
        if (editor != null) {
            (editor as GenerateActivity).previewView.setCenterDotBlueColor(color)
        }
        return color
    }

    @Override
    override fun colorAt(index: Int): Int {
        // The value feeds the green setter and is returned unchanged.
        val editor = (target as DotPanel).owner
        if (editor != null) {
            (editor as GenerateActivity).previewView.setCenterDotGreenColor(index)
        }
        return index
    }

    @Override
    override fun onDialogDismissed(dialogId: Int) {
        val colorRowHolder = target as ColorRowHolder

        // The sliders are set from the stored color, so they match any color set through
        // onColorSelected.
        colorRowHolder.redSlider.setValue(Color.red(colorRowHolder.color).toFloat())
        colorRowHolder.greenSlider.setValue(Color.green(colorRowHolder.color).toFloat())
        colorRowHolder.blueSlider.setValue(Color.blue(colorRowHolder.color).toFloat())
        // The spinner label is renamed only when a row is selected. The `!!` throws if that row
        // has no tv_select view.
        val mColorSpinner = colorRowHolder.spinner
        if (mColorSpinner != null) {
            val selectedView = mColorSpinner.getSelectedView()
            if (selectedView != null) {
                val textView = selectedView.findViewById<TextView>(R.id.tv_select)!!
                textView.setText(
                    ColorUtil.colorName(colorRowHolder.color, colorRowHolder.context)
                )
            }
        }
    }

    @Override
    override fun onColorSelected(dialogId: Int, color: Int) {
        (target as ColorRowHolder).color = (color)
    }

}
