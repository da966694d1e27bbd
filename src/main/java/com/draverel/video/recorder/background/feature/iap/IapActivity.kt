/*
 * Shows a subscription paywall with three plans, fills in their prices from the billing manager,
 * and starts a subscription purchase for whichever plan is selected. The plan rows, buy button and
 * close button are wired to listener classes, and the public methods below are the actions those
 * screens expose; choosing a plan only changes selectedSku and redraws the three rows. When a
 * purchase completes, the billing listener writes prefs.isUpdatedApp, and observePurchaseState
 * subscribes to that same preference, so the purchase result reaches the screen through the
 * preference. Leaving the screen by back, close or a completed subscription opens MainActivity
 * unless the launching intent carried isKill. The billing manager is created in onCreate, resumed
 * in onResume and released in onDestroy.
 */
package com.draverel.video.recorder.background.feature.iap

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.billing.core.listener.BillingListener
import app.billing.core.model.BillingResponse
import app.billing.core.model.ProductInfo
import app.billing.core.model.ResponseStatus
import app.recorder.settings.AppSettings
import app.ui.binding.IapBinding
import com.android.billingclient.api.Purchase
import com.backgroundvideorecorder.videosnapshorts.R
import com.draverel.video.recorder.background.common.QkApplication
import com.draverel.video.recorder.background.common.ThemedActivity
import com.draverel.video.recorder.background.feature.main.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import io.reactivex.android.schedulers.AndroidSchedulers

class IapActivity : ThemedActivity() {

    /**
     * Assigned in setupBillingManager during onCreate, so onResume, onDestroy and the buy click
     * can rely on it being set.
     */
    private lateinit var lsBilling: BillingManager
    /**
     * Holds the loaded app-open ad; non-null means a load already succeeded and loadInterstitialAd
     * will not start another.
     */
    private var interstitialAd: AppOpenAd? = null
    /**
     * Becomes true on the first subscribed notification and is never reset, so MainActivity is
     * started at most once from that path.
     */
    private var finishing: Boolean = false
    private val yearSku = "buy_year"
    private val monthSku = "buy_month"
    private val weekSku = "buyweekend"
    /**
     * Starts on the yearly plan, which updatePlanSelection draws as selected when onCreate runs.
     */
    private var selectedSku = yearSku
    /**
     * The three product IDs handed to BillingManager; they are the same strings later matched in
     * the product and purchase callbacks.
     */
    private val productIds by lazy { listOf(yearSku, monthSku, weekSku) }

    /**
     * LazyThreadSafetyMode.NONE skips locking because the binding is only touched from activity
     * callbacks and runOnUiThread work.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { IapBinding.inflate(layoutInflater) }
    /**
     * Read once from the launching intent and false when absent; when true, closing the screen
     * just finishes instead of opening MainActivity.
     */
    private val isKillExtra by lazy { intent.getBooleanExtra("isKill", false) }


