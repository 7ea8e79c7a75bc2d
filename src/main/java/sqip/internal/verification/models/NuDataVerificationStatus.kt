/*
 * Outcome states of a NuData challenge, sent back through updates.
 */
package sqip.internal.verification.models

internal enum class NuDataVerificationStatus {
  PENDING,
  COMPLETED,
  FAILED
}
