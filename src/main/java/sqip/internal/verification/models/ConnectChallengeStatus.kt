/*
 * States that a single verification challenge can be in.
 */
package sqip.internal.verification.models

internal enum class ConnectChallengeStatus {
  PENDING,
  COMPLETED,
  FAILED
}
