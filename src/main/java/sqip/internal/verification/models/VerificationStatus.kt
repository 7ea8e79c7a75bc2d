/*
 * Verification states; with the test dispatcher, a charge is created as CHALLENGE_REQUIRED and a
 * store as VERIFIED.
 */
package sqip.internal.verification.models

internal enum class VerificationStatus {
  CHALLENGE_REQUIRED,
  VERIFIED,
  FAILED
}