    @SuppressLint("CheckResult")
    private fun observePurchaseState() {
        // Emissions of the preference pass IapBooleanPredicate before reaching IapBooleanConsumer
        // on the main thread.
        prefs.isUpdatedApp.asObservable()
            .filter(IapBooleanPredicate.INSTANCE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(IapBooleanConsumer(this))

    }

    /**
     * A false value does nothing, so the paywall stays open until a subscribed state is reported.
     */
    fun onSubscribedChanged(isSubscribed: Boolean) {
        if (isSubscribed) {
            // Handle the subscribed state only once
            if (finishing) return
            finishing = true
            // With isKill set, finishing alone returns to whatever activity launched this one.
            if (!isKillExtra) {
                val launchOnboarding =
                    Intent(this, MainActivity::class.java)
                startActivity(launchOnboarding)
            }
            finish()
        }
    }

    /**
     * Back follows the same exit rule as onSubscribedChanged but needs no subscription: open
     * MainActivity unless isKill is set, then finish.
     */
    override fun onBackPressed() {
        if (!isKillExtra) {
            val launchOnboarding =
                Intent(this, MainActivity::class.java)
            startActivity(launchOnboarding)
        }
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The ad is only considered when the ad priority is "1", ads are allowed, the app is not
        // yet marked as subscribed, and the screen was not opened with isKill.
        if (QkApplication.instance.adPriority == "1" && canShowAds(
                this
            ) && AppSettings.Companion.create(this).isUpdatedApp.get() == false && !isKillExtra
        ) {
            loadInterstitialAd()
        }
        // Policy links must be attached after setContentView so binding.textNote holds the text
        // from the layout.
        setupPolicyLinks()

        setupBillingManager()
        observePurchaseState()
        setupClickListeners()
        // Draws the default yearly selection before any click arrives.
        updatePlanSelection()

    }

    private fun loadInterstitialAd() {
        if (interstitialAd != null) {
            return
        }
        // The progress overlay covers the screen while the ad loads and is hidden again on both
        // success and failure.
        binding.viewProgress.visibility = View.VISIBLE
        binding.progress.visibility = View.VISIBLE
        AppOpenAd.load(
            this,
            getString(R.string.key_open_ads_iap),
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    binding.viewProgress.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                    interstitialAd = ad
                    // The conditions are checked again because the preference can change while the
                    // ad is loading, for example if a purchase completes in the meantime.
                    if (QkApplication.instance.adPriority == "1" && canShowAds(
                            this@IapActivity
                        )
                        && prefs.isUpdatedApp.get() == false
                    ) {
                        showAdThenRun(
                            {})
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    binding.viewProgress.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                }
            },
        )
    }

