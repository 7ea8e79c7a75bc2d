/*
 * Defines the loggable events, grouped under BuyerVerification for the NuData steps; EventLogger
 * prints each one through its toString.
 */
package sqip.internal.event

/**
 * Events that the library logs.
 */
internal sealed class IapEvent {
  sealed class BuyerVerification : IapEvent() {
    data class NuDataChallengeCompleted(val text: String) : BuyerVerification()

    data class NuDataError(val code: String, val description: String) : BuyerVerification()

    data class NuDataAuthenticationRequestCompleted(val text: String) : BuyerVerification()
  }
}
