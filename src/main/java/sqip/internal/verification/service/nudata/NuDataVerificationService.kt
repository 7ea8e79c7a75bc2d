/*
 * Runs a 3-D Secure challenge through the ThreeDSWidget library and reports the outcome to a
 * caller's callback as COMPLETED or FAILED, always paired with the notification URL. verify stores
 * the logger and callback in fields. It builds the directory-server configuration once per
 * instance and reuses it. It then hands off to startThreeDSWidget, which wires the widget
 * callbacks, theme, toolbar title and timeout before starting the widget. The widget callbacks
 * read the stored fields when they fire, so a later verify call replaces the logger and callback
 * that an earlier running widget would report to.
 */
package sqip.internal.verification.service.nudata

import android.app.Activity
import com.nds.nudetect.AuthenticationResponse
import com.nds.nudetect.IConsumer
import com.nds.nudetect.TransactionStatus
import com.nds.nudetect.WidgetOutcomeMessage
import com.nds.threeds.core.EMVDirectoryServer
import com.nds.threeds.core.EMVUiCustomization
import com.nds.threeds.widget.Configuration
import com.nds.threeds.widget.DsConfig
import com.nds.threeds.widget.ThreeDSCallbacks
import com.nds.threeds.widget.ThreeDSWidget
import sqip.internal.event.EventLogger
import sqip.internal.event.IapEvent
import sqip.internal.verification.models.NuDataVerificationStatus
import sqip.internal.verification.service.VerificationService
import sqip.verifybuyer.R

internal class NuDataVerificationService : VerificationService {

    /**
     * Built on the first verify call and reused by every later call on this instance.
     */
    private var dsConfig: DsConfig? = null
    private lateinit var eventLogger: EventLogger
    private lateinit var callback: (String, NuDataVerificationStatus) -> Unit

    override fun verify(
        activity: Activity,
        notificationUrl: String,
        eventLogger: EventLogger,
        callback: (String, NuDataVerificationStatus) -> Unit
    ) {
        // These must be set before the widget starts, because the callbacks built in
        // startThreeDSWidget read these fields rather than verify's parameters.
        this.eventLogger = eventLogger
        this.callback = callback

        if (dsConfig == null) {
            dsConfig = createDsConfig()
        }

        startThreeDSWidget(activity, dsConfig!!, notificationUrl)
    }

    private fun startThreeDSWidget(
        activity: Activity,
        dsConfig: DsConfig,
        notificationUrl: String
    ) {
        val callbacks = ThreeDSCallbacks()

        // The transaction status is logged first. Only TransactionStatus.SUCCESS maps to
        // COMPLETED, and every other status is reported as FAILED.
        callbacks.challenge.completed = IConsumer<WidgetOutcomeMessage> { widgetOutcomeMessage ->
            val status = widgetOutcomeMessage.transStatus
            val text = widgetOutcomeMessage.transStatus.toString()
            eventLogger.log(IapEvent.BuyerVerification.NuDataChallengeCompleted(text))
            if (status == TransactionStatus.SUCCESS) {
                callback(notificationUrl, NuDataVerificationStatus.COMPLETED)
            } else {
                callback(notificationUrl, NuDataVerificationStatus.FAILED)
            }
        }

        // If error is null, both logged values become the text "null", because toString on a null
        // result gives that string.
        callbacks.transaction.error = IConsumer<com.nds.nudetect.Error> { error ->
            eventLogger.log(IapEvent.BuyerVerification.NuDataError(error?.errorCode.toString(), error?.errorDescription.toString()))
            callback(notificationUrl, NuDataVerificationStatus.FAILED)
        }

        // This only logs the authentication status and never calls the callback, so the caller
        // hears back only from challenge completion or a transaction error.
        callbacks.authenticate.after = IConsumer<AuthenticationResponse> { authenticationResponse ->
            val text = authenticationResponse.transStatus.toString()
            eventLogger.log(IapEvent.BuyerVerification.NuDataAuthenticationRequestCompleted(text))
        }

        val configuration = Configuration(notificationUrl, activity, callbacks, null, dsConfig)

        val uiCustomization = EMVUiCustomization()
        uiCustomization.setTheme(R.style.sqip_Theme_BuyerVerification)

        // Reads the theme's sqipActivityTitle attribute. When it is unset, getString(0) returns
        // null and the built-in header string is used instead. The array is recycled once read.
        val typedArray = activity.theme.obtainStyledAttributes(intArrayOf(sqip.internal.R.attr.sqipActivityTitle))

        uiCustomization.toolbar().headerText =
            typedArray.getString(0) ?: activity.getString(R.string.sqip_verify_buyeraction_bar_header)
        typedArray.recycle()
        configuration.uiCustomization = uiCustomization
        configuration.timeout = 30L

        val threeDSWidget = ThreeDSWidget(configuration)
        threeDSWidget.start()
    }

    private fun createDsConfig(): DsConfig {
        // Keeps only directory servers whose CA certificate is neither null nor empty, so any
        // entry without one is never given to the widget.
        val directoryServers = DirectoryServers.getAllDirectoryServers()
            .asSequence()
            .filter { !it.caCert.isNullOrEmpty() }
            .map { EMVDirectoryServer(it.dsId, it.publicKey, it.caCert) }
            .toMutableList()

        return DsConfig(directoryServers)
    }
}