    /**
     * Each pair is a phrase inside the current text and the listener to run when it is tapped;
     * phrases are searched in order, each one starting after the previous match.
     */
    private fun setClickableLinks(tv: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(tv.text)
        var startIndexOfLink = -1
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    @Suppress("DEPRECATION")
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    // Draws the span in the TextView's link color with an underline instead of the
                    // default link style.
                    textPaint.color = textPaint.linkColor
                    textPaint.isUnderlineText = true
                }
            }
            // Each search starts one character after the previous match. For example, if "Privacy
            // Policy" is found at index 40, "Term of Use" is searched from index 41. A phrase that
            // is missing, or appears only earlier, gives -1, which setSpan rejects.
            startIndexOfLink = tv.text.toString().indexOf(link.first, startIndexOfLink + 1, false)
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // LinkMovementMethod is what sends touches on the text to the ClickableSpans.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun setTint(v: View, color: Int) {
        // Replaces the tint of the background drawable that updatePlanSelection has just set.
        v.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun selectPlan(sku: String) {
        selectedSku = sku
        updatePlanSelection()
    }

    /**
     * The action runs once the ad is dismissed or fails to show, or at once when no ad is loaded,
     * so callers always reach it.
     */
    private fun showAdThenRun(action: () -> Unit) {
        interstitialAd?.let { ad ->
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    action()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    action()
                }
            })
            ad.show(this@IapActivity)
        } ?: action()
    }

    /**
     * Exactly one row gets the stroked background, white tint and check icon; the other two get
     * the plain background, unselected tint and no icon.
     */
    private fun updatePlanSelection() {

        binding.viewYear.setBackgroundResource(if (selectedSku == yearSku) R.drawable.bg_stroke_rec_50 else R.drawable.bg_corner_rec_50)
        setTint(
            binding.viewYear,
            ContextCompat.getColor(this, if (selectedSku == yearSku) R.color.white else R.color.inapp_unselected)
        )

        binding.viewMonth.setBackgroundResource(if (selectedSku == monthSku) R.drawable.bg_stroke_rec_50 else R.drawable.bg_corner_rec_50)
        setTint(
            binding.viewMonth,
            ContextCompat.getColor(this, if (selectedSku == monthSku) R.color.white else R.color.inapp_unselected)
        )

        binding.viewWeek.setBackgroundResource(if (selectedSku == weekSku) R.drawable.bg_stroke_rec_50 else R.drawable.bg_corner_rec_50)
        setTint(
            binding.viewWeek,
            ContextCompat.getColor(this, if (selectedSku == weekSku) R.color.white else R.color.inapp_unselected)
        )


        when (selectedSku) {
            yearSku -> {
                binding.imageCheckYear.setImageResource(R.drawable.ic_checked)
                binding.imageCheckMonth.setImageDrawable(null)
                binding.imageCheckWeek.setImageDrawable(null)
            }

            monthSku -> {
                binding.imageCheckYear.setImageDrawable(null)
                binding.imageCheckMonth.setImageResource(R.drawable.ic_checked)
                binding.imageCheckWeek.setImageDrawable(null)
            }

            else -> {
                binding.imageCheckYear.setImageDrawable(null)
                binding.imageCheckMonth.setImageDrawable(null)
                binding.imageCheckWeek.setImageResource(R.drawable.ic_checked)
            }
        }
    }


    fun showYearPrice(product: Pair<String, ProductInfo>) {
        // Builds text such as "price / year word", using the price string exactly as ProductInfo
        // supplies it; the row stays hidden until this runs.
        binding.textPriceYear.text = "${product.second.price} / ${getString(R.string.year)}"
        binding.layoutPriceYear.visibility = View.VISIBLE
    }

    fun showMonthPrice(product: Pair<String, ProductInfo>) {
        binding.textPriceMonth.text = "${product.second.price} / ${getString(R.string.month)}"
        binding.layoutPriceMonth.visibility = View.VISIBLE
    }

    fun showWeekPrice(product: Pair<String, ProductInfo>) {
        binding.textPriceWeek.text = "${product.second.price} / ${getString(R.string.week)}"
        binding.layoutPriceWeek.visibility = View.VISIBLE
    }


    private fun setupBillingManager() {
        lsBilling = BillingManager(
            this,
            productIds = productIds,
            listener = object : BillingListener {
                override fun onConnected() {
                    Log.d("Main12345", "Connected")
                    // Binds the click listeners again once billing connects; onCreate has already
                    // bound the same ones.
                    setupClickListeners()
                }

                override fun onDisconnected() {
                    Log.d("Main12345", "Disconnected")
                }

                override fun onFailed() {
                    Log.d("Main12345", "Failed")
                }

                // Only logs the one-time products; none of them changes the screen.
                override fun onNonConsumableProducts(response: BillingResponse<out List<Pair<String, ProductInfo>>>) {
                    when (response.status) {
                        ResponseStatus.SUCCESS -> {
                            response.data?.forEachIndexed { index, product ->
                                Log.d(
                                    "Main12345",
                                    "NonConsume $index: ${product.first} --- ${product.second.price}"
                                )
                            }
                        }

                        else -> {
                        }
                    }
                }

                override fun onSubscriptionProducts(response: BillingResponse<out List<Pair<String, ProductInfo>>>) {
                    when (response.status) {
                        ResponseStatus.SUCCESS -> {
                            response.data?.forEachIndexed { index, product ->
                                Log.d(
                                    "Main12345",
                                    "Subscription $index: ${product.first} --- ${product.second.price}"
                                )
                                // Each subscription product is sent to a runnable chosen by its ID
                                // and run on the main thread, because the billing callback may
                                // come from another thread and the runnables get the activity and
                                // product to work with.
                                when (product.first) {
                                    yearSku -> {
                                        runOnUiThread(IapFailureRunnable(this@IapActivity, product))
                                    }

                                    monthSku -> {
                                        runOnUiThread(IapSuccessRunnable(this@IapActivity, product))
                                    }

                                    else -> {
                                        runOnUiThread(IapResultRunnable(this@IapActivity, product))
                                    }
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }

                override fun onPurchased(purchase: Purchase) {
                    Log.d("Main12345", "Purchased: ${purchase.products.joinToString { it }}")
                    // Pending or other non-purchased states are ignored, so the preference only
                    // changes for completed purchases.
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
                    val isSub =
                        purchase.products.any { (it == weekSku || it == monthSku || it == yearSku) }
                    // Writes true when any product in the purchase is one of the three
                    // subscription IDs, and false otherwise; observePurchaseState watches this
                    // preference.
                    prefs.isUpdatedApp.set(isSub)

                }

                override fun onConsumableProducts(response: BillingResponse<out List<Pair<String, ProductInfo>>>) {
                    when (response.status) {
                        ResponseStatus.SUCCESS -> {
                            response.data?.forEachIndexed { index, product ->
                                Log.d(
                                    "Main12345",
                                    "Consume $index: ${product.first} --- ${product.second.price}"
                                )
                            }
                        }

                        else -> {
                        }
                    }

                }

                override fun onPurchasesUpdated(
                    billingResult: com.android.billingclient.api.g,
                    list: List<Purchase>?,
                ) {
                    Log.d(
                        "Main12345",
                        "Billing result: ${billingResult.b()} --- ${billingResult.a()}"
                    )
                    list?.forEach { purchase ->
                        Log.d(
                            "Main12345",
                            "Purchase: ${purchase.products.joinToString { it }}"
                        )
                        // return@forEach skips only this purchase, so the loop goes on to the rest
                        // of the list.
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return@forEach
                        val isSub = purchase.products
                            .any { (it == weekSku || it == monthSku || it == yearSku) }
                        // Each completed purchase overwrites the preference, so the last completed
                        // purchase in the list decides the stored value.
                        prefs.isUpdatedApp.set(isSub)
                    }

                }
            }
        )
    }


    private fun setupClickListeners() {
        binding.buttonBuy.setOnClickListener(IapRestoreClickListener(this))

        binding.viewYear.setOnClickListener(IapCloseClickListener(this))
        binding.viewMonth.setOnClickListener(IapRetryClickListener(this))
        binding.viewWeek.setOnClickListener(IapSubscribeClickListener(this))


        binding.imageClose.setOnClickListener(IapPurchaseClickListener(this))
    }


    /**
     * Buys whichever plan is currently selected; "subs" is the Play Billing product type for
     * subscriptions.
     */
    fun launchPurchase(@Suppress("UNUSED_PARAMETER") it: View) {

        lsBilling.purchase(
            this,
            selectedSku,
            "subs"
        )
    }

    fun closeScreen(@Suppress("UNUSED_PARAMETER") it: View) {
        // The close button shares the back-button exit path, so both follow the same isKill rule.
        onBackPressed()
    }

    fun selectYear(@Suppress("UNUSED_PARAMETER") it: View) {
        selectPlan(yearSku)
    }

    fun selectMonth(@Suppress("UNUSED_PARAMETER") it: View) {
        selectPlan(monthSku)
    }

    fun selectWeek(@Suppress("UNUSED_PARAMETER") it: View) {
        selectPlan(weekSku)
    }

    /**
     * The two phrases must appear in the layout text in this order, as setClickableLinks requires.
     */
    private fun setupPolicyLinks() {
        setClickableLinks(
            binding.textNote,
            "Privacy Policy" to IapCardClickListener(this),
            "Term of Use" to IapPolicyClickListener(this)
        )
    }

    fun openPrivacyPolicy(@Suppress("UNUSED_PARAMETER") view: View) {
        // The catch covers devices with no app that can handle a VIEW intent for the link, so the
        // tap does nothing instead of crashing.
        try {
            val browserIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://privacy-policy.example/home")
            )
            startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openPrivacyPolicyLink(@Suppress("UNUSED_PARAMETER") view: View) {
        try {
            val browserIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://privacy-policy.example/home")
            )
            startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun canShowAds(context: Context): Boolean {
        return false
    }


    override fun onResume() {
        // The billing manager's resume is called before the superclass onResume each time the
        // screen comes back to the foreground.
        lsBilling.resume()
        super.onResume()
    }


    override fun onDestroy() {
        // Releases the billing manager before the activity is torn down; lsBilling is not used
        // after this.
        lsBilling.release()
        super.onDestroy()
    }
}
